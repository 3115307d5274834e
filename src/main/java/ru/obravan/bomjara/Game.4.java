package ru.obravan.bomjara;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import java.security.SecureRandom;
import java.text.DecimalFormat;

/**
 * All game state lives in these fields and is filled from tblPreference rows by parameter name.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	
	private CustomViewPager viewPager;
 	private SecureRandom randomizer;
 	private View page;
 	private ProgressBar mProgress;
 	private int intSelectSave;
 
 	private int money, currency, season_id, transport_id, home_id, buttle, happiness, 
 			health, satiety, PriceButtle, Level, popularity, randomRate,
 			randomPriceButtle;
 	private float CurRate;
 	private float age;
 	private long long_money, long_currency;
 	private DecimalFormat df;
 	//Учеба
 	private boolean Gram, Shcool, Tech, Univer, UniverInLondon;
 	private boolean LeaseFlat, LeaseOffice, Fit, Trener, Tent, Flat, Office,
 		Cottage, Villa, Farm, Club, Rent_OnlyBed,Credit_Flat;
 	private boolean GetMarried, HighLife, AutoBottles, CreateWeb, OpenBank;
 	private boolean HireBodyguard, LifeGuard, HireAdvocate, AgeOfDeath;
 	private int PopularityForWin, intAgeOfDeath;
 	private boolean Favourable, Dole, Pension, President, MinisterFinance, MinisterDefence,
 			Deputat, Oppositionist;
 	private int status_id, prev_status_id;
 	private boolean GetPass, TabletAgeing;
 	//DateTime

 	private int CountDaysForNews, ActualNumNews, Rent_OnlyBed_day, LeaseFlat_day, LeaseOffice_day, Fit_day, 
 		Credit_Flat_day, HireBodyguard_day, HireAdvocate_day, HireManager_day, HireAdministrator_day;
 	private int Pension_day, Trener_day, CountDays;
 	private String StrArrayShare, StrArrayShareRate, StrArrayProgress, StrArrayProgressDay;
 	private String StrArrayProgressMeasure, StrArrayFarm, StrArrayChildren;
 	private String StrArrayArtefakt;
 	private boolean HireManager;
 	private String StrArrayClub;
 	private boolean HireAdministrator; 
 	private int TimeMachine, GoldBottle;

	private float DaysOfMarried;
	private int WifeLoyalty;
	private boolean ConceiveChild;
	private int SexBoyGirl;
	private int Pregnancy;
	private float AgeChild;
	private int Upbringing;
	private int Care;

    /**
     * Loads every saved parameter for save slot intSelectSave from tblPreference, one row per name
     * and value. It then fills the status page and header, derives the rate and bottle price, and
     * runs each Activate step.
     */
    private void setStartParams() {
    	PreferenceBase dbPreference = new PreferenceBase(this);
		SQLiteDatabase datebase = dbPreference.getWritableDatabase();

		// Because of DISTINCT over both columns, a parameter saved with two different values comes
		// back as two rows, and the row read last wins.
		String sqlQuery = "SELECT distinct strParametr, strValue" +
		" FROM tblPreference WHERE intSave = " + String.valueOf(intSelectSave) + ";";
			
		// intSelectSave is an int, so only a number goes into the query text.
		Cursor c = datebase.rawQuery(sqlQuery, null);
		String strParametr;
		
		if (c.moveToFirst()) {
	        do {
	        	strParametr = c.getString(0);
	        	// Unknown parameter names are ignored. A parameter with no row keeps its current
	        	// field value (0, false or null for an untouched field), and an empty result
	        	// changes nothing.
	        	switch (strParametr) {
				case "happiness" :
					happiness = c.getInt(1);
					break;
				case "status_id" :
					status_id = c.getInt(1);
					break;
				case "HireAdministrator_day" :
					HireAdministrator_day = c.getInt(1);
					break;
				case "popularity" :
					popularity = c.getInt(1);
					break;
				case "Office" :
					// Booleans are stored as text: only "true", in any letter case, gives true;
					// any other text or null gives false.
					Office = Boolean.parseBoolean(c.getString(1));
					break;
				case "UniverInLondon" :
					UniverInLondon = Boolean.parseBoolean(c.getString(1));
					break;
				case "randomPriceButtle" :
					randomPriceButtle = c.getInt(1);
					break;
				case "HireManager_day" :
					HireManager_day = c.getInt(1);
					break;
				case "ActualNumNews" :
					ActualNumNews = c.getInt(1);
					break;
				case "Shcool" :
					Shcool = Boolean.parseBoolean(c.getString(1));
					break;
				case "Rent_OnlyBed_day" :
					Rent_OnlyBed_day = c.getInt(1);
					break;
				case "Trener" :
					Trener = Boolean.parseBoolean(c.getString(1));
					break;
				case "LeaseOffice_day" :
					LeaseOffice_day = c.getInt(1);
					break;
				case "Univer" :
					Univer = Boolean.parseBoolean(c.getString(1));
					break;
				case "Trener_day" :
					Trener_day = c.getInt(1);
					break;
				case "Favourable" :
					Favourable = Boolean.parseBoolean(c.getString(1));
					break;
				case "CreateWeb" :
					CreateWeb = Boolean.parseBoolean(c.getString(1));
					break;
				case "Cottage" :
					Cottage = Boolean.parseBoolean(c.getString(1));
					break;
				case "HighLife" :
					HighLife = Boolean.parseBoolean(c.getString(1));
					break;
				case "transport_id" :
					transport_id = c.getInt(1);
					break;
				case "HireManager" :
					HireManager = Boolean.parseBoolean(c.getString(1));
					break;
				case "buttle" :
					buttle = c.getInt(1);
					break;
				case "HireBodyguard" :
					HireBodyguard = Boolean.parseBoolean(c.getString(1));
					break;
				case "AgeOfDeath" :
					AgeOfDeath = Boolean.parseBoolean(c.getString(1));
					break;
				case "health" :
					health = c.getInt(1);
					break;
				case "HireBodyguard_day" :
					HireBodyguard_day = c.getInt(1);
					break;
				case "Pension_day" :
					Pension_day = c.getInt(1);
					break;
				case "TimeMachine" :
					TimeMachine = c.getInt(1);
					break;
				case "Deputat" :
					Deputat = Boolean.parseBoolean(c.getString(1));
					break;
				case "StrArrayChildren" :
					StrArrayChildren = c.getString(1);
					break;
				case "CountDays" :
					CountDays = c.getInt(1);
					break;
				case "SexBoyGirl" :
					SexBoyGirl = c.getInt(1);
					break;
				case "MinisterFinance" :
					MinisterFinance = Boolean.parseBoolean(c.getString(1));
					break;
				case "LeaseFlat" :
					LeaseFlat = Boolean.parseBoolean(c.getString(1));
					break;
				case "LeaseOffice" :
					LeaseOffice = Boolean.parseBoolean(c.getString(1));
					break;
				case "StrArrayClub" :
					StrArrayClub = c.getString(1);
					break;
				case "StrArrayFarm" :
					StrArrayFarm = c.getString(1);
					break;
				case "LeaseFlat_day" :
					LeaseFlat_day = c.getInt(1);
					break;
				case "OpenBank" :
					OpenBank = Boolean.parseBoolean(c.getString(1));
					break;
				case "GetMarried" :
					GetMarried = Boolean.parseBoolean(c.getString(1));
					break;
				case "long_money" :
					long_money = c.getLong(1);
					break;
				case "Oppositionist" :
					Oppositionist = Boolean.parseBoolean(c.getString(1));
					break;
				case "Rent_OnlyBed" :
					Rent_OnlyBed = Boolean.parseBoolean(c.getString(1));
					break;
				case "GoldBottle" :
					GoldBottle = c.getInt(1);
					break;
				case "HireAdvocate_day" :
					HireAdvocate_day = c.getInt(1);
					break;
				case "Fit" :
					Fit = Boolean.parseBoolean(c.getString(1));
					break;
				case "age" :
					age = c.getFloat(1);
					break;
				case "Care" :
					Care = c.getInt(1);
					break;
				case "Club" :
					Club = Boolean.parseBoolean(c.getString(1));
					break;
				case "Dole" :
					Dole = Boolean.parseBoolean(c.getString(1));
					break;
				case "Farm" :
					Farm = Boolean.parseBoolean(c.getString(1));
					break;
				case "Flat" :
					Flat = Boolean.parseBoolean(c.getString(1));
					break;
				case "Gram" :
					Gram = Boolean.parseBoolean(c.getString(1));
					break;
				case "Tech" :
					Tech = Boolean.parseBoolean(c.getString(1));
					break;
				case "Tent" :
					Tent = Boolean.parseBoolean(c.getString(1));
					break;
				case "Villa" :
					Villa = Boolean.parseBoolean(c.getString(1));
					break;
				// The stored key is lowercase "level", unlike the Level field it fills.
				case "level" :
					Level = c.getInt(1);
					break;
				case "money" :
					money = c.getInt(1);
					break;
				case "Upbringing" :
					Upbringing = c.getInt(1);
					break;
				case "randomRate" :
					randomRate = c.getInt(1);
					break;
				case "AutoBottles" :
					AutoBottles = Boolean.parseBoolean(c.getString(1));
					break;
				case "StrArrayArtefakt" :
					StrArrayArtefakt = c.getString(1);
					break;
				case "PopularityForWin" :
					PopularityForWin = c.getInt(1);
					break;
				case "DaysOfMarried" :
					DaysOfMarried = c.getFloat(1);
					break;
				case "currency" :
					currency = c.getInt(1);
					break;
				case "StrArrayProgress" :
					StrArrayProgress = c.getString(1);
					break;
				case "Pregnancy" :
					Pregnancy = c.getInt(1);
					break;
				case "Fit_day" :
					Fit_day = c.getInt(1);
					break;
				case "StrArrayProgressDay" :
					StrArrayProgressDay = c.getString(1);
					break;
				case "Pension" :
					Pension = Boolean.parseBoolean(c.getString(1));
					break;
				case "President" :
					President = Boolean.parseBoolean(c.getString(1));
					break;
				case "home_id" :
					home_id = c.getInt(1);
					break;
				case "CountDaysForNews" :
					CountDaysForNews = c.getInt(1);
					break;
				case "intAgeOfDeath" :
					intAgeOfDeath = c.getInt(1);
					break;
				case "StrArrayShare" :
					StrArrayShare = c.getString(1);
					break;
				case "Credit_Flat" :
					Credit_Flat = Boolean.parseBoolean(c.getString(1));
					break;
				case "WifeLoyalty" :
					WifeLoyalty = c.getInt(1);
					break;
				case "StrArrayShareRate" :
					StrArrayShareRate = c.getString(1);
					break;
				case "AgeChild" :
					AgeChild = c.getFloat(1);
					break;
				case "HireAdvocate" :
					HireAdvocate = Boolean.parseBoolean(c.getString(1));
					break;
				case "HireAdministrator" :
					HireAdministrator = Boolean.parseBoolean(c.getString(1));
					break;
				case "GetPass" :
					GetPass = Boolean.parseBoolean(c.getString(1));
					break;
				case "long_currency" :
					long_currency = c.getLong(1);
					break;
				case "Credit_Flat_day" :
					Credit_Flat_day = c.getInt(1);
					break;
				case "ConceiveChild" :
					ConceiveChild = Boolean.parseBoolean(c.getString(1));
					break;
				case "MinisterDefence" :
					MinisterDefence = Boolean.parseBoolean(c.getString(1));
					break;
				case "LifeGuard" :
					LifeGuard = Boolean.parseBoolean(c.getString(1));
					break;
				case "TabletAgeing" :
					TabletAgeing = Boolean.parseBoolean(c.getString(1));
					break;
				case "season_id" :
					season_id = c.getInt(1);
					break;
				case "satiety" :
					satiety = c.getInt(1);
					break;
				case "StrArrayProgressMeasure" :
					StrArrayProgressMeasure = c.getString(1);
					break;
				}
	        } while (c.moveToNext());
		}
		// The cursor and database are closed before any view work, so the rest of the method uses
		// only the fields.
		c.close();
	    datebase.close();
 	
 	  // viewPager must already have a MainPagerAdapter with at least two pages. df and randomizer
 	  // must also be set before this runs.
 	  MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
 	  page = pagerAdapter.pages.get(1);
 	  
 	  TextView TxtChange = (TextView) page.findViewById(R.id.txtAge);
 	  // The whole part of age is years and the fraction times 1000 is days: 30.123 gives 30 years
 	  // and 123 days.
 	  int age_full = Math.round(age);
 	  float age_day_f = age - age_full;
 	  int age_day = Math.round(age_day_f * 1000);
 	  TxtChange.setText(age_full + " " + Plurals_Age(age_full) + " " + age_day + " " + Plurals_Day(age_day));
 		
 	  // An int money below -10,000,000 is replaced by 2,000,000,000, just under Integer.MAX_VALUE.
 	  // The amounts shown below come from long_money, not money.
 	  if (money < -10000000 ) {
 		 money = 2000000000;
 	  }
 	  TxtChange = (TextView) page.findViewById(R.id.txtMoney);
 	  TxtChange.setText(String.valueOf(df.format(long_money)));
 		
 	  TxtChange = (TextView) findViewById(R.id.txtMoney_Head);
 	  TxtChange.setText(getResources().getString(R.string.money) + " " +  String.valueOf(df.format(long_money)));
 		
 	  TxtChange = (TextView) page.findViewById(R.id.txtCurrency);
 	  TxtChange.setText(String.valueOf(df.format(long_currency)));
 		
 	  TxtChange = (TextView) findViewById(R.id.txtCurrency_Head);
 	  TxtChange.setText(getResources().getString(R.string.currency) + " " +  String.valueOf(df.format(long_currency)));
 		
 	  TxtChange = (TextView) page.findViewById(R.id.txtButtle);
 	  TxtChange.setText(String.valueOf(df.format(buttle)));
 		
 	  // transport_id must be a valid index into the transport array, or the lookup throws
 	  // ArrayIndexOutOfBoundsException. The same holds for home_id and status_id below.
 	  String transport = getResources().getStringArray(R.array.transport)[transport_id];
 	  TxtChange = (TextView) page.findViewById(R.id.txtTransport);
 	  TxtChange.setText(transport);
 	  
 	  String home = getResources().getStringArray(R.array.home)[home_id];
 	  TxtChange = (TextView) page.findViewById(R.id.txtHome);
 	  TxtChange.setText(home);

 	  // Levels 0 to 3 add one to the saved bottle price, while level 4 uses it as is. Any other
 	  // level leaves CurRate and PriceButtle as they were. A randomRate of 157 gives a rate of
 	  // 1.57.
 	  switch (Level) {
 	  case 0 : 
 		  CurRate = RoundToTwo((float) randomRate / 100);
 		  PriceButtle = randomPriceButtle + 1;
 		  break;
 	  case 1 : 
		  CurRate = RoundToTwo((float) randomRate / 100);
		  PriceButtle = randomPriceButtle + 1;
		  break;
 	  case 2 : 
		  CurRate = RoundToTwo((float) randomRate / 100);
		  PriceButtle = randomPriceButtle + 1;
		  break;
 	  case 3 : 
		  CurRate = RoundToTwo((float) randomRate / 100);
		  PriceButtle = randomPriceButtle + 1;
		  break;
	  case 4 : 
		  CurRate = RoundToTwo((float) randomRate / 100);
		  PriceButtle = randomPriceButtle;
		  break;
 	  }
 	   
 	  TxtChange = (TextView) page.findViewById(R.id.txtRate);
 	  TxtChange.setText(String.valueOf(CurRate));
 		
 	  TxtChange = (TextView) findViewById(R.id.txtCurRate);
 	  TxtChange.setText(getResources().getString(R.string.txtRate) + " " + String.valueOf(CurRate));
 		
 	  TxtChange = (TextView) page.findViewById(R.id.txtPriceButtle);
 	  TxtChange.setText(PriceButtle + " " + Plurals_Rub(PriceButtle));
 		
 	  TxtChange = (TextView) findViewById(R.id.txtPiceBut);
 	  TxtChange.setText(getResources().getString(R.string.txtPiceBut) + " " + String.valueOf(PriceButtle) + " " + Plurals_Rub(PriceButtle));
 	  
 	  mProgress = (ProgressBar) findViewById(R.id.progressBar_health);  
      // The bars run from 0 to 100, and ProgressBar clamps health, satiety and happiness outside
      // that range.
      mProgress.setMax(100);
      mProgress.setProgress(health);
 		
 	  mProgress = (ProgressBar) findViewById(R.id.progressBar_satiety); 
 	  mProgress.setMax(100);
 	  mProgress.setProgress(satiety);
 		
 	  mProgress = (ProgressBar) findViewById(R.id.vertical_progressbar_happiness); 
 	  mProgress.setMax(100);
 	  mProgress.setProgress(happiness);
 		
 	  // This always replaces any saved PopularityForWin with 1,000,000,000.
 	  PopularityForWin = 1000000000;
 	
 	  TxtChange = (TextView) page.findViewById(R.id.txtPopularity);
 		
 	  TxtChange.setText(String.valueOf(df.format(popularity)));
 	 
 	  // Pick a death age once: 65..90, or up to 15 years from now if that is too close
 	  if (intAgeOfDeath == 0) {
 		   intAgeOfDeath = randomizer.nextInt(26) + 65;
 		   // nextInt(26) gives 65 to 90 inclusive. At age 88 a draw of 90 is within five years, so
 		   // it is redrawn as 88 to 103, which can equal the current age.
 		   if (intAgeOfDeath <= (age_full + 5)) {
 			   intAgeOfDeath = randomizer.nextInt(16) + age_full;
 		   }
 	  } 
 	  
 	  String Status = getResources().getStringArray(R.array.status)[status_id];
 	  // Only one suffix is added, with Club taking priority over Farm and Farm over Pension. They
 	  // use entries 14, 13 and 12 of the status array.
 	  if (Club) {
 		 Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
 	  } else if (Farm) {
 		  Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
 	  } else if (Pension) {
 		  Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";
 	  }
 	  
 	  // After loading, prev_status_id starts out equal to the loaded status_id.
 	  prev_status_id = status_id;
 		
 	  TxtChange = (TextView) page.findViewById(R.id.txtStatus);
 	  TxtChange.setText(Status);	
 	  
 	  // These run only after every saved field and the basic views are set, so they see the loaded
 	  // state.
 	  ActivateSeason();
 	  ActivateArtefakt();
 	  ActivateGram();
 	  ActivateShcool();
 	  ActivateTech();
 	  ActivateUniver();
 	  ActivateUniverInLondon();
 	  ActivateGetMarried();
 	  ActivateFamily();
 	  ActivateHighLife();
 	  ChangeHome();
 	  ActivateFarm();
 	  ActivateClub();
 	  ActivateHireManager();
 	  ActivateHireAdministrator();
 	  ActivateShoose();
 	  ActivateBike();
 	  ActivateCar();
 	  ActivateExpCar();
 	  ActivateFly();
 	  ActivateYacht();
 	  ActivateLeaseFlat();
 	  ActivateLeaseOffice();
 	  ActivateFit();
 	  ActivateTrener();
 	  ActivateAutoBottles();
 	  ActivateCreateWeb();
 	  ActivateOpenBank();
 	  ActivateHireBodyguard();
 	  ActivateHireAdvocate();
 	  ActivateLifeGuard();
 	  ActivateShare();
 	  ActivateRevolution();
 	  ActivateDeputat();
 	  ActivateMinisterDefence();
 	  ActivateMinisterFinance();
 	  ActivatePresident();
 	  ActivateTimeMachine();
 	  ActivateFavourable();
 	  ActivateDole();
 	  ActivatePension();
 	  ActivateAgeOfDeath();
 	  ActivateGetPass();
 	  ActivateTabletAgeing();
 	  ActivateProgress();
 	  ChangeButtonText();
 	  
 	// Clearing NewGame once a save has loaded. apply() writes asynchronously.
 	SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
 	SharedPreferences.Editor ed = MainPref.edit();
 	ed.putBoolean("NewGame", false);
 	ed.apply();
    }
    
}
