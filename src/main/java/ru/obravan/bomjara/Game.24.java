package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	private JSONArray JSONArrayShareRate;
	private String StrArrayShareRate;

	private boolean StartExchange = false;
	private ListAdapterShare AdapterShare;
	private boolean OpenBank = false;
	private boolean HireBodyguard = false;
	private boolean LifeGuard = false;
	private boolean HireAdvocate = false;
	private boolean President = false;
	private boolean Oppositionist = false;
	private boolean MinisterFinance = false;
	private float price_share = 0;
	private float prevPriceShare = 0;
	ArrayList<share_item> share_data;
	Thread tEnterExchange;

	private float CurRate;
	private int randomRate;
	private int Level;
	int changeRate;
	private long long_money;
	private long long_currency;

	private boolean anim_seasons;
	Thread tSeasons;
	private int CountDaysForNews = 0;
	private int ActualNumNews = 0;

	private boolean Office = false;
	private boolean AutoBottles = false;
	private boolean CreateWeb = false;
	private boolean Cottage = false;
	private boolean Villa = false;
	private boolean GetMarried = false;
	private boolean LeaseOffice = false;

	private int transport_id;

	private float DaysOfMarried = 0;

	private int WifeLoyalty;

	private CustomViewPager viewPager;
	private SecureRandom randomizer;

	Runnable runnable_exchange;
	Runnable runnable_animation_news;
	Runnable runnable_animation_Seasons;

	private void GetRandomePriceShare() {
		MainPagerAdapter objMainPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		Spinner spinRate = (Spinner) objMainPagerAdapter.pages.get(10).findViewById(R.id.spinShare);
		int selectidShare = spinRate.getSelectedItemPosition();
		int BasePriceShare;
		try {
			// Prices are stored in hundredths, so 1234 means 12.34. A missing array or index falls
			// back to the default base for this share.
			BasePriceShare = JSONArrayShareRate.getInt(selectidShare);
		} catch (JSONException | NullPointerException e) {
			BasePriceShare = BasePriceShare(selectidShare);
		}
		// The spread must be positive, or nextInt throws IllegalArgumentException.
		int BaseRandomeShare = BaseRandomeShare(selectidShare);
		// The previous price is read before this tick's value is stored, so the delta below
		// compares the stored price with the new one.
		prevPriceShare = (float) BasePriceShare / 100;
		int bMinusPlus = randomizer.nextInt(2);
		price_share = BasePriceShare;
		// A coin flip decides whether the price falls or rises by up to the spread.
		if (bMinusPlus == 0)
			price_share = price_share / 100 - (float) randomizer.nextInt(BaseRandomeShare) / 100;
		else
			price_share = price_share / 100 + (float) randomizer.nextInt(BaseRandomeShare) / 100;

		// keep the price within about half of the base price either way
		if (price_share < BasePriceShare(selectidShare) / 100 - BasePriceShare(selectidShare) / 100 * 0.5f
				- (float) randomizer.nextInt(BaseRandomeShare) / 100) {
			// A price below the lower bound is redrawn above the base; a price above the upper
			// bound is redrawn below it.
			price_share = BasePriceShare;
			price_share = price_share / 100 + (float) randomizer.nextInt(BaseRandomeShare) / 100;
		}
		if (price_share > BasePriceShare(selectidShare) / 100 + BasePriceShare(selectidShare) / 100 * 0.5f
				+ (float) randomizer.nextInt(BaseRandomeShare) / 100) {
			price_share = BasePriceShare;
			price_share = price_share / 100 - (float) randomizer.nextInt(BaseRandomeShare) / 100;
		}
		price_share = RoundToTwo(price_share);
		try {
			// The rounded price goes back into the table in hundredths, and the next tick starts
			// from it.
			JSONArrayShareRate.put(selectidShare, (int) (price_share * 100));
		} catch (JSONException e) {
			// If storing fails, the table is rebuilt with the five default prices and this tick's
			// price is not kept. The share list therefore has indexes 0 to 4.
			JSONArrayShareRate = new JSONArray();
			for (int i = 0; i < 5; i++) {
				int BasePriceSharePut = BasePriceShare(i);
				JSONArrayShareRate.put(BasePriceSharePut);
			}
		} catch (NullPointerException e) {
			JSONArrayShareRate = new JSONArray();
			for (int i = 0; i < 5; i++) {
				int BasePriceSharePut = BasePriceShare(i);
				JSONArrayShareRate.put(BasePriceSharePut);
			}
		}
		StrArrayShareRate = JSONArrayShareRate.toString();
		float deltaPriceShare;
		// The delta is shown as 0 only when the previous price is zero.
		if (prevPriceShare == 0)
			deltaPriceShare = 0;
		else
			deltaPriceShare = RoundToTwo(price_share - prevPriceShare);
		int BaseCostTrading = BaseCostTrading(selectidShare);
		String strPrice_share = String.valueOf(price_share);
		String strdeltaPriceShare = String.valueOf(deltaPriceShare);
		if (deltaPriceShare > 0)
			strdeltaPriceShare = "+" + String.valueOf(deltaPriceShare);
		String strFee = String.valueOf(BaseCostTrading) + " " + Plurals_Rub(BaseCostTrading);
		TextView txtFee = (TextView) objMainPagerAdapter.pages.get(10).findViewById(R.id.txtFee);
		txtFee.setText(strFee);
		// Each tick appends one row, so the list grows for as long as trading runs.
		share_data.add(new share_item(strPrice_share, strdeltaPriceShare, ""));
		AdapterShare.notifyDataSetChanged();
		// every price tick costs the trading fee
		MoneyDown(BaseCostTrading(selectidShare), false);
		// The fee has already been taken, so a balance that reaches zero on this tick ends trading
		// at once.
		if (long_money <= 0) {
			ShowToast_top(getResources().getString(R.string.attention_no_money));
			// Clearing the flag ends the loop in EnterExchange, and the interrupt wakes it from
			// its sleep.
			StartExchange = false;
			BlockOrientation(false);
			if (tEnterExchange != null) {
				Thread dummy = tEnterExchange;
				tEnterExchange.interrupt();
				tEnterExchange = null;
				dummy.interrupt();
			}
			ActivateExchange();
		}
	}

	private void EnterExchange() {
		tEnterExchange = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// higher levels tick faster
					while (StartExchange) {
						runOnUiThread(runnable_exchange);
						switch (Level) {
						case 0:
						case 1:
							TimeUnit.MILLISECONDS.sleep(1300);
							break;
						case 2:
							TimeUnit.MILLISECONDS.sleep(1000);
							break;
						case 3:
							TimeUnit.MILLISECONDS.sleep(500);
							break;
						case 4:
							TimeUnit.MILLISECONDS.sleep(400);
							break;
						default:
							break;
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
		tEnterExchange.start();
	}

	private void ViewNews() {
		Thread tNews = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					runOnUiThread(runnable_animation_news);
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
		tNews.start();
		if (tNews != null) {
			Thread dummy = tNews;
			tNews.interrupt();
			dummy.interrupt();
		}
	}

	private void GetRandomeNews() {
		// The delay is 4 to 8 days and the item index is 0 to 3, so R.array.news needs at least
		// four entries.
		int getCountDays = randomizer.nextInt(5) + 4;
		int getNumNews = randomizer.nextInt(4);
		// an extreme rate forces the news item
		if (randomRate < 2500)
			getNumNews = 0;
		if (randomRate > 4500)
			getNumNews = 2;
		// These are kept so the announced effect can be applied once the countdown ends.
		CountDaysForNews = getCountDays;
		ActualNumNews = getNumNews;
		String strNews = getResources().getStringArray(R.array.news)[getNumNews] + " "
				+ getResources().getString(R.string.news_after) + " " + String.valueOf(getCountDays) + " "
				+ Plurals_Day(getCountDays);
		TextView txtNews = (TextView) findViewById(R.id.txtNews);
		txtNews.setText(strNews);
	}

	private void Seasons() {
		tSeasons = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// One season step every 40 s while anim_seasons stays true.
					while (anim_seasons) {
						runOnUiThread(runnable_animation_Seasons);
						TimeUnit.MILLISECONDS.sleep(40000);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
		});
		tSeasons.start();
	}

	private String get(String str) {
		return new String(str);
	}

	private void Contingency(int Contingency_id, int chance) {
		// a life guard makes most events half as likely
		if ((Contingency_id != 7 && Contingency_id != 11 && LifeGuard))
			chance = chance * 2;
		// Raising chance lowers the odds. An event fires only when the draw equals 5, which is 1
		// in chance. For example, chance 100 gives 1%, or 0.5% with a life guard. A chance of 5 or
		// less never fires, and 0 or less throws.
		GetRandom();
		int number = randomizer.nextInt(chance);
		if (number == 5) {
			AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
			// The dialog cannot be dismissed, so the OK handler always runs and always releases
			// the orientation lock taken before show().
			alertbox.setCancelable(false);
			alertbox.setTitle("");
			switch (Contingency_id) {
			case 1:
				if (HireAdvocate == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_1));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_12));

				break;

			case 2:
				if (HireAdvocate == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_2));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_22));
				break;

			case 3:
				if (HireBodyguard == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_3));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_32));
				break;

			case 4:
				if (HireBodyguard == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_4));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_42));
				break;

			case 5:
				if (HireBodyguard == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_5));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_52));
				break;

			case 6:
				if (HireAdvocate == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_6));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_62));
				break;

			case 7:
				alertbox.setMessage(getResources().getString(R.string.contingency_7));
				break;

			case 8:
				if (HireAdvocate == false)
					alertbox.setMessage(getResources().getString(R.string.contingency_8));
				else
					alertbox.setMessage(getResources().getString(R.string.contingency_82));
				break;

			case 9:
				alertbox.setMessage(getResources().getString(R.string.contingency_9));
				break;

			case 10:
				alertbox.setMessage(getResources().getString(R.string.contingency_10));
				break;

			case 11:
				alertbox.setMessage(getResources().getString(R.string.contingency_11));
				break;

			// Unlike the other events, this one applies its effects as soon as it fires, before OK
			// is pressed.
			case 31:
				alertbox.setMessage(getResources().getString(R.string.contingency_31));
				// These are plain ifs, not else-if, so each downgrade falls into the next.
				// Transport 6 ends at 3, with 500000 + 150000 + 10000 = 660000 returned.
				if (transport_id == 6) {
					transport_id = 5;
					CurrencyUP(500000, false);
					ActivateYacht();
				}
				if (transport_id == 5) {
					transport_id = 4;
					CurrencyUP(150000, false);
					ActivateFly();
				}
				if (transport_id == 4) {
					transport_id = 3;
					CurrencyUP(10000, false);
					ActivateExpCar();
				}
				if (Office == true) {
					CurrencyUP(400000, false);
					Office = false;
					LeaseOffice = false;
					ActivateOffice();
					ActivateLeaseOffice();
				}
				if (Cottage == true) {
					CurrencyUP(1000000, false);
					Cottage = false;
					ActivateCottage();
				}
				if (Villa == true) {
					CurrencyUP(1700000, false);
					Villa = false;
					ActivateVilla();
				}
				if (OpenBank == true) {
					CurrencyUP(1000000, false);
					OpenBank = false;
					ActivateOpenBank();
				}
				ChangeHome();
				MinisterFinance = false;
				ActivateMinisterFinance();
				int prerate = randomRate;
				// The rate doubles. For example, 3000 becomes 6000, shown as 60.0 (+30.0).
				randomRate = randomRate * 2;
				changeRate = randomRate - prerate;
				CurRate = RoundToTwo((float) randomRate / 100);
				MainPagerAdapter objMainPagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				TextView TxtChange = (TextView) objMainPagerAdapter.pages.get(1)
						.findViewById(R.id.txtRate);
				if (changeRate > 0)
					TxtChange.setText(String.valueOf(CurRate) + " (+" + String.valueOf((float) changeRate / 100) + " ) ");
				else
					TxtChange.setText(String.valueOf(CurRate) + " (" + String.valueOf((float) changeRate / 100) + " ) ");
				ChangeStatus(0);

				break;

			}
			final int sEvent = Contingency_id;
			alertbox.setPositiveButton(getResources().getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							switch (sEvent) {
							case 1:
								// Only balances above 1 are halved, rounding the amount taken
								// down. For example, 7 loses 3.
								if ((HireAdvocate == false) && (long_money > 1)) {
									long money = (long) long_money / 2;
									MoneyDown(money, true);
								}
								if ((HireAdvocate == false) && (long_currency > 1)) {
									long currency = (long) long_currency / 2;
									CurrencyDown(currency, true);
								}
								GetMarried = false;
								DaysOfMarried = 0;
								WifeLoyalty = 0;
								ActivateGetMarried();
								ActivateFamily();
								BlockOrientation(false);
								break;

							case 2:
								if (HireAdvocate == false) {
									// 0.699999988079071 is the float 0.7 widened to double.
									// Math.round keeps the amount whole, so 1000 loses 700. The
									// other such factors are 0.1, 0.2 and 0.05 in the same form.
									long currency = Math.round(long_currency * 0.699999988079071);
									long money = Math.round(long_money * 0.699999988079071);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									int popularity = 5000000;
									PopularityDown(popularity);
									transport_id = 3;
									ActivateExpCar();
									ActivateFly();
									ActivateYacht();
									Office = false;
									LeaseOffice = false;
									ChangeHome();
									ActivateOffice();
									ActivateLeaseOffice();
									CreateWeb = false;
									ActivateCreateWeb();

								} else {
									long currency = Math.round(long_currency * 0.10000000149011612);
									long money = Math.round(long_money * 0.10000000149011612);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									int popularity = 1000000;
									PopularityDown(popularity);
								}
								break;

							case 3:
								if (HireBodyguard == false) {
									long money = 4000;
									CurrencyDown(money, true);
								}
								break;

							case 4:
								if (HireBodyguard == false) {
									HealthDown(50);
									long currency = 10000;
									MoneyDown(currency, true);
								}
								break;

							case 5:
								if (HireBodyguard == false) {
									long currency = Math.round(long_currency * 0.10000000149011612);
									long money = Math.round(long_money * 0.10000000149011612);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									int popularity = 10000;
									PopularityDown(popularity);
									AutoBottles = false;
									ActivateAutoBottles();
								}
								break;

							case 6:
								if (HireAdvocate == false) {
									long currency = Math.round(long_currency * 0.20000000298023224);
									long money = Math.round(long_money * 0.20000000298023224);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									Office = false;
									LeaseOffice = false;
									ChangeHome();
									ActivateOffice();
									ActivateLeaseOffice();
									int popularity = 500000;
									PopularityDown(popularity);
								} else {
									long currency = Math.round(long_currency * 0.05000000074505806);
									long money = Math.round(long_money * 0.05000000074505806);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
								}
								break;

							case 7: {
								int popularity = 1000000;
								PopularityUP(popularity, false);
								long currency = 1000000;
								MoneyUP(currency, true, false);
								// Gold teeth are granted only while the Google API client is
								// connected.
								if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
									GoldTeethUP(1, false);
								break;
							}

							case 8:
								if (HireAdvocate == false) {
									long currency = Math.round(long_currency * 0.699999988079071);
									long money = Math.round(long_money * 0.699999988079071);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									int popularity = 5000000;
									PopularityDown(popularity);
									OpenBank = false;
									ActivateOpenBank();

								} else {
									long currency = Math.round(long_currency * 0.10000000149011612);
									long money = Math.round(long_money * 0.10000000149011612);
									CurrencyDown(currency, false);
									MoneyDown(money, true);
									int popularity = 1000000;
									PopularityDown(popularity);
								}
								break;

							case 9:
								CreateWeb = false;
								ActivateCreateWeb();
								int popularity = 500000;
								PopularityDown(popularity);
								break;

							case 10:
								Oppositionist = false;
								President = false;
								int popularity1 = 5000000;
								PopularityDown(popularity1);
								ActivatePresident();
								ChangeStatus(0);
								break;

							case 11:
								int happiness = 70;
								HappinessUP(happiness);
								break;

							default:
								break;
							}
							BlockOrientation(false);
						}
					});
			AlertDialog alert = alertbox.create();
			alert.setOwnerActivity(this);
			BlockOrientation(true);
			alert.show();
		}
	}

}
