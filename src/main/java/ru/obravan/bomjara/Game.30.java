package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.security.SecureRandom;

public class Game extends TrackedActivity implements
		View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
		SensorEventListener {

	// Количество дней с начала игры
	private int CountDays;
	private int Credit_Flat_day;
	// Рейтинг доллара
	private float CurRate;
	private int Fit_day;
	private int HireAdministrator_day;
	private int HireAdvocate_day;
	private int HireBodyguard_day;
	private int HireManager_day;
	private int LeaseFlat_day;
	private int LeaseOffice_day;
	private int Level;
	private int Pension_day;
	private int PriceButtle;
	private int Rent_OnlyBed_day;
	private int Trener_day;
	private float age;
	private int happiness;
	private int health;
	private long long_currency;
	private long long_money;
	private ProgressBar mProgress;
	// Текущая величина популярности
	private int popularity;
	private int randomPriceButtle;
	private int randomRate;
	private int satiety;
	private CustomViewPager viewPager;
	private SecureRandom randomizer;
	private int transport_id;
	private int home_id;
	private int not_money;
	private int not_health;
	private int not_satiety;
	private int not_happiness;
	private boolean LeaseFlat;
	private boolean LeaseOffice;
	private boolean Fit;
	private boolean Trener;
	private boolean Farm;
	private boolean Club;
	private boolean Rent_OnlyBed;
	private boolean Credit_Flat;
	private boolean GetMarried;
	private boolean HighLife;
	private boolean AutoBottles;
	private boolean CreateWeb;
	private boolean OpenBank;
	private boolean HireBodyguard;
	private boolean HireAdvocate;
	private boolean UseMachination;
	private int intAgeOfDeath;
	// Величина популярности, заработав которую, игрок выигрывает
	private int PopularityForWin;
	private boolean Favourable;
	private boolean Dole;
	private boolean Pension;
	private boolean President;
	private int status_id;
	private boolean TabletAgeing;
	private int CountDaysForNews;
	private int ActualNumNews;
	int changeRate;
	private boolean Show_news;
	private boolean HireManager;
	private boolean HireAdministrator;
	private int Pregnancy;
	private float AgeChild;
	int autosave;

	// Переход к следующему игровому дню
	private void NextDay() {
		// Advances the game by one day: age, periodic income and costs, exchange rate, bottle
		// price, random events, news, death checks and pension.
		GetRandom();
		MainPagerAdapter pagerAdapter;

		CountDays++;
		// One builder serves every dialog raised this day. A title, message or button set for one
		// dialog stays on the builder until overwritten, and each create() takes whatever is set
		// at that moment.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);

		builder.setTitle("");

		int age_full;
		int age_day;

		// Clamping to 1e9 keeps popularity within int and raises PopularityForWin to the same
		// value. The death dialog below needs popularity under PopularityForWin, so it cannot
		// appear after this.
		if (popularity > 1000000000) {
			PopularityForWin = 1000000000;
			popularity = 1000000000;
			pagerAdapter = (MainPagerAdapter) viewPager
					.getAdapter();
			TextView TxtChange = (TextView) pagerAdapter.pages.get(1)
					.findViewById(R.id.txtPopularity);
			TxtChange.setText(String.valueOf(popularity));

			GetDialog(
					getResources().getString(R.string.you_win_end),
					getResources().getString(R.string.you_win_end_text) + " "
							+ String.valueOf(popularity) + " "
							+ getResources().getString(R.string.in) + " "
							+ String.valueOf(CountDays) + " "
							+ Plurals_Day(CountDays));
		}

		age += 0.001f;
		// age keeps years in the whole part and days as thousandths. Rounding to three decimals
		// removes the float drift from adding 0.001, so the day part can reach exactly 365. For
		// example, 20.364 + 0.001 gives 20.365, which is day 365.
		age = (float) (Math.round(age * Math.pow(10, 3)) / Math.pow(10, 3));
		age_full = Math.round(age);
		float age_day_f = (float) (age - age_full);
		age_day = Math.round(age_day_f * 1000);

		// Day 365 rolls over to the next year: 20.365 becomes 21.0 with day 0. After this block
		// age_day is never left at 365.
		if (age_day == 365) {
			age = Math.round(age);
			age += 1.0f;
			age_full = Math.round(age);
			age_day = 0;

			// Reaching intAgeOfDeath on a birthday ends the game through this dialog unless
			// TabletAgeing is set. With TabletAgeing the birthday runs as usual.
			if (intAgeOfDeath == age_full) {
				if (!TabletAgeing) {
					builder.setCancelable(false);
					builder.setMessage(getResources().getString(
							R.string.die_no_day_to_life));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									BlockOrientation(false);
									EndGame();
								}

							});
					builder.setTitle(getResources().getString(R.string.death));

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				} else {
					Birthday();
				}
			} else {
				Birthday();
			}

			ChangeSeason();

			if (Farm) {
				UpdateFarm(1, -1, true, false);
				UpdateFarm(2, -1, true, false);
			}
		}

		// Saves on the day of the year equal to autosave.
		if (autosave == age_day
				|| (age_day == 365 && autosave > 365)) {
			SavePref(null, 1);

		}

		// Day 0, right after a birthday, is divisible by 30, 31, 7, 100 and 120, so every periodic
		// farm and club update runs together on it.
		if (Farm && (age_day % 30 == 0)) {
			UpdateFarm(3, -1, true, false);
		}

		if (Farm && (age_day % 31 == 0)) {
			UpdateFarm(5, -1, true, false);
		}

		if (Farm && (age_day % 7 == 0)) {
			UpdateFarm(4, -1, true, false);
			UpdateFarm(6, -1, true, false);
		}

		if (Club && (age_day % 100 == 0)) {
			UpdateClub(2, -1, true, false);
		}

		if (Club && (age_day % 120 == 0)) {
			UpdateClub(5, -1, true, false);
		}

		// Together with the call on the birthday, this gives four season changes a year, at days
		// 0, 90, 180 and 270.
		if (age_day == 90 || age_day == 180 || age_day == 270) {
			ChangeSeason();
		}

		if (Farm) {
			if (GetFarm(2) == 0)
				UpdateFarm(1, -1, true, false);

			if (GetFarm(4) == 0)
				UpdateFarm(3, -1, true, false);

			if (GetFarm(6) == 0)
				UpdateFarm(5, -1, true, false);
		}

		if (LeaseFlat) {
			LeaseFlat_day++;

			// Flat rent arrives on every 30th day of leasing, then the count restarts. The office
			// below pays in currency instead of money.
			if (LeaseFlat_day == 30) {
				MoneyUP(30000, false, false);

				LeaseFlat_day = 0;
				ShowToast_GOOD(getResources()
						.getString(R.string.get_rent_flat));
			}
		}
		if (LeaseOffice) {
			LeaseOffice_day++;

			if (LeaseOffice_day == 30) {
				CurrencyUP(10000, false);

				LeaseOffice_day = 0;
				ShowToast_GOOD(getResources().getString(
						R.string.get_rent_office));
			}
		}

		if (Fit) {
			HealthUP(3);
			Fit_day++;

			if (Fit_day == 30) {
				builder.setMessage(getResources().getString(R.string.pay_fit));
				builder.setPositiveButton(
						getResources().getString(R.string.ok),
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								MoneyDown(15000, false);
								Fit_day = 0;
								BlockOrientation(false);
							}

						});

				AlertDialog Dialog = builder.create();
				Dialog.setOwnerActivity(this);
				BlockOrientation(true);
				Dialog.show();
			}
		}

		if (Trener) {
			HealthUP(10);
			Trener_day++;

			if (Trener_day == 30) {
				if (long_currency >= 2000) {
					CurrencyDown(2000, false);
					Trener_day = 0;
					ShowToast_top(getResources()
							.getString(R.string.pay_trener));
				} else {
					// Without 2000 currency, the trainer is dropped when the dialog is closed
					// instead of being paid.
					builder.setMessage(getResources().getString(
							R.string.no_money_for_trener));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									Trener = false;
									Trener_day = 0;
									ActivateTrener();
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		if (Rent_OnlyBed) {
			Rent_OnlyBed_day++;

			if (Rent_OnlyBed_day == 30) {
				if (long_money >= 15000) {
					MoneyDown(15000, false);
					Rent_OnlyBed_day = 0;
					ShowToast_top(getResources().getString(R.string.pay_room));
				} else {
					// The room is charged on OK even without enough money, so long_money can go
					// below zero and start the no-money count. The trainer and the hired staff are
					// dropped instead.
					builder.setMessage(getResources()
							.getString(R.string.pay_room));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									MoneyDown(15000, false);
									Rent_OnlyBed_day = 0;
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		if (Credit_Flat) {
			Credit_Flat_day++;

			if (Credit_Flat_day == 30) {
				if (long_money >= 40000) {
					MoneyDown(40000, false);
					Credit_Flat_day = 0;
					ShowToast_top(getResources().getString(R.string.pay_flat));
				} else {
					// Charged on OK regardless of funds, the same as the room.
					builder.setMessage(getResources()
							.getString(R.string.pay_flat));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									MoneyDown(40000, false);
									Credit_Flat_day = 0;
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		if (HireBodyguard) {
			HireBodyguard_day++;

			if (HireBodyguard_day == 30) {
				if (long_currency >= 25000) {
					CurrencyDown(25000, false);
					HireBodyguard_day = 0;
					ShowToast_top(getResources().getString(
							R.string.pay_HireBodyguard));
				} else {
					builder.setMessage(getResources().getString(
							R.string.no_money_for_HireBodyguard));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									HireBodyguard = false;
									HireBodyguard_day = 0;
									ActivateHireBodyguard();
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		if (HireAdvocate) {
			HireAdvocate_day++;

			if (HireAdvocate_day == 30) {
				if (long_currency >= 50000) {
					CurrencyDown(50000, false);
					HireAdvocate_day = 0;
					ShowToast_top(getResources().getString(
							R.string.pay_HireAdvocate));
				} else {
					builder.setMessage(getResources().getString(
							R.string.no_money_for_HireAdvocate));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									HireAdvocate = false;
									HireAdvocate_day = 0;
									ActivateHireAdvocate();
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		/**
		 * HIRE MANAGER
		 */

		if (HireManager) {
			// The manager books the farm's net result every day. A loss is charged as its absolute
			// value, and zero goes through MoneyDown(0).
			long SumIncomeExpenseFarm = GetSumIncomeExpenseFarm();
			if (SumIncomeExpenseFarm > 0)
				MoneyUP(SumIncomeExpenseFarm, false, true);
			else
				MoneyDown(-1 * SumIncomeExpenseFarm, false);

			HireManager_day++;

			if (HireManager_day == 30) {
				if (long_money >= 150000) {
					MoneyDown(150000, false);
					HireManager_day = 0;
					ShowToast_top(getResources().getString(
							R.string.pay_HireManager));
				} else {
					builder.setMessage(getResources().getString(
							R.string.no_money_for_HireManager));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									HireManager = false;
									HireManager_day = 0;
									ActivateHireManager();
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		if (HireAdministrator) {
			// The administrator does the same with the club's net result.
			long SumIncomeExpenseClub = GetSumIncomeExpenseClub();
			if (SumIncomeExpenseClub > 0)
				MoneyUP(SumIncomeExpenseClub, false, true);
			else
				MoneyDown(-1 * SumIncomeExpenseClub, false);

			HireAdministrator_day++;

			if (HireAdministrator_day == 30) {
				if (long_money >= 500000) {
					MoneyDown(500000, false);
					HireAdministrator_day = 0;
					ShowToast_top(getResources().getString(
							R.string.pay_HireAdministrator));
				} else {
					builder.setMessage(getResources().getString(
							R.string.no_money_for_HireAdministrator));
					builder.setPositiveButton(
							getResources().getString(R.string.ok),
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									HireAdministrator = false;
									HireAdministrator_day = 0;
									ActivateHireAdministrator();
									BlockOrientation(false);
								}

							});

					AlertDialog Dialog = builder.create();
					Dialog.setOwnerActivity(this);
					BlockOrientation(true);
					Dialog.show();
				}
			}
		}

		pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1)
				.findViewById(R.id.txtAge);
		TxtChange.setText(String.valueOf(age_full) + " "
				+ Plurals_Age(age_full) + " " + String.valueOf(age_day) + " "
				+ Plurals_Day(age_day));

		float K_Contingency = 1;

		// Level sets the drift width, the bottle price range and K_Contingency; levels 0 and 2 are
		// identical. Any other Level keeps K_Contingency at 1 and reuses yesterday's changeRate
		// and PriceButtle.
		switch (Level) {
		case 0:
			// On the day CountDaysForNews is 1, the pending news gives a large jump instead of the
			// drift. This check runs before the countdown further down, so the jump lands on the
			// day the news reads as today. ActualNumNews outside 0..3 leaves yesterday's
			// changeRate in place.
			if (CountDaysForNews == 1) {
				switch (ActualNumNews) {
				case 0:
					changeRate = 100 + randomizer.nextInt(100);
					break;
				case 1:
					changeRate = 200 + randomizer.nextInt(100);
					break;
				case 2:
					changeRate = -100 - randomizer.nextInt(100);
					break;
				case 3:
					changeRate = -200 - randomizer.nextInt(100);
					break;
				}
			} else {
				changeRate = randomizer.nextInt(70);
				// randomRate is kept in hundredths of the rate, so 3150 shows as 31.5. Below 2500
				// the drift always goes up and above 4500 it always goes down. Between them a coin
				// flip decides, which pulls the rate back toward 25..45.
				if ((randomRate >= 2500) && (randomRate <= 4500)) {
					if (randomizer.nextInt(2) == 0)
						changeRate *= -1;
				} else if (randomRate > 4500)
					changeRate *= -1;
			}

			randomPriceButtle = randomizer.nextInt(7);
			PriceButtle = randomPriceButtle + 1;
			K_Contingency = 3;
			break;
		case 1:
			if (CountDaysForNews == 1) {
				switch (ActualNumNews) {
				case 0:
					changeRate = 115 + randomizer.nextInt(100);
					break;
				case 1:
					changeRate = 230 + randomizer.nextInt(100);
					break;
				case 2:
					changeRate = -115 - randomizer.nextInt(100);
					break;
				case 3:
					changeRate = -230 - randomizer.nextInt(100);
					break;
				}
			} else {
				changeRate = randomizer.nextInt(100);
				if ((randomRate >= 2500) && (randomRate <= 4500)) {
					if (randomizer.nextInt(2) == 0)
						changeRate *= -1;
				} else if (randomRate > 4500) {
					changeRate *= -1;
				}
			}

			randomPriceButtle = randomizer.nextInt(10);
			PriceButtle = randomPriceButtle + 1;
			K_Contingency = 4;

			break;
		case 2:
			if (CountDaysForNews == 1) {
				switch (ActualNumNews) {
				case 0:
					changeRate = 100 + randomizer.nextInt(100);
					break;
				case 1:
					changeRate = 200 + randomizer.nextInt(100);
					break;
				case 2:
					changeRate = -100 - randomizer.nextInt(100);
					break;
				case 3:
					changeRate = -200 - randomizer.nextInt(100);
					break;
				}
			} else {
				changeRate = randomizer.nextInt(70);
				if ((randomRate >= 2500) && (randomRate <= 4500)) {
					if (randomizer.nextInt(2) == 0)
						changeRate *= -1;
				} else if (randomRate > 4500) {
					changeRate *= -1;
				}
			}

			randomPriceButtle = randomizer.nextInt(7);
			PriceButtle = randomPriceButtle + 1;
			K_Contingency = 3;

			break;
		case 3:
			if (CountDaysForNews == 1) {
				switch (ActualNumNews) {
				case 0:
					changeRate = 85 + randomizer.nextInt(100);
					break;
				case 1:
					changeRate = 170 + randomizer.nextInt(100);
					break;
				case 2:
					changeRate = -85 - randomizer.nextInt(100);
					break;
				case 3:
					changeRate = -170 - randomizer.nextInt(100);
					break;
				}
			} else {
				changeRate = randomizer.nextInt(50);
				if ((randomRate >= 2500) && (randomRate <= 4500)) {
					if (randomizer.nextInt(2) == 0)
						changeRate *= -1;
				} else if (randomRate > 4500) {
					changeRate *= -1;
				}
			}

			randomPriceButtle = randomizer.nextInt(5);
			PriceButtle = randomPriceButtle + 1;
			K_Contingency = 2;

			break;
		case 4:
			if (CountDaysForNews == 1) {
				switch (ActualNumNews) {
				case 0:
					changeRate = 70 + randomizer.nextInt(100);
					break;
				case 1:
					changeRate = 140 + randomizer.nextInt(100);
					break;
				case 2:
					changeRate = -70 - randomizer.nextInt(100);
					break;
				case 3:
					changeRate = -140 - randomizer.nextInt(100);
					break;
				}
			} else {
				changeRate = randomizer.nextInt(30);
				if ((randomRate >= 2500) && (randomRate <= 4500)) {
					if (randomizer.nextInt(2) == 0)
						changeRate *= -1;
				} else if (randomRate > 4500) {
					changeRate *= -1;
				}
			}

			randomPriceButtle = randomizer.nextInt(5);
			// This level has no +1, so the price ranges 0..4 instead of starting at 1.
			PriceButtle = randomPriceButtle;
			K_Contingency = 1;

			break;

		}

		randomRate += changeRate;
		CurRate = RoundToTwo((float) randomRate / 100);

		TextView TxtChange1 = (TextView) pagerAdapter.pages.get(1).findViewById(
				R.id.txtRate);

		// String.valueOf adds a sign only to negatives, so rises get an explicit "+". For example,
		// changeRate 150 shows as 31.5 (+1.5 ).
		if (changeRate > 0) {
			TxtChange1.setText(String.valueOf(CurRate) + " (+"
					+ String.valueOf((float) changeRate / 100) + " ) ");

			TextView TxtChange2 = (TextView) findViewById(R.id.txtCurRate);
			TxtChange2.setText(getResources().getString(R.string.txtRate) + " "
					+ String.valueOf(CurRate) + " (+"
					+ String.valueOf((float) changeRate / 100) + " ) ");
		} else {
			TxtChange1.setText(String.valueOf(CurRate) + " ("
					+ String.valueOf((float) changeRate / 100) + " ) ");

			TextView TxtChange2 = (TextView) findViewById(R.id.txtCurRate);
			TxtChange2.setText(getResources().getString(R.string.txtRate) + " "
					+ String.valueOf(CurRate) + " ("
					+ String.valueOf((float) changeRate / 100) + " ) ");
		}

		TextView TxtChange2 = (TextView) pagerAdapter.pages.get(1)
				.findViewById(R.id.txtPriceButtle);
		TxtChange2.setText(String.valueOf(PriceButtle) + " "
				+ Plurals_Rub(PriceButtle));

		TextView TxtChange3 = (TextView) findViewById(R.id.txtPiceBut);
		TxtChange3.setText(getResources().getString(R.string.txtPiceBut) + " "
				+ String.valueOf(PriceButtle) + " "
				+ Plurals_Rub(PriceButtle));

		// Each day exactly one of three event groups is tried, each with a one in three chance.
		byte checkContingency = (byte) randomizer.nextInt(3);

		int sEvent;
		switch (checkContingency) {
		case 0:
			sEvent = 7;
			// K_Contingency divides here but multiplies in the other groups. At Level 1 (K 4) this
			// passes 1200, while event 3 below gets 800.
			Contingency(sEvent, Math.round(4800 / K_Contingency));
			sEvent = 11;
			Contingency(sEvent, Math.round(4800 / K_Contingency));
			break;
		case 1:
			if ((transport_id > 2) && (long_currency >= 4000)) {
				sEvent = 3;
				Contingency(sEvent, Math.round(200 * K_Contingency));
			}
			if (transport_id > 3 || home_id > 4) {
				sEvent = 31;
				Contingency(sEvent, Math.round(250 * K_Contingency));
			}
			break;
		case 2:
			if (long_money >= 5000) {
				sEvent = 4;
				Contingency(sEvent, Math.round(150 * K_Contingency));
			}
			break;
		default:
			break;
		}

		byte NewsChance = (byte) randomizer.nextInt(40);

		// News starts with a one in forty chance (5 out of 0..39), and only while no countdown is
		// running.
		if ((NewsChance == 5) && (CountDaysForNews <= 0)) {
			GetRandomeNews();
			if (Show_news)
				ViewNews();
		}

		if (CountDaysForNews > 0) {
			String strNews;

			// Counts down once per day; at 0 the text switches to the today form.
			CountDaysForNews -= 1;

			if (CountDaysForNews > 0)
				strNews = getResources().getStringArray(R.array.news)[ActualNumNews]
						+ " "
						+ getResources().getString(R.string.news_after)
						+ " "
						+ String.valueOf(CountDaysForNews)
						+ " "
						+ Plurals_Day(CountDaysForNews);
			else
				strNews = getResources().getStringArray(R.array.news)[ActualNumNews]
						+ " "
						+ getResources().getString(R.string.news_today);

			TextView txtNews = (TextView) findViewById(R.id.txtNews);
			txtNews.setText(strNews);
		}

		if (GetMarried || Pregnancy > 0 || AgeChild > 0)
			UpdateFamily();

		// HighLife trades 1000 currency for 5 happiness every day.
		if (HighLife) {
			CurrencyDown(1000, false);
			HappinessUP(5);
		}

		if (AutoBottles) {
			ButtleUP(5, false);

			sEvent = 5;
			Contingency(sEvent, Math.round(260 * K_Contingency));
		}

		if (CreateWeb) {
			CurrencyUP(3000, false);

			sEvent = 9;
			Contingency(sEvent, Math.round(420 * K_Contingency));
		}

		if (OpenBank) {
			CurrencyUP(30000, false);

			sEvent = 8;
			Contingency(sEvent, Math.round(420 * K_Contingency));
		}

		// Fires once, then the flag is cleared before the next day.
		if (UseMachination) {
			sEvent = 6;
			Contingency(sEvent, Math.round(200 * K_Contingency));
			UseMachination = false;
		}

		if (President) {
			sEvent = 10;
			Contingency(sEvent, Math.round(260 * K_Contingency));
		}

		if (CreateWeb && OpenBank && UseMachination && AutoBottles
				&& transport_id > 2) {
			sEvent = 2;
			if (home_id > 4)
				Contingency(sEvent, Math.round(420 * K_Contingency));
		}

		// Проверка на смерть от отсутствия средств и здоровья
		if ((long_money < 0 || long_currency < -1000) && !TabletAgeing) {
			// Each check counts the days spent in that state. Past 7 it sets the death message;
			// before that it only shows a warning. TabletAgeing skips all four checks.
			not_money++;
			if (not_money > 7)
				builder.setMessage(getResources().getString(
						R.string.die_no_money));

			else {
				ShowToast_top(getResources().getString(
						R.string.attention_no_money));
			}
		}

		if (health == 0 && !TabletAgeing) {
			not_health++;
			if (not_health > 7)
				builder.setMessage(getResources().getString(
						R.string.die_no_health));

			else {
				ShowToast_top(getResources().getString(
						R.string.attention_no_health));
			}
		}

		if (satiety == 0 && !TabletAgeing) {
			not_satiety++;
			if (not_satiety > 7)
				builder.setMessage(getResources().getString(
						R.string.die_no_satiety));

			else {
				ShowToast_top(getResources().getString(
						R.string.attention_no_satiety));
			}
		}

		if (happiness == 0 && !TabletAgeing) {
			not_happiness++;
			if (not_happiness > 7)
				builder.setMessage(getResources().getString(
						R.string.die_no_happiness));

			else {
				ShowToast_top(getResources().getString(
						R.string.attention_no_happiness));
			}
		}

		// The dialog shows the last message set above. When several counters pass 7 on the same
		// day, happiness wins over satiety, satiety over health, and health over money.
		if ((not_money > 7 || not_health > 7 || not_satiety > 7 || not_happiness > 7)
				&& popularity < PopularityForWin && !TabletAgeing) {

			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.ok),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							BlockOrientation(false);
							EndGame();
						}

					});

			builder.setTitle(getResources().getString(R.string.you_die));
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
			Dialog.show();
		}

		// Favourable caps health at 50 and pays 50 a day. Dole does the same with happiness.
		if (Favourable) {

			if (health > 50) {
				health = 50;
				mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
				mProgress.setProgress(health);
			}

			MoneyUP(50, false, false);
		}

		if (Dole) {

			if (happiness > 50) {
				happiness = 50;
				mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
				mProgress.setProgress(happiness);
			}

			MoneyUP(50, false, false);
		}

		ChangeStatus(0);

		if (Pension) {
			Pension_day++;

			if (Pension_day == 30) {

				String strPlusPension = "";

				// A status_id outside 0..11 pays nothing, yet the counter still resets and the
				// toast still shows, with no amount.
				switch (status_id) {
				case 0:
					MoneyUP(10000, true, false);
					strPlusPension = "10000";
					break;
				case 1:
					MoneyUP(15000, true, false);
					strPlusPension = "15000";
					break;
				case 2:
					MoneyUP(20000, true, false);
					strPlusPension = "20000";
					break;
				case 3:
					MoneyUP(30000, true, false);
					strPlusPension = "30000";
					break;
				case 4:
					MoneyUP(30000, true, false);
					strPlusPension = "30000";
					break;
				case 5:
					MoneyUP(45000, true, false);
					strPlusPension = "45000";
					break;
				case 6:
					MoneyUP(60000, true, false);
					strPlusPension = "60000";
					break;
				case 7:
					MoneyUP(75000, true, false);
					strPlusPension = "75000";
					break;
				case 8:
					MoneyUP(100000, true, false);
					strPlusPension = "100000";
					break;
				case 9:
					MoneyUP(120000, true, false);
					strPlusPension = "120000";
					break;
				case 10:
					MoneyUP(150000, true, false);
					strPlusPension = "150000";
					break;
				case 11:
					MoneyUP(200000, true, false);
					strPlusPension = "200000";
					break;
				}
				Pension_day = 0;
				ShowToast_GOOD(getResources().getString(R.string.get_pension)
						+ strPlusPension);
			}
		}

		CheckProgress(0);
		CheckProgress(1);
		CheckProgress(2);
		CheckProgress(5);

		int randomContingency = randomizer.nextInt(200);
		// A one in 200 chance, and only with a connected mGoogleApiClient.
		if (randomContingency == 5 && mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			GoldTeethUP(1, true);
		}
	}

}
