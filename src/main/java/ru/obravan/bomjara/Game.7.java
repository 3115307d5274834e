package ru.obravan.bomjara;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.SensorEventListener;
import android.net.Uri;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import java.util.ArrayList;
import java.util.Iterator;

// Methods that refresh the screen: season, gold teeth, leaderboard, and the enabled state of the buttons.
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener
{
	ArrayList<leaderboard_item> leaderboard_data;
	private ListAdapterLeaderboard AdapterLeaderboard;

	private CustomViewPager viewPager;

	LeaderboardScoreBuffer LeaderboardAllResult;

	private int season_id;
	private int int_backgroud;
	private int home_id;
	private int TimeMachine;
	private int Rent_OnlyBed_day;
	private boolean Gram;
	private boolean Shcool;
	private boolean Tech;
	private boolean Tent;
	private boolean Rent_OnlyBed;
	private boolean Univer;
	private boolean UniverInLondon;


	/**
	 * This value is shown as the gold teeth count while the games client is connected.
	 */
	private long longPlayerScoreResult;
	
	private void ActivateSeason()
	{
		// The season is computed from the month only while season_id is 0. Once set, it is kept.
		// Months 12, 1 and 2 give 1, and 3–5, 6–8 and 9–11 give 2, 3 and 4. This expects
		// getCurrentMonth() in 1..12, because Season[season_id-1] below needs season_id of at
		// least 1.
		if(season_id==0){
		if (getCurrentMonth()>=1&&getCurrentMonth()<=2){season_id=1;}

		else if(getCurrentMonth()>=3&&getCurrentMonth()<=5){season_id=2;}
		else if(getCurrentMonth()>=6&&getCurrentMonth()<=8){season_id=3;}
		else if(getCurrentMonth()>=9&&getCurrentMonth()<=11){season_id=4;}
		else if(getCurrentMonth()==12){season_id=1;}
		}
		
		// The pages.get(n) indices here and below must match the page order held by
		// MainPagerAdapter. Buttons and texts are looked up on those pages, not on the activity
		// view.
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final String[] Season = getResources().getStringArray(R.array.season);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtSeason);
		// TimeMachine values 0 and 1 both show array_times[0]. A value n of 1 or more shows entry
		// n-1.
		if (TimeMachine==0){
		TxtChange.setText(String.valueOf(Season[season_id-1] + " - " + getResources().getStringArray(R.array.array_times)[0]));
		}else{
			TxtChange.setText(String.valueOf(Season[season_id-1] + " - " + getResources().getStringArray(R.array.array_times)[TimeMachine-1]));
		}

		TextView tv_season1 = (TextView)findViewById(R.id.tv_season1);
		TextView tv_season2 = (TextView)findViewById(R.id.tv_season2);
		
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.layout_game);
		Resources res = getResources();
		// In every case portrait and landscape get the same image, so the rotation check below
		// chooses between equal drawables.
		Drawable portrait = (Drawable) res.getDrawable(R.drawable.autumn_back);
		Drawable landscape = (Drawable) res.getDrawable(R.drawable.autumn_back);

		// A nonzero int_backgroud overrides the season for the pictures only. The text above still
		// follows season_id. Case 0 shows the summer pictures, like case 3. Any other value hits
		// default: it keeps the autumn drawables set above and leaves the tv_season backgrounds
		// unchanged.
		switch (int_backgroud!=0?int_backgroud:season_id) {
			case 0:
				tv_season1.setBackgroundResource(R.drawable.season_summer);
				tv_season2.setBackgroundResource(R.drawable.season_summer);
				portrait = (Drawable) res.getDrawable(R.drawable.summer_back);
				landscape = (Drawable) res.getDrawable(R.drawable.summer_back);
				break;
			case 1:
				tv_season1.setBackgroundResource(R.drawable.season_winter);
				tv_season2.setBackgroundResource(R.drawable.season_winter);
				portrait = (Drawable) res.getDrawable(R.drawable.winter_back);
				landscape = (Drawable) res.getDrawable(R.drawable.winter_back);
				break;
			case 2:
				tv_season1.setBackgroundResource(R.drawable.season_spring);
				tv_season2.setBackgroundResource(R.drawable.season_spring);
				portrait = (Drawable) res.getDrawable(R.drawable.spring_back);
				landscape = (Drawable) res.getDrawable(R.drawable.spring_back);
				break;
			case 3:
				tv_season1.setBackgroundResource(R.drawable.season_summer);
				tv_season2.setBackgroundResource(R.drawable.season_summer);
				portrait = (Drawable) res.getDrawable(R.drawable.summer_back);
				landscape = (Drawable) res.getDrawable(R.drawable.summer_back);
				break;
			case 4:
				tv_season1.setBackgroundResource(R.drawable.season_autumn);
				tv_season2.setBackgroundResource(R.drawable.season_autumn);
				portrait = (Drawable) res.getDrawable(R.drawable.autumn_back);
				landscape = (Drawable) res.getDrawable(R.drawable.autumn_back);
				break;
			default:
				break;
		}

		WindowManager window = (WindowManager)getSystemService(this.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();	 
		// ROTATION_0 and ROTATION_180 get the portrait drawable. ROTATION_90 and ROTATION_270 get
		// the landscape one.
		int num = display.getRotation();
		//Если положение экрана установлено, как 0 градусов
		if (num == Surface.ROTATION_0)
		{
			linearLayout.setBackgroundDrawable(portrait);
		}
		//Если положение экранана по лендшафтному		
		else if (num == Surface.ROTATION_90 || num == Surface.ROTATION_270 )
		{
			linearLayout.setBackgroundDrawable(landscape);
		} else linearLayout.setBackgroundDrawable(portrait); 


	}
	private void ActivateGoldTeeth()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// With no client, the gold teeth text is left as it was. A client that is not connected
		// shows no_connection instead of a score.
		if (mGoogleApiClient!=null){
			if (mGoogleApiClient.isConnected()){
				final TextView TxtChange = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtGoldTeeth);
				TxtChange.setText(String.valueOf(longPlayerScoreResult));
			}else{
				final TextView TxtChange = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtGoldTeeth);
				TxtChange.setText(getResources().getString(R.string.no_connection));
			}
		}
	}
	private void ActivateLeaderboardAll()
	{
		// The list is emptied and the adapter notified first, so an empty or all-zero result
		// leaves the leaderboard blank instead of showing stale rows.
		leaderboard_data.clear();
		AdapterLeaderboard.notifyDataSetChanged();
		ArrayList<leaderboard_item> leaderboard_collection = new ArrayList<leaderboard_item>();
		LeaderboardScore c;
		Uri image_player = null;
		int i = 0;

		Iterator<LeaderboardScore> it = LeaderboardAllResult.iterator();
		while(it.hasNext())
		{
			c = it.next();
			// Only positive scores are listed, and the rank counts kept entries only. For example,
			// raw scores 50, 0, 30 give rows ranked "1" and "2".
			if (c.getRawScore()>0)
			{
				// The picture falls back from the score holder icon to the player's hi-res image,
				// then to the player's icon. It may still be null after all three.
				image_player = c.getScoreHolderIconImageUri();
				if (image_player==null)
				{
					image_player = c.getScoreHolder().getHiResImageUri();
				}
				if (image_player==null)
				{
					image_player = c.getScoreHolder().getIconImageUri();
				}
				leaderboard_collection.add(new leaderboard_item(String.valueOf(i+1),c.getScoreHolder().getDisplayName().toString(),String.valueOf(c.getRawScore()),image_player));
				i++;
			}
		}
		// The buffer is closed here, so LeaderboardAllResult must hold a freshly loaded buffer
		// before every call to this method.
		LeaderboardAllResult.close();
		// The second notify is skipped when nothing was kept, because the list is already empty
		// and notified above.
		if (i>0)
		{
			leaderboard_data.addAll(leaderboard_collection);
			AdapterLeaderboard.notifyDataSetChanged();
		}
	}

	private void ActivateGram()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// A true flag disables the Gram button and greys its text. A false flag enables it again.
		if (Gram) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butGram);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butGram);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

		}
	}
	private void ActivateShcool()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// School done disables its button and unlocks WashCar and Clean on page 5. Otherwise the
		// reverse, so those jobs stay locked until the flag is set.
		if (Shcool) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butShcool);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butWashCar);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butClean);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butShcool);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butWashCar);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butClean);
			ButtonChange3.setEnabled(false);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateTech()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern as ActivateShcool: Tech unlocks Load and Mechanik.
		if (Tech) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butTech);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butLoad);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMechanik);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butTech);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butLoad);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMechanik);
			ButtonChange3.setEnabled(false);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateUniver()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern: Univer unlocks InOffice.
		if (Univer) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniver);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butInOffice);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));
			ButtonChange2.refreshDrawableState();


		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniver);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butInOffice);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));
			ButtonChange2.refreshDrawableState();
		}
	}
	private void ActivateUniverInLondon()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern: UniverInLondon unlocks Boss, HaveShare and Machination.
		if (UniverInLondon) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBoss);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butHaveShare);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange4 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMachination);
			ButtonChange4.setEnabled(true);
			ButtonChange4.setTextColor(getResources().getColor(R.color.text_colour));

		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBoss);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butHaveShare);
			ButtonChange3.setEnabled(false);
			ButtonChange3.refreshDrawableState();
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange4 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMachination);
			ButtonChange4.setEnabled(false);
			ButtonChange4.refreshDrawableState();
			ButtonChange4.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateTent()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyTent);
		// The button switches between the sell and buy labels and styles depending on whether the
		// tent is owned.
		if (Tent) {
			ButtonChange.setText(getResources().getString(R.string.saletent));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}
		else
		{
			ButtonChange.setText(getResources().getString(R.string.buytent));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}

		// home_id must be a valid index into R.array.home. ActivateOnlyBed writes the same txtHome
		// text.
		final String[] home = getResources().getStringArray(R.array.home);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
		TxtChange.setText(String.valueOf(home[home_id]));


	}
	private void ActivateOnlyBed()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butOnlyBed);
		if (Rent_OnlyBed) {
			ButtonChange.setText(getResources().getString(R.string.norentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);

		}
		else
		{
			// With no room rented, the rental day counter is zeroed on each refresh, so a later
			// rental starts counting from 0.
			Rent_OnlyBed_day=0;

			ButtonChange.setText(getResources().getString(R.string.rentroom));

			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}

		final String[] home = getResources().getStringArray(R.array.home);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
		TxtChange.setText(String.valueOf(home[home_id]));
	}

}
