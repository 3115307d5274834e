package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements
		View.OnClickListener,
		View.OnLongClickListener,
		View.OnTouchListener,
		SensorEventListener {

	private CustomViewPager viewPager;
	private JSONArray JSONArrayFarm;

	/**
	 * Seasons 1 to 4 select the price multipliers. Any other value leaves the multiplier at 0, so
	 * every farm price, income and expense comes out as 0.
	 */
	private int season_id;

	// Доходность первоначальных вложений
	private int GetIncomeFarm(int FarmId) {
		// Income per farm item is a base amount times the season multiplier, so fields in season 2
		// give round(200 * 1.2) = 240. An id outside 0 to 6 returns 0.
		int income = 0;
		float k_price = 0;

		boolean selling = true;

		switch (FarmId) {
		case 0: // Поля
			income = 200;
			if (season_id == 1) {
				k_price = 0.8f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.9f;
			}
			break;
		case 1: // Коровы
			income = 1000;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 0.9f;
			} else if (season_id == 3) {
				k_price = 1.2f;
			} else if (season_id == 4) {
				k_price = 1.1f;
			}
			break;
		case 2: // Тех. парк
			income = 200;
			if (season_id == 1) {
				k_price = 0.9f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			// Equipment earns only while its count exceeds the cow count. Grain and potatoes
			// follow the same rule against chickens and pigs.
			if (GetFarm(2) <= GetFarm(1))
				selling = false;
			break;
		case 3: // Курици
			income = 350;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 1.1f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 4: // Зерно
			income = 50;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.5f;
			} else if (season_id == 3) {
				k_price = 1.3f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			if (GetFarm(4) <= GetFarm(3))
				selling = false;
			break;
		case 5: // Свиней
			income = 600;
			if (season_id == 1) {
				k_price = 1.1f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 6: // Картошка
			income = 50;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 0.8f;
			} else if (season_id == 4) {
				k_price = 0.7f;
			}
			if (GetFarm(6) <= GetFarm(5))
				selling = false;
			break;
		}

		income = Math.round(income * k_price);

		// The sale check is applied after rounding, so a blocked item returns 0 in any season.
		if (!selling)
			income = 0;

		return income;

	}

	// Расходы с первоначальных вложений
	private int GetExpenseFarm(int FarmId) {
		// This uses the same ids and season multipliers as the income, on smaller bases. Fields in
		// season 1 cost round(250 * 0.8) = 200.
		int expense = 0;
		float k_price = 0;

		boolean buying = true;

		switch (FarmId) {
		case 0: // Поля
			expense = 250;
			if (season_id == 1) {
				k_price = 0.8f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.9f;
			}
			break;
		case 1: // Коровы
			expense = 150;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 0.9f;
			} else if (season_id == 3) {
				k_price = 1.2f;
			} else if (season_id == 4) {
				k_price = 1.1f;
			}
			break;
		case 2: // Тех. парк
			expense = 100;
			if (season_id == 1) {
				k_price = 0.9f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 3: // Курици
			expense = 50;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 1.1f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 4: // Зерно
			expense = 10;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.5f;
			} else if (season_id == 3) {
				k_price = 1.3f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 5: // Свиней
			expense = 50;
			if (season_id == 1) {
				k_price = 1.1f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 6: // Картошка
			expense = 10;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 0.8f;
			} else if (season_id == 4) {
				k_price = 0.7f;
			}
			break;
		}

		expense = Math.round(expense * k_price);

		if (!buying)
			expense = 0;

		return expense;
	}

	// Обновляем значения цен в Ферме
	private void UpdatePriceFarm() {
		// The labels sit on page 12 of the pager, and the loop order must match the ids 0 to 6
		// used by GetPriceFarm.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();

		int TXID = 0;
		int STRID = 0;

		for (int i = 0; i < 7; i++) {
			switch (i) {
			case 0:
				TXID = R.id.txtFields;
				STRID = R.string.Fields;
				break;
			case 1:
				TXID = R.id.txtCows;
				STRID = R.string.Cows;
				break;
			case 2:
				TXID = R.id.txtEquipment;
				STRID = R.string.Equipment;
				break;
			case 3:
				TXID = R.id.txtChicken;
				STRID = R.string.Chicken;
				break;
			case 4:
				TXID = R.id.txtGrains;
				STRID = R.string.Grains;
				break;
			case 5:
				TXID = R.id.txtPigs;
				STRID = R.string.Pigs;
				break;
			case 6:
				TXID = R.id.txtPotatoes;
				STRID = R.string.Potatoes;
				break;

			}
			TextView txt = ((TextView) pagerAdapter.pages.get(12)
					.findViewById(TXID));
			txt.setText(getResources().getString(STRID) + "\n("
					+ getResources().getString(R.string.PriceFarm) + " "
					+ String.valueOf(GetPriceFarm(i)) + ") ");
		}
	}

	// Возвращаем эелемент массива Фермы
	private int GetFarm(int KeyItem) {
		// A missing index or an unset array gives 0 instead of an exception.
		int CountSelect = 0;
		try {
			CountSelect = (Integer) JSONArrayFarm.get(KeyItem);
		} catch (JSONException e) {
		} catch (NullPointerException e) {
		}
		return CountSelect;
	}

	// Стоимость объектов Фермы
	private int GetPriceFarm(int ItemID) {
		// Fields in season 1 cost round(1500000 * 0.8) = 1200000. The largest result, 1800000,
		// fits in an int.
		int price = 0;
		float k_price = 0;
		switch (ItemID) {
		case 0: // Поля
			price = 1500000;
			if (season_id == 1) {
				k_price = 0.8f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.9f;
			}
			break;
		case 1: // Коровы
			price = 100000;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 0.9f;
			} else if (season_id == 3) {
				k_price = 1.2f;
			} else if (season_id == 4) {
				k_price = 1.1f;
			}
			break;
		case 2: // Тех. парк
			price = 300000;
			if (season_id == 1) {
				k_price = 0.9f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 1.1f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 3: // Курици
			price = 3000;
			if (season_id == 1) {
				k_price = 1.0f;
			} else if (season_id == 2) {
				k_price = 1.1f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 4: // Зерно
			price = 15000;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.5f;
			} else if (season_id == 3) {
				k_price = 1.3f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 5: // Свиней
			price = 20000;
			if (season_id == 1) {
				k_price = 1.1f;
			} else if (season_id == 2) {
				k_price = 1.2f;
			} else if (season_id == 3) {
				k_price = 0.9f;
			} else if (season_id == 4) {
				k_price = 0.8f;
			}
			break;
		case 6: // Картошка
			price = 15000;
			if (season_id == 1) {
				k_price = 1.4f;
			} else if (season_id == 2) {
				k_price = 1.3f;
			} else if (season_id == 3) {
				k_price = 0.8f;
			} else if (season_id == 4) {
				k_price = 0.7f;
			}
			break;
		}

		return Math.round(price * k_price);
	}

	// Обновляем текущий счетчик Клуба
	private void UpdateClub(int KeyItem, int countUP, boolean UPDATE,
			boolean showPrice) {
		// KeyItem 0 to 6 picks the club item; a positive countUP buys and a negative one sells.
		// With UPDATE false, only the label on page 13 and the club totals are refreshed.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager
				.getAdapter();
		int TXCountID = 0;
		switch (KeyItem) {
		case 0:
			TXCountID = R.id.txtCountHall;
			break;
		case 1:
			TXCountID = R.id.txtCountBars;
			break;
		case 2:
			TXCountID = R.id.txtCountBarmens;
			break;
		case 3:
			TXCountID = R.id.txtCountAlcohol;
			break;
		case 4:
			TXCountID = R.id.txtCountTables;
			break;
		case 5:
			TXCountID = R.id.txtCountWaiters;
			break;
		case 6:
			TXCountID = R.id.txtCountAppetizers;
			break;
		}

		if (UPDATE) {
			int CountSelect = GetClub(KeyItem);
			int intPrice = 0;
			// Without showPrice the price stays 0, so a purchase charges nothing and a sale
			// refunds nothing.
			if (showPrice)
				intPrice = GetPriceClub(KeyItem);

			boolean canBUYSELL = false;

			// && binds before ||. Buying needs a count under 100000000, selling needs a count
			// above 0, and a countUP of 0 changes nothing.
			if (countUP > 0 && GetClub(KeyItem) < 100000000
					|| countUP < 0 && GetClub(KeyItem) > 0) {
				switch (KeyItem) {
				case 0:
					if (countUP > 0) {
						MoneyDown(intPrice, false);
						canBUYSELL = true;
					} else {
						// A hall can be sold only while the other items stay under these per-hall
						// limits. With 3 halls that means at most 5 bars, 11 barmen, 5 alcohol,
						// and 29 each of tables, waiters and appetizers.
						if (GetClub(1) <= CountSelect * 2 - 1
								&& GetClub(2) <= CountSelect * 4 - 1
								&& GetClub(3) <= CountSelect * 2 - 1
								&& GetClub(4) <= CountSelect * 10 - 1
								&& GetClub(5) <= CountSelect * 10 - 1
								&& GetClub(6) <= CountSelect * 10 - 1) {
							if (showPrice)
								MoneyUP(intPrice, false, false);
							canBUYSELL = true;
						} else {
							ShowToast(getResources().getString(
									R.string.cant_sell_Hall));
							canBUYSELL = false;
						}
					}
					break;
				case 1:
					if (countUP > 0) {
						// At most two bars per hall.
						if (CountSelect + countUP <= GetClub(0) * 2) {
							MoneyDown(intPrice, false);
							canBUYSELL = true;
						} else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Bars));
							canBUYSELL = false;
						}
					} else {
						if (showPrice)
							MoneyUP(intPrice, false, false);
						canBUYSELL = true;
					}
					break;
				case 2:
					if (countUP > 0) {
						// Barmen may exceed twice the bar count by 60, so 5 bars allow 70 barmen.
						// Buying or dismissing them moves no money here.
						if (CountSelect + countUP - 60 <= GetClub(1) * 2)
							canBUYSELL = true;
						else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Barmens));
							canBUYSELL = false;
						}
					} else {
						canBUYSELL = true;
					}
					break;
				case 3:
					if (countUP > 0) {
						// Alcohol is capped at one per bar.
						if (CountSelect + countUP <= GetClub(1)) {
							MoneyDown(intPrice, false);
							canBUYSELL = true;
						} else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Alcohol));
							canBUYSELL = false;
						}
					} else {
						if (showPrice)
							MoneyUP(intPrice, false, false);
						canBUYSELL = true;
					}
					break;
				case 4:
					if (countUP > 0) {
						// At most ten tables per hall.
						if (CountSelect + countUP <= GetClub(0) * 10) {
							MoneyDown(intPrice, false);
							canBUYSELL = true;
						} else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Tables));
							canBUYSELL = false;
						}
					} else {
						if (showPrice)
							MoneyUP(intPrice, false, false);
						canBUYSELL = true;
					}
					break;
				case 5:
					if (countUP > 0) {
						// Waiters may exceed the table count by 30. Like barmen, they move no
						// money here.
						if (CountSelect + countUP - 30 <= GetClub(4))
							canBUYSELL = true;
						else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Waiters));
							canBUYSELL = false;
						}
					} else {
						canBUYSELL = true;
					}
					break;
				case 6:
					if (countUP > 0) {
						// Appetizers are capped at one per table.
						if (CountSelect + countUP <= GetClub(4)) {
							MoneyDown(intPrice, false);
							canBUYSELL = true;
						} else {
							ShowToast(getResources().getString(
									R.string.cant_buy_Appetizers));
							canBUYSELL = false;
						}
					} else {
						if (showPrice)
							MoneyUP(intPrice, false, false);
						canBUYSELL = true;
					}
					break;
				}
			}

			if (canBUYSELL) {
				try {
					// The stored count is built from CountSelect, which was read before the money
					// change.
					JSONArrayClub.put(KeyItem, CountSelect + countUP);
				} catch (JSONException e) {
					e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}

				TextView txtCount = ((TextView) pagerAdapter.pages.get(13)
						.findViewById(TXCountID));
				txtCount.setText(String.valueOf(CountSelect + countUP));

				// A sale without a price is a dismissal, and it is announced only for barmen and
				// waiters.
				if (!showPrice) {
					switch (KeyItem) {
					case 2:
						ShowToast_top(getResources().getString(
								R.string.your_Barmen_was_fired));
						break;
					case 5:
						ShowToast_top(getResources().getString(
								R.string.your_Waiter_was_fired));
						break;
					}
				}

				// The club totals are recalculated after every accepted change.
				IncomeExpenseClub();
			}
		} else {
			int CountSelect = GetClub(KeyItem);
			TextView txtCount = ((TextView) pagerAdapter.pages.get(13)
					.findViewById(TXCountID));
			txtCount.setText(String.valueOf(CountSelect));
			IncomeExpenseClub();
		}
	}

	private JSONArray JSONArrayClub;

}
