package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.Calendar;

/**
 * Main game screen. It handles the exchange, bottle and time trades, housing state, marriage and
 * birthday events, and the inline toasts. Each confirmation dialog locks orientation while it is
 * open.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
		
		private CustomViewPager viewPager;
		
		private int buttle;
		private int currency;
		private int money;
		
		private int transport_id;
		private int home_id;
		
			private SecureRandom randomizer;
			
		/**
		 * Money and currency are held as long because amounts can exceed int. The trade caps use
		 * 1000000000000.
		 */
		private long long_money;
		private long long_currency;
		
		private boolean Tent;
		
		private boolean Flat;
		private boolean Office;
		private boolean Cottage;
		private boolean Villa;
		private boolean Rent_OnlyBed;
		private boolean Credit_Flat;
		
		private boolean GetMarried;
		
		private float DaysOfMarried;
		private int WifeLoyalty;
		
		//Модуль Валютная биржа
			private float CurRate;
			
			private void SaleCur() {
				MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				Spinner spinCur = (Spinner) pagerAdapter.pages.get(1).findViewById(R.id.spinCur);
				
				int selectCurseid = spinCur.getSelectedItemPosition();
				// Entries may contain spaces as digit separators, so "1 000" is parsed as 1000.
				long selectCurse = Integer.parseInt((getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid]).replaceAll(" ", ""));
                if (long_currency < selectCurse) {
            		ShowToast(getResources().getString(R.string.not_enough_currency_for_sale));
			    }
			    else {
						CurrencyDown(selectCurse, false);
						// CurRate is money per unit of currency. For example, selling 1000 at rate
						// 2.5 yields 2500.
						long money_for_change = Math.round((double) selectCurse * CurRate);
					    MoneyUP(money_for_change, true, false);
			    }
			}

			private void BuyCurAll() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				// Only the Yes or No buttons close the dialog, and both release the orientation
				// lock taken before show().
				builder.setCancelable(false);
				builder.setTitle("");
				builder.setMessage(getResources().getString(R.string.buy_all_currency));
				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						long money_for_buy = long_money;
						// At most 1000000000000 money is converted in one go. Anything above that
						// stays in long_money.
						if (money_for_buy > Long.parseLong("1000000000000")) {
							money_for_buy = Long.parseLong("1000000000000");
					    }
						// Rounds the spend down to a whole multiple of CurRate so the conversion
						// below leaves no fraction. For example, 1000 money at rate 3.0 gives 1000
						// - 1 = 999 spent for 333 currency.
						money_for_buy =  Math.round(money_for_buy - ((double) money_for_buy % CurRate));
						long currency_for_change = Math.round((double) money_for_buy / CurRate);
						MoneyDown(money_for_buy, false);
		                CurrencyUP(currency_for_change, true);
					    BlockOrientation(false);
					}
					 
				});
				builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						BlockOrientation(false);
				    }
					 
				});
				AlertDialog Dialog = builder.create();
				Dialog.setOwnerActivity(this);
				BlockOrientation(true);
			    Dialog.show();	
			}
			
			private void SaleCurAll() {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setCancelable(false);
				builder.setTitle("");
				builder.setMessage(getResources().getString(R.string.sale_all_currency));
				builder.setCancelable(false);
				builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						long currency_for_sale = long_currency;
						if (currency_for_sale > Long.parseLong("1000000000000")) {
							currency_for_sale = Long.parseLong("1000000000000");
					    }
						CurrencyDown(currency_for_sale, false);
						// The capped amount is removed first, then paid out at CurRate.
						long money_for_change = Math.round((double) currency_for_sale * CurRate);
					    MoneyUP(money_for_change, true, false);
					    BlockOrientation(false);
					}
					 
				});
				builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						BlockOrientation(false);
				    }
					 
				});
				AlertDialog Dialog = builder.create();
				Dialog.setOwnerActivity(this);
				BlockOrientation(true);
			    Dialog.show();	
			}
		
			private int PriceButtle;
			
			private void SaleBut() {
				MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			    Spinner spinCur = (Spinner) pagerAdapter.pages.get(1).findViewById(R.id.spinBut);
				
				int selectCurseid = spinCur.getSelectedItemPosition();
				// Bottle amounts come from the same list as the currency amounts.
				int selectCurse = Integer.parseInt((getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid]).replaceAll(" ", ""));
                
				if (buttle < selectCurse) {
					ShowToast(getResources().getString(R.string.not_enough_buttle_for_sale));
				}
				else {
					ButtleDown(selectCurse);
					MoneyUP(PriceButtle * selectCurse, true, false);
				}
			}

			private void SaleButAll() {
				// Sells every bottle held at PriceButtle each. With none held, 0 is sold for 0.
				int selectCurse = buttle;
				ButtleDown(selectCurse);
				MoneyUP(PriceButtle * selectCurse, true, false);
			}
			
			/**
			 * Bought time in milliseconds.
			 */
			long TimeForMem;
			/**
			 * Price of one 10000 ms unit, used for both buying and selling.
			 */
			int CurTimePrice;
			
			private void BuyTime() {
				   if (long_money < CurTimePrice) {
					   ShowToast(getResources().getString(R.string.not_enough_money_for_buy_time));
				   }
				   else {
					   // Each purchase adds 10000 ms, which ChangeTextTime shows as 10 seconds.
					   TimeForMem += 10000;
					   long money_for_change = CurTimePrice;
					   MoneyDown(money_for_change, true);
					   
					   MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
					   Spinner spinSizePlace = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinSizePlace);
					   // The size spinner stays locked while bought time is held, and SaleTime
					   // unlocks it.
					   spinSizePlace.setEnabled(false);
					   ChangeTextTime();
				   }
			}

			private void SaleTime() {
				if (TimeForMem > 0) {
					   // Refunds only whole 10000 ms units, at the current price each, so a
					   // remainder is dropped. For example, 25000 ms at price 40 returns 2 * 40 =
					   // 80.
					   long money_for_change = Math.round(TimeForMem / 10000) * CurTimePrice;
					   MoneyUP(money_for_change, true, false);
					   
					   TimeForMem = 0;
					   MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
					   Spinner spinSizePlace = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinSizePlace);
					   spinSizePlace.setEnabled(true);
					   ChangeTextTime();
				}
			}


			  private void ChangeTextTime() {
					MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
					TextView txtTime = (TextView) pagerAdapter.pages.get(11).findViewById(R.id.txtTime);
					// A negative remainder is clamped to zero before display.
					if (TimeForMem <= 0) {
						TimeForMem = 0;
						txtTime.setText("00:00:00");
					}
					else {
						int secs = (int) (TimeForMem / 1000);
						int mins = secs / 60;
						int hours = mins / 60;
						secs = secs % 60;
						int millis = (int) (TimeForMem % 1000);
						
						txtTime.setText(   ""+String.format("%02d", hours)
				                  		+":"+String.format("%02d", mins)
				                  		+":"+String.format("%02d", secs));
					}
			  }
			
		private int intMoneyUP;
		private int intCurrencyUP;
		private int intPopularityUP;
		
		/**
		 * Later flags override earlier ones, so Villa (7) wins over any lower home when several
		 * are set. With none set, home_id stays 0.
		 */
		private void ChangeHome() {
			home_id = 0;
			if (Tent) {
				home_id = 1;
			}
			if (Rent_OnlyBed) {
				home_id = 2;
			}
			if (Credit_Flat) {
				home_id = 3;
			}
			if (Flat) {
				home_id = 4;
			}
			if (Office) {
				home_id = 5;
			}
			if (Cottage) {
				home_id = 6;
			}
			if (Villa) {
				home_id = 7;
			}

			ActivateTent();
			ActivateOnlyBed();
			ActivateFlatInCredit();
			ActivateFlat();
			ActivateOffice();
			ActivateCottage();
			ActivateVilla();
		}
		
	    private void GetMarried() {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.get_married_question));
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					GetMarried = true;
					// A new marriage starts at day 0 with loyalty 50.
					DaysOfMarried = 0;
					WifeLoyalty = 50;
					HappinessUP(20);
					
					// Popularity gain is random, from 0 to 499.
					PopularityUP(randomizer.nextInt(500), true);
					
					ActivateGetMarried();
					ActivateFamily();
					NextDay();
					BlockOrientation(false);
				}
			});
			builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
				}
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
			Dialog.show();
		}
		
	    private void GetDivorce() {
	    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.get_divorce_question));
			builder.setCancelable(false);
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (long_money > 1) {
						// Half is rounded down by integer division. For example, 7 money loses 3
						// and keeps 4. At 1 the half would be 0, so that case is skipped.
						long money_for_divorce = long_money / 2;
						MoneyDown(money_for_divorce, true);					
			        }
					if (long_currency > 1) {
						long currency_for_divorce = long_currency / 2;
	                    CurrencyDown(currency_for_divorce, false);
			        }
					GetMarried = false;
					DaysOfMarried = 0;
					// Divorce resets the marriage counters to zero, as for an unmarried player.
					WifeLoyalty = 0;
					
					ActivateGetMarried();
					ActivateFamily();
					NextDay();
					BlockOrientation(false);
				}
				 
			});
			builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					BlockOrientation(false);
			    }
				 
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
		    Dialog.show();	
		}

	    private void ShowToast(String Message){
	    	TextView TxtChange = (TextView) findViewById(R.id.txtToast);
			TxtChange.setText(Message);
			AnimToast(TxtChange, 2000);
		}

	    private void ShowToast_top(String Message){
	    	TextView TxtChange = (TextView) findViewById(R.id.txtToast_top);
			TxtChange.setText(Message);
			AnimToast(TxtChange, 2200);
		}
	    
		private void ShowToast_GOOD(String Message){
	    	TextView TxtChange = (TextView) findViewById(R.id.txtToastGood);
			TxtChange.setText(Message);
			AnimToast(TxtChange, 3000);
		}
		
		private void ShowToast_LongTime(String Message, int timeout_gps){
	    	TextView TxtChange = (TextView) findViewById(R.id.txtToast);
			TxtChange.setText(Message);
			// timeout_gps is in seconds and is converted to milliseconds here.
			AnimToast(TxtChange, timeout_gps * 1000);
		}
	    
		private void AnimToast(View v, int PauseTime) {		
			AlphaAnimation animation_vi = new AlphaAnimation(0, 1);
        	animation_vi.setDuration(200);
        	
        	AlphaAnimation animation_invi = new AlphaAnimation(1, 0);
        	animation_invi.setDuration(1200);
        	animation_invi.setStartOffset(PauseTime);

        	// Each part keeps its own timing: a 200 ms fade-in, then a 1200 ms fade-out starting
        	// at PauseTime.
        	AnimationSet sum_animation =new AnimationSet(false);        	
        	sum_animation.addAnimation(animation_vi);
        	sum_animation.addAnimation(animation_invi);
        	
        	v.startAnimation(sum_animation);
        	// The view ends hidden after the fade. While the animation runs it is still drawn, for
        	// PauseTime + 1200 ms in total.
        	v.setVisibility(View.INVISIBLE);
		}
		
		private int getCurrentMonth() {
	        Calendar cal = Calendar.getInstance();
	        // Calendar.MONTH counts from 0, so the result is 1 to 12.
	        int month = cal.get(Calendar.MONTH) + 1;
	        return month;
	    }
		
		private boolean answer;
		
		/**
		 * The dialog does not block, so this returns before the user answers. answer stays false
		 * until Yes is pressed.
		 */
		private void ViewQuestion(String Question) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.are_you_sure));
			builder.setMessage(Question);
			builder.setCancelable(true);
			answer = false;
			builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			    	answer = true;
			        BlockOrientation(false);
			    }
			});
			builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        answer = false;
			        BlockOrientation(false);
			    }
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
		    Dialog.show();
		}
		
		private void Birthday() {
			// The reward range grows with the larger of home_id and transport_id. A maximum of 0
			// gives money 0 to 100, and above 4 gives 0 to 500000. nextInt's bound is exclusive,
			// so 101 allows at most 100.
			if ((home_id <= 4) && (transport_id <= 4)) {
				if ((home_id <= 3) && (transport_id <= 3)) { 
					if ((home_id <= 2) && (transport_id <= 2)) { 
						if ((home_id <= 1) && (transport_id <= 1)) {
							if ((home_id <= 0) && (transport_id <= 0)) {
					  			intMoneyUP = randomizer.nextInt(101);
				    			intCurrencyUP = randomizer.nextInt(11);
				    			intPopularityUP = randomizer.nextInt(101);
							} else {
					  			intMoneyUP = randomizer.nextInt(1001);
				    			intCurrencyUP = randomizer.nextInt(101);
				    			intPopularityUP = randomizer.nextInt(1001);
							}
					  	} else { 
					  		intMoneyUP = randomizer.nextInt(5001);
				    		intCurrencyUP = randomizer.nextInt(501);
				    		intPopularityUP = randomizer.nextInt(5001);
						}
					} else { 
						intMoneyUP = randomizer.nextInt(10001);
						intCurrencyUP = randomizer.nextInt(1001);
						intPopularityUP = randomizer.nextInt(10001);
					}
				} else { 
					intMoneyUP = randomizer.nextInt(100001);
					intCurrencyUP = randomizer.nextInt(10001);
					intPopularityUP = randomizer.nextInt(100001);
				}
			} else { 
				intMoneyUP = randomizer.nextInt(500001);
				intCurrencyUP = randomizer.nextInt(50001);
				intPopularityUP = randomizer.nextInt(500001);
			}
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setCancelable(false);
			builder.setTitle("");
			builder.setMessage(getResources().getString(R.string.birthday)+"\n"+
					getResources().getString(R.string.money)+" +"+String.valueOf(intMoneyUP)+"\n"+
					getResources().getString(R.string.currency)+" +"+String.valueOf(intCurrencyUP)+"\n"+
					getResources().getString(R.string.popularity_)+" +"+String.valueOf(intPopularityUP)+"\n"+
					getResources().getString(R.string.TitleGoldTeeth)+" +2"+"\n"+
					getResources().getString(R.string.health_)+" +50"+"\n"+
					getResources().getString(R.string.satiety_)+" +50"+"\n"+
					getResources().getString(R.string.happiness_)+" +50"
					);
			builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
                    MoneyUP(intMoneyUP, false, false);
	                CurrencyUP(intCurrencyUP, false);
	                PopularityUP(intPopularityUP, false);
	                
	                HealthUP(50);
					SatietyUP(50);
					HappinessUP(50);
					BlockOrientation(false);
						
					// The gold tooth is granted only while the Google API client is connected.
					if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					GoldTeethUP(1, false);
					}
				}
			});
			AlertDialog Dialog = builder.create();
			Dialog.setOwnerActivity(this);
			BlockOrientation(true);
		    Dialog.show();
		}
		
		
		/**
		 * Picks the word form by the last digit, with 11 to 20 always using index 0. For example,
		 * 21 gives 1, 12 gives 0 and 25 gives 5. The array needs an entry for each index 0 to 9.
		 */
		String Plurals_Age(int age) {
			int position = 0;

	    	if ((age > 10) && (age < 21)){
	    		position = 0;
	    	} else{
	    		position = age%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_age)[position];
	    }
		
		private String Plurals_Day(int day) {
			int position = 0;

	    	if ((day > 10) && (day < 21)){
	    		position = 0;
	    	} else{
	    		position = day%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_day)[position];
	    }

		private String Plurals_Time(int time) {
			int position = 0;

	    	if ((time > 10) && (time < 21)){
	    		position = 0;
	    	} else{
	    		position = time%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_time)[position];
	    }
		
		private String Plurals_But(int but) {
			int position = 0;

	    	if ((but > 10) && (but < 21)){
	    		position = 0;
	    	} else{
	    		position = but%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_but)[position];
	    } 
		
		private String Plurals_Rub(long value) {
			int intValue = 0;
			if (value > Long.parseLong("1000000000")) {
			    String strMoney = String.valueOf(value);
			    // Above 1000000000 only the last four digits pick the form. For example,
			    // 12345678901 becomes "8901" and gives position 1.
			    strMoney = strMoney.substring(strMoney.length()-4, strMoney.length());
			    intValue = Integer.parseInt(strMoney);
		    } else {
		    	intValue = (int) value;
		    }
			
			int position = 0;
	    	if ((intValue > 10) && (intValue < 21)){
	    		position = 0;
	    	} else{
	    		position = intValue%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_rub)[position];
	    }
		
		private String Plurals_Teeth(long value) {
			int intValue = 0;
			if (value > Long.parseLong("1000000000")) {
			    String strMoney = String.valueOf(value);
			    strMoney = strMoney.substring(strMoney.length()-4, strMoney.length());
			    intValue = Integer.parseInt(strMoney);
		    } else {
		    	intValue = (int) value;
		    }
			
			int position = 0;
	    	if ((intValue > 10) && (intValue < 21)){
	    		position = 0;
	    	} else{
	    		position = intValue%10;
	    	}
	    	return getResources().getStringArray(R.array.plurals_teeth)[position];
	    }
	}
