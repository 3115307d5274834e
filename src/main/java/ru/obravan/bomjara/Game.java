package ru.obravan.bomjara;

import android.app.FragmentTransaction;
import android.graphics.Bitmap;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.Leaderboards;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

/**
 * Main game activity. It takes clicks, long clicks, touches and sensor events itself, and keeps
 * the whole game state in fields.
 */
public class Game extends TrackedActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener,SensorEventListener {
	public static final int REQUEST_LEADERBOARD = 28923;
	private static final String NumberSave = "ru.obravan.bomjara.NumberSave";


	private int screenWidth;
	private int screenHeight;
	private int money;
	private int buttle;
	private int health;
	private int satiety;
	private int happiness;
	private long long_money;
	@SuppressWarnings("unused")
	private boolean answer;
	private ProgressBar mProgress;
	private int Level;
	private int currency;
	private long long_currency;
	private int popularity;
	private float age;
	private int Pension_day;
	private int Fit_day;
	private int Trener_day;
	private int LeaseFlat_day;
	private int Credit_Flat_day;
	private int LeaseOffice_day;
	private int Rent_OnlyBed_day;
	private int HireManager_day;
	private int HireAdministrator_day;
	private int HireBodyguard_day;
	private int HireAdvocate_day;
	private int CountDays;
	private float CurRate;
	private int randomRate;
	private int PriceButtle;
	private int randomPriceButtle;
	private boolean autoIncrement = false;
	/**
	 * 20 ms between repeats gives about 50 increments per second while a button is held.
	 */
	private final long REPEAT_DELAY = 20;// задержка обновления значения
	private int int_backgroud = 0;
	private SecureRandom randomizer = new SecureRandom();
	private int season_id = 0;
	private int transport_id = 0;
	private int home_id = 0;
	private JSONArray JSONArrayShare;
	private JSONArray JSONArrayFarm;
	private JSONArray JSONArrayChildren;
	private String StrArrayChildren = "";
	private JSONArray JSONArrayShareRate;
	private JSONArray JSONArrayProgress;
	private JSONArray JSONArrayProgressDay;
	private JSONArray JSONArrayProgressMeasure;
	private JSONArray JSONArrayArtefakt;
	private JSONArray JSONArrayClub;
	private int not_money = 0;
	private int not_health = 0;
	private int not_satiety = 0;
	private int not_happiness = 0;
	private int intMoneyUP = 0;
	private int intCurrencyUP = 0;
	private int intPopularityUP = 0;
	private boolean Gram = false;
	private boolean Shcool = false;
	private boolean Tech = false;
	private boolean Univer = false;
	private boolean UniverInLondon = false;
	private boolean LeaseFlat = false;
	private boolean LeaseOffice = false;
	private boolean Fit = false;
	private boolean Trener = false;
	private boolean Tent = false;

	private boolean Flat = false;
	private boolean Office = false;
	private boolean Cottage = false;
	private boolean Villa = false;
	private boolean Farm = false;
	private boolean Club = false;
	private boolean Rent_OnlyBed = false;
	private boolean Credit_Flat = false;
	private boolean GetMarried = false;
	private boolean HighLife = false;
	private boolean AutoBottles;
	private boolean CreateWeb;

	private boolean OpenBank;
	private boolean HireBodyguard;
	private boolean LifeGuard;
	private boolean HireAdvocate;
	private boolean UseMachination;

	private boolean AgeOfDeath;
	private int intAgeOfDeath = 0;
	private long lngMoneyUpExchange = 0;
	/**
	 * One billion still fits in an int, whose maximum is 2,147,483,647.
	 */
	private int PopularityForWin = 1000000000;
	final int DIALOG = 1;
	private int iCount = 0;
	ArrayList<share_item> share_data = new ArrayList<share_item>();
	private boolean StartExchange = false;
	private float prevPriceShare = 0;
	private int prevselectidShare = 0;
	private float price_share = 0;
	private boolean Favourable = false;
	private boolean Dole = false;
	private boolean Pension = false;
	private boolean President = false;
	private boolean MinisterFinance = false;
	private boolean MinisterDefence = false;
	private boolean Deputat = false;
	private boolean Oppositionist = false;
	private int status_id = 0;
	private int prev_status_id = 0;
	private boolean GetPass = false;
	private boolean TabletAgeing = false;

	Thread tEnterExchange = null;
	Thread tNews = null;
	Thread tSeasons = null;
	private int CountDaysForNews = 0;
	private int ActualNumNews = 0;
	int changeRate = 0;
	private boolean Show_news = true;
	private boolean Autoscroll_menu = true;
	private boolean show_seasons = false;
	private boolean anim_seasons = false;
	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	private boolean bEndGame = false;

	private String StrArrayShare = "";
	private String StrArrayShareRate = "";
	private String StrArrayProgress = "";
	private String StrArrayProgressDay = "";
	private String StrArrayProgressMeasure = "";

	private String StrArrayFarm = "";
	private String StrArrayArtefakt = "";
	private boolean HireManager = false;
	private String StrArrayClub = "";
	private boolean HireAdministrator = false;
	RelativeLayout upperLayerLayout;
	private boolean Zero = false;
	private int TimeMachine = 0;
	private boolean BuyCompany = false;
	private boolean RecVideo = false;

	private int GoldBottle = 0;
	private float DaysOfMarried = 0;
	private int WifeLoyalty = 50;
	private boolean ConceiveChild = false;
	private int Pregnancy = 0;
	private int SexBoyGirl = 0;
	private float AgeChild = 0;
	private int Upbringing = 50;
	private int Care = 50;

	private int intSelectSave;
	/**
	 * Groups thousands, for example 1234567 becomes "1,234,567", using the default locale's
	 * grouping separator.
	 */
	private DecimalFormat df = new DecimalFormat(",###");
	private List<View> allArtefakt;
	private boolean connectingWait = false;

	private boolean DisableViewPager = false;

	private ListAdapterLeaderboard AdapterLeaderboard;
	ArrayList<leaderboard_item> leaderboard_data = new ArrayList<leaderboard_item>();

	// Map
	static MyMap gmap;
	static DataView dataView;
	private ListAdapterShare AdapterShare;
	private CustomScrollView ScrollView13;
	private CustomScrollView ScrollView14;
	RadarMarkerView radarMarkerView;
	int countWait = 0;
	// ViewPager
	float Y1 = 0;
	float Y2 = 0;
	private CustomViewPager viewPager;
	int selectedPage = 0;
	// Mem Game
	boolean UPD_MemGame = false;
	long TimeForMem = 0;
	int CurTimePrice = 10000;
	int CurWinTeeth = 1;// Current win teeth in game
	private Handler MemGameHandler = new Handler();
	boolean blnMemGameHandler = false;
	private MemoryTrainer viewMemTrainer;
	// AR
	private FrameLayout arViewPane = null;
	private FrameLayout arViewMap = null;
	private ArDisplayView arDisplay = null;
	static ArrayList<Bitmap> images_ar = new ArrayList<Bitmap>();
	static ArrayList<Bitmap> images_ar_mini = new ArrayList<Bitmap>();
	static String[] images_ar_name;
	int on_camera_ar;
	int imageAR_size;
	static PaintUtils paintScreen;
	float density;
	int zoom_map;
	int ar_radar;

	/**
	 * Three-element arrays hold sensor vectors. The nine-element ones hold 3 × 3 rotation matrices
	 * in the form SensorManager.getRotationMatrix fills.
	 */
	private float[] grav = new float[3];
	private float[] mag = new float[3];
	private float[] RTmp = new float[9];
	private float[] Rot = new float[9];
	private float[] I = new float[9];
	private float[] results = new float[3];
	float[] gravSensorVals;
	float[] magSensorVals;
	float azimuth = 0f;
	float pitch = 0;
	float roll = 0;
	SensorManager sensorMgr;
	boolean blnSign;
	boolean isInited = false;
	double GPS_Latitude = 0;
	double GPS_Longitude = 0;
	double Network_Latitude = 0;
	double Network_Longitude = 0;
	float Bearing_GPS = 0;
	float Bearing_Network = 0;
	boolean UPD_Loc = false;
	Timer timer_gps = null;
	Timer timer;
	TimerTask tTask;
	boolean only_gps = false;
	LocationManager lm = null;
	boolean gps_enabled = false;
	boolean network_enabled = false;
	boolean allSensors = false;
	float OrSensorX;
	float OrSensorY = (float) -100;
	int countImages_ar;
	int[] haveobject = new int[50];
	boolean paintCircle = true;
	boolean MagnetBearing = false;

	int autosave = 90;

	PowerManager pm;
	PowerManager.WakeLock mWakeLock;

	public InterstitialAd interstitial;

	FragmentTransaction fragmentTransaction;

	private View page;

	/**
	 * Memory-game countdown, run on MemGameHandler once per second. TimeForMem is in milliseconds,
	 * so 5000 gives five ticks. Only the last branch reposts itself; time running out or every
	 * card being open ends the loop.
	 */
	private Runnable updateTimerThread = new Runnable() {
		public void run() {
			TimeForMem -= 1000;
			if (TimeForMem <= 0) {
				// Drops any tick still queued so the finished game cannot be ticked again.
				MemGameHandler.removeCallbacks(updateTimerThread);
				ActivateMemGame();
			} else if (viewMemTrainer.countOpenCard == (viewMemTrainer.horizontalCountOfCells * viewMemTrainer.verticalCountOfCells)) {
				ActivateMemGame();
				// The teeth reward is granted only while the Google API client is connected;
				// otherwise the player gets just a toast and no reward.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					GoldTeethUP(CurWinTeeth, false);
					GetDialog(
							getResources().getString(R.string.YouWinMemGameTitle),
							getResources().getString(R.string.YouWinMemGameMSG) + " " +
									String.valueOf(CurWinTeeth) + " " +
									Plurals_Teeth(CurWinTeeth)
					);
				} else {
					ShowToast(getResources().getString(R.string.no_connection));
				}
			} else {
				ChangeTextTime();
				MemGameHandler.postDelayed(this, 1000);
			}
		}
	};

	/**
	 * Built during construction on the activity's thread, so messages sent from other threads run
	 * LoadImageAR on that thread.
	 */
	Handler LoadImageARHandler = new Handler() {
		public void handleMessage(Message msg) {
			LoadImageAR(msg.what);
		}
	};

	Handler repeatUpdateHandler = new Handler() {
		public void handleMessage(Message msg) {
			// Увеличиваем пока auto increment = true
			if (autoIncrement) {
				// msg.what packs three arguments as decimal digits: 325 gives 3, 2 and 5, and 1234
				// gives 12, 3 and 4. Integer division truncates before Math.round sees the value.
				IncrementCounter(Math.round(msg.what / 100),  Math.round(msg.what / 10) % 10, msg.what % 10);
				int msg_new = msg.what;
				// Reposts the same code every REPEAT_DELAY ms for as long as autoIncrement stays
				// true. Clearing the flag stops the loop at the next message.
				repeatUpdateHandler.sendEmptyMessageDelayed(msg_new, REPEAT_DELAY);
			}
		}
	};

	Runnable runnable_exchange = new Runnable() {
		public void run() {
			GetRandomePriceShare();
			// Scroll List to Bottom
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			// Assumes the share list sits on pager page 10. Reordering the pages breaks this
			// cast-free lookup of listView_Share.
			View view = pagerAdapter.pages.get(10);
			ListView lvShare = (ListView) view.findViewById(R.id.listView_Share);

			// Scrolling to getCount() brings the newest price row into view.
			int position = lvShare.getCount();
			lvShare.smoothScrollToPosition(position);

		}
	};

	Runnable runnable_animation_news = new Runnable() {
		public void run() {
			TextView txtNews = (TextView) findViewById(R.id.txtNews);
			txtNews.setVisibility(View.VISIBLE);

			// Slides the news text up from half its height below to half above over 1 s. The
			// second animation starts at 3.5 s and brings it back down over 0.5 s, so the whole
			// set ends at 4 s.
			TranslateAnimation animation_translate_up = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, -0.5f);
			animation_translate_up.setDuration(1000);

			TranslateAnimation animation_translate_down = new TranslateAnimation(
					Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, -0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			animation_translate_down.setDuration(500);
			animation_translate_down.setStartOffset(3500);

			// false lets each animation keep its own interpolator.
			AnimationSet sum_animation = new AnimationSet(false);
			sum_animation.addAnimation(animation_translate_up);
			sum_animation.addAnimation(animation_translate_down);

			txtNews.startAnimation(sum_animation);

			txtNews.setVisibility(View.INVISIBLE);
		}
	};

	Runnable runnable_animation_Seasons = new Runnable() {
		public void run() {
			TextView tv_season1 = (TextView) findViewById(R.id.tv_season1);
			TextView tv_season2 = (TextView) findViewById(R.id.tv_season2);

			// tv_season1 moves in from one height above while tv_season2 moves out one height
			// below. Both are linear over 40 s, so the two move in step like one strip.
			animation_season_down1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, -1.0f,
					Animation.RELATIVE_TO_SELF, 0.0f);
			animation_season_down2 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
					0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 0.0f,
					Animation.RELATIVE_TO_SELF, 1.0f);

			animation_season_down1.setDuration(40000);
			animation_season_down2.setDuration(40000);

			animation_season_down1.setInterpolator(new LinearInterpolator());
			animation_season_down2.setInterpolator(new LinearInterpolator());

			tv_season1.startAnimation(animation_season_down1);
			tv_season2.startAnimation(animation_season_down2);
		}
	};

	private final ResultCallback<Leaderboards.LoadPlayerScoreResult> LoadPlayerScoreResultCallback = new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
		@Override
		public void onResult(final Leaderboards.LoadPlayerScoreResult result) {
			// On failure the previously loaded score and gold teeth are left untouched.
			if (!result.getStatus().isSuccess()) {
				ShowToast_top("Error get store");
			} else {
				PlayerScoreResult = result.getScore();
				// Any exception while reading the raw score, including a missing score, leaves the
				// stored score at 0.
				try {
					longPlayerScoreResult = PlayerScoreResult.getRawScore();
				} catch (Exception e) {
					longPlayerScoreResult = 0;
				}
				ActivateGoldTeeth();
			}
		}
	};

	private LeaderboardScore PlayerScoreResult;
	private long longPlayerScoreResult;
	private int intPlayerScoreResult;
	LeaderboardScoreBuffer LeaderboardAllResult;
	private final ResultCallback<Leaderboards.LoadScoresResult> LoadLeaderboardAllResultCallback = new ResultCallback<Leaderboards.LoadScoresResult>() {
		@Override
		public void onResult(final Leaderboards.LoadScoresResult result) {
			if (!result.getStatus().isSuccess()) {
				ShowToast_top("Error Leaderboard All");
			} else {
				LeaderboardAllResult = result.getScores();

				// An empty buffer skips building the list, but the connect control is still
				// re-enabled. A failed load does not re-enable it.
				if (LeaderboardAllResult.getCount() > 0) {
					ActivateLeaderboardAll();
				}
				connecting_update_enabled(true);
			}
		}
	};

	LocationListener locationListenerGps = new LocationListener() {
		public void onLocationChanged(Location location) {
			// The first GPS fix cancels timer_gps, so that timer only acts when no fix has
			// arrived.
			if (timer_gps != null) {
				timer_gps.cancel();
				timer_gps = null;
			}
			// GPS coordinates are passed through lowPass with factor 0.6 against the previous
			// value. Network coordinates below are stored as they come.
			GPS_Latitude = lowPass(location.getLatitude(), GPS_Latitude, 0.6f);
			GPS_Longitude = lowPass(location.getLongitude(), GPS_Longitude, 0.6f);
			Bearing_GPS = location.getBearing();
		}

		public void onProviderDisabled(String provider) {}
		public void onProviderEnabled(String provider) {}
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	};

	LocationListener locationListenerNetwork = new LocationListener() {
		public void onLocationChanged(Location location) {
			Network_Latitude = location.getLatitude();
			Network_Longitude = location.getLongitude();
			Bearing_Network = location.getBearing();
		}
		public void onProviderDisabled(String provider) {}
		public void onProviderEnabled(String provider) {}
		public void onStatusChanged(String provider, int status, Bundle extras) {}
	};
}
