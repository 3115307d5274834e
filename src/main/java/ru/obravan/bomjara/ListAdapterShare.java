/*
 * Builds each exchange row in code from three equal-width text columns, and fills them from a
 * share_item, reusing rows the list hands back.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The exchange list: one row per price tick with the price, its change and the trades.
 */
public class ListAdapterShare extends ArrayAdapter<share_item> {

	public ListAdapterShare(Context context, ArrayList<share_item> items) {
		super(context, 0, items);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(getContext());
			// Zero width with weight 1 gives each column a third of the row. The children keep the
			// order header, subHeader, subBuySale.
			for (int i = 0; i < 3; i++) {
				row.addView(new TextView(getContext()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		share_item item = getItem(position);
		((TextView) row.getChildAt(0)).setText(item.header);
		((TextView) row.getChildAt(1)).setText(item.subHeader);
		((TextView) row.getChildAt(2)).setText(item.subBuySale);
		return row;
	}
}
