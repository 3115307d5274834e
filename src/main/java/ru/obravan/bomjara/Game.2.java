package ru.obravan.bomjara;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The main game screen. It hosts a 17-page pager with a wrap-round copy of screen12 at each end,
 * plus the icon menu strip above it. It handles clicks, long clicks and touches of almost every
 * control itself.
 */
public class Game extends TrackedActivity implements android.view.View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	// Variables
	private int intSelectSave;
	/**
	 * Taken from the "autosave" preference string. It is 90 when the preference is unset.
	 */
	int autosave;

	// Other global variables
	private View page;

	private CustomViewPager viewPager;

	// Ad
	public InterstitialAd interstitial;

	private ListAdapterShare AdapterShare;
	ArrayList<share_item> share_data;

	private ListAdapterLeaderboard AdapterLeaderboard;
	ArrayList<leaderboard_item> leaderboard_data;

	/**
	 * True while the exchange thread is meant to run. The share spinner uses it to decide whether
	 * to restart the exchange after switching shares.
	 */
	private boolean StartExchange;
	/**
	 * The running exchange thread, or null when none is running.
	 */
	Thread tEnterExchange;

	private boolean Autoscroll_menu;

	private DecimalFormat df;

	private boolean show_seasons;

	private boolean anim_seasons;

	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	/**
	 * The season animation thread, or null. It is never started twice.
	 */
	Thread tSeasons;

	// Memory trainer
	private MemoryTrainer viewMemTrainer;
	/**
	 * Price shown on the buy-time button. It is set together with CurWinTeeth for each
	 * memory-trainer size.
	 */
	int CurTimePrice;
	int CurWinTeeth;

	// ScrollViews
	private CustomScrollView ScrollView13;
	private CustomScrollView ScrollView14;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Both run before super.onCreate and setContentView, so whatever they set is already in
		// effect when the layout is inflated.
		SetLang();
		SetBackgroud();
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_main);

		SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);

		// When enabled, the window keeps the screen on for as long as this activity is visible.
		boolean FLAG_KEEP_SCREEN_ON = MainPref.getBoolean("keep_screen_on", false);
		if (FLAG_KEEP_SCREEN_ON) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}

		// The preference is stored as a string. A value that is not an integer makes parseInt
		// throw and stops onCreate. It is "90" when unset.
		autosave = Integer.parseInt(MainPref.getString("autosave", "90"));

		// The three badge labels are shown unless their preference is switched off. Each one
		// defaults to visible.
		boolean show_tvN_Bomj = MainPref.getBoolean("show_tvN_Bomj", true);
		TextView tvN_Bomj = (TextView)findViewById(R.id.tvN_Bomj);
		if(show_tvN_Bomj){
			tvN_Bomj.setVisibility(View.VISIBLE);
		} else {
			tvN_Bomj.setVisibility(View.GONE);
		}

		boolean show_tvN_casino = MainPref.getBoolean("show_tvN_casino", true);
		TextView tvN_casino = (TextView)findViewById(R.id.tvN_casino);
		if(show_tvN_casino){
			tvN_casino.setVisibility(View.VISIBLE);
		} else {
			tvN_casino.setVisibility(View.GONE);
		}

		boolean show_tvN_LB = MainPref.getBoolean("show_tvN_LB", true);
		TextView tvN_LB =(TextView)findViewById(R.id.tvN_LB);
		if(show_tvN_LB) {
			tvN_LB.setVisibility(View.VISIBLE);
		} else {
			tvN_LB.setVisibility(View.GONE);
		}

		Intent intent1 = getIntent();
		// A missing extra falls back to save slot 1.
		intSelectSave = intent1.getIntExtra("ru.obravan.bomjara.NumberSave", 1);

		ImageView ivMain = (ImageView) findViewById(R.id.imageViewMain);
		ImageView ivFood = (ImageView) findViewById(R.id.ImageViewFood);
		ImageView ivBomj = (ImageView) findViewById(R.id.ImageViewBomj);
		ImageView ivJob = (ImageView) findViewById(R.id.ImageViewJob);
		ImageView ivHealth = (ImageView) findViewById(R.id.ImageViewHealth);
		ImageView ivLearn = (ImageView) findViewById(R.id.ImageViewLearn);
		ImageView ivFlat = (ImageView) findViewById(R.id.ImageViewFlat);
		ImageView ivIncome = (ImageView) findViewById(R.id.ImageViewIncome);
		ImageView ivCasino = (ImageView) findViewById(R.id.ImageViewCasino);
		ImageView ivFarm = (ImageView) findViewById(R.id.ImageViewFarm);
		ImageView ivClub = (ImageView) findViewById(R.id.ImageViewClub);
		ImageView ivPolitics = (ImageView) findViewById(R.id.ImageViewPolitics);
		ImageView ivExchange = (ImageView) findViewById(R.id.ImageViewExchange);
		ImageView ivProgress = (ImageView) findViewById(R.id.ImageViewProgress);
		ImageView ivFamily = (ImageView) findViewById(R.id.ImageViewFamily);
		ImageView ivLeaderboards = (ImageView) findViewById(R.id.ImageViewLeaderboards);
		ivMain.setOnClickListener(this);
		ivFood.setOnClickListener(this);
		ivBomj.setOnClickListener(this);
		ivBomj.setOnLongClickListener(this);
		ivJob.setOnClickListener(this);
		ivHealth.setOnClickListener(this);
		ivLearn.setOnClickListener(this);
		ivFlat.setOnClickListener(this);
		ivIncome.setOnClickListener(this);
		ivCasino.setOnClickListener(this);
		ivCasino.setOnLongClickListener(this);
		ivFarm.setOnClickListener(this);
		ivClub.setOnClickListener(this);
		ivPolitics.setOnClickListener(this);
		ivExchange.setOnClickListener(this);
		ivProgress.setOnClickListener(this);
		ivFamily.setOnClickListener(this);
		ivLeaderboards.setOnClickListener(this);
		ivLeaderboards.setOnLongClickListener(this);
		ImageView ivViewSet = (ImageView) findViewById(R.id.ImageViewSet);
		ivViewSet.setOnClickListener(this);

		LayoutInflater inflater = LayoutInflater.from(this);
		List<View> pages = new ArrayList<View>();

		// The first page is an extra copy of screen12, used only so swiping left from the main
		// page can wrap round. A second copy is added as the last page.
		page = inflater.inflate(R.layout.screen12, null);
		LinearLayout Screen0 = (LinearLayout)page.findViewById(R.id.layout_screen12);
		pages.add(Screen0);

		page = inflater.inflate(R.layout.screen1, null);
		Button butBuyCur = (Button) page.findViewById(R.id.butBuyCur);
		Button butSaleCur = (Button) page.findViewById(R.id.butSaleCur);
		Button butSaleCurAll = (Button) page.findViewById(R.id.butSaleCurAll);
		Button butBuyCurAll = (Button) page.findViewById(R.id.butBuyCurAll);
		Button butSaleBut = (Button) page.findViewById(R.id.butSaleBut);
		Button butSaleButAll = (Button) page.findViewById(R.id.butSaleButAll);
		butBuyCur.setOnClickListener(this);
		butSaleCur.setOnClickListener(this);
		butSaleBut.setOnClickListener(this);
		butSaleButAll.setOnClickListener(this);
		butSaleCurAll.setOnClickListener(this);
		butBuyCurAll.setOnClickListener(this);

		Spinner spinSelect = (Spinner) page.findViewById(R.id.spinCur);
		ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(R.array.buy_sell_currency));
		spinSelect.setAdapter(adapterSpinner);

		Spinner spinSelect1 = (Spinner) page.findViewById(R.id.spinBut);
		// Both spinners share one adapter instance, so they always list the same entries.
		spinSelect1.setAdapter(adapterSpinner);
		LinearLayout Screen1 = (LinearLayout)page.findViewById(R.id.layout_screen1);
		pages.add(Screen1);

		page = inflater.inflate(R.layout.screen2, null);
		Button butEatFree = (Button) page.findViewById(R.id.butEatFree);
		Button butHotDog = (Button) page.findViewById(R.id.butHotDog);
		Button butCafe = (Button) page.findViewById(R.id.butCafe);
		Button butshop = (Button) page.findViewById(R.id.butshop);
		Button butGetMarried = (Button) page.findViewById(R.id.butGetMarried);
		butEatFree.setOnClickListener(this);
		butHotDog.setOnClickListener(this);
		butCafe.setOnClickListener(this);
		butshop.setOnClickListener(this);
		butGetMarried.setOnClickListener(this);
		Button butBeer = (Button) page.findViewById(R.id.butBeer);
		Button butVodka = (Button) page.findViewById(R.id.butVodka);
		Button butWisky = (Button) page.findViewById(R.id.butWisky);
		Button butHenesy = (Button) page.findViewById(R.id.butHenesy);
		Button butHighLife = (Button) page.findViewById(R.id.butHighLife);
		butBeer.setOnClickListener(this);
		butVodka.setOnClickListener(this);
		butWisky.setOnClickListener(this);
		butHenesy.setOnClickListener(this);
		butHighLife.setOnClickListener(this);
		LinearLayout Screen2 = (LinearLayout)page.findViewById(R.id.layout_screen2);
		pages.add(Screen2);

		page = inflater.inflate(R.layout.screen3, null);
		Button butRubbishTab = (Button) page.findViewById(R.id.butRubbishTab);
		Button butGrandMa = (Button) page.findViewById(R.id.butGrandMa);
		Button butDoctor = (Button) page.findViewById(R.id.butDoctor);
		Button butClinic = (Button) page.findViewById(R.id.butClinic);
		Button butReceiveIsrael = (Button) page.findViewById(R.id.butReceiveIsrael);
		butRubbishTab.setOnClickListener(this);
		butGrandMa.setOnClickListener(this);
		butDoctor.setOnClickListener(this);
		butClinic.setOnClickListener(this);
		butReceiveIsrael.setOnClickListener(this);
		Button butRun = (Button) page.findViewById(R.id.butRun);
		Button butFit = (Button) page.findViewById(R.id.butFit);
		Button butTrener = (Button) page.findViewById(R.id.butTrener);
		butRun.setOnClickListener(this);
		butFit.setOnClickListener(this);
		butTrener.setOnClickListener(this);
		Button butTabletAgeing = (Button) page.findViewById(R.id.butTabletAgeing);
		butTabletAgeing.setOnClickListener(this);
		Button butTellFortunesDeath = (Button) page.findViewById(R.id.butTellFortunesDeath);
		butTellFortunesDeath.setOnClickListener(this);
		Button butTimeMachine = (Button) page.findViewById(R.id.butTimeMachine);
		butTimeMachine.setOnClickListener(this);
		LinearLayout Screen3 = (LinearLayout)page.findViewById(R.id.layout_screen3);
		pages.add(Screen3);

		page = inflater.inflate(R.layout.screen4, null);
		// Screens 4, 5 and 16 start with their first panel shown and their second panel hidden.
		LinearLayout V_LinearLayout1_Bomj1 = (LinearLayout)page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Bomj1.setVisibility(View.VISIBLE);
		LinearLayout V_LinearLayout2_Bomj2  = (LinearLayout)page.findViewById(R.id.V_LinearLayout2);
		V_LinearLayout2_Bomj2.setVisibility(View.GONE);

		Button butInDvor = (Button) page.findViewById(R.id.butInDvor);
		Button butInTunel = (Button) page.findViewById(R.id.butInTunel);
		Button butNearShop = (Button) page.findViewById(R.id.butNearShop);
		Button butInCenter = (Button) page.findViewById(R.id.butInCenter);
		butInDvor.setOnClickListener(this);
		butInTunel.setOnClickListener(this);
		butNearShop.setOnClickListener(this);
		butInCenter.setOnClickListener(this);
		Button butOnStreet = (Button) page.findViewById(R.id.butOnStreet);
		Button butDolg = (Button) page.findViewById(R.id.butDolg);
		Button butReket = (Button) page.findViewById(R.id.butReket);
		Button butGrab = (Button) page.findViewById(R.id.butGrab);
		Button butGrabBank = (Button) page.findViewById(R.id.butGrabBank);
		butOnStreet.setOnClickListener(this);
		butDolg.setOnClickListener(this);
		butReket.setOnClickListener(this);
		butGrab.setOnClickListener(this);
		butGrabBank.setOnClickListener(this);
		LinearLayout Screen4 = (LinearLayout)page.findViewById(R.id.layout_screen4);
		pages.add(Screen4);

		page = inflater.inflate(R.layout.screen5, null);
		LinearLayout V_LinearLayout1_Job = (LinearLayout)page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Job.setVisibility(View.VISIBLE);
		LinearLayout V_LinearLayout2_Job  = (LinearLayout)page.findViewById(R.id.V_LinearLayout2);
		V_LinearLayout2_Job.setVisibility(View.GONE);

		Button butWashCar = (Button) page.findViewById(R.id.butWashCar);
		Button butClean = (Button) page.findViewById(R.id.butClean);
		Button butLoad = (Button) page.findViewById(R.id.butLoad);
		Button butMechanik = (Button) page.findViewById(R.id.butMechanik);
		Button butInOffice = (Button) page.findViewById(R.id.butInOffice);
		Button butBoss = (Button) page.findViewById(R.id.butBoss);
		Button butHaveShare = (Button) page.findViewById(R.id.butHaveShare);
		Button butMachination = (Button) page.findViewById(R.id.butMachination);
		butWashCar.setOnClickListener(this);
		butClean.setOnClickListener(this);
		butLoad.setOnClickListener(this);
		butMechanik.setOnClickListener(this);
		butInOffice.setOnClickListener(this);
		butBoss.setOnClickListener(this);
		butHaveShare.setOnClickListener(this);
		butMachination.setOnClickListener(this);
		Button butMeeting = (Button) page.findViewById(R.id.butMeeting);
		Button butTradeWeapon = (Button) page.findViewById(R.id.butTradeWeapon);
		Button butBudget = (Button) page.findViewById(R.id.butBudget);
		Button butGovernCountry = (Button) page.findViewById(R.id.butGovernCountry);
		butMeeting.setOnClickListener(this);
		butTradeWeapon.setOnClickListener(this);
		butBudget.setOnClickListener(this);
		butGovernCountry.setOnClickListener(this);
		LinearLayout Screen5 = (LinearLayout)page.findViewById(R.id.layout_screen5);
		pages.add(Screen5);

		page = inflater.inflate(R.layout.screen6, null);
		Button butGram = (Button) page.findViewById(R.id.butGram);
		Button butShcool = (Button) page.findViewById(R.id.butShcool);
		Button butTech = (Button) page.findViewById(R.id.butTech);
		Button butUniver = (Button) page.findViewById(R.id.butUniver);
		Button butUniverInLondon = (Button) page.findViewById(R.id.butUniverInLondon);
		butGram.setOnClickListener(this);
		butShcool.setOnClickListener(this);
		butTech.setOnClickListener(this);
		butUniver.setOnClickListener(this);
		butUniverInLondon.setOnClickListener(this);
		Button butClub = (Button) page.findViewById(R.id.butClub);
		Button butBuySuit = (Button) page.findViewById(R.id.butBuySuit);
		Button butRecVideo = (Button) page.findViewById(R.id.butRecVideo);
		Button butBuyCompany = (Button) page.findViewById(R.id.butBuyCompany);
		butClub.setOnClickListener(this);
		butBuySuit.setOnClickListener(this);
		butRecVideo.setOnClickListener(this);
		butBuyCompany.setOnClickListener(this);
		Button butOnTV = (Button) page.findViewById(R.id.butOnTV);
		butOnTV.setOnClickListener(this);
		LinearLayout Screen6 = (LinearLayout)page.findViewById(R.id.layout_screen6);
		pages.add(Screen6);

		page = inflater.inflate(R.layout.screen7, null);

		Button butBuyTent = (Button) page.findViewById(R.id.butBuyTent);
		Button butOnlyBed = (Button) page.findViewById(R.id.butOnlyBed);
		Button butFlatCredit = (Button) page.findViewById(R.id.butFlatCredit);
		Button butBuyFlat = (Button) page.findViewById(R.id.butBuyFlat);
		Button butBuyOffice = (Button) page.findViewById(R.id.butBuyOffice);
		butBuyTent.setOnClickListener(this);
		butOnlyBed.setOnClickListener(this);
		butFlatCredit.setOnClickListener(this);
		butBuyFlat.setOnClickListener(this);
		butBuyOffice.setOnClickListener(this);
		Button butBuyCottage = (Button) page.findViewById(R.id.butBuyCottage);
		Button butBuyVilla = (Button) page.findViewById(R.id.butBuyVilla);
		Button butBuyFarm = (Button) page.findViewById(R.id.butBuyFarm);
		Button butBuyClub = (Button) page.findViewById(R.id.butBuyClub);
		butBuyCottage.setOnClickListener(this);
		butBuyVilla.setOnClickListener(this);
		butBuyFarm.setOnClickListener(this);
		butBuyClub.setOnClickListener(this);
		Button butBuyShoose = (Button) page.findViewById(R.id.butBuyShoose);
		Button butBuyBike = (Button) page.findViewById(R.id.butBuyBike);
		Button butBuyCar = (Button) page.findViewById(R.id.butBuyCar);
		Button butBuyExpCar = (Button) page.findViewById(R.id.butBuyExpCar);
		Button butBuyFly = (Button) page.findViewById(R.id.butBuyFly);
		Button butBuyYacht = (Button) page.findViewById(R.id.butBuyYacht);
		butBuyShoose.setOnClickListener(this);
		butBuyBike.setOnClickListener(this);
		butBuyCar.setOnClickListener(this);
		butBuyExpCar.setOnClickListener(this);
		butBuyFly.setOnClickListener(this);
		butBuyYacht.setOnClickListener(this);
		LinearLayout Screen7 = (LinearLayout)page.findViewById(R.id.layout_screen7);
		pages.add(Screen7);

		page = inflater.inflate(R.layout.screen8, null);
		Button butLeaseFlat = (Button) page.findViewById(R.id.butLeaseFlat);
		Button butLeaseOffice = (Button) page.findViewById(R.id.butLeaseOffice);
		butLeaseFlat.setOnClickListener(this);
		butLeaseOffice.setOnClickListener(this);
		Button butAutoBottles = (Button) page.findViewById(R.id.butAutoBottles);
		Button butCreateWeb = (Button) page.findViewById(R.id.butCreateWeb);
		butAutoBottles.setOnClickListener(this);
		butCreateWeb.setOnClickListener(this);
		Button butOpenBank = (Button) page.findViewById(R.id.butOpenBank);
		butOpenBank.setOnClickListener(this);
		Button butHireBodyguard = (Button) page.findViewById(R.id.butHireBodyguard);
		Button butLifeGuard = (Button) page.findViewById(R.id.butLifeGuard);
		butHireBodyguard.setOnClickListener(this);
		butLifeGuard.setOnClickListener(this);
		Button butHireAdvocate = (Button) page.findViewById(R.id.butHireAdvocate);
		butHireAdvocate.setOnClickListener(this);
		LinearLayout Screen8 = (LinearLayout)page.findViewById(R.id.layout_screen8);
		pages.add(Screen8);

		page = inflater.inflate(R.layout.screen11, null);
		Button butBecomeDeputat = (Button) page.findViewById(R.id.butBecomeDeputat);
		Button butBecomeMinisterDefence = (Button) page.findViewById(R.id.butBecomeMinisterDefence);
		Button butBecomeMinisterFinance = (Button) page.findViewById(R.id.butBecomeMinisterFinance);
		Button butBecomePresident = (Button) page.findViewById(R.id.butBecomePresident);
		Button butOrganizeRevolution = (Button) page.findViewById(R.id.butOrganizeRevolution);
		Button butRegistrationPension = (Button) page.findViewById(R.id.butRegistrationPension);
		Button butRegistrationDole = (Button) page.findViewById(R.id.butRegistrationDole);
		Button butRegistrationFavourable = (Button) page.findViewById(R.id.butRegistrationFavourable);
		butBecomeDeputat.setOnClickListener(this);
		butBecomeMinisterDefence.setOnClickListener(this);
		butBecomeMinisterFinance.setOnClickListener(this);
		butBecomePresident.setOnClickListener(this);
		butOrganizeRevolution.setOnClickListener(this);
		butRegistrationPension.setOnClickListener(this);
		butRegistrationDole.setOnClickListener(this);
		butRegistrationFavourable.setOnClickListener(this);
		Button butGetPass = (Button) page.findViewById(R.id.butGetPass);
		butGetPass.setOnClickListener(this);
		LinearLayout Screen11 = (LinearLayout)page.findViewById(R.id.layout_screen11);
		pages.add(Screen11);


		page = inflater.inflate(R.layout.screen9, null);
		ListView lvShare = (ListView) page.findViewById(R.id.listView_Share);
		AdapterShare = new ListAdapterShare(this, share_data);
		lvShare.setAdapter(AdapterShare);
		// With the list disabled its rows cannot be clicked or selected, so it only displays
		// values.
		lvShare.setEnabled(false);

		Button butEnterExchange = (Button) page.findViewById(R.id.butEnterExchange);
		butEnterExchange.setOnClickListener(this);
		Button butBuyCurExchange = (Button) page.findViewById(R.id.butBuyCurExchange);
		butBuyCurExchange.setOnClickListener(this);
		Button butSaleCurExchange = (Button) page.findViewById(R.id.butSaleCurExchange);
		butSaleCurExchange.setOnClickListener(this);

		Spinner spinSelectShare = (Spinner) page.findViewById(R.id.spinShare);
		spinSelectShare.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
				// A running exchange thread is stopped before the share is switched and restarted
				// afterwards, so it never runs against a half-changed share. It is restarted only
				// if it was running before.
				boolean chekstartex = false;
				if(StartExchange==true) {
					chekstartex = true;
					StartExchange = false;
					if (tEnterExchange != null) {
						// The field is nulled so EnterExchange can start a fresh thread. The old
						// thread is still interrupted through the local copy.
						Thread dummy = tEnterExchange;
						tEnterExchange.interrupt();
						tEnterExchange = null;
						dummy.interrupt();
					}
				}
				ChangeShare(position);
				if (chekstartex == true) {
					StartExchange = true;
					EnterExchange();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		Spinner spinSelectCurShare = (Spinner) page.findViewById(R.id.spinCurShare);
		ArrayAdapter<String> adapterSpinner1 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(R.array.buy_sell_currency));
		spinSelectCurShare.setAdapter(adapterSpinner1);
		LinearLayout Screen9 = (LinearLayout)page.findViewById(R.id.layout_screen9);
		pages.add(Screen9);


		page = inflater.inflate(R.layout.screen10, null);

		Button butTurn = (Button) page.findViewById(R.id.butTurn);
		butTurn.setOnClickListener(this);

		RadioButton radioZero = (RadioButton)page.findViewById(R.id.radioZero);
		radioZero.setOnClickListener(this);
		RadioButton radioRed = (RadioButton)page.findViewById(R.id.radioRed);
		radioRed.setOnClickListener(this);
		RadioButton radioBlack = (RadioButton)page.findViewById(R.id.radioBlack);
		radioBlack.setOnClickListener(this);
		RadioButton radioEven = (RadioButton)page.findViewById(R.id.radioEven);
		radioEven.setOnClickListener(this);
		RadioButton radioOdd = (RadioButton)page.findViewById(R.id.radioOdd);
		radioOdd.setOnClickListener(this);
		RadioButton radioOneDozen = (RadioButton)page.findViewById(R.id.radioOneDozen);
		radioOneDozen.setOnClickListener(this);
		RadioButton radioTwoDozen = (RadioButton)page.findViewById(R.id.radioTwoDozen);
		radioTwoDozen.setOnClickListener(this);
		RadioButton radioTreeDozen = (RadioButton)page.findViewById(R.id.radioTreeDozen);
		radioTreeDozen.setOnClickListener(this);

		Spinner spinSelectRul = (Spinner) page.findViewById(R.id.spinRoulette);
		ArrayAdapter<String> adapterSpinner2 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(R.array.buy_sell_currency));
		spinSelectRul.setAdapter(adapterSpinner2);

		Button butBuyTime = (Button) page.findViewById(R.id.butBuyTime);
		butBuyTime.setOnClickListener(this);
		Button butSaleTime = (Button) page.findViewById(R.id.butSaleTime);
		butSaleTime.setOnClickListener(this);

		Button butStartMemTrainer = (Button) page.findViewById(R.id.butStartMemTrainer);
		butStartMemTrainer.setOnClickListener(this);
		Spinner spinSizePlace = (Spinner) page.findViewById(R.id.spinSizePlace);

		ArrayAdapter<String> adapterSpinner3 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, getResources().getStringArray(R.array.array_place_mem));
		spinSizePlace.setAdapter(adapterSpinner3);
		spinSizePlace.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int item, long l) {
				// Unknown items keep the 4 x 5 grid but leave the price and reward from the
				// previous choice. Each size sets the grid, the time price and the teeth reward
				// together. For example, item 2 gives a 5 x 6 grid of 30 cells, costs 100000 and
				// wins 6.
				int intH = 4;
				int intV = 5;
				switch (item){
					case 0:
						intH = 4;
						intV = 4;
						CurTimePrice = 500;
						CurWinTeeth = 1;
						break;
					case 1:
						intH = 4;
						intV = 5;
						CurTimePrice = 10000;
						CurWinTeeth = 3;
						break;
					case 2:
						intH = 5;
						intV = 6;
						CurTimePrice = 100000;
						CurWinTeeth = 6;
						break;
					case 3:
						intH = 6;
						intV = 6;
						CurTimePrice = 300000;
						CurWinTeeth = 10;
						break;
					case 4:
						intH = 6;
						intV = 7;
						CurTimePrice = 500000;
						CurWinTeeth = 15;
						break;
					case 5:
						intH = 8;
						intV = 8;
						CurTimePrice = 1500000;
						CurWinTeeth = 20;
						break;
				}

				// This listener reads viewPager and df, so both must be assigned before the first
				// selection is delivered. viewPager is only set further down in onCreate.
				MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
				// Index 11 is the screen10 page, which holds butBuyTime. Pages are added in the
				// order 12, 1, 2, 3, 4, 5, 6, 7, 8, 11, 9, 10, 13, 14, 15, 16, 12, so inserting or
				// reordering a page above it breaks this lookup.
				View view1 = pagerAdapter.pages.get(11);
				TextView butBuyTime = (TextView)view1.findViewById(R.id.butBuyTime);
				// The button text is rebuilt from the current price and reward, so it always shows
				// the last chosen size.
				butBuyTime.setText(getResources().getString(R.string.BuyTime)+"\n"+String.valueOf(df.format(CurTimePrice))+" "+Plurals_Rub(CurTimePrice)+"\n"+getResources().getString(R.string.WinPresent)+" "+String.valueOf(CurWinTeeth)+" "+Plurals_Teeth(CurWinTeeth));
				// The trainer view may not exist yet. When it does, the open-card count is reset
				// so the resized grid starts with no open cards before it is redrawn.
				if(viewMemTrainer != null) {
					viewMemTrainer.horizontalCountOfCells = intH;
					viewMemTrainer.verticalCountOfCells = intV;
					viewMemTrainer.countOpenCard = 0;
					viewMemTrainer.ReDraw();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});


		// On this page the second panel is the one shown at start. On screens 4, 5 and 16 it is
		// the first.
		LinearLayout V_LinearLayout1_Game = (LinearLayout)page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Game.setVisibility(View.GONE);
		LinearLayout V_LinearLayout2_Game  = (LinearLayout)page.findViewById(R.id.V_LinearLayout2);
		V_LinearLayout2_Game.setVisibility(View.VISIBLE);

		LinearLayout Screen10 = (LinearLayout)page.findViewById(R.id.layout_screen10);
		pages.add(Screen10);

		page = inflater.inflate(R.layout.screen13, null);
		ScrollView13 = (CustomScrollView)page.findViewById(R.id.scrollView1);

		Button butWorkFarm = (Button) page.findViewById(R.id.butWorkFarm);
		butWorkFarm.setOnClickListener(this);
		Button butHireManager = (Button) page.findViewById(R.id.butHireManager);
		butHireManager.setOnClickListener(this);
		ImageButton butPlusFields = (ImageButton) page.findViewById(R.id.butPlusFields);
		butPlusFields.setOnClickListener(this);
		// Click, long click and touch all go to this activity. If onTouch returns true, Android
		// does not deliver the click and long click for that touch, so the three handlers must
		// agree.
		butPlusFields.setOnTouchListener(this);
		butPlusFields.setOnLongClickListener(this);
		ImageButton butMinusFields = (ImageButton) page.findViewById(R.id.butMinusFields);
		butMinusFields.setOnClickListener(this);
		butMinusFields.setOnTouchListener(this);
		butMinusFields.setOnLongClickListener(this);
		ImageButton butPlusCows = (ImageButton) page.findViewById(R.id.butPlusCows);
		butPlusCows.setOnClickListener(this);
		butPlusCows.setOnTouchListener(this);
		butPlusCows.setOnLongClickListener(this);
		ImageButton butMinusCows = (ImageButton) page.findViewById(R.id.butMinusCows);
		butMinusCows.setOnClickListener(this);
		butMinusCows.setOnTouchListener(this);
		butMinusCows.setOnLongClickListener(this);
		ImageButton butPlusChicken = (ImageButton) page.findViewById(R.id.butPlusChicken);
		butPlusChicken.setOnClickListener(this);
		butPlusChicken.setOnTouchListener(this);
		butPlusChicken.setOnLongClickListener(this);
		ImageButton butMinusChicken = (ImageButton) page.findViewById(R.id.butMinusChicken);
		butMinusChicken.setOnClickListener(this);
		butMinusChicken.setOnTouchListener(this);
		butMinusChicken.setOnLongClickListener(this);
		ImageButton butPlusPigs = (ImageButton) page.findViewById(R.id.butPlusPigs);
		butPlusPigs.setOnClickListener(this);
		butPlusPigs.setOnTouchListener(this);
		butPlusPigs.setOnLongClickListener(this);
		ImageButton butMinusPigs = (ImageButton) page.findViewById(R.id.butMinusPigs);
		butMinusPigs.setOnClickListener(this);
		butMinusPigs.setOnTouchListener(this);
		butMinusPigs.setOnLongClickListener(this);
		ImageButton butPlusPotatoes = (ImageButton) page.findViewById(R.id.butPlusPotatoes);
		butPlusPotatoes.setOnClickListener(this);
		butPlusPotatoes.setOnTouchListener(this);
		butPlusPotatoes.setOnLongClickListener(this);
		ImageButton butMinusPotatoes = (ImageButton) page.findViewById(R.id.butMinusPotatoes);
		butMinusPotatoes.setOnClickListener(this);
		butMinusPotatoes.setOnTouchListener(this);
		butMinusPotatoes.setOnLongClickListener(this);
		ImageButton butPlusGrains = (ImageButton) page.findViewById(R.id.butPlusGrains);
		butPlusGrains.setOnClickListener(this);
		butPlusGrains.setOnTouchListener(this);
		butPlusGrains.setOnLongClickListener(this);
		ImageButton butMinusGrains = (ImageButton) page.findViewById(R.id.butMinusGrains);
		butMinusGrains.setOnClickListener(this);
		butMinusGrains.setOnTouchListener(this);
		butMinusGrains.setOnLongClickListener(this);
		ImageButton butPlusEquipment = (ImageButton) page.findViewById(R.id.butPlusEquipment);
		butPlusEquipment.setOnClickListener(this);
		butPlusEquipment.setOnTouchListener(this);
		butPlusEquipment.setOnLongClickListener(this);
		ImageButton butMinusEquipment = (ImageButton) page.findViewById(R.id.butMinusEquipment);
		butMinusEquipment.setOnClickListener(this);
		butMinusEquipment.setOnTouchListener(this);
		butMinusEquipment.setOnLongClickListener(this);

		LinearLayout screen13 = (LinearLayout)page.findViewById(R.id.layout_screen13);
		pages.add(screen13);

		page = inflater.inflate(R.layout.screen14, null);
		ScrollView14 = (CustomScrollView)page.findViewById(R.id.scrollView1);

		LinearLayout screen14 = (LinearLayout)page.findViewById(R.id.layout_screen14);
		pages.add(screen14);

		// This page is added to the list before its buttons are looked up. Unlike the other pages,
		// its order of calls does not matter because the list only holds the root layout.
		Button butWorkClub = (Button) page.findViewById(R.id.butWorkClub);
		butWorkClub.setOnClickListener(this);
		Button butHireAdministrator = (Button) page.findViewById(R.id.butHireAdministrator);
		butHireAdministrator.setOnClickListener(this);
		ImageButton butPlusHall = (ImageButton) page.findViewById(R.id.butPlusHall);
		butPlusHall.setOnClickListener(this);
		butPlusHall.setOnTouchListener(this);
		butPlusHall.setOnLongClickListener(this);
		ImageButton butMinusHall = (ImageButton) page.findViewById(R.id.butMinusHall);
		butMinusHall.setOnClickListener(this);
		butMinusHall.setOnTouchListener(this);
		butMinusHall.setOnLongClickListener(this);
		ImageButton butPlusBars = (ImageButton) page.findViewById(R.id.butPlusBars);
		butPlusBars.setOnClickListener(this);
		butPlusBars.setOnTouchListener(this);
		butPlusBars.setOnLongClickListener(this);
		ImageButton butMinusBars = (ImageButton) page.findViewById(R.id.butMinusBars);
		butMinusBars.setOnClickListener(this);
		butMinusBars.setOnTouchListener(this);
		butMinusBars.setOnLongClickListener(this);
		ImageButton butPlusBarmens = (ImageButton) page.findViewById(R.id.butPlusBarmens);
		butPlusBarmens.setOnClickListener(this);
		butPlusBarmens.setOnTouchListener(this);
		butPlusBarmens.setOnLongClickListener(this);
		ImageButton butMinusBarmens = (ImageButton) page.findViewById(R.id.butMinusBarmens);
		butMinusBarmens.setOnClickListener(this);
		butMinusBarmens.setOnTouchListener(this);
		butMinusBarmens.setOnLongClickListener(this);
		ImageButton butPlusAlcohol = (ImageButton) page.findViewById(R.id.butPlusAlcohol);
		butPlusAlcohol.setOnClickListener(this);
		butPlusAlcohol.setOnTouchListener(this);
		butPlusAlcohol.setOnLongClickListener(this);
		ImageButton butMinusAlcohol = (ImageButton) page.findViewById(R.id.butMinusAlcohol);
		butMinusAlcohol.setOnClickListener(this);
		butMinusAlcohol.setOnTouchListener(this);
		butMinusAlcohol.setOnLongClickListener(this);
		ImageButton butPlusTables = (ImageButton) page.findViewById(R.id.butPlusTables);
		butPlusTables.setOnClickListener(this);
		butPlusTables.setOnTouchListener(this);
		butPlusTables.setOnLongClickListener(this);
		ImageButton butMinusTables = (ImageButton) page.findViewById(R.id.butMinusTables);
		butMinusTables.setOnClickListener(this);
		butMinusTables.setOnTouchListener(this);
		butMinusTables.setOnLongClickListener(this);
		ImageButton butPlusWaiters = (ImageButton) page.findViewById(R.id.butPlusWaiters);
		butPlusWaiters.setOnClickListener(this);
		butPlusWaiters.setOnTouchListener(this);
		butPlusWaiters.setOnLongClickListener(this);
		ImageButton butMinusWaiters = (ImageButton) page.findViewById(R.id.butMinusWaiters);
		butMinusWaiters.setOnClickListener(this);
		butMinusWaiters.setOnTouchListener(this);
		butMinusWaiters.setOnLongClickListener(this);
		ImageButton butPlusAppetizers = (ImageButton) page.findViewById(R.id.butPlusAppetizers);
		butPlusAppetizers.setOnClickListener(this);
		butPlusAppetizers.setOnTouchListener(this);
		butPlusAppetizers.setOnLongClickListener(this);
		ImageButton butMinusAppetizers = (ImageButton) page.findViewById(R.id.butMinusAppetizers);
		butMinusAppetizers.setOnClickListener(this);
		butMinusAppetizers.setOnTouchListener(this);
		butMinusAppetizers.setOnLongClickListener(this);

		page = inflater.inflate(R.layout.screen15, null);
		LinearLayout screen15 = (LinearLayout)page.findViewById(R.id.layout_screen15);
		pages.add(screen15);

		Button butKissWife = (Button) page.findViewById(R.id.butKissWife);
		butKissWife.setOnClickListener(this);

		Button butByuFlawersForWife = (Button) page.findViewById(R.id.butByuFlawersForWife);
		butByuFlawersForWife.setOnClickListener(this);

		Button butByuDressForWife = (Button) page.findViewById(R.id.butByuDressForWife);
		butByuDressForWife.setOnClickListener(this);

		Button ByuPhoneForWife = (Button) page.findViewById(R.id.butByuPhoneForWife);
		ByuPhoneForWife.setOnClickListener(this);

		Button butByuDiamondForWife = (Button) page.findViewById(R.id.butByuDiamondForWife);
		butByuDiamondForWife.setOnClickListener(this);

		Button butTravelingWithWife = (Button) page.findViewById(R.id.butTravelingWithWife);
		butTravelingWithWife.setOnClickListener(this);

		Button butConceiveChild = (Button) page.findViewById(R.id.butConceiveChild);
		butConceiveChild.setOnClickListener(this);

		Button butUltrasonography = (Button) page.findViewById(R.id.butUltrasonography);
		butUltrasonography.setOnClickListener(this);

		SeekBar seekBar_care = (SeekBar)page.findViewById(R.id.seekBar_care);
		SeekBar seekBar_upbringing = (SeekBar)page.findViewById(R.id.seekBar_upbringing);
		SeekBar seekBar_WifeLoyalty = (SeekBar)page.findViewById(R.id.seekBar_WifeLoyalty);

		Button butBuyToyForChild = (Button) page.findViewById(R.id.butBuyToyForChild);
		butBuyToyForChild.setOnClickListener(this);

		Button butSpendingMoney = (Button) page.findViewById(R.id.butSpendingMoney);
		butSpendingMoney.setOnClickListener(this);

		Button BuyPhoneForChild = (Button) page.findViewById(R.id.butBuyPhoneForChild);
		BuyPhoneForChild.setOnClickListener(this);

		Button butEducationChild = (Button) page.findViewById(R.id.butEducationChild);
		butEducationChild.setOnClickListener(this);

		Button butWorkChild = (Button) page.findViewById(R.id.butWorkChild);
		butWorkChild.setOnClickListener(this);

		Button butBuyCarForChild = (Button) page.findViewById(R.id.butBuyCarForChild);
		butBuyCarForChild.setOnClickListener(this);

		Button butBuyFlatForChild = (Button) page.findViewById(R.id.butBuyFlatForChild);
		butBuyFlatForChild.setOnClickListener(this);

		Button butPresentFromChild = (Button) page.findViewById(R.id.butPresentFromChild);
		butPresentFromChild.setOnClickListener(this);

		// Each of these three bars consumes every touch, so it shows a value the player cannot
		// drag.
		seekBar_WifeLoyalty.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// will not work touch event
				return true;
			}
		});

		seekBar_care.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// will not work touch event
				return true;
			}
		});

		seekBar_upbringing.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// will not work touch event
				return true;
			}
		});

		page = inflater.inflate(R.layout.screen16, null);
		LinearLayout V_LinearLayout1_Leaderboards1 = (LinearLayout)page.findViewById(R.id.V_LinearLayout1);
		V_LinearLayout1_Leaderboards1.setVisibility(View.VISIBLE);
		LinearLayout V_LinearLayout2_Leaderboards2  = (LinearLayout)page.findViewById(R.id.V_LinearLayout2);
		V_LinearLayout2_Leaderboards2.setVisibility(View.GONE);

		// The artefact images are built into the panel while it is still hidden.
		GeneratedImageArtefakt(V_LinearLayout2_Leaderboards2);

		ImageView ivUpdate= (ImageView) page.findViewById(R.id.ivUpdate);
		ivUpdate.setOnClickListener(this);
		Button butShowLeaderboard= (Button) page.findViewById(R.id.butShowLeaderboard);
		butShowLeaderboard.setOnClickListener(this);

		ListView lvLeaderboard = (ListView) page.findViewById(R.id.listView_Leaderboard);
		AdapterLeaderboard = new ListAdapterLeaderboard(this, leaderboard_data);
		lvLeaderboard.setAdapter(AdapterLeaderboard);

		LinearLayout Screen16 = (LinearLayout)page.findViewById(R.id.layout_screen16);
		pages.add(Screen16);

		// The closing duplicate of screen12 is inflated separately, because a view can belong to
		// only one parent page.
		page = inflater.inflate(R.layout.screen12, null);
		LinearLayout Screen12 = (LinearLayout)page.findViewById(R.id.layout_screen12);
		pages.add(Screen12);

		MainPagerAdapter pagerAdapter = new MainPagerAdapter(pages);
		viewPager = (CustomViewPager) findViewById(R.id.view_pager);
		viewPager.setAdapter(pagerAdapter);
		// Selecting 0 before the listener is attached raises no highlight or wrap jump. The real
		// start page is chosen after setStartParams.
		viewPager.setCurrentItem(0);
		// Page numbers here must match the order of the pages list. The switch maps each position
		// to its menu icon and to a horizontal scroll offset for the icon strip.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			public boolean useChange = true;

			@Override
			public void onPageSelected(int intPageSelected) {
				ImageView ivChange = null;
				// scrollBy is the width of one icon slot in the menu strip: the icon plus padding
				// on both sides. For example, with padding 8 px and an icon of 48 px it is 64 px,
				// so page 8 scrolls the strip to 256 px.
				int scrollBy= Math.round(getResources().getDimensionPixelSize(R.dimen.padding_dp)+getResources().getDimensionPixelSize(R.dimen.padding_dp)+getResources().getDimensionPixelSize(R.dimen.image_size));
				HorizontalScrollView SV1 = (HorizontalScrollView)findViewById(R.id.HorScrollView);
				switch (intPageSelected) {
					case 0:
						// страница 12 в настоящий момент... используется исключительно чтоб листать по кругу
						ivChange = (ImageView) findViewById(R.id.ImageViewProgress);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*7, 0);}
						break;
					case 1:
						ivChange = (ImageView) findViewById(R.id.imageViewMain);
						if(Autoscroll_menu) {SV1.smoothScrollTo(0, 0);}
						break;
					case 2:
						ivChange = (ImageView) findViewById(R.id.ImageViewFood);
						if(Autoscroll_menu) {SV1.smoothScrollTo(0, 0);}
						break;
					case 3:
						ivChange = (ImageView) findViewById(R.id.ImageViewHealth);
						if(Autoscroll_menu) {SV1.smoothScrollTo(0, 0);}
						break;
					case 4:
						ivChange = (ImageView) findViewById(R.id.ImageViewBomj);
						if(Autoscroll_menu) {SV1.smoothScrollTo(0, 0);}
						break;
					case 5:
						ivChange = (ImageView) findViewById(R.id.ImageViewJob);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy, 0);}
						break;
					case 6:
						ivChange = (ImageView) findViewById(R.id.ImageViewLearn);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*2, 0);}
						break;
					case 7:
						ivChange = (ImageView) findViewById(R.id.ImageViewFlat);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*3, 0);}
						break;
					case 8:
						ivChange = (ImageView) findViewById(R.id.ImageViewIncome);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*4, 0);}
						break;
					case 9:
						ivChange = (ImageView) findViewById(R.id.ImageViewPolitics);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*5, 0);}
						break;
					case 10:
						ivChange = (ImageView) findViewById(R.id.ImageViewExchange);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*6, 0);}
						break;
					case 11:
						ivChange = (ImageView) findViewById(R.id.ImageViewCasino);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*7, 0);}
						break;
					case 12:
						ivChange = (ImageView) findViewById(R.id.ImageViewFarm);
						// Pages 13 to 16 all stop at nine slots, presumably because the strip
						// cannot scroll any further right. Pages 1 to 4 likewise all stay at 0.
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*8, 0);}
						break;
					case 13:
						ivChange = (ImageView) findViewById(R.id.ImageViewClub);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*9, 0);}
						break;
					case 14:
						ivChange = (ImageView) findViewById(R.id.ImageViewFamily);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*9, 0);}
						break;
					case 15:
						ivChange = (ImageView) findViewById(R.id.ImageViewLeaderboards);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*9, 0);}
						break;
					case 16:
						// страница 1 в настоящий момент... используется исключительно чтоб листать по кругу
						ivChange = (ImageView) findViewById(R.id.ImageViewProgress);
						if(Autoscroll_menu) {SV1.smoothScrollTo(scrollBy*9, 0);}
						break;
				}
				// Every menu icon is reset to the plain style first, so only the icon of the
				// selected page stays highlighted.
				ImageView ivMain = (ImageView) findViewById(R.id.imageViewMain);
				ivMain.setBackgroundResource(R.drawable.button_style);
				ImageView ivFood = (ImageView) findViewById(R.id.ImageViewFood);
				ivFood.setBackgroundResource(R.drawable.button_style);
				ImageView ivBomj = (ImageView) findViewById(R.id.ImageViewBomj);
				ivBomj.setBackgroundResource(R.drawable.button_style);
				ImageView ivJob = (ImageView) findViewById(R.id.ImageViewJob);
				ivJob.setBackgroundResource(R.drawable.button_style);
				ImageView ivHealth = (ImageView) findViewById(R.id.ImageViewHealth);
				ivHealth.setBackgroundResource(R.drawable.button_style);
				ImageView ivLearn = (ImageView) findViewById(R.id.ImageViewLearn);
				ivLearn.setBackgroundResource(R.drawable.button_style);
				ImageView ivFlat = (ImageView) findViewById(R.id.ImageViewFlat);
				ivFlat.setBackgroundResource(R.drawable.button_style);
				ImageView ivIncome = (ImageView) findViewById(R.id.ImageViewIncome);
				ivIncome.setBackgroundResource(R.drawable.button_style);
				ImageView ivCasino = (ImageView) findViewById(R.id.ImageViewCasino);
				ivCasino.setBackgroundResource(R.drawable.button_style);
				ImageView ivFarm = (ImageView) findViewById(R.id.ImageViewFarm);
				ivFarm.setBackgroundResource(R.drawable.button_style);
				ImageView ivClub = (ImageView) findViewById(R.id.ImageViewClub);
				ivClub.setBackgroundResource(R.drawable.button_style);
				ImageView ivPolitics = (ImageView) findViewById(R.id.ImageViewPolitics);
				ivPolitics.setBackgroundResource(R.drawable.button_style);
				ImageView ivExchange = (ImageView) findViewById(R.id.ImageViewExchange);
				ivExchange.setBackgroundResource(R.drawable.button_style);
				ImageView ivFamily = (ImageView) findViewById(R.id.ImageViewFamily);
				ivFamily.setBackgroundResource(R.drawable.button_style);
				ImageView ivProgress = (ImageView) findViewById(R.id.ImageViewProgress);
				ivProgress.setBackgroundResource(R.drawable.button_style);
				ImageView ivLeaderboards = (ImageView) findViewById(R.id.ImageViewLeaderboards);
				ivLeaderboards.setBackgroundResource(R.drawable.button_style);
				ImageView ivSet = (ImageView) findViewById(R.id.ImageViewSet);
				ivSet.setBackgroundResource(R.drawable.button_style);
				// Pages 4, 11 and 15 belong to the Bomj, casino and leaderboard icons, the only
				// menu icons with a long-click listener. They get the long-click style, so this
				// list has to follow those registrations.
				if(intPageSelected==11||intPageSelected==4||intPageSelected==15) {
					ivChange.setBackgroundResource(R.drawable.button_style_longclick);
				} else {
					ivChange.setBackgroundResource(R.drawable.button_style_true);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
				// Positions 0 and 16 are both screen12 copies placed around the real pages. Once a
				// drag has settled exactly on one of them (offset pixels 0), the pager jumps
				// without animation to the other copy, so swiping keeps wrapping round.
				if(useChange==true && arg0==16 && arg2==0) {
					// Clearing useChange before jumping has two effects. A nested onPageScrolled
					// raised by setCurrentItem skips both checks. The second check in this same
					// call is also skipped, so a jump from 16 to 0 is not undone straight away by
					// the 0 to 16 rule.
					useChange = false;
					viewPager.setCurrentItem(0, false);
				}
				if(useChange==true && arg0==0 && arg2==0) {
					useChange = false;
					viewPager.setCurrentItem(16, false);
				}
				// The flag is always re-armed at the end, so the guard lasts only for the current
				// callback and anything nested in it.
				useChange = true;
			}

			@Override
			public void onPageScrollStateChanged(int intScrollStateChanged) {

			}
		});


		// The season flags read below are used only after this call, so they reflect whatever it
		// sets.
		setStartParams();

		// Page 1 is the main screen. Selecting it here also runs onPageSelected, which highlights
		// the main icon.
		viewPager.setCurrentItem(1);
		TextView tv_season1 = (TextView) findViewById(R.id.tv_season1);
		TextView tv_season2 = (TextView) findViewById(R.id.tv_season2);
		if(show_seasons) {
			tv_season1.setVisibility(View.VISIBLE);
			tv_season2.setVisibility(View.VISIBLE);
		} else {
			// Hidden seasons never animate, whatever anim_seasons held.
			anim_seasons = false;
			tv_season1.setVisibility(View.INVISIBLE);
			tv_season2.setVisibility(View.INVISIBLE);
		}
		if(anim_seasons) {
			// At most one season thread is started. An existing one is kept.
			if (tSeasons == null) {
				Seasons();
			}
		} else {
			if(animation_season_down1!=null) {
				animation_season_down1.cancel();
			}
			if(animation_season_down2!=null) {
				animation_season_down2.cancel();
			}
			if (tSeasons != null) {
				// The field is cleared and the old thread is interrupted through the local copy,
				// so a later start sees null and can create a new thread.
				Thread dummy = tSeasons;
				tSeasons.interrupt();
				tSeasons = null;
				dummy.interrupt();
			}
			// The labels are hidden again only when seasons are turned off. When they are shown
			// but not animated they stay visible.
			if(show_seasons == false) {
				tv_season1.setVisibility(View.INVISIBLE);
				tv_season2.setVisibility(View.INVISIBLE);
			}
		}


		// The API client is built only when play services are available. Without them it is never
		// created here.
		if (checkPlayServices()) {
			buildGoogleApiClient();
		}

		// Ads are set up only when the show_ad resource is true. Otherwise interstitial stays
		// null, and any code that uses it has to check for that.
		if (getResources().getBoolean(R.bool.show_ad)) {

			//SDK for AppLovin is initialized
			AppLovinSdk.initializeSdk(this);


			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(getResources().getString(R.string.admob_publisher_id_view));
			requestNewInterstitial();


			// After each close a new ad is requested, so one is already loading for the next
			// display. The first request goes out before this listener is attached.
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					requestNewInterstitial();
				}
			});

		}
	}

}
