package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Game screen logic for family life, daily upkeep costs and artefact counts, driven by the
 * activity's touch, click and sensor callbacks.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	private CustomViewPager viewPager;
    private SecureRandom randomizer;
    static String[] images_ar_name;
	int countImages_ar;
    private JSONArray JSONArrayArtefakt;
	private List <View> allArtefakt;
    private JSONArray JSONArrayChildren;
	private String  StrArrayChildren, StrArrayArtefakt;
	private boolean GetMarried;
	/**
	 * Holds years in the whole part and days in thousandths, so 2.017 means 2 years 17 days. The
	 * days part never passes 0.365.
	 */
	private float DaysOfMarried;
	private int WifeLoyalty, Pregnancy, SexBoyGirl, Upbringing, Care;
	private int status_id;
	private boolean ConceiveChild;
	/**
	 * Same years.days form as DaysOfMarried. 0 means no child yet, and the daily ageing block
	 * below runs only once it is positive.
	 */
	private float AgeChild;

	private void UpdateFamily(){
		MainPagerAdapter AdapterFamily = (MainPagerAdapter)viewPager.getAdapter();
		if(GetMarried){
			TextView txtDaysOfMarried = (TextView)AdapterFamily.pages.get(14).findViewById(R.id.txtDaysOfMarried);
			// One call is one day. Rounding to three places keeps float drift from changing the
			// day count, so the check for day 365 still matches.
			DaysOfMarried = DaysOfMarried+0.001f;
			DaysOfMarried = (float)(Math.round(DaysOfMarried*Math.pow(10, 3))/Math.pow(10, 3));
			// Math.round works as floor here only because the days part stays at or below 0.365. A
			// part of 0.5 or more would round up to the next year.
			int Married_age_full = Math.round(DaysOfMarried);
			float Married_age_day_f = (float) (DaysOfMarried-Married_age_full);
			int Married_age_day = Math.round(1000*Married_age_day_f);
			// Year rollover: 2.364 + 0.001 = 2.365 gives day 365, which becomes 3.000, shown as 3
			// years 0 days.
			if(Married_age_day == 365){
				DaysOfMarried = Math.round(DaysOfMarried); DaysOfMarried+=1;
				Married_age_full = Math.round(DaysOfMarried);
				Married_age_day = 0;
			}
			txtDaysOfMarried.setText(String.valueOf(Married_age_full)+" "+Plurals_Age(Married_age_full)+" "+String.valueOf(Married_age_day)+" "+Plurals_Day(Married_age_day));
			if(Married_age_full >=0 && Married_age_full <=1){
				WifeLoyalty-=randomizer.nextInt(2);
			}else if(Married_age_full >2 && DaysOfMarried <=3){
				WifeLoyalty-=randomizer.nextInt(3);
			}else if(Married_age_full >3 && Married_age_full <=5){
				WifeLoyalty-=randomizer.nextInt(5);
			}else if(Married_age_full >5 && Married_age_full <=8){
				WifeLoyalty-=randomizer.nextInt(7);
			}else if(Married_age_full >8 && Married_age_full <=10){
				WifeLoyalty-=randomizer.nextInt(9);
			}else if(Married_age_full >10){
				WifeLoyalty-=randomizer.nextInt(11);
			}
			// Loyalty is kept within 0..100 to match the seek bar's max.
			if (WifeLoyalty <=0){
				WifeLoyalty =0;  			
			}
			if (WifeLoyalty >100){
				WifeLoyalty =100;  			
			}
            SatietyUP(randomizer.nextInt(10 +1));
			if(WifeLoyalty <=7){
				ShowToast_top(getResources().getString(R.string.low_WifeLoyalty));
				if(WifeLoyalty<=0){
					Contingency(1, Math.round(1f*50));
				}else{
					// The argument grows with the loyalty left. Loyalty 7 gives 350, and 0 falls
					// back to 50.
					Contingency(1, Math.round(1f*WifeLoyalty*50));
				}
			}
			SeekBar seekBar_WifeLoyalty = (SeekBar)AdapterFamily.pages.get(14).findViewById(R.id.seekBar_WifeLoyalty);
			seekBar_WifeLoyalty.setMax(100);
			seekBar_WifeLoyalty.setProgress(WifeLoyalty);
		}   
		// The counter keeps climbing after 280 but stops at 365. The birth block below matches
		// only the exact value 280, so it runs once.
		if(ConceiveChild && Pregnancy <365){
			Pregnancy++;
			ProgressBar progressBar_Baby = (ProgressBar)AdapterFamily.pages.get(14).findViewById(R.id.progressBar_Baby);
			progressBar_Baby.setMax(280);
			progressBar_Baby.setEnabled(true);
			progressBar_Baby.setProgress(Pregnancy);
		}
		if(AgeChild>0){
			AgeChild+=0.001f;
			AgeChild = (float)(Math.round(AgeChild*Math.pow(10, 3))/Math.pow(10, 3));
			int age_full = Math.round(AgeChild);
			float age_day_f = (float) (AgeChild-age_full);
			int age_day = Math.round(1000*age_day_f);
			if(age_day == 365){
				AgeChild = Math.round(AgeChild); AgeChild+=1;
				age_full = Math.round(AgeChild);
				age_day = 0;
			}
			TextView txtAgeChild = (TextView)AdapterFamily.pages.get(14).findViewById(R.id.txtAgeChild);
			txtAgeChild.setText(String.valueOf(age_full)+" "+Plurals_Age(age_full)+" "+String.valueOf(age_day)+" "+Plurals_Day(age_day));
			if(Upbringing<30){
				Upbringing --;
			}else if(Upbringing>70){
				Upbringing -=3;
			}else if(Upbringing>80){
				Upbringing --;
			}else{
				Upbringing -=2;
			}
			if(Care <40){
				Care -=5;
			}else if(Care>70){
				Care --;
			}else{
				Care -=3;
			}
			if (Upbringing <0){Upbringing =0;}
			if (Upbringing >100){Upbringing =100;}
			if (Care <0){Care =0;}
			if (Care >100){Care =100;}
			// Square root of half the care: Care 100 gives 7, Care 2 gives 1, and Care 0 gives 0.
			// nextInt needs a positive bound, hence the check.
			int HealtD = (int) Math.round(Math.pow(Care*0.5f, 0.5f));
			if(HealtD >0){
                HealthDown(randomizer.nextInt(HealtD));
            }
			int HapD = (int) Math.round(Math.pow((130-Upbringing*3)*0, 2)/2);
			if(HapD >0){
                HappinessDown(randomizer.nextInt(HapD));
            }
			SeekBar seekBar_upbringing = (SeekBar)AdapterFamily.pages.get(14).findViewById(R.id.seekBar_upbringing);
			seekBar_upbringing.setProgress(Upbringing);
			SeekBar seekBar_care = (SeekBar)AdapterFamily.pages.get(14).findViewById(R.id.seekBar_care);
			seekBar_care.setProgress(Care);
		}
		if (Pregnancy == 280){
			// The ageing block above has already run for this call, so the first aged day comes on
			// the next call.
			AgeChild +=0.001f; //На следующий день ребонку становится 0 лет 1 день
			ProgressBar progressBar_Baby = (ProgressBar)AdapterFamily.pages.get(14).findViewById(R.id.progressBar_Baby);
			progressBar_Baby.setProgress(Pregnancy);
			progressBar_Baby.setEnabled(false);
			// 0 means sex not yet known. The result is 1 or 2, used as an index into
			// R.array.SexBoyGirl, which needs at least three entries.
			if (SexBoyGirl == 0){
                SexBoyGirl = randomizer.nextInt(2) + 1;
            }
			Button butUltrasonography = (Button)AdapterFamily.pages.get(14).findViewById(R.id.butUltrasonography);
			if (SexBoyGirl >0){
				butUltrasonography.setEnabled(false);
				butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
			    TextView txtSexBoyGirl = (TextView)AdapterFamily.pages.get(14).findViewById(R.id.txtSexBoyGirl);
			    txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
                GetDialog(getResources().getString(R.string.Result_Pregnancy), getResources().getString(R.string.DialogBoyGirl_Pregnancy)+" "+
                        getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
                if(mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                    GoldTeethUP(1, false);
                }
            }else{
                butUltrasonography.setEnabled(true);
                butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
            }
			// Using the current length as the slot places the new child after the entries already
			// stored.
			int CountChildren = Integer.valueOf(JSONArrayChildren.length());
			UpdateArrayChildren(CountChildren, "Baby #1", SexBoyGirl, AgeChild, Upbringing, Care);
			ActivateFamily();
		}
		int moneyforwife = GetMoneyForWife();
		TextView txtMoneyForWife = (TextView)AdapterFamily.pages.get(14).findViewById(R.id.txtMoneyForWife);
		txtMoneyForWife.setText(String.valueOf(moneyforwife)+" "+Plurals_Rub(moneyforwife)+" "+getResources().getString(R.string.inday));
        MoneyDown(moneyforwife, false);
	}

	/**
	 * A status_id outside 0..11 leaves the coefficient at 0, so the cost is 0.
	 */
	private int GetMoneyForWife(){
		int coefMoneyforwife = 0;
		float moneyforwife = 0;
		switch(status_id){
		case 0: coefMoneyforwife =25; break;
		case 1: coefMoneyforwife =100; break;
		case 2: coefMoneyforwife =300; break;
		case 3: coefMoneyforwife =500; break;
		case 4: coefMoneyforwife =1000; break;
		case 5: coefMoneyforwife =10000; break;
		case 6: coefMoneyforwife =15000; break;
		case 7: coefMoneyforwife =20000; break;
		case 8: coefMoneyforwife =20000; break;
		case 9: coefMoneyforwife =25000; break;
		case 10: coefMoneyforwife =27000; break;
		case 11: coefMoneyforwife =50000; break;
		}  
		if(GetMarried){
			// A parabola on loyalty L with coefficient c. Below 50 it runs from 2c at L=0 to c at
			// L=50. From 50 up it runs from c to 3c at L=100. Integer division truncates before
			// the float. For c=100 and L=20: 16 - 80 + 200 = 136.
			if(WifeLoyalty <50){
				moneyforwife = (WifeLoyalty*WifeLoyalty*(coefMoneyforwife*2-coefMoneyforwife)/2500)+(WifeLoyalty*(coefMoneyforwife-(coefMoneyforwife*2))/25)+coefMoneyforwife*2;
			}else{
				moneyforwife = (WifeLoyalty*WifeLoyalty*(coefMoneyforwife*3-coefMoneyforwife)/2500)+(WifeLoyalty*(coefMoneyforwife-(coefMoneyforwife*3))/25)+coefMoneyforwife*3;
			}
		}else{
			// Unmarried with a child costs a quarter of the coefficient.
			if(SexBoyGirl >0){
				moneyforwife = (float)Math.round(coefMoneyforwife*0.25f);
			}
		}
		return Math.round(moneyforwife);
	}

	/**
	 * Each child is a JSON array of six strings: number, name, sex, age, upbringing, care. Its
	 * text is stored at index NumberChildren of the outer array, which is kept as text in
	 * StrArrayChildren. StrArrayChildren must not be null.
	 */
	private void UpdateArrayChildren(int NumberChildren, String NameChildren, int SexChildren, float AgeChildren, int Upbringing, int Care){
		JSONArray JSONArrayParamChildren = new JSONArray();
		String StrArrayParamChildren;
		try {
			JSONArrayParamChildren.put(0, String.valueOf(NumberChildren));
			JSONArrayParamChildren.put(1, String.valueOf(NameChildren));
			JSONArrayParamChildren.put(2, String.valueOf(SexChildren));
			JSONArrayParamChildren.put(3, String.valueOf(AgeChildren));
			JSONArrayParamChildren.put(4, String.valueOf(Upbringing));
			JSONArrayParamChildren.put(5, String.valueOf(Care));
		}catch(JSONException e){e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		StrArrayParamChildren = JSONArrayParamChildren.toString();
		if (StrArrayChildren.isEmpty()){
			JSONArrayChildren = new JSONArray();
			try {
				JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
			}catch(JSONException e){e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
		}else{
			try {
				// Stored text that fails to parse is dropped, and a fresh list is started.
				JSONArrayChildren = new JSONArray(StrArrayChildren);
			} catch (JSONException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			} catch (NullPointerException e) {
				JSONArrayChildren = new JSONArray();
				try {
					JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}
		try {
			JSONArrayChildren.put(NumberChildren, StrArrayParamChildren);
		}catch(JSONException e){e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		StrArrayChildren =JSONArrayChildren.toString();
	}
	/**
	 * CountArtefakt is a change added to the stored count, not the new total. A name that matches
	 * overrides NumberArtefakt. A value of -1 with no match does nothing.
	 */
	private void UpdateArtefakt(String NameArtefakt, int NumberArtefakt, int CountArtefakt){
        int loadedCountArtefakt = 0;
		if (NameArtefakt.isEmpty() || NameArtefakt.equals("")){
            //NameArtefakt не задан
		}else{
			for (int i = 0; i < countImages_ar; i++) {
				if (images_ar_name[i].equals(NameArtefakt) ){
                    NumberArtefakt = i;
                }
			}
		}
		if (NumberArtefakt == -1){
            //NumberArtefakt не найден или не задан
		}else{
			if (StrArrayArtefakt.isEmpty()){
				JSONArrayArtefakt = new JSONArray();
				try {
					JSONArrayArtefakt.put(NumberArtefakt, CountArtefakt);
				}catch(JSONException e){e.printStackTrace();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}else{
				try {
					JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
                    // getInt throws when the index is past the stored length. That case, like
                    // unparsable text, resets every slot to 0.
                    loadedCountArtefakt = JSONArrayArtefakt.getInt(NumberArtefakt);
                } catch (JSONException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
                            JSONArrayArtefakt.put(i, 0);
                        } catch (JSONException | NullPointerException e1) {
                            e.printStackTrace();
                        }
					}
				} catch (NullPointerException e) {
					JSONArrayArtefakt = new JSONArray();
					for (int i = 0; i < countImages_ar; i++) {
						try {
                            JSONArrayArtefakt.put(i, 0);
                        } catch (JSONException | NullPointerException e1) {
                            e.printStackTrace();
                        }
					}
				}
			}
			CountArtefakt +=loadedCountArtefakt; if (CountArtefakt<0) CountArtefakt =0;
			try {
				JSONArrayArtefakt.put(NumberArtefakt, CountArtefakt);
			}catch(JSONException e){e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			StrArrayArtefakt = JSONArrayArtefakt.toString();
			// The badge shows only for a positive count. allArtefakt must follow the same order as
			// images_ar_name.
			if(CountArtefakt>0){
				TextView tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(CountArtefakt));
				tv.setVisibility(View.VISIBLE);
			}else{
				TextView tv = (TextView) allArtefakt.get(NumberArtefakt);
				tv.setText(String.valueOf(CountArtefakt));
				tv.setVisibility(View.INVISIBLE);
			}
		}
	}
}
