package ru.obravan.bomjara;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Game screen activity. Each change method below clamps its stat and then refreshes the matching
 * header view or pager page.
 */
public class Game  extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	//Player
	private long long_money;
	/**
	 * Health, satiety and happiness are kept within 0..100 by their UP and Down methods, matching
	 * the progress bars.
	 */
	private int health;
	private int satiety;
	private int happiness;
	private int popularity;
	/**
	 * The not_* counters are reset to 0 when the related stat recovers. not_money depends on both
	 * money and currency.
	 */
	private int not_money;
	private int not_health;
	private int not_satiety;
	private int not_happiness;
	/**
	 * Kept within -2,000,000,000..1,000,000,000,000 by CurrencyUP and CurrencyDown.
	 */
	private long long_currency;
	private int buttle;

	/**
	 * Reassigned to whichever bar is being updated, so it carries no state between calls.
	 */
	private ProgressBar mProgress;
	
	// вьюпейджер
	private CustomViewPager viewPager;

	//Share
	ArrayList<share_item> share_data;
	/**
	 * Share counts indexed by spinShare position. Reads treat a missing entry or a null array as 0
	 * shares.
	 */
	private JSONArray JSONArrayShare;	

	private long longPlayerScoreResult;

	private float CurRate;
	private float price_share; // цена 1й акции 
	private DecimalFormat df;

	private int season_id;
		
	
	/**
	 * Покупка акций 
	 */
	private void BuyShare() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		// Share widgets are looked up on pager page 10 on every call, and money widgets on page 1.
		Spinner spinCur = (Spinner)(pagerAdapter.pages.get(10)).findViewById(R.id.spinCurShare);
		int selectCurseid = spinCur.getSelectedItemPosition();
		// -1 means nothing is selected, and the first entry is used then.
		if (selectCurseid<0) {selectCurseid=0;}
		// Spaces are removed before parsing, so grouped digits such as "1 000" read as 1000.
		int selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));

		// Math.round on the float product gives the whole-money cost, so 3 shares at 2.5 cost 8.
		// The charge below uses the same rounding.
		if(long_money < Math.round(selectCurse*price_share)){ ShowToast(getResources().getString(R.string.not_enough_money_for_buy_share));}
		else {	
			// -1 makes ShareUP use the spinShare selection. The count changes before money is
			// taken, and both happen only after the balance check.
			ShareUP(selectCurse,-1);
			long money_for_change =  Math.round(selectCurse*price_share);
			MoneyDown(money_for_change, true);
			// Each trade appends its note to the last share_data entry instead of adding a new
			// one.
			final int share_count = share_data.size() - 1;
			String s_header = 	share_data.get(share_count).header;
			String s_subHeader = share_data.get(share_count).subHeader;
			String s_subBuySale = share_data.get(share_count).subBuySale + " " + getResources().getString(R.string.bought) + String.valueOf(selectCurse);

			share_data.set(share_count, new share_item(s_header,  s_subHeader,  s_subBuySale));
		}
	}	

	/**
	 * Продажа акций
	 */	
	private void SaleShare() {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Spinner spinCur = (Spinner)(pagerAdapter.pages.get(10)).findViewById(R.id.spinCurShare);
		int selectCurseid = spinCur.getSelectedItemPosition();
		if (selectCurseid<0) {selectCurseid=0;}
		int selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));

		Spinner spinRate = (Spinner)(pagerAdapter.pages.get(10)).findViewById(R.id.spinShare);
		int selectidShare= spinRate.getSelectedItemPosition();
		int CountSelectShare = 0;
		try {
			// If nothing is selected, the position is -1 and get throws JSONException. That is
			// caught, so the count stays 0 and the no-shares message is shown.
			CountSelectShare=(Integer)this.JSONArrayShare.get(selectidShare);
		} catch (JSONException e) {
		} catch (NullPointerException e) {
		}	
		if(CountSelectShare <= 0){ 
			ShowToast(getResources().getString(R.string.no_share_for_sale));
		} else if(CountSelectShare<selectCurse){ 
			ShowToast(getResources().getString(R.string.not_enough_share_for_sale));
		} else {
			ShareDown(selectCurse);
			long money_for_change =  Math.round(selectCurse*price_share);
			MoneyUP(money_for_change,true,false);
			int share_count = share_data.size() - 1;
			String s_header = 	share_data.get(share_count).header;
			String s_subHeader = share_data.get(share_count).subHeader;
			String s_subBuySale = share_data.get(share_count).subBuySale + " " + getResources().getString(R.string.sold) + String.valueOf(selectCurse);

			share_data.set(share_count, new share_item(s_header,  s_subHeader,  s_subBuySale));			
		}
	}	

	/**
	 * Увеличение количества акций после покупки
	 * DefShare - позиция для увеличения в массиве, -1 = выбранная
	 */
	private void ShareUP(int CountShare, int DefShare) {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		int selectidShare;
		if (DefShare==-1)
		{			
			Spinner spinRate = (Spinner)(pagerAdapter.pages.get(10)).findViewById(R.id.spinShare);
			selectidShare= spinRate.getSelectedItemPosition();
			if (selectidShare<0) {selectidShare=0;}
		} else {selectidShare = DefShare;}

		int CountSelectShare = 0;
		try {
			CountSelectShare=(Integer)this.JSONArrayShare.get(selectidShare);
		} catch (JSONException e) {
		} catch (NullPointerException e) {
		}	
		int newCountShare= CountSelectShare+CountShare;
		// Capped at 1,000,000,000 shares per position.
		if(newCountShare>1000000000){newCountShare=1000000000;} 		
		try {
			this.JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		TextView txtCountShare = (TextView)(pagerAdapter.pages.get(10)).findViewById(R.id.countShare);
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));	
	}		

	/**
	 *  Уменьшение количества акций
	 */

	private void ShareDown(int CountShare) {
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Spinner spinRate = (Spinner)(pagerAdapter.pages.get(10)).findViewById(R.id.spinShare);
		int selectidShare= spinRate.getSelectedItemPosition();
		if (selectidShare<0) {selectidShare=0;}

		int CountSelectShare = 0;
		try {
			CountSelectShare=(Integer)this.JSONArrayShare.get(selectidShare);
		} catch (JSONException e) {
		} catch (NullPointerException e) {
		}	
		// There is no lower bound here. SaleShare checks the owned count before calling.
		int newCountShare= CountSelectShare-CountShare;
		try {
			this.JSONArrayShare.put(selectidShare, newCountShare);
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		TextView txtCountShare = (TextView)(pagerAdapter.pages.get(10)).findViewById(R.id.countShare);
		txtCountShare.setText(String.valueOf(newCountShare) + " " + Plurals_Share(newCountShare));	
	}			

	/*
	 * Увеличение показателя здоровья
	 */
	private void HealthUP(int value) {		 
		if(value>0){
			health += value;
			if(health>0) {not_health=0;} 
			if(health>100) {health = 100;};
			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);

			TextView TxtChange = (TextView)findViewById(R.id.txtHealth);
			TxtChange.setText(" +" + String.valueOf(value));

			AnimToast(TxtChange,1700);			
		}
	}

	/**
	 * Уменьшение показателя здоровья
	 */
	private void HealthDown(int value) {
		// поправка в зависимости от сезона
		if (season_id==1) {value=value+2;}
		else if (season_id==3) {value=value-1;}
		else if (season_id==4) {value=value+1;}
		// The season adjustment runs before this check. In season 3 a drop of 1 becomes 0 and
		// nothing changes. The shown amount is the adjusted value, so in season 1 a drop of 5
		// shows -7.
		if(value>0){
			health -= value;
			if(health<0) {health = 0;}
			mProgress = (ProgressBar) findViewById(R.id.progressBar_health);
			mProgress.setProgress(health);

			TextView TxtChange = (TextView)findViewById(R.id.txtHealth);
			TxtChange.setText(" -" + String.valueOf(value));

			AnimToast(TxtChange,1700);
		}
	}

		void MoneyUP(long value, boolean ShowToast, boolean ProgressUpdate){
			if(value>0){
				long_money += value;
				// This is cleared only when money is non-negative and currency is at least
				// -10,000. Either one being lower keeps the counter.
				if(long_money>=0 && long_currency>=-10000) {not_money=0;} //условие по деньгам и валюте
				// Money is capped at 1,000,000,000,000,000 and floored at -2,000,000,000 in
				// MoneyDown.
				if(long_money>Long.parseLong("1000000000000000")) {long_money = Long.parseLong("1000000000000000");};
				TextView TxtChange = (TextView)findViewById(R.id.txtMoney_Head);
				TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));
				// The normal colour is restored only here. MoneyDown turns it red when the balance
				// goes negative.
				if(long_money>=0){
					TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
				}

				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange1 = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtMoney);
				TxtChange1.setText(String.valueOf(df.format(long_money)));

				if(ShowToast) {ShowToast("+" + df.format(value));}
				if (ProgressUpdate) {
					// This also keeps the int cast below within range.
					if (value>Long.parseLong("100000000")) {ProgressMeasureUpdate(1,100000000);} // ограничение слишком больших значений
					else{ProgressMeasureUpdate(1,(int)value);}
				}

			}
		}

		private void MoneyDown(long value, boolean ShowToast){
			if(value>0){
				long_money -= value;
				if(long_money<-2000000000) {long_money = -2000000000;}// не меньше минус 2 млрд
				TextView TxtChange = (TextView)findViewById(R.id.txtMoney_Head);
				TxtChange.setText(getResources().getString(R.string.money) + " " + String.valueOf(df.format(long_money)));
				if(long_money<0){
					TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
				}	
				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange1 = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtMoney);
				TxtChange1.setText(String.valueOf(df.format(long_money)));

				if(ShowToast) {ShowToast("-" + df.format(value));}
			}
				
			
		}

		void CurrencyUP(long value, boolean ShowToast) {
			if(value>0){
				long_currency += value;
				if(long_money>=0 && long_currency>=-10000) {not_money=0;} // условие по деньгам и валюте		
				if(long_currency>Long.parseLong("1000000000000")) {long_currency = Long.parseLong("1000000000000");};
				TextView TxtChange = (TextView)findViewById(R.id.txtCurrency_Head);
				TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));
				if(long_currency>=0){
					TxtChange.setTextColor(getResources().getColor(R.color.text_colour));
				}

				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange1 = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtCurrency);
				TxtChange1.setText(String.valueOf(df.format(long_currency)));

				if(ShowToast) {
					ShowToast("+" + df.format(value) + " " + getResources().getString(R.string.ye));
				}
			}
		}

		private void CurrencyDown(long value, boolean ShowToast){
			if(value>0){
				long_currency -= value;
				if(long_currency<-2000000000) {long_currency = -2000000000;}// не меньше минус 2 млрд
				TextView TxtChange = (TextView)findViewById(R.id.txtCurrency_Head);
				TxtChange.setText(getResources().getString(R.string.currency) + " " + String.valueOf(df.format(long_currency)));
				if(long_currency<0){
					TxtChange.setTextColor(getResources().getColor(R.color.text_colour_red));
				}	

				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange1 = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtCurrency);
				TxtChange1.setText(String.valueOf(df.format(long_currency)));

				if(ShowToast) {ShowToast("-" + df.format(value) + " " + getResources().getString(R.string.ye));}				

			}
		}


		private void GoldTeethUP(int value, boolean ShowToast) {
			if(value>0){
				longPlayerScoreResult += value;
				if(longPlayerScoreResult>Long.parseLong("999999999999")) {longPlayerScoreResult = Long.parseLong("999999999999");};				

				// The running total, not the increment, is submitted after every gain.
				SubmitScore(longPlayerScoreResult);

				if (ShowToast) {ShowToast_GOOD(
						getResources().getString(R.string.you_found_gold_tooth)+ " " + String.valueOf(value) + " " + Plurals_Teeth(value));}
			}

		}

		private void ButtleUP (int value, boolean ShowToast) {
			if(value>0){
				buttle += value;
				// Bottle count stays within 0..1,000,000,000.
				if(buttle>1000000000) {buttle = 1000000000;};	

				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();												
				TextView TxtChange = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtButtle);
				TxtChange.setText(String.valueOf(df.format(buttle)));
				if (ShowToast) {ShowToast(getResources().getString(R.string.you_found) + " " + String.valueOf(value) + " " + Plurals_But(value));}
				// Прогресс бар
				ProgressMeasureUpdate(2,value);		
			}
		}

		// количество бутылок не может быть меньше нуля
		private void ButtleDown (int value) {
			if(value>0){
				buttle -= value;
				if(buttle<0) {buttle = 0;};

				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtButtle);
				TxtChange.setText(String.valueOf(df.format(buttle)));
				ShowToast(getResources().getString(R.string.you_sold) + " " + String.valueOf(value) + " " + Plurals_But(value));
			}			
		}		

		/*
		 * Увеличение показателя сытости
		 */
		private void SatietyUP(int value) {		 
			if(value>0){
				satiety += value;
				if(satiety>0) {not_satiety=0;};
				if(satiety>100) {satiety = 100;};
				mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
				mProgress.setProgress(satiety);

				TextView TxtChange = (TextView)findViewById(R.id.txtSatiety);
				TxtChange.setText(" +" + String.valueOf(value));

				AnimToast(TxtChange,1700);			
			}
		}

		/* УМЕНЬШЕНИЕ показателя сытости */
		private void SatietyDown(int value) {
			if(value>0){
				satiety -= value;
				if(satiety<0) {satiety = 0;};

				mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety);
				mProgress.setProgress(satiety);

				TextView TxtChange = (TextView)findViewById(R.id.txtSatiety);
				TxtChange.setText(" -" + String.valueOf(value));

				AnimToast(TxtChange,1700);

			}
		}

		/* Увеличение показателя счастья */
		private void HappinessUP(int value) {		 
			if(value>0){
				happiness += value;
				if(happiness>0) {not_happiness=0;};
				if(happiness>100) {happiness = 100;};
				mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
				mProgress.setProgress(happiness);

				TextView TxtChange = (TextView)findViewById(R.id.txtHappiness);
				TxtChange.setText(" +" + String.valueOf(value));

				AnimToast(TxtChange,1700);			
			}
		}

		/*
		 * Уменьшение показателя счастья
		 */
		private void HappinessDown(int value) {
			// поправка в зависимости от сезона
			if (season_id==1) {value=value+2;}
			else if (season_id==2) {value=value-1;}
			else if (season_id==4) {value=value+3;}
			// The season adjustment applies first. In season 2 a drop of 1 becomes 0 and is
			// skipped, and in season 4 a drop of 2 shows -5.
			if(value>0){
				happiness -= value;
				if(happiness<0) {happiness = 0;}
				mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness);
				mProgress.setProgress(happiness);

				TextView TxtChange = (TextView)findViewById(R.id.txtHappiness);
				TxtChange.setText(" -" + String.valueOf(value));

				AnimToast(TxtChange,1700);
			}
		}


		/**
		 * Увеличение популярности
		 */
		private void PopularityUP (int value, boolean ProgressUpdate) {
			if(value>0){

				// Once popularity is at or above 1,000,000,000, further gains set it to exactly
				// 1,000,000,000 and leave the displayed text unchanged. The progress update below
				// still runs.
				if (popularity<1000000000){
					popularity += value;
					if(popularity==1000000000){
						popularity=1000000001; // особое значение при достижении максимальной популярности
					};
					MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
					TextView TxtChange = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtPopularity);
					TxtChange.setText(String.valueOf(df.format(popularity)));
				} else {popularity=1000000000;}

				if (ProgressUpdate) {
				if (value>Long.parseLong("100000000")) {ProgressMeasureUpdate(0,100000000);} // ограничение слишком больших значений
				else{ProgressMeasureUpdate(0,value);}
			    }			
			}
		}

		//Уменьшение популярности
		private void PopularityDown (int value) {
			if(value>0){
				popularity -= value;
				// Popularity never goes below 0.
				if(popularity<0) {popularity = 0;};
				MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();				
				TextView TxtChange = (TextView)(pagerAdapter.pages.get(1)).findViewById(R.id.txtPopularity);
				TxtChange.setText(String.valueOf(df.format(popularity)));
			}			
		}			

		private void BuyCur()  {
			MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
			Spinner spinCur = (Spinner)(pagerAdapter.pages.get(1)).findViewById(R.id.spinCur);
			int selectCurseid = spinCur.getSelectedItemPosition();
			long selectCurse = Integer.parseInt(getResources().getStringArray(R.array.buy_sell_currency)[selectCurseid].replaceAll(" ", ""));

			// The check uses the unrounded float product, while the charge below rounds it in
			// double. For example, 100 units at 2.345 are checked against 234.5 and charged 235.
			if(long_money<selectCurse*CurRate){ ShowToast(getResources().getString(R.string.not_enough_money_for_buy_currency));} 
			else {	
				// Currency is credited without a toast, so only the money deduction shows one.
				CurrencyUP(selectCurse,false);
				long money_for_change =  Math.round((double)selectCurse*CurRate);
				MoneyDown(money_for_change, true);
			}
		};
}
