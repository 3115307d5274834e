/*
 * Builds each leaderboard row in code, and refills it from a leaderboard_item whenever the list
 * reuses it.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The leaderboard list: one row per player with the picture, rank, name and score.
 */
public class ListAdapterLeaderboard extends ArrayAdapter<leaderboard_item> {

	public ListAdapterLeaderboard(Context context, ArrayList<leaderboard_item> items) {
		// Resource 0 is passed because getView builds its own rows, so the adapter's default
		// inflation is never used.
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			// Child 0 is the picture, sized to image_size, and children 1 to 3 share the width
			// equally. The setText calls below rely on this order.
			row = new LinearLayout(getContext());
			int size = getContext().getResources().getDimensionPixelSize(R.dimen.image_size);
			row.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(size, size));
			for (int i = 0; i < 3; i++) {
				row.addView(new TextView(getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		leaderboard_item item = getItem(position);
		ImageView image = (ImageView) row.getChildAt(0);
		if (item.image != null) {
			image.setImageURI(item.image);
		} else {
			// The picture is cleared so a reused row doesn't keep the previous player's image.
			image.setImageDrawable(null);
		}
		((TextView) row.getChildAt(1)).setText(item.rank);
		((TextView) row.getChildAt(2)).setText(item.displayName);
		((TextView) row.getChildAt(3)).setText(item.rawScore);
		return row;
	}
}
