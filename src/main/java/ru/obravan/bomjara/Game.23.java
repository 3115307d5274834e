package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * Main game screen; it listens for clicks, long clicks, touches and sensor events itself.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
		View.OnTouchListener, SensorEventListener {

	/**
	 * Its adapter must be a MainPagerAdapter, since ChangeButtonText casts it. Its pages list must
	 * hold at least eight pages, because indexes 1, 2, 4, 6 and 7 are read.
	 */
	private CustomViewPager viewPager;
	/**
	 * One-based index into R.array.season, so 1 selects the first entry. A value of 0 or one past
	 * the array length throws ArrayIndexOutOfBoundsException.
	 */
	private int season_id;
	/**
	 * Chooses the "_true" variant of the HighLife button text in every period.
	 */
	private boolean HighLife;
	private int status_id;
	/**
	 * Zero or 1 means the present-day texts. 2, 3 and 4 select the "_90", "_80" and "_60" string
	 * sets.
	 */
	private int TimeMachine;

	/**
	 * Refreshes the season label and the button texts for the current season,
	 * time machine period and status.
	 */
	private void ChangeButtonText() {
		// Пейджер
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		String Season;
		String[] seasonRes = getResources().getStringArray(R.array.season);
		// Season_id 1 maps to seasonRes[0]. The id is not checked before indexing.
		Season = seasonRes[season_id - 1];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(
				R.id.txtSeason);
		// Periods 0 and 1 both show array_times[0]. Period n from 1 up shows entry n - 1, so
		// array_times needs at least as many entries as the largest period.
		if (TimeMachine == 0) {
			TxtChange.setText(Season
					+ " - "
					+ getResources().getStringArray(R.array.array_times)[0]);
		} else {
			TxtChange.setText(Season
					+ " - "
					+ getResources().getStringArray(R.array.array_times)[TimeMachine - 1]);
		}
		// Page 2 holds the spending buttons, page 4 the earning buttons, page 6 the status buttons
		// and page 7 the purchase buttons. Moving a button to another page means changing its
		// index here.
		Button butEatFree = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butEatFree);
		Button butHotDog = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butHotDog);
		Button butCafe = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butCafe);
		Button butshop = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butshop);
		Button butBeer = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butBeer);
		Button butVodka = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butVodka);
		Button butWisky = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butWisky);
		Button butHenesy = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butHenesy);
		Button butHighLife = (Button) pagerAdapter.pages.get(2).findViewById(
				R.id.butHighLife);
		Button butOnStreet = (Button) pagerAdapter.pages.get(4).findViewById(
				R.id.butOnStreet);
		Button butDolg = (Button) pagerAdapter.pages.get(4).findViewById(
				R.id.butDolg);
		Button butReket = (Button) pagerAdapter.pages.get(4).findViewById(
				R.id.butReket);
		Button butGrab = (Button) pagerAdapter.pages.get(4).findViewById(
				R.id.butGrab);
		Button butGrabBank = (Button) pagerAdapter.pages.get(4).findViewById(
				R.id.butGrabBank);

		Button butClub = (Button) pagerAdapter.pages.get(6).findViewById(
				R.id.butClub);
		Button butBuySuit = (Button) pagerAdapter.pages.get(6).findViewById(
				R.id.butBuySuit);
		Button butRecVideo = (Button) pagerAdapter.pages.get(6).findViewById(
				R.id.butRecVideo);
		Button butBuyCompany = (Button) pagerAdapter.pages.get(6)
				.findViewById(R.id.butBuyCompany);
		Button butOnTV = (Button) pagerAdapter.pages.get(6).findViewById(
				R.id.butOnTV);

		Button butBuyShoose = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyShoose);
		Button butBuyBike = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyBike);
		Button butBuyCar = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyCar);
		Button butBuyExpCar = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyExpCar);
		Button butBuyFly = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyFly);
		Button butBuyYacht = (Button) pagerAdapter.pages.get(7).findViewById(
				R.id.butBuyYacht);
		// Only this branch depends on status_id. In periods 2 to 4 every player sees the same
		// texts whatever the status. A period above 4 matches no branch, so the buttons keep
		// whatever text they had before.
		if (TimeMachine <= 1) {
			// The status tests are disjoint, so exactly one text set is applied for any status_id.
			if (status_id < 5) {
				butEatFree
						.setText(getResources().getString(R.string.EatFree));
				butHotDog
						.setText(getResources().getString(R.string.HotDog));
				butCafe.setText(getResources().getString(R.string.Cafe));
				butshop.setText(getResources().getString(R.string.Shop));
				butBeer.setText(getResources().getString(R.string.Beer));
				butVodka.setText(getResources().getString(R.string.Vodka));
				butWisky.setText(getResources().getString(R.string.Wisky));
				butHenesy.setText(getResources().getString(R.string.Hanesy));

				if (HighLife) {
					butHighLife.setText(getResources().getString(
							R.string.HighLife_true));
				} else {
					butHighLife.setText(getResources().getString(
							R.string.HighLife));
				}
			}
			if (status_id == 5) {
				butEatFree.setText(getResources().getString(
						R.string.EatGuest));
				butHotDog
						.setText(getResources().getString(R.string.Apple));
				butCafe.setText(getResources().getString(R.string.Salat));
				butshop.setText(getResources()
						.getString(R.string.Restoran));
				butBeer.setText(getResources().getString(
						R.string.IceCream));
				butVodka.setText(getResources().getString(
						R.string.Attraction));
				butWisky.setText(getResources().getString(R.string.Film));
				butHenesy.setText(getResources()
						.getString(R.string.Concert));
				if (HighLife) {
					butHighLife.setText(getResources().getString(
							R.string.Show_true));
				} else {
					butHighLife.setText(getResources().getString(R.string.Show));
				}

			}
			// The single | evaluates both comparisons. For these side-effect-free tests it gives
			// the same result as ||.
			if ((status_id == 6) | (status_id == 7)) {
				butEatFree.setText(getResources().getString(
						R.string.EatConference));
				butHotDog.setText(getResources().getString(
						R.string.Chocolate));
				butCafe.setText(getResources().getString(
						R.string.PineApple));
				butshop.setText(getResources().getString(R.string.Dinner));
				butBeer.setText(getResources().getString(R.string.Alms));
				butVodka.setText(getResources()
						.getString(R.string.EatCat));
				butWisky.setText(getResources().getString(
						R.string.PutTree));
				butHenesy.setText(getResources().getString(
						R.string.Philanthropy));
				if (HighLife) {
					butHighLife.setText(getResources().getString(
							R.string.Maecenas_true));
				} else {
					butHighLife.setText(getResources().getString(
							R.string.Maecenas));
				}
			}
			// This sets exactly the same texts as the status 6 and 7 branch. Edit both together,
			// or the higher statuses will show different labels.
			if (status_id >= 8) {
				butEatFree.setText(getResources().getString(
						R.string.EatConference));
				butHotDog.setText(getResources().getString(
						R.string.Chocolate));
				butCafe.setText(getResources().getString(
						R.string.PineApple));
				butshop.setText(getResources().getString(R.string.Dinner));
				butBeer.setText(getResources().getString(R.string.Alms));
				butVodka.setText(getResources()
						.getString(R.string.EatCat));
				butWisky.setText(getResources().getString(
						R.string.PutTree));
				butHenesy.setText(getResources().getString(
						R.string.Philanthropy));
				if (HighLife) {
					butHighLife.setText(getResources().getString(
							R.string.Maecenas_true));
				} else {
					butHighLife.setText(getResources().getString(
							R.string.Maecenas));
				}
			}
			// Earning, status and purchase texts here do not depend on status_id.
			butOnStreet
					.setText(getResources().getString(R.string.onStreet));
			butDolg.setText(getResources().getString(R.string.Dolg));
			butReket.setText(getResources().getString(R.string.Reket));
			butGrab.setText(getResources().getString(R.string.Grab));
			butGrabBank.setText(getResources().getString(
					R.string.GrabBank));

			butClub.setText(getResources().getString(R.string.club));
			butBuySuit.setText(getResources().getString(R.string.buysuit));
			butRecVideo.setText(getResources()
					.getString(R.string.reklama));
			butBuyCompany.setText(getResources().getString(
					R.string.buycompany));
			butOnTV.setText(getResources().getString(R.string.OnTV));

			butBuyShoose.setText(getResources().getString(
					R.string.buyshoes));
			butBuyBike.setText(getResources().getString(R.string.buybike));
			butBuyCar.setText(getResources()
					.getString(R.string.buycar));
			butBuyExpCar
					.setText(getResources().getString(R.string.buyexpcar));
			butBuyFly.setText(getResources().getString(R.string.buyfly));
			butBuyYacht
					.setText(getResources().getString(R.string.buyyacht));

		} else if (TimeMachine == 2) {

			butEatFree.setText(getResources()
					.getString(R.string.EatFree_90));
			butHotDog.setText(getResources().getString(
					R.string.HotDog_90));
			butCafe.setText(getResources().getString(R.string.Cafe_90));
			butshop.setText(getResources().getString(R.string.Shop_90));
			butBeer.setText(getResources().getString(R.string.Beer_90));
			butVodka.setText(getResources()
					.getString(R.string.Vodka_90));
			butWisky.setText(getResources().getString(
					R.string.Wisky_90));
			butHenesy.setText(getResources().getString(
					R.string.Hanesy_90));

			butOnStreet.setText(getResources().getString(
					R.string.onStreet_90));
			butDolg.setText(getResources().getString(R.string.Dolg_90));
			butReket.setText(getResources().getString(R.string.Reket_90));
			butGrab.setText(getResources().getString(R.string.Grab_90));
			butGrabBank.setText(getResources().getString(
					R.string.GrabBank_90));

			butClub.setText(getResources().getString(R.string.club_90));
			butBuySuit.setText(getResources().getString(
					R.string.buysuit_90));
			butRecVideo.setText(getResources().getString(
					R.string.reklama_90));
			butBuyCompany.setText(getResources().getString(
					R.string.buycompany_90));
			butOnTV.setText(getResources().getString(R.string.OnTV_90));

			butBuyShoose.setText(getResources().getString(
					R.string.buyshoes_90));
			butBuyBike.setText(getResources().getString(
					R.string.buybike_90));
			butBuyCar.setText(getResources().getString(
					R.string.buycar_90));
			butBuyExpCar.setText(getResources().getString(
					R.string.buyexpcar_90));
			butBuyFly.setText(getResources().getString(
					R.string.buyfly_90));
			butBuyYacht.setText(getResources().getString(
					R.string.buyyacht_90));
			if (HighLife) {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_true_90));
			} else {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_90));
			}
		} else if (TimeMachine == 3) {

			butEatFree.setText(getResources()
					.getString(R.string.EatFree_80));
			butHotDog.setText(getResources().getString(
					R.string.HotDog_80));
			butCafe.setText(getResources().getString(R.string.Cafe_80));
			butshop.setText(getResources().getString(R.string.Shop_80));
			butBeer.setText(getResources().getString(R.string.Beer_80));
			butVodka.setText(getResources()
					.getString(R.string.Vodka_80));
			butWisky.setText(getResources().getString(
					R.string.Wisky_80));
			butHenesy.setText(getResources().getString(
					R.string.Hanesy_80));

			butOnStreet.setText(getResources().getString(
					R.string.onStreet_80));
			butDolg.setText(getResources().getString(R.string.Dolg_80));
			butReket.setText(getResources().getString(R.string.Reket_80));
			butGrab.setText(getResources().getString(R.string.Grab_80));
			butGrabBank.setText(getResources().getString(
					R.string.GrabBank_80));

			butClub.setText(getResources().getString(R.string.club_80));
			butBuySuit.setText(getResources().getString(
					R.string.buysuit_80));
			butRecVideo.setText(getResources().getString(
					R.string.reklama_80));
			butBuyCompany.setText(getResources().getString(
					R.string.buycompany_80));
			butOnTV.setText(getResources().getString(R.string.OnTV_80));

			butBuyShoose.setText(getResources().getString(
					R.string.buyshoes_80));
			butBuyBike.setText(getResources().getString(
					R.string.buybike_80));
			butBuyCar.setText(getResources().getString(
					R.string.buycar_80));
			butBuyExpCar.setText(getResources().getString(
					R.string.buyexpcar_80));
			butBuyFly.setText(getResources().getString(
					R.string.buyfly_80));
			butBuyYacht.setText(getResources().getString(
					R.string.buyyacht_80));
			if (HighLife) {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_true_80));
			} else {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_80));
			}
		} else if (TimeMachine == 4) {

			butEatFree.setText(getResources()
					.getString(R.string.EatFree_60));
			butHotDog.setText(getResources().getString(
					R.string.HotDog_60));
			butCafe.setText(getResources().getString(R.string.Cafe_60));
			butshop.setText(getResources().getString(R.string.Shop_60));
			butBeer.setText(getResources().getString(R.string.Beer_60));
			butVodka.setText(getResources()
					.getString(R.string.Vodka_60));
			butWisky.setText(getResources().getString(
					R.string.Wisky_60));
			butHenesy.setText(getResources().getString(
					R.string.Hanesy_60));

			butOnStreet.setText(getResources().getString(
					R.string.onStreet_60));
			butDolg.setText(getResources().getString(R.string.Dolg_60));
			butReket.setText(getResources().getString(R.string.Reket_60));
			butGrab.setText(getResources().getString(R.string.Grab_60));
			butGrabBank.setText(getResources().getString(
					R.string.GrabBank_60));

			butClub.setText(getResources().getString(R.string.club_60));
			butBuySuit.setText(getResources().getString(
					R.string.buysuit_60));
			butRecVideo.setText(getResources().getString(
					R.string.reklama_60));
			butBuyCompany.setText(getResources().getString(
					R.string.buycompany_60));
			butOnTV.setText(getResources().getString(R.string.OnTV_60));

			butBuyShoose.setText(getResources().getString(
					R.string.buyshoes_60));
			butBuyBike.setText(getResources().getString(
					R.string.buybike_60));
			butBuyCar.setText(getResources().getString(
					R.string.buycar_60));
			butBuyExpCar.setText(getResources().getString(
					R.string.buyexpcar_60));
			butBuyFly.setText(getResources().getString(
					R.string.buyfly_60));
			butBuyYacht.setText(getResources().getString(
					R.string.buyyacht_60));
			if (HighLife) {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_true_60));
			} else {
				butHighLife.setText(getResources().getString(
						R.string.HighLife_60));
			}
		}
	}

	/**
	 * Rounds half up to two decimals, so 3.14159f gives 3.14. BigDecimal takes the exact binary
	 * value of the float, so 1.005f, stored as 1.00499999523..., becomes 1.00 and not 1.01. The
	 * float result is only the nearest float to the two-decimal value. NaN or an infinite Num
	 * makes the BigDecimal constructor throw NumberFormatException.
	 */
	private float RoundToTwo(float Num) {
		/** Округляем числа до 2- го знака после запятой */
		float flRoundToTwo = new BigDecimal(Num).setScale(2,
				BigDecimal.ROUND_HALF_UP).floatValue();
		return flRoundToTwo;
	}

}
