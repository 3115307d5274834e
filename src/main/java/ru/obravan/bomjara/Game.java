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
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdListener;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import java.util.Locale;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Display;
import android.view.Surface;
import java.util.Iterator;
import org.json.JSONException;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import com.google.android.gms.games.Games;
import android.view.animation.AlphaAnimation;
import java.util.Calendar;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;
import android.widget.RatingBar;
import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import android.graphics.Canvas;

/**
 * Main game activity. It takes clicks, long clicks, touches and sensor events itself, and keeps
 * the whole game state in fields.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class Game extends TrackedActivity implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener,SensorEventListener {
	public static final int REQUEST_LEADERBOARD = 28923;
	private static final String NumberSave = "ru.obravan.bomjara.NumberSave";

	private int screenWidth;
	private int screenHeight;
	private int money;
	private int buttle;
	/**
	 * Health, satiety and happiness are kept within 0..100 by their UP and Down methods, matching
	 * the progress bars.
	 */
	private int health;
	private int satiety;
	private int happiness;
	/**
	 * Stored as long so money can exceed the int range. Anything passed on as int is clamped
	 * first.
	 */
	//Player
	/**
	 * Money and currency are held as long because amounts can exceed int. The trade caps use
	 * 1000000000000.
	 */
	private long long_money;
	@SuppressWarnings("unused")
	private boolean answer;
	/**
	 * Reassigned to whichever bar is being updated, so it carries no state between calls.
	 */
	private ProgressBar mProgress;
	//Уровень игры
	private int Level;
	private int currency;
	/**
	 * Two separate balances: long_money pays for everyday purchases and long_currency pays for
	 * property, politics and luxury items. Each action checks and charges only one of them.
	 */
	/**
	 * Kept within -2,000,000,000..1,000,000,000,000 by CurrencyUP and CurrencyDown.
	 */
	private long long_currency;
	// Текущая величина популярности
	private int popularity;
	private float age;
	private int Pension_day;
	/**
	 * Reset to 0 by ActivateFit whenever Fit is off.
	 */
	/**
	 * Day counters for the time-limited toggles. Each is reset to 0 when its toggle is switched off.
	 */
	private int Fit_day;
	private int Trener_day;
	/**
	 * Both lease counters are reset to 0 by their Activate method while there is no lease.
	 */
	private int LeaseFlat_day;
	private int Credit_Flat_day;
	private int LeaseOffice_day;
	private int Rent_OnlyBed_day;
	/**
	 * Day counter for the hired manager; it is reset to 0 whenever the manager is not hired.
	 */
	private int HireManager_day;
	private int HireAdministrator_day;
	private int HireBodyguard_day;
	private int HireAdvocate_day;
	// Количество дней с начала игры
	private int CountDays;
	//Модуль Валютная биржа
	// Рейтинг доллара
	private float CurRate;
	private int randomRate;
	private int PriceButtle;
	private int randomPriceButtle;
	//Проверка на длительное нажатие
	// buttons
	private boolean autoIncrement = false;
	/**
	 * 20 ms between repeats gives about 50 increments per second while a button is held.
	 */
	private final long REPEAT_DELAY = 20;// задержка обновления значения
	//Выбор картинки
	private int int_backgroud = 0;
	/**
	 * Shared source for every random stat change in the click handler.
	 */
	private SecureRandom randomizer = new SecureRandom(); // рандомайзер
	/**
	 * One-based index into R.array.season, so 1 selects the first entry. A value of 0 or one past
	 * the array length throws ArrayIndexOutOfBoundsException.
	 */
	/**
	 * Seasons 1 to 4 select the price multipliers. Any other value leaves the multiplier at 0, so
	 * every farm price, income and expense comes out as 0.
	 */
	/**
	 * Selects the seasonal price factors. Only 1..4 are handled; any other value gives factor 0,
	 * so every price, income and expense becomes 0.
	 */
	private int season_id = 0;
	private int transport_id = 0;
	private int home_id = 0; // счетчик квартир
	/**
	 * All of these must be non-null when SavePref runs, because each one is serialised with
	 * toString() before anything is written.
	 */
	/**
	 * Each array is the parsed form of the StrArray field of the same suffix. The two are
	 * resynchronised in ActivateShare and ActivateProgress.
	 */
	/**
	 * Share counts indexed by spinShare position. Reads treat a missing entry or a null array as 0
	 * shares.
	 */
	private JSONArray JSONArrayShare; // количество акций
	// Parsed farm state, rebuilt by ActivateFarm from StrArrayFarm; it holds seven zeros when the
	// saved text is empty or cannot be parsed.
	/**
	 * Farm item counts, indexed 0..6 in the order fields, cows, equipment, chickens, grains, pigs,
	 * potatoes, as mapped to views in UpdateFarm.
	 */
	private JSONArray JSONArrayFarm;
	/**
	 * This array is rebuilt from StrArrayChildren on every ActivateFamily call.
	 */
	private JSONArray JSONArrayChildren;
	private String StrArrayChildren = "";
	private JSONArray JSONArrayShareRate; // курс акций
	/**
	 * Parallel arrays indexed by bar number, holding the current tier, the day counter and the
	 * measure for that bar.
	 */
	/**
	 * Progress arrays are indexed by rating bar slot 0..5, as mapped in UpdateProgress.
	 */
	private JSONArray JSONArrayProgress;
	private JSONArray JSONArrayProgressDay;
	private JSONArray JSONArrayProgressMeasure;
	private JSONArray JSONArrayArtefakt; // артефакты
	/**
	 * Count of each club item, read by GetClub at indexes 0..6.
	 */
	private JSONArray JSONArrayClub;
	/**
	 * The not_* counters are reset to 0 when the related stat recovers. not_money depends on both
	 * money and currency.
	 */
	private int not_money = 0;
	private int not_health = 0;
	private int not_satiety = 0;
	private int not_happiness = 0;
	private int intMoneyUP = 0;
	private int intCurrencyUP = 0;
	private int intPopularityUP = 0;
	//Учеба
	//Флаги прогресса
	//1 Учеба
	private boolean Gram = false;
	private boolean Shcool = false; // Полученные дипломы и должности
	private boolean Tech = false;
	private boolean Univer = false;
	private boolean UniverInLondon = false;
	private boolean LeaseFlat = false;
	private boolean LeaseOffice = false;
	//5 Здоровье
	private boolean Fit = false;
	private boolean Trener = false;
	//2 Жилье
	private boolean Tent = false;

	private boolean Flat = false;
	private boolean Office = false;
	private boolean Cottage = false;
	private boolean Villa = false;
	// True when the farm is owned; it picks which of the two mirrored branches ActivateFarm runs.
	private boolean Farm = false; // Ферма, пенсия и клуб по интересам
	//CLUB
	/**
	 * Chooses the normal or the disabled text colour for counts that are not short.
	 */
	private boolean Club = false;
	private boolean Rent_OnlyBed = false;
	private boolean Credit_Flat = false;
	//3 Зам-во
	private boolean GetMarried = false;
	/**
	 * Chooses the "_true" variant of the HighLife button text in every period.
	 */
	private boolean HighLife = false;
	private boolean AutoBottles = false;
	private boolean CreateWeb = false;

	private boolean OpenBank = false;
	//10 Приколы
	private boolean HireBodyguard = false;
	private boolean LifeGuard = false;
	private boolean HireAdvocate = false;
	private boolean UseMachination;

	private boolean AgeOfDeath;
	/**
	 * Shown only while AgeOfDeath is true and TabletAgeing is false.
	 */
	private int intAgeOfDeath = 0;
	/**
	 * Money at the moment the exchange was entered, used to measure the gain on exit.
	 */
	private long lngMoneyUpExchange = 0;
	/**
	 * One billion still fits in an int, whose maximum is 2,147,483,647.
	 */
	// Величина популярности, заработав которую, игрок выигрывает
	private int PopularityForWin = 1000000000;
	final int DIALOG = 1;
	private int iCount = 0;
	/**
	 * Rows of the trade list on page 10. The list is cleared each time the share selection is
	 * rebuilt.
	 */
	//Share
	ArrayList<share_item> share_data = new ArrayList<share_item>(); // содержание листview для рейтинга акций
	/**
	 * True while the exchange thread is meant to run. The share spinner uses it to decide whether
	 * to restart the exchange after switching shares.
	 */
	//11 Биржа
	private boolean StartExchange = false;
	private float prevPriceShare = 0;
	/**
	 * ChangeShare compares against this value to skip reloading rates.
	 */
	private int prevselectidShare = 0; // предыдущее значение спинера акций
	private float price_share = 0; // цена 1й акции 
	// ----- статусы ----
	private boolean Favourable = false; // любимчик
	private boolean Dole = false; // пособие
	private boolean Pension = false;
	private boolean President = false; // президент
	private boolean MinisterFinance = false; // министр финансов
	private boolean MinisterDefence = false; // министр обороны
	private boolean Deputat = false; // депутат
	private boolean Oppositionist = false; // скрытый оппозиционер
	/**
	 * Both are levels that only rise through purchases or status changes. Gates compare them with >
	 * or >= against fixed steps.
	 */
	private int status_id = 0; // id статуса Бомжары // текущий и предыдущий статус
	private int prev_status_id = 0;
	//7 Бомж
	private boolean GetPass = false;
	private boolean TabletAgeing = false;

	/**
	 * The running exchange thread, or null when none is running.
	 */
	/**
	 * Exchange worker thread. It is null whenever no exchange is running; SavePref interrupts it
	 * and clears the reference.
	 */
	/**
	 * Set while an exchange session runs and dropped when the player leaves the exchange.
	 */
	Thread tEnterExchange = null;
	Thread tNews = null;
	/**
	 * The season animation thread, or null. It is never started twice.
	 */
	Thread tSeasons = null;
	//DateTime
	private int CountDaysForNews = 0;
	private int ActualNumNews = 0;
	int changeRate = 0;
	//Выбор показа вести
	private boolean Show_news = true;
	//выбор автопрокручивания текста
	private boolean Autoscroll_menu = true;
	private boolean show_seasons = false;
	private boolean anim_seasons = false;
	TranslateAnimation animation_season_down1;
	TranslateAnimation animation_season_down2;
	private boolean bEndGame = false;

	/**
	 * Text copies of the JSONArray fields. SavePref refreshes them from the arrays just before
	 * writing, so they are only current right after a save.
	 */
	private String StrArrayShare = "";
	private String StrArrayShareRate = ""; // рейтинг акций строчка
	private String StrArrayProgress = "";
	private String StrArrayProgressDay = "";
	private String StrArrayProgressMeasure = "";

	// Serialized form of JSONArrayFarm; ActivateFarm needs it to be non-null, because isEmpty() is
	// called on it before the try block.
	/**
	 * String copy of JSONArrayFarm; it is reassigned after the array is cleared on sale so the two
	 * stay in step.
	 */
	private String StrArrayFarm = "";
	private String StrArrayArtefakt = ""; // артефакты строчка
	//13 Ферма
	private boolean HireManager = false;
	private String StrArrayClub = "";
	//14 Клуб
	private boolean HireAdministrator = false;
	RelativeLayout upperLayerLayout;
	private boolean Zero = false;
	/**
	 * Any value above zero counts as an active time machine. Zero or a negative value shows the
	 * normal button.
	 */
	/**
	 * 0 means the machine is not bought and 1 means bought. The click handler also treats 2, 3 and 4
	 * as separate states.
	 */
	/**
	 * Zero or 1 means the present-day texts. 2, 3 and 4 select the "_90", "_80" and "_60" string
	 * sets.
	 */
	private int TimeMachine = 0; // использование машины времени
	private boolean BuyCompany = false;
	private boolean RecVideo = false;

	private int GoldBottle = 0;
	/**
	 * Holds years in the whole part and days in thousandths, so 2.017 means 2 years 17 days. The
	 * days part never passes 0.365.
	 */
	private float DaysOfMarried = 0;
	/**
	 * This value is shown on a bar with a maximum of 100.
	 */
	private int WifeLoyalty = 50;
	private boolean ConceiveChild = false; // Бомжара забеременел
	/**
	 * This value is shown on a bar with a maximum of 280. A value above zero counts as an ongoing
	 * pregnancy.
	 */
	/**
	 * Child counters. The click handler only adds to Upbringing and Care, except that a present from
	 * the child takes 10 off Upbringing.
	 */
	private int Pregnancy = 0;
	/**
	 * This value indexes R.array.SexBoyGirl. A value above zero marks the sex as known, which
	 * disables the ultrasound button.
	 */
	/**
	 * 0 until the ultrasound, then 1 or 2.
	 */
	private int SexBoyGirl = 0; // Пол на ультразвуке
	/**
	 * Same years.days form as DaysOfMarried. 0 means no child yet, and the daily ageing block
	 * below runs only once it is positive.
	 */
	private float AgeChild = 0;
	/**
	 * Upbringing and Care are shown on bars with a maximum of 100.
	 */
	private int Upbringing = 50;
	private int Care = 50;

	// Variables
	private int intSelectSave;
	/**
	 * Groups thousands, for example 1234567 becomes "1,234,567", using the default locale's
	 * grouping separator.
	 */
	private DecimalFormat df = new DecimalFormat(",###");
	private List<View> allArtefakt;
	private boolean connectingWait = false;

	private boolean DisableViewPager = false;

	//16 Лидеры
	private ListAdapterLeaderboard AdapterLeaderboard;
	ArrayList<leaderboard_item> leaderboard_data = new ArrayList<leaderboard_item>();

	// Map
	static MyMap gmap;
	static DataView dataView;
	// ----- биржа ----
	private ListAdapterShare AdapterShare; // адаптер для акций
	// ScrollViews
	private CustomScrollView ScrollView13;
	private CustomScrollView ScrollView14;
	RadarMarkerView radarMarkerView;
	int countWait = 0;
	// ViewPager
	float Y1 = 0;
	float Y2 = 0;
	// ----- Вспомогательные ----
	// вьюпейджер
	/**
	 * Its adapter must be a MainPagerAdapter, since ChangeButtonText casts it. Its pages list must
	 * hold at least eight pages, because indexes 1, 2, 4, 6 and 7 are read.
	 */
	private CustomViewPager viewPager; // пейджер страниц
	int selectedPage = 0;
	// Mem Game
	boolean UPD_MemGame = false;
	// ----- time -----
	/**
	 * Memory training only starts while this is above 0.
	 */
	/**
	 * Bought time in milliseconds.
	 */
	long TimeForMem = 0; // время игры для тренажера памяти
	/**
	 * Price shown on the buy-time button. It is set together with CurWinTeeth for each
	 * memory-trainer size.
	 */
	/**
	 * Price of one 10000 ms unit, used for both buying and selling.
	 */
	int CurTimePrice = 10000;
	int CurWinTeeth = 1;// Current win teeth in game
	private Handler MemGameHandler = new Handler(); // Handler для тренажера памяти
	boolean blnMemGameHandler = false; // Запущен ли Handler для тренажера памяти
	// Memory trainer
	// ----- Тренажер памяти ----
	private MemoryTrainer viewMemTrainer; // Вид для тренажера памяти
	// AR
	private FrameLayout arViewPane = null;
	private FrameLayout arViewMap = null;
	private ArDisplayView arDisplay = null;
	// ************** LOADING image AR **************
	static ArrayList<Bitmap> images_ar = new ArrayList<Bitmap>();
	static ArrayList<Bitmap> images_ar_mini = new ArrayList<Bitmap>();
	static String[] images_ar_name;
	int on_camera_ar;
	int imageAR_size;
	static PaintUtils paintScreen;
	float density;
	int zoom_map;
	//Выбор между Обычным и АР
	int ar_radar;

	/**
	 * Three-element arrays hold sensor vectors. The nine-element ones hold 3 × 3 rotation matrices
	 * in the form SensorManager.getRotationMatrix fills.
	 */
	/**
	 * Raw copies of the latest reading, kept alongside the filtered values.
	 */
	private float[] grav = new float[3];
	private float[] mag = new float[3];
	private float[] RTmp = new float[9];
	private float[] Rot = new float[9];
	private float[] I = new float[9];
	private float[] results = new float[3];
	/**
	 * Low-pass filtered readings; null until the first event of that sensor type.
	 */
	float[] gravSensorVals;
	float[] magSensorVals;
	float azimuth = 0f;
	float pitch = 0;
	float roll = 0;
	// ************** AR **************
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
	BroadcastReceiver receiver_loc = null;
	Timer timer;
	TimerTask tTask;
	boolean only_gps = false;
	LocationManager lm = null;
	boolean gps_enabled = false;
	boolean network_enabled = false;
	boolean allSensors = false;
	float OrSensorX;
	float OrSensorY = -100f;
	// ----- др -----
	int countImages_ar; // количество артефактов
	int[] haveobject = new int[50];
	boolean paintCircle = true;
	boolean MagnetBearing = false;

	/**
	 * Taken from the "autosave" preference string. It is 90 when the preference is unset.
	 */
	int autosave = 90;

	PowerManager pm;
	PowerManager.WakeLock mWakeLock;

	// Ad
	public InterstitialAd interstitial;

	FragmentTransaction fragmentTransaction;

	// Other global variables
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
	}; // таймер для тренажера памяти

	/**
	 * Built during construction on the activity's thread, so messages sent from other threads run
	 * LoadImageAR on that thread.
	 */
	Handler LoadImageARHandler = new Handler() {
		public void handleMessage(Message msg) {
			LoadImageAR(msg.what);
		}
	};

	// plus-minus buttons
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
	/**
	 * This value is shown as the gold teeth count while the games client is connected.
	 */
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

	/*
	 * The main game screen. It hosts a 17-page pager with a wrap-round copy of screen12 at each end,
	 * plus the icon menu strip above it. It handles clicks, long clicks and touches of almost every
	 * control itself.
	 */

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
		intSelectSave = intent1.getIntExtra(NumberSave, 1);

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

    /**
     * Builds the artefact grid from R.array.image_value_ar in rows of five. allArtefakt and
     * images_ar_name both end up indexed like that array.
     */
    private void GeneratedImageArtefakt(LinearLayout container)
    {
        allArtefakt = new ArrayList<>();

        // артефакты
        countImages_ar = getResources().getStringArray(R.array.image_value_ar).length;

        LinearLayout LinearForArtefakt = (LinearLayout) container.findViewById(R.id.linearforartefakt);

        images_ar_name = new String[countImages_ar];

        View rowArtefakt = null;
        TextView tvAR = null;

        for(int ci = 0; ci < countImages_ar; ci ++)
        {
            // A new row is inflated at indices 0, 5, 10 and so on. The ci == 0 test is already
            // covered by ci % 5 == 0.
            if(ci == 0 || (ci % 5 == 0)) rowArtefakt = getLayoutInflater().inflate(R.layout.flartefatk, null);

            String image = getResources().getStringArray(R.array.image_value_ar)[ci];

            String packageName = getPackageName();
            // The array entries are drawable names, resolved to resource ids at run time.
            int resId = getResources().getIdentifier(image, "drawable", packageName);
            // images_ar_name is static, so each call replaces the names for every Game instance.
            images_ar_name[ci] = image;

            // each inflated row holds five slots, picked by the index modulo 5
            if (ci == 0 || (ci % 5 == 0)) {
                ImageView imageAR = (ImageView) rowArtefakt.findViewById(R.id.image1);
                imageAR.setImageResource(resId);
                tvAR = (TextView) rowArtefakt.findViewById(R.id.txt1);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 1 || ((ci - 1) % 5 == 0)) {
                ImageView imageAR = (ImageView) rowArtefakt.findViewById(R.id.image2);
                imageAR.setImageResource(resId);
                tvAR = (TextView) rowArtefakt.findViewById(R.id.txt2);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 2 || ((ci - 2) % 5 == 0)) {
                ImageView imageAR = (ImageView) rowArtefakt.findViewById(R.id.image3);
                imageAR.setImageResource(resId);
                tvAR = (TextView) rowArtefakt.findViewById(R.id.txt3);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 3 || ((ci - 3) % 5 == 0)) {
                ImageView imageAR = (ImageView) rowArtefakt.findViewById(R.id.image4);
                imageAR.setImageResource(resId);
                tvAR = (TextView) rowArtefakt.findViewById(R.id.txt4);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 4 || ((ci - 4) % 5 == 0)) {
                ImageView imageAR = (ImageView) rowArtefakt.findViewById(R.id.image5);
                imageAR.setImageResource(resId);
                tvAR = (TextView) rowArtefakt.findViewById(R.id.txt5);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }

            // A row is attached only after its fifth slot is filled, e.g. at ci = 4, 9, 14.
            if(((ci + 1) % 5) == 0) LinearForArtefakt.addView(rowArtefakt);

            // ci always equals the list size here, so this appends. Entry ci is the counter view
            // for artefact ci, starting at "0" and hidden.
            allArtefakt.add(ci, tvAR);
        }
    }

    void showPopupWindow(View button) {
        PopupMenu popup = new PopupMenu(this, button);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());

        // Popup items go through onOptionsItemSelected, so the popup and the action bar menu act
        // the same.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                onOptionsItemSelected(item);
                return true;
            }
        });

        popup.show();
    }

    public void setLocale(String lang) {
        Locale myLocale;
        try {
            myLocale = new Locale(lang);
            // This changes the default Locale for the whole process, not only this activity.
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // Only the base context's resources get the new locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (ClassCastException e) {
        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only Yes or No closes it. Both buttons call
        // BlockOrientation(false), which releases the lock taken before show().
        builder.setCancelable(false);
        builder.setTitle("");
        switch (item.getItemId()) {
            case R.id.NewGame:
                builder.setMessage(getResources().getString(R.string.quest_startnewgame));
                builder.setCancelable(false);

                builder.setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                BlockOrientation(false);
                                EndGame();
                            }
                        });

                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BlockOrientation(false);
                    }
                });

                AlertDialog Dialog = builder.create();
                Dialog.setOwnerActivity(this);

                // The lock is taken after the listeners are set and before the dialog is shown.
                BlockOrientation(true);

                Dialog.show();

                break;

            case R.id.SaveGame:
                SaveGame();
                break;

            case R.id.action_settings:
                Intent intent = new Intent();
                intent.setClass(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.action_help:
                Intent intent_help = new Intent();
                intent_help.setClass(this, ViewActivity.class);
                startActivity(intent_help);
                break;

            case R.id.action_exit:
                super.finish();
                break;
        }
        // Every item is reported as handled, including ids not listed in the switch.
        return true;
    }

    /**
     * Integer positions 0 to 4 mirror the menu ids in onOptionsItemSelected. Any other value does
     * nothing but still returns true.
     */
    public boolean onOptionsDialogItemSelected(int item) {
        // Handle item selection
        switch (item) {
            case 0: //NewGame
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("");
                builder.setMessage(getResources().getString(R.string.quest_startnewgame));
                builder.setCancelable(false);

                builder.setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                BlockOrientation(false);
                                EndGame();
                            }
                        });

                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BlockOrientation(false);
                    }
                });

                AlertDialog Dialog = builder.create();
                Dialog.setOwnerActivity(this);

                BlockOrientation(true);

                Dialog.show();
                break;

            case 1: //SaveGame
                SaveGame();
                break;

            case 2: //action_settings
                Intent intent = new Intent();
                intent.setClass(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case 3: //action_help
                Intent intent_help = new Intent();
                intent_help.setClass(this, ViewActivity.class);
                startActivity(intent_help);
                break;

            case 4: //action_exit
                super.finish();
                break;
        }

        return true;
    }

    private void EndGame()
    {
        // flag that the next launch starts a new game
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = MainPref.edit();

        editor.putBoolean("NewGame", true);
        // apply() writes the flag in the background, so finish() does not wait for the write.
        editor.apply();

        // bEndGame is set before the activity starts finishing.
        bEndGame = true;

        super.finish();
    }

	/*
	 * All game state lives in these fields and is filled from tblPreference rows by parameter name.
	 */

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
    

    @Override
    public void onPause() {

        // Unless the game has ended, every pause writes the current state into save 1 with no
        // name.
        if (bEndGame == false) {
            SavePref(null, 1);
        }

        if (tSeasons != null) {
            // The field is cleared so that onResume sees null and starts a new thread through
            // Seasons(). Interrupt only asks the thread to stop, so its own loop has to react to
            // it. A second interrupt on the same thread does no harm.
            Thread dummy = tSeasons;
            tSeasons.interrupt();
            tSeasons = null;
            dummy.interrupt();
        }

        if (tNews != null) {
            Thread dummy = tNews;
            tNews.interrupt();
            tNews = null;
            dummy.interrupt();
        }

        if (tEnterExchange != null) {
            Thread dummy = tEnterExchange;
            tEnterExchange.interrupt();
            tEnterExchange = null;
            dummy.interrupt();
        }

        // The long-press repeat flag is cleared before the queued callbacks are removed. Passing
        // null to removeCallbacksAndMessages drops every pending message and runnable on that
        // handler.
        autoIncrement = false;

        if (repeatUpdateHandler != null) {
            repeatUpdateHandler.removeCallbacksAndMessages(null);
        }

        if (LoadImageARHandler !=null) {
            LoadImageARHandler.removeCallbacksAndMessages(null);
        }

        super.onPause();
    }

    @Override
    public void onResume() {

        checkPlayServices();

        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The level is kept as a string preference. If it is not a number, it falls back to
            // level 1.
            Level = Integer.parseInt(MainPref.getString("pref_level", "1"));
        } catch (NumberFormatException | NullPointerException e) {
            Level = 1;
        }

        SetLang();
        SetBackgroud();
        ActivateSeason();

        Show_news = MainPref.getBoolean("show_news", true);
        Autoscroll_menu = MainPref.getBoolean("autoscroll_menu", true);
        show_seasons = MainPref.getBoolean("show_seasons", false);
        anim_seasons = MainPref.getBoolean("anim_seasons", false);

        TextView tv_season1 = (TextView) findViewById(R.id.tv_season1);
        TextView tv_season2 = (TextView) findViewById(R.id.tv_season2);

        if (show_seasons == true) {
            tv_season1.setVisibility(View.VISIBLE);
            tv_season2.setVisibility(View.VISIBLE);
        } else {
            // Seasons that are hidden are never animated, so the else branch below cancels both
            // animations and stops the seasons thread.
            anim_seasons = false;
            tv_season1.setVisibility(View.INVISIBLE);
            tv_season2.setVisibility(View.INVISIBLE);
        }

        if (anim_seasons == true) {
            // A thread that is still running is reused rather than started a second time.
            if (tSeasons == null) {
                Seasons();
            }
        } else {

            if (animation_season_down1 != null) {
                animation_season_down1.cancel();
            }

            if (animation_season_down2 != null) {
                animation_season_down2.cancel();
            }

            if (tSeasons != null) {
                Thread dummy = tSeasons;
                tSeasons.interrupt();
                tSeasons = null;
                dummy.interrupt();
            }

            if (show_seasons == false) {
                tv_season1.setVisibility(View.INVISIBLE);
                tv_season2.setVisibility(View.INVISIBLE);
            }
        }

        StartConnection();

        // The location and memory-game parts are only reactivated if they were set up earlier.
        // onDestroy clears these flags after tearing them down.
        if (UPD_Loc) {
            ActivateBomj();
        }
        if (UPD_MemGame) {
            LoadMemGame();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {

        if (getResources().getBoolean(R.bool.show_ad)) {
            ShowAd();
        }

        // Disconnect is called only on a client that is connected.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        if (tSeasons != null) {
            Thread dummy = tSeasons;
            tSeasons.interrupt();
            tSeasons = null;
            dummy.interrupt();
        }

        if (tNews != null) {
            Thread dummy = tNews;
            tNews.interrupt();
            tNews = null;
            dummy.interrupt();
        }

        if (tEnterExchange != null) {
            Thread dummy = tEnterExchange;
            tEnterExchange.interrupt();
            tEnterExchange = null;
            dummy.interrupt();
        }

        StopLocation();

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (tSeasons != null) {
            Thread dummy = tSeasons;
            tSeasons.interrupt();
            tSeasons = null;
            dummy.interrupt();
        }

        if (tNews != null) {
            Thread dummy = tNews;
            tNews.interrupt();
            tNews = null;
            dummy.interrupt();
        }

        if (tEnterExchange != null) {
            Thread dummy = tEnterExchange;
            tEnterExchange.interrupt();
            tEnterExchange = null;
            dummy.interrupt();
        }

        autoIncrement = false;

        if (repeatUpdateHandler != null) {
            repeatUpdateHandler.removeCallbacksAndMessages(null);
        }

        if (LoadImageARHandler !=null) {
            LoadImageARHandler.removeCallbacksAndMessages(null);
        }

        if (UPD_Loc) {
            DestroyBomj();
            UPD_Loc = false;
        }

        if (UPD_MemGame) {
            DestroyMemGame();
            UPD_MemGame = false;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In a non-zero radar mode, Back switches to the normal view instead of leaving the
        // activity.
        if (ar_radar != 0) {
            ChangeBomj();
            ar_radar = 0;
        } else {
            super.onBackPressed();
        }
    }

    private void SetLang() {
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        String lang = "English";
        try {
            lang = MainPref.getString("pref_lang", "English");
        } catch (ClassCastException | NullPointerException e) {
        }

        // An unknown language value leaves the locale as it is.
        if (lang.equals("English")) {
            setLocale("en");
        } else if (lang.equals("Deutsch")) {
            setLocale("de");
        } else if (lang.equals("Russian")) {
            setLocale("ru");
        }
    }

    private void SetBackgroud() {
        SharedPreferences SharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The background choice is also a string preference. It falls back to 0 if it does not
            // parse.
            int_backgroud = Integer.parseInt(SharedPref.getString("pref_backgroud", "0"));
        } catch (NumberFormatException | NullPointerException e) {
            int_backgroud = 0;
        }
    }

    private void SaveGame() {
        //возьмем имеющиеся сэйвы
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();
        String sqlQuery = "SELECT distinct intSave, strProfile, dtSave FROM tblPreference " +
                "ORDER BY 1;";
        Cursor cursor = datebase.rawQuery(sqlQuery, null);
        Integer i = 0;
        // Index 0 holds the "new save" entry, so the rows start at index 1. For example, three
        // stored saves give an array of four.
        String mas[] = new String[cursor.getCount() + 1];
        mas[i] = getResources().getString(R.string.new_save);
        if (cursor.moveToFirst()) {
            Integer intSave;
            String strProfile;
            String dtSave;
            do {
                intSave = cursor.getInt(0);
                strProfile = cursor.getString(1);
                dtSave = cursor.getString(2);
                i++;
                // Any profile whose name contains "default" is shown under the localised default
                // name.
                if (strProfile.contains("default")) {
                    strProfile = getResources().getString(R.string.default_save);
                }
                mas[i] = String.valueOf(intSave) + ". " +
                        strProfile +
                        " - " + dtSave;
            } while (cursor.moveToNext());
        }
        cursor.close();
        datebase.close();

        //Отобразим диалог
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(getResources().getString(R.string.select_save));
        builder.setItems(mas, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                BlockOrientation(false);
                // Item 0 asks for a name and adds a new save. Any other item passes its position
                // in the list to SavePref as the save number.
                if (item == 0) {
                    SaveNewSaveQuestion();
                } else {
                    SavePref(null, item);
                }
            }
        });
        builder.setOnCancelListener(releaseOrientationOnCancel);
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);

        // Orientation stays locked while the dialog is open. Each button handler unlocks it before
        // acting, and so does cancelling.
        BlockOrientation(true);
        Dialog.show();
    }

    private void SaveNewSaveQuestion() {
        //Запросим имя сэйва
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.name_save_question));
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        // Save names are cut to 16 characters. An empty name is passed on as typed.
        int maxLength = 16;
        InputFilter[] FilterArray = new InputFilter[1];
        FilterArray[0] = new InputFilter.LengthFilter(maxLength);
        input.setFilters(FilterArray);
        builder.setView(input);
        builder.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BlockOrientation(false);
                String strNameSave = input.getText().toString();
                SaveNewSavePref(strNameSave);
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BlockOrientation(false);
                dialog.cancel();
            }
        });

        builder.setOnCancelListener(releaseOrientationOnCancel);
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();
    }

    private void SaveNewSavePref(String strNameSave) {
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();
        String sqlQuery = "SELECT distinct intSave FROM tblPreference " +
                "ORDER BY 1 DESC LIMIT 1;";
        Cursor cursor = datebase.rawQuery(sqlQuery, null);
        cursor.moveToFirst();
        // The new save number is one above the highest stored number. For example, saves 1, 2 and
        // 5 lead to save 6.
        Integer intSave = cursor.getInt(0);
        cursor.close();
        datebase.close();
        intSave++;
        SavePref(strNameSave, intSave);
    }

	/*
	 * Main game screen. It holds the whole game state in fields, and SavePref writes every one of them
	 * to a save slot.
	 */

    /**
     * Writes the full game state into slot intSave as one row per parameter: profile, slot, save
     * time, parameter name, value. If strNameSave is null, the profile name already stored for
     * that slot is kept. The slot is wiped and rewritten in a single transaction, so a failed save
     * leaves the previous one intact.
     */
    private void SavePref(String strNameSave, Integer intSave){
        //Останавливаем биржу
        if (StartExchange) {
            // The flag is cleared before the thread is interrupted. Anything that reads
            // StartExchange already sees the exchange as stopped while the thread is being torn
            // down.
            StartExchange=false;
            //Обнуляем тред расчета бирж рынка
            Thread dummy = tEnterExchange;
            // The local copy keeps a handle on the thread so it can still be interrupted after the
            // field is set to null. Interrupting only signals the thread and does not wait for it
            // to finish.
            if (dummy!=null) {
                dummy=tEnterExchange;
                tEnterExchange.interrupt();
                tEnterExchange=null;
                dummy.interrupt();
            }

            // This runs only on the path where the exchange was running, and only after the flag
            // is cleared and the thread reference dropped.
            ActivateExchange();
        }

        //Создаем или переопределяем базу
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();

        // Reuses the existing profile name of the slot. This lookup has to happen before the
        // DELETE below, which removes the rows that hold the name. It expects at least one row for
        // intSave; the name comes from the first distinct strProfile.
        if (strNameSave==null)
        {
            String sqlQuery="SELECT distinct strProfile FROM tblPreference WHERE intSave="+intSave+";";
            Cursor c = datebase.rawQuery(sqlQuery, null);

            // With no rows for the slot the cursor is empty, so moveToFirst returns false and
            // there is no row for getString to read.
            c.moveToFirst();

            strNameSave=(c.getString(0));

            c.close();
        }

        //Экранируем кавычки в имени профиля для SQL-литерала
        if (strNameSave!=null) {
            // Doubles single quotes so the name fits inside the '...' literal of every INSERT; for
            // example O'Neil is stored as O''Neil and read back as O'Neil. It runs after the
            // lookup, so a name read from the table is escaped too. Only the profile name goes
            // through this step.
            strNameSave=strNameSave.replace("'", "''");
        }

        // Serialise the arrays once, outside the transaction. A null array fails here, before the
        // slot has been touched.
        StrArrayShare = JSONArrayShare.toString();
        StrArrayShareRate = JSONArrayShareRate.toString();
        StrArrayProgress = JSONArrayProgress.toString();
        StrArrayProgressDay = JSONArrayProgressDay.toString();
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();
        StrArrayFarm = JSONArrayFarm.toString();
        StrArrayClub = JSONArrayClub.toString();
        StrArrayChildren = JSONArrayChildren.toString();
        StrArrayArtefakt = JSONArrayArtefakt.toString();

        //Записываем параметры игры
        Date dtDatetime = new Date();
        // Locale.UK keeps the digits and separators fixed whatever the device language is. The
        // pattern gives two-digit day, month, hour, minute and second and a four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
        // A single timestamp is taken once and written into every row, so all parameters of one
        // save share the same dtSave.
        String strDatetime  = String.valueOf(sdf.format(dtDatetime));

        // The DELETE and all INSERTs commit together. If any execSQL throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back, so the old rows
        // for the slot remain.
        datebase.beginTransaction();

        try {
            //Чиcтим таблицу от старых записей
            String sqlQuery="DELETE FROM tblPreference WHERE intSave="+intSave+";";
            // The slot is cleared first so each parameter name appears once per slot after the
            // save. Rows of other slots are untouched.
            datebase.execSQL(sqlQuery);

            // The third quoted value is the parameter key and the last one is its text value.
            // Changing a key string changes what is stored under that key.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','level','"+String.valueOf(Level)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','health','"+String.valueOf(health)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','satiety','"+String.valueOf(satiety)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','happiness','"+String.valueOf(happiness)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','popularity','"+String.valueOf(popularity)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','PopularityForWin','"+String.valueOf(PopularityForWin)+"');";
            datebase.execSQL(sqlQuery);
            
            // Float fields are saved in Java float text form, for example 18.5f becomes 18.5.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','age', '"+ String.valueOf(age)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','season_id', '"+String.valueOf(season_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','money','"+String.valueOf(money)+"');";
            datebase.execSQL(sqlQuery);
            
            // money and long_money are separate fields and each gets its own row. The long value
            // is written in full decimal text.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','long_money','"+String.valueOf(long_money)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','currency','"+String.valueOf(currency)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','long_currency','"+String.valueOf(long_currency)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','buttle','"+String.valueOf(buttle)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','transport_id','"+String.valueOf(transport_id)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','home_id','"+String.valueOf(home_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CountDays','"+String.valueOf(CountDays)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','randomRate','"+String.valueOf(randomRate)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','randomPriceButtle','"+String.valueOf(randomPriceButtle)+"');";
            datebase.execSQL(sqlQuery);
            
            // Booleans are stored as the text true or false.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Gram','"+String.valueOf(Gram)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Shcool','"+String.valueOf(Shcool)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Tech','"+String.valueOf(Tech)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Univer','"+String.valueOf(Univer)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','UniverInLondon','"+String.valueOf(UniverInLondon)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseFlat','"+String.valueOf(LeaseFlat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseOffice','"+String.valueOf(LeaseOffice)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Fit','"+String.valueOf(Fit)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Trener','"+String.valueOf(Trener)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Tent','"+String.valueOf(Tent)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Flat','"+String.valueOf(Flat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Office','"+String.valueOf(Office)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Cottage','"+String.valueOf(Cottage)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Villa','"+String.valueOf(Villa)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Farm','"+String.valueOf(Farm)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Club','"+String.valueOf(Club)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Rent_OnlyBed','"+String.valueOf(Rent_OnlyBed)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Credit_Flat','"+String.valueOf(Credit_Flat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GetMarried','"+String.valueOf(GetMarried)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HighLife','"+String.valueOf(HighLife)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AutoBottles','"+String.valueOf(AutoBottles)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CreateWeb','"+String.valueOf(CreateWeb)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','OpenBank','"+String.valueOf(OpenBank)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireBodyguard','"+String.valueOf(HireBodyguard)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LifeGuard','"+String.valueOf(LifeGuard)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdvocate','"+String.valueOf(HireAdvocate)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseFlat_day','"+String.valueOf(LeaseFlat_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseOffice_day','"+String.valueOf(LeaseOffice_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Fit_day','"+String.valueOf(Fit_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Trener_day','"+String.valueOf(Trener_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Rent_OnlyBed_day','"+String.valueOf(Rent_OnlyBed_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Credit_Flat_day','"+String.valueOf(Credit_Flat_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireBodyguard_day','"+String.valueOf(HireBodyguard_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdvocate_day','"+String.valueOf(HireAdvocate_day)+"');";
            datebase.execSQL(sqlQuery);
            
            // JSON text goes straight into the literal. The serialised array is the value, for
            // example [1,2,3] is stored as that text.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayShare','"+StrArrayShare+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayShareRate','"+StrArrayShareRate+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Favourable','"+String.valueOf(Favourable)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Dole','"+String.valueOf(Dole)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pension','"+String.valueOf(Pension)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pension_day','"+String.valueOf(Pension_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','President','"+String.valueOf(President)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','MinisterFinance','"+String.valueOf(MinisterFinance)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','MinisterDefence','"+String.valueOf(MinisterDefence)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Deputat','"+String.valueOf(Deputat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AgeOfDeath','"+String.valueOf(AgeOfDeath)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','intAgeOfDeath','"+String.valueOf(intAgeOfDeath)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','status_id','"+String.valueOf(status_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GetPass','"+String.valueOf(GetPass)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','TabletAgeing','"+String.valueOf(TabletAgeing)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Oppositionist','"+String.valueOf(Oppositionist)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CountDaysForNews','"+String.valueOf(CountDaysForNews)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','ActualNumNews','"+String.valueOf(ActualNumNews)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgress','"+StrArrayProgress+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgressDay','"+StrArrayProgressDay+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgressMeasure','"+StrArrayProgressMeasure+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayFarm','"+StrArrayFarm+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayClub','"+StrArrayClub+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayChildren','"+StrArrayChildren+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireManager','"+String.valueOf(HireManager)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireManager_day','"+String.valueOf(HireManager_day)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdministrator','"+String.valueOf(HireAdministrator)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdministrator_day','"+String.valueOf(HireAdministrator_day)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','TimeMachine','"+String.valueOf(TimeMachine)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GoldBottle','"+String.valueOf(GoldBottle)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','DaysOfMarried','"+String.valueOf(DaysOfMarried)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','WifeLoyalty','"+String.valueOf(WifeLoyalty)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','ConceiveChild','"+String.valueOf(ConceiveChild)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pregnancy','"+String.valueOf(Pregnancy)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','SexBoyGirl','"+String.valueOf(SexBoyGirl)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AgeChild','"+String.valueOf(AgeChild)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Upbringing','"+String.valueOf(Upbringing)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Care','"+String.valueOf(Care)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayArtefakt','"+StrArrayArtefakt+"');";
            datebase.execSQL(sqlQuery);

            // Marked successful only after the last INSERT. Any row added to this save belongs
            // above this line so it stays inside the same commit.
            datebase.setTransactionSuccessful();										
        } finally {
            // Always runs, so the transaction is closed even when an INSERT throws. Without the
            // success mark it rolls everything back.
            datebase.endTransaction();
        }	  

        // Closed only after the transaction has ended. If an exception escapes the try, this line
        // and the toast are skipped.
        datebase.close();

        // Shown only when the method reaches the end without an exception.
        ShowToast(getResources().getString(R.string.game_is_saved));
    }

	// Methods that refresh the screen: season, gold teeth, leaderboard, and the enabled state of the buttons.
	
	private void ActivateSeason()
	{
		// The season is computed from the month only while season_id is 0. Once set, it is kept.
		// Months 12, 1 and 2 give 1, and 3–5, 6–8 and 9–11 give 2, 3 and 4. This expects
		// getCurrentMonth() in 1..12, because Season[season_id-1] below needs season_id of at
		// least 1.
		if(season_id==0){
		if (getCurrentMonth()>=1&&getCurrentMonth()<=2){season_id=1;}

		else if(getCurrentMonth()>=3&&getCurrentMonth()<=5){season_id=2;}
		else if(getCurrentMonth()>=6&&getCurrentMonth()<=8){season_id=3;}
		else if(getCurrentMonth()>=9&&getCurrentMonth()<=11){season_id=4;}
		else if(getCurrentMonth()==12){season_id=1;}
		}
		
		// The pages.get(n) indices here and below must match the page order held by
		// MainPagerAdapter. Buttons and texts are looked up on those pages, not on the activity
		// view.
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final String[] Season = getResources().getStringArray(R.array.season);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtSeason);
		// TimeMachine values 0 and 1 both show array_times[0]. A value n of 1 or more shows entry
		// n-1.
		if (TimeMachine==0){
		TxtChange.setText(String.valueOf(Season[season_id-1] + " - " + getResources().getStringArray(R.array.array_times)[0]));
		}else{
			TxtChange.setText(String.valueOf(Season[season_id-1] + " - " + getResources().getStringArray(R.array.array_times)[TimeMachine-1]));
		}

		TextView tv_season1 = (TextView)findViewById(R.id.tv_season1);
		TextView tv_season2 = (TextView)findViewById(R.id.tv_season2);
		
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.layout_game);
		Resources res = getResources();
		// In every case portrait and landscape get the same image, so the rotation check below
		// chooses between equal drawables.
		Drawable portrait = (Drawable) res.getDrawable(R.drawable.autumn_back);
		Drawable landscape = (Drawable) res.getDrawable(R.drawable.autumn_back);

		// A nonzero int_backgroud overrides the season for the pictures only. The text above still
		// follows season_id. Case 0 shows the summer pictures, like case 3. Any other value hits
		// default: it keeps the autumn drawables set above and leaves the tv_season backgrounds
		// unchanged.
		switch (int_backgroud!=0?int_backgroud:season_id) {
			case 0:
				tv_season1.setBackgroundResource(R.drawable.season_summer);
				tv_season2.setBackgroundResource(R.drawable.season_summer);
				portrait = (Drawable) res.getDrawable(R.drawable.summer_back);
				landscape = (Drawable) res.getDrawable(R.drawable.summer_back);
				break;
			case 1:
				tv_season1.setBackgroundResource(R.drawable.season_winter);
				tv_season2.setBackgroundResource(R.drawable.season_winter);
				portrait = (Drawable) res.getDrawable(R.drawable.winter_back);
				landscape = (Drawable) res.getDrawable(R.drawable.winter_back);
				break;
			case 2:
				tv_season1.setBackgroundResource(R.drawable.season_spring);
				tv_season2.setBackgroundResource(R.drawable.season_spring);
				portrait = (Drawable) res.getDrawable(R.drawable.spring_back);
				landscape = (Drawable) res.getDrawable(R.drawable.spring_back);
				break;
			case 3:
				tv_season1.setBackgroundResource(R.drawable.season_summer);
				tv_season2.setBackgroundResource(R.drawable.season_summer);
				portrait = (Drawable) res.getDrawable(R.drawable.summer_back);
				landscape = (Drawable) res.getDrawable(R.drawable.summer_back);
				break;
			case 4:
				tv_season1.setBackgroundResource(R.drawable.season_autumn);
				tv_season2.setBackgroundResource(R.drawable.season_autumn);
				portrait = (Drawable) res.getDrawable(R.drawable.autumn_back);
				landscape = (Drawable) res.getDrawable(R.drawable.autumn_back);
				break;
			default:
				break;
		}

		WindowManager window = (WindowManager)getSystemService(this.WINDOW_SERVICE);
		Display display = window.getDefaultDisplay();	 
		// ROTATION_0 and ROTATION_180 get the portrait drawable. ROTATION_90 and ROTATION_270 get
		// the landscape one.
		int num = display.getRotation();
		//Если положение экрана установлено, как 0 градусов
		if (num == Surface.ROTATION_0)
		{
			linearLayout.setBackgroundDrawable(portrait);
		}
		//Если положение экранана по лендшафтному		
		else if (num == Surface.ROTATION_90 || num == Surface.ROTATION_270 )
		{
			linearLayout.setBackgroundDrawable(landscape);
		} else linearLayout.setBackgroundDrawable(portrait); 

	}
	private void ActivateGoldTeeth()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// With no client, the gold teeth text is left as it was. A client that is not connected
		// shows no_connection instead of a score.
		if (mGoogleApiClient!=null){
			if (mGoogleApiClient.isConnected()){
				final TextView TxtChange = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtGoldTeeth);
				TxtChange.setText(String.valueOf(longPlayerScoreResult));
			}else{
				final TextView TxtChange = (TextView) pagerAdapter.pages.get(15).findViewById(R.id.txtGoldTeeth);
				TxtChange.setText(getResources().getString(R.string.no_connection));
			}
		}
	}
	private void ActivateLeaderboardAll()
	{
		// The list is emptied and the adapter notified first, so an empty or all-zero result
		// leaves the leaderboard blank instead of showing stale rows.
		leaderboard_data.clear();
		AdapterLeaderboard.notifyDataSetChanged();
		ArrayList<leaderboard_item> leaderboard_collection = new ArrayList<leaderboard_item>();
		LeaderboardScore c;
		Uri image_player = null;
		int i = 0;

		Iterator<LeaderboardScore> it = LeaderboardAllResult.iterator();
		while(it.hasNext())
		{
			c = it.next();
			// Only positive scores are listed, and the rank counts kept entries only. For example,
			// raw scores 50, 0, 30 give rows ranked "1" and "2".
			if (c.getRawScore()>0)
			{
				// The picture falls back from the score holder icon to the player's hi-res image,
				// then to the player's icon. It may still be null after all three, and the holder
				// itself is null when the current player may not see it.
				image_player = c.getScoreHolderIconImageUri();
				if (image_player==null && c.getScoreHolder()!=null)
				{
					image_player = c.getScoreHolder().getHiResImageUri();
				}
				if (image_player==null && c.getScoreHolder()!=null)
				{
					image_player = c.getScoreHolder().getIconImageUri();
				}
				leaderboard_collection.add(new leaderboard_item(String.valueOf(i+1),c.getScoreHolderDisplayName(),String.valueOf(c.getRawScore()),image_player));
				i++;
			}
		}
		// The buffer is closed here, so LeaderboardAllResult must hold a freshly loaded buffer
		// before every call to this method.
		LeaderboardAllResult.close();
		// The second notify is skipped when nothing was kept, because the list is already empty
		// and notified above.
		if (i>0)
		{
			leaderboard_data.addAll(leaderboard_collection);
			AdapterLeaderboard.notifyDataSetChanged();
		}
	}

	private void ActivateGram()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// A true flag disables the Gram button and greys its text. A false flag enables it again.
		if (Gram) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butGram);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butGram);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

		}
	}
	private void ActivateShcool()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// School done disables its button and unlocks WashCar and Clean on page 5. Otherwise the
		// reverse, so those jobs stay locked until the flag is set.
		if (Shcool) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butShcool);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butWashCar);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butClean);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butShcool);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butWashCar);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butClean);
			ButtonChange3.setEnabled(false);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateTech()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern as ActivateShcool: Tech unlocks Load and Mechanik.
		if (Tech) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butTech);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butLoad);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMechanik);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));
		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butTech);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butLoad);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMechanik);
			ButtonChange3.setEnabled(false);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateUniver()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern: Univer unlocks InOffice.
		if (Univer) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniver);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butInOffice);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));
			ButtonChange2.refreshDrawableState();

		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniver);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butInOffice);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));
			ButtonChange2.refreshDrawableState();
		}
	}
	private void ActivateUniverInLondon()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
		// Same pattern: UniverInLondon unlocks Boss, HaveShare and Machination.
		if (UniverInLondon) {
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBoss);
			ButtonChange2.setEnabled(true);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butHaveShare);
			ButtonChange3.setEnabled(true);
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange4 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMachination);
			ButtonChange4.setEnabled(true);
			ButtonChange4.setTextColor(getResources().getColor(R.color.text_colour));

		}
		else
		{
			final Button ButtonChange = (Button) pagerAdapter.pages.get(6).findViewById(R.id.butUniverInLondon);
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));

			final Button ButtonChange2 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBoss);
			ButtonChange2.setEnabled(false);
			ButtonChange2.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange3 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butHaveShare);
			ButtonChange3.setEnabled(false);
			ButtonChange3.refreshDrawableState();
			ButtonChange3.setTextColor(getResources().getColor(R.color.text_colour_disable));

			final Button ButtonChange4 = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMachination);
			ButtonChange4.setEnabled(false);
			ButtonChange4.refreshDrawableState();
			ButtonChange4.setTextColor(getResources().getColor(R.color.text_colour_disable));
		}
	}
	private void ActivateTent()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyTent);
		// The button switches between the sell and buy labels and styles depending on whether the
		// tent is owned.
		if (Tent) {
			ButtonChange.setText(getResources().getString(R.string.saletent));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		}
		else
		{
			ButtonChange.setText(getResources().getString(R.string.buytent));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}

		// home_id must be a valid index into R.array.home. ActivateOnlyBed writes the same txtHome
		// text.
		final String[] home = getResources().getStringArray(R.array.home);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
		TxtChange.setText(String.valueOf(home[home_id]));

	}
	private void ActivateOnlyBed()
	{
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();

		final Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butOnlyBed);
		if (Rent_OnlyBed) {
			ButtonChange.setText(getResources().getString(R.string.norentroom));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);

		}
		else
		{
			// With no room rented, the rental day counter is zeroed on each refresh, so a later
			// rental starts counting from 0.
			Rent_OnlyBed_day=0;

			ButtonChange.setText(getResources().getString(R.string.rentroom));

			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}

		final String[] home = getResources().getStringArray(R.array.home);
		final TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
		TxtChange.setText(String.valueOf(home[home_id]));
	}

	/*
	 * Methods that refresh the purchase buttons on the property page (page 7)
	 * and the home label on page 1.
	 */

  /**
   * Shows the mortgage button as active or inactive to match Credit_Flat.
   */
  private void ActivateFlatInCredit() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    // This needs at least eight pages in the adapter's list, with the property page at index 7.
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butFlatCredit);

    if (Credit_Flat) {
      ButtonChange.setText(getResources().getString(R.string.noipoteka));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {

      // Without a mortgage the day counter restarts at zero, so a new mortgage starts counting
      // from the beginning.
      Credit_Flat_day = 0;

      ButtonChange.setText(getResources().getString(R.string.ipoteka));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    // home_id must be a valid index into R.array.home, or this throws
    // ArrayIndexOutOfBoundsException. The label is rewritten here even if only a button changed.
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateFlat() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFlat);

    if (Flat) {
      ButtonChange.setText(getResources().getString(R.string.saleflat));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyflat));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
      // Once the flat is not owned, its lease is switched off and its button refreshed too, so a
      // lease never shows as active without the flat.
      LeaseFlat = false;
      ActivateLeaseFlat();
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateOffice() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyOffice);

    if (Office) {
      ButtonChange.setText(getResources().getString(R.string.saleoffice));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyoffice));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
      // Once the office is not owned, its lease is cleared and redrawn in the same way.
      LeaseOffice = false;
      ActivateLeaseOffice();
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  /**
   * Unlike the flat and office, the cottage has no lease to clear when it is not owned.
   */
  private void ActivateCottage() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCottage);

    if (Cottage) {
      ButtonChange.setText(getResources().getString(R.string.saleCottage));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyCottage));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateVilla() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyVilla);

    if (Villa) {
      ButtonChange.setText(getResources().getString(R.string.saleVilla));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyVilla));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

	/*
	 * Deprecation is suppressed because Resources.getColor(int) is deprecated from API 23 on, and it
	 * is called for every label below.
	 */

    /**
     * Enables or disables the farm controls and their labels according to whether
     * the farm is owned, then loads the saved farm state from JSON and refreshes it.
     */
    @SuppressWarnings("UnusedAssignment")
    private void ActivateFarm() {
        //region Находим View
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // The cast and the page lookups need the adapter to be a MainPagerAdapter with at least 13
        // pages; a missing view id gives null from findViewById and a NullPointerException on the
        // next call.
        Button ButtonChange = pagerAdapter.pages.get(7).findViewById(R.id.butBuyFarm);
        //endregion

        //region Включаем или выключаем View фермы
        int i;
        // The two branches touch exactly the same views and differ only in enabled state, colour,
        // text and background, so a control added to one branch must be added to the other.
        if (Farm) {
            // Once the farm is owned, this button offers to sell it.
            ButtonChange.setText(getResources().getString(R.string.saleFarm));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // Every farm control lives on page 12, while the buy/sell button sits on page 7.
            Button butWorkFarm = pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
            butWorkFarm.setEnabled(true);
            butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
            Button butHireManager = pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
            butHireManager.setEnabled(true);
            butHireManager.setTextColor(getResources().getColor(R.color.text_colour));
            // Image buttons only change enabled state; unlike the text views, they get no colour
            // change here.
            ImageButton butPlusFields = pagerAdapter.pages.get(12).findViewById(R.id.butPlusFields);
            butPlusFields.setEnabled(true);
            ImageButton butMinusFields = pagerAdapter.pages.get(12).findViewById(R.id.butMinusFields);
            butMinusFields.setEnabled(true);
            ImageButton butPlusCows = pagerAdapter.pages.get(12).findViewById(R.id.butPlusCows);
            butPlusCows.setEnabled(true);
            ImageButton butMinusCows = pagerAdapter.pages.get(12).findViewById(R.id.butMinusCows);
            butMinusCows.setEnabled(true);
            ImageButton butPlusChicken = pagerAdapter.pages.get(12).findViewById(R.id.butPlusChicken);
            butPlusChicken.setEnabled(true);
            ImageButton butMinusChicken = pagerAdapter.pages.get(12).findViewById(R.id.butMinusChicken);
            butMinusChicken.setEnabled(true);
            ImageButton butPlusPigs = pagerAdapter.pages.get(12).findViewById(R.id.butPlusPigs);
            butPlusPigs.setEnabled(true);
            ImageButton butMinusPigs = pagerAdapter.pages.get(12).findViewById(R.id.butMinusPigs);
            butMinusPigs.setEnabled(true);
            ImageButton butPlusPotatoes = pagerAdapter.pages.get(12).findViewById(R.id.butPlusPotatoes);
            butPlusPotatoes.setEnabled(true);
            ImageButton butMinusPotatoes = pagerAdapter.pages.get(12).findViewById(R.id.butMinusPotatoes);
            butMinusPotatoes.setEnabled(true);
            ImageButton butPlusGrains = pagerAdapter.pages.get(12).findViewById(R.id.butPlusGrains);
            butPlusGrains.setEnabled(true);
            ImageButton butMinusGrains = pagerAdapter.pages.get(12).findViewById(R.id.butMinusGrains);
            butMinusGrains.setEnabled(true);
            ImageButton butPlusEquipment = pagerAdapter.pages.get(12).findViewById(R.id.butPlusEquipment);
            butPlusEquipment.setEnabled(true);
            ImageButton butMinusEquipment = pagerAdapter.pages.get(12).findViewById(R.id.butMinusEquipment);
            butMinusEquipment.setEnabled(true);
            TextView txtTitleFarm = pagerAdapter.pages.get(12).findViewById(R.id.txtTitleFarm);
            txtTitleFarm.setEnabled(true);
            txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txIncomeExpense = pagerAdapter.pages.get(12).findViewById(R.id.txIncomeExpense);
            txIncomeExpense.setEnabled(true);
            txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txtIncomeExpense = pagerAdapter.pages.get(12).findViewById(R.id.txtIncomeExpense);
            txtIncomeExpense.setEnabled(true);
            txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
            // Zero initial values only satisfy definite assignment; the switch has no default, so
            // every i from 0 to 6 sets all six ids before they are used.
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            // Seven row groups, each with six labels. The loop bound must stay equal to the number
            // of switch cases, or a stale id from the previous pass is used again.
            for (i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtFields;
                        TXCountID = R.id.txtCountFields;
                        TXTIncomeID = R.id.txtIncomeFields;
                        TXTExpenseID = R.id.txtExpenseFields;
                        TXIncomeID = R.id.txIncomeFields;
                        TXExpenseID = R.id.txExpenseFields;
                        break;
                    case 1:
                        TXTID = R.id.txtCows;
                        TXCountID = R.id.txtCountCows;
                        TXTIncomeID = R.id.txtIncomeCows;
                        TXTExpenseID = R.id.txtExpenseCows;
                        TXIncomeID = R.id.txIncomeCows;
                        TXExpenseID = R.id.txExpenseCows;
                        break;
                    case 2:
                        // Case order is fields, cows, equipment, chicken, grains, pigs, potatoes,
                        // which is not the order of the plus/minus buttons above.
                        TXTID = R.id.txtEquipment;
                        TXCountID = R.id.txtCountEquipment;
                        TXTIncomeID = R.id.txtIncomeEquipment;
                        TXTExpenseID = R.id.txtExpenseEquipment;
                        TXIncomeID = R.id.txIncomeEquipment;
                        TXExpenseID = R.id.txExpenseEquipment;
                        break;
                    case 3:
                        TXTID = R.id.txtChicken;
                        TXCountID = R.id.txtCountChicken;
                        TXTIncomeID = R.id.txtIncomeChicken;
                        TXTExpenseID = R.id.txtExpenseChicken;
                        TXIncomeID = R.id.txIncomeChicken;
                        TXExpenseID = R.id.txExpenseChicken;
                        break;
                    case 4:
                        TXTID = R.id.txtGrains;
                        TXCountID = R.id.txtCountGrains;
                        TXTIncomeID = R.id.txtIncomeGrains;
                        TXTExpenseID = R.id.txtExpenseGrains;
                        TXIncomeID = R.id.txIncomeGrains;
                        TXExpenseID = R.id.txExpenseGrains;
                        break;
                    case 5:
                        TXTID = R.id.txtPigs;
                        TXCountID = R.id.txtCountPigs;
                        TXTIncomeID = R.id.txtIncomePigs;
                        TXTExpenseID = R.id.txtExpensePigs;
                        TXIncomeID = R.id.txIncomePigs;
                        TXExpenseID = R.id.txExpensePigs;
                        break;
                    case 6:
                        TXTID = R.id.txtPotatoes;
                        TXCountID = R.id.txtCountPotatoes;
                        TXTIncomeID = R.id.txtIncomePotatoes;
                        TXTExpenseID = R.id.txtExpensePotatoes;
                        TXIncomeID = R.id.txIncomePotatoes;
                        TXExpenseID = R.id.txExpensePotatoes;
                        break;
                }
                TextView TXT = pagerAdapter.pages.get(12).findViewById(TXTID);
                TXT.setEnabled(true);
                TXT.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTCount = pagerAdapter.pages.get(12).findViewById(TXCountID);
                TXTCount.setEnabled(true);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTIncome = pagerAdapter.pages.get(12).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(true);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTExpense = pagerAdapter.pages.get(12).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(true);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXIncome = pagerAdapter.pages.get(12).findViewById(TXIncomeID);
                TXIncome.setEnabled(true);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXExpense = pagerAdapter.pages.get(12).findViewById(TXExpenseID);
                TXExpense.setEnabled(true);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
            }
        } else {
            // Without a farm, the same button offers to buy it.
            ButtonChange.setText(getResources().getString(R.string.buyFarm));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            Button butWorkFarm = pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
            butWorkFarm.setEnabled(false);
            // Disabled text is also recoloured, because changing the enabled state alone leaves
            // the colour as it was.
            butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
            Button butHireManager = pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
            butHireManager.setEnabled(false);
            butHireManager.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ImageButton butPlusFields = pagerAdapter.pages.get(12).findViewById(R.id.butPlusFields);
            butPlusFields.setEnabled(false);
            ImageButton butMinusFields = pagerAdapter.pages.get(12).findViewById(R.id.butMinusFields);
            butMinusFields.setEnabled(false);
            ImageButton butPlusCows = pagerAdapter.pages.get(12).findViewById(R.id.butPlusCows);
            butPlusCows.setEnabled(false);
            ImageButton butMinusCows = pagerAdapter.pages.get(12).findViewById(R.id.butMinusCows);
            butMinusCows.setEnabled(false);
            ImageButton butPlusChicken = pagerAdapter.pages.get(12).findViewById(R.id.butPlusChicken);
            butPlusChicken.setEnabled(false);
            ImageButton butMinusChicken = pagerAdapter.pages.get(12).findViewById(R.id.butMinusChicken);
            butMinusChicken.setEnabled(false);
            ImageButton butPlusPigs = pagerAdapter.pages.get(12).findViewById(R.id.butPlusPigs);
            butPlusPigs.setEnabled(false);
            ImageButton butMinusPigs = pagerAdapter.pages.get(12).findViewById(R.id.butMinusPigs);
            butMinusPigs.setEnabled(false);
            ImageButton butPlusPotatoes = pagerAdapter.pages.get(12).findViewById(R.id.butPlusPotatoes);
            butPlusPotatoes.setEnabled(false);
            ImageButton butMinusPotatoes = pagerAdapter.pages.get(12).findViewById(R.id.butMinusPotatoes);
            butMinusPotatoes.setEnabled(false);
            ImageButton butPlusGrains = pagerAdapter.pages.get(12).findViewById(R.id.butPlusGrains);
            butPlusGrains.setEnabled(false);
            ImageButton butMinusGrains = pagerAdapter.pages.get(12).findViewById(R.id.butMinusGrains);
            butMinusGrains.setEnabled(false);
            ImageButton butPlusEquipment = pagerAdapter.pages.get(12).findViewById(R.id.butPlusEquipment);
            butPlusEquipment.setEnabled(false);
            ImageButton butMinusEquipment = pagerAdapter.pages.get(12).findViewById(R.id.butMinusEquipment);
            butMinusEquipment.setEnabled(false);
            TextView txtTitleFarm = pagerAdapter.pages.get(12).findViewById(R.id.txtTitleFarm);
            txtTitleFarm.setEnabled(false);
            txtTitleFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txIncomeExpense = pagerAdapter.pages.get(12).findViewById(R.id.txIncomeExpense);
            txIncomeExpense.setEnabled(false);
            txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txtIncomeExpense = pagerAdapter.pages.get(12).findViewById(R.id.txtIncomeExpense);
            txtIncomeExpense.setEnabled(false);
            txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            int TXTID = 0, TXCountID = 0, TXTIncomeID = 0, TXTExpenseID = 0, TXIncomeID = 0, TXExpenseID = 0;
            // Same seven cases as the owned branch; keep the two switch tables identical.
            for (i = 0; i < 7; i++) {
                switch (i) {
                    case 0:
                        TXTID = R.id.txtFields;
                        TXCountID = R.id.txtCountFields;
                        TXTIncomeID = R.id.txtIncomeFields;
                        TXTExpenseID = R.id.txtExpenseFields;
                        TXIncomeID = R.id.txIncomeFields;
                        TXExpenseID = R.id.txExpenseFields;
                        break;
                    case 1:
                        TXTID = R.id.txtCows;
                        TXCountID = R.id.txtCountCows;
                        TXTIncomeID = R.id.txtIncomeCows;
                        TXTExpenseID = R.id.txtExpenseCows;
                        TXIncomeID = R.id.txIncomeCows;
                        TXExpenseID = R.id.txExpenseCows;
                        break;
                    case 2:
                        TXTID = R.id.txtEquipment;
                        TXCountID = R.id.txtCountEquipment;
                        TXTIncomeID = R.id.txtIncomeEquipment;
                        TXTExpenseID = R.id.txtExpenseEquipment;
                        TXIncomeID = R.id.txIncomeEquipment;
                        TXExpenseID = R.id.txExpenseEquipment;
                        break;
                    case 3:
                        TXTID = R.id.txtChicken;
                        TXCountID = R.id.txtCountChicken;
                        TXTIncomeID = R.id.txtIncomeChicken;
                        TXTExpenseID = R.id.txtExpenseChicken;
                        TXIncomeID = R.id.txIncomeChicken;
                        TXExpenseID = R.id.txExpenseChicken;
                        break;
                    case 4:
                        TXTID = R.id.txtGrains;
                        TXCountID = R.id.txtCountGrains;
                        TXTIncomeID = R.id.txtIncomeGrains;
                        TXTExpenseID = R.id.txtExpenseGrains;
                        TXIncomeID = R.id.txIncomeGrains;
                        TXExpenseID = R.id.txExpenseGrains;
                        break;
                    case 5:
                        TXTID = R.id.txtPigs;
                        TXCountID = R.id.txtCountPigs;
                        TXTIncomeID = R.id.txtIncomePigs;
                        TXTExpenseID = R.id.txtExpensePigs;
                        TXIncomeID = R.id.txIncomePigs;
                        TXExpenseID = R.id.txExpensePigs;
                        break;
                    case 6:
                        TXTID = R.id.txtPotatoes;
                        TXCountID = R.id.txtCountPotatoes;
                        TXTIncomeID = R.id.txtIncomePotatoes;
                        TXTExpenseID = R.id.txtExpensePotatoes;
                        TXIncomeID = R.id.txIncomePotatoes;
                        TXExpenseID = R.id.txExpensePotatoes;
                        break;
                }
                TextView TXT = pagerAdapter.pages.get(12).findViewById(TXTID);
                TXT.setEnabled(false);
                TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTCount = pagerAdapter.pages.get(12).findViewById(TXCountID);
                TXTCount.setEnabled(false);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTIncome = pagerAdapter.pages.get(12).findViewById(TXTIncomeID);
                TXTIncome.setEnabled(false);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTExpense = pagerAdapter.pages.get(12).findViewById(TXTExpenseID);
                TXTExpense.setEnabled(false);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXIncome = pagerAdapter.pages.get(12).findViewById(TXIncomeID);
                TXIncome.setEnabled(false);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXExpense = pagerAdapter.pages.get(12).findViewById(TXExpenseID);
                TXExpense.setEnabled(false);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }
        //endregion

        //region Ферма
        if (StrArrayFarm.isEmpty()) {
            // An empty saved string means no farm state yet: start with seven zero entries.
            JSONArrayFarm = new JSONArray();
            for (i = 0; i < 7; i++) {
                JSONArrayFarm.put(0);
            }

        } else {
            try {
                // A text that parses is kept as it is, whatever its length; only empty or
                // unparseable text falls back to seven zeros.
                JSONArrayFarm = new JSONArray(StrArrayFarm);
            } catch (JSONException e) {
                // Text that is not a JSON array falls back to the same seven zeros, so a bad saved
                // value never stops the screen from loading.
                JSONArrayFarm = new JSONArray();
                for (i = 0; i < 7; i++) {
                    JSONArrayFarm.put(0);
                }
            } catch (java.lang.NullPointerException e) {
                JSONArrayFarm = new JSONArray();
                for (i = 0; i < 7; i++) {
                    JSONArrayFarm.put(0);
                }
            }
        }
        // Write the normalized array back so that later saves store valid JSON; after a fallback
        // this is "[0,0,0,0,0,0,0]".
        StrArrayFarm = JSONArrayFarm.toString();
        // UpdateFarm runs for all seven indices only after JSONArrayFarm is assigned, and
        // UpdatePriceFarm runs last, after all of them.
        for (i = 0; i < 7; i++)
            UpdateFarm(i, 0, (false), (true));
        //endregion
        UpdatePriceFarm();
    }

    /**
     * Brings the club screens in line with the Club flag. When the club is owned, the buy button
     * offers selling, and every club control on page 13 is enabled and drawn in the normal text
     * colour. Otherwise the button offers buying, and those controls are disabled and drawn in the
     * disabled colour. After that the saved club array is loaded and every row is refreshed. Both
     * branches touch the same views, so either call fully undoes the other.
     */
    private void ActivateClub() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange;
        // The buy/sell button is on the page at index 7 and the other club controls are on the
        // page at index 13. Both indices must match the order of pagerAdapter.pages, and those
        // pages must already hold their inflated views when this runs.
        ButtonChange = ((Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyClub));
        if (Club) {
            // Owned: the button now offers selling and uses the highlighted style.
            ButtonChange.setText(getResources().getString(R.string.saleClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // Each control gets an explicit text colour along with its enabled flag, so its look
            // follows the state set here.
            Button butWorkClub = ((Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub));
            butWorkClub.setEnabled(true);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
            Button butHireAdministrator = ((Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator));
            butHireAdministrator.setEnabled(true);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour));
            // The plus/minus pairs for all seven rows are enabled together. A row added later
            // needs its pair added here and in the disabled branch.
            ImageButton butPlusHall = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusHall));
            butPlusHall.setEnabled(true);
            ImageButton butMinusHall = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusHall));
            butMinusHall.setEnabled(true);
            ImageButton butPlusBars = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusBars));
            butPlusBars.setEnabled(true);
            ImageButton butMinusBars = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusBars));
            butMinusBars.setEnabled(true);
            ImageButton butPlusBarmens = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusBarmens));
            butPlusBarmens.setEnabled(true);
            ImageButton butMinusBarmens = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusBarmens));
            butMinusBarmens.setEnabled(true);
            ImageButton butPlusAlcohol = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusAlcohol));
            butPlusAlcohol.setEnabled(true);
            ImageButton butMinusAlcohol = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusAlcohol));
            butMinusAlcohol.setEnabled(true);
            ImageButton butPlusTables = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusTables));
            butPlusTables.setEnabled(true);
            ImageButton butMinusTables = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusTables));
            butMinusTables.setEnabled(true);
            ImageButton butPlusWaiters = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusWaiters));
            butPlusWaiters.setEnabled(true);
            ImageButton butMinusWaiters = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusWaiters));
            butMinusWaiters.setEnabled(true);
            ImageButton butPlusAppetizers = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusAppetizers));
            butPlusAppetizers.setEnabled(true);
            ImageButton butMinusAppetizers = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusAppetizers));
            butMinusAppetizers.setEnabled(true);
            TextView txtTitleClub = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleClub));
            txtTitleClub.setEnabled(true);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txIncomeExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense));
            txIncomeExpense.setEnabled(true);
            txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));
            TextView txtIncomeExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense));
            txtIncomeExpense.setEnabled(true);
            txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour));

            // Each pass picks the six text views of one row: the name, the count, two income views
            // and two expense views. Every index from 0 to 6 has a case, so no lookup ever uses
            // the 0 placeholder. A new row needs a new case here and in the disabled branch, plus
            // a larger bound in both loops and in the array setup below.
            for (int i = 0; i < 7; i++) {
                int TXTID = 0;
                int TXCountID = 0;
                int TXTIncomeID = 0;
                int TXTExpenseID = 0;
                int TXIncomeID = 0;
                int TXExpenseID = 0;
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                // The six views of the selected row are enabled and given the normal text colour,
                // matching the buttons above.
                TextView TXT = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTID));
                TXT.setEnabled(true);
                TXT.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTCount = ((TextView) pagerAdapter.pages.get(13).findViewById(TXCountID));
                TXTCount.setEnabled(true);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTIncome = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID));
                TXTIncome.setEnabled(true);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXTExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID));
                TXTExpense.setEnabled(true);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXIncome = ((TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID));
                TXIncome.setEnabled(true);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour));
                TextView TXExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID));
                TXExpense.setEnabled(true);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour));
            }

        } else {

            // Not owned: the button goes back to offering a purchase and uses the plain style.
            ButtonChange.setText(getResources().getString(R.string.buyClub));
            ButtonChange.setBackgroundResource(R.drawable.button_style);

            // This mirrors the owned branch with every flag set to false and the disabled colour.
            // Keep both lists in step when adding controls.
            Button butWorkClub = ((Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub));
            butWorkClub.setEnabled(false);
            butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            Button butHireAdministrator = ((Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator));
            butHireAdministrator.setEnabled(false);
            butHireAdministrator.setTextColor(getResources().getColor(R.color.text_colour_disable));
            // Every plus/minus pair is switched off, so row counts cannot be changed without a
            // club.
            ImageButton butPlusHall = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusHall));
            butPlusHall.setEnabled(false);
            ImageButton butMinusHall = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusHall));
            butMinusHall.setEnabled(false);
            ImageButton butPlusBars = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusBars));
            butPlusBars.setEnabled(false);
            ImageButton butMinusBars = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusBars));
            butMinusBars.setEnabled(false);
            ImageButton butPlusBarmens = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusBarmens));
            butPlusBarmens.setEnabled(false);
            ImageButton butMinusBarmens = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusBarmens));
            butMinusBarmens.setEnabled(false);
            ImageButton butPlusAlcohol = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusAlcohol));
            butPlusAlcohol.setEnabled(false);
            ImageButton butMinusAlcohol = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusAlcohol));
            butMinusAlcohol.setEnabled(false);
            ImageButton butPlusTables = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusTables));
            butPlusTables.setEnabled(false);
            ImageButton butMinusTables = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusTables));
            butMinusTables.setEnabled(false);
            ImageButton butPlusWaiters = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusWaiters));
            butPlusWaiters.setEnabled(false);
            ImageButton butMinusWaiters = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusWaiters));
            butMinusWaiters.setEnabled(false);
            ImageButton butPlusAppetizers = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butPlusAppetizers));
            butPlusAppetizers.setEnabled(false);
            ImageButton butMinusAppetizers = ((ImageButton) pagerAdapter.pages.get(13).findViewById(R.id.butMinusAppetizers));
            butMinusAppetizers.setEnabled(false);
            // The title and the total income/expense views are greyed out in the same way as the
            // rows below them.
            TextView txtTitleClub = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtTitleClub));
            txtTitleClub.setEnabled(false);
            txtTitleClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txIncomeExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txIncomeExpense));
            txIncomeExpense.setEnabled(false);
            txIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            TextView txtIncomeExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense));
            txtIncomeExpense.setEnabled(false);
            txtIncomeExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));

            // The same seven-row mapping as the owned branch. The two switches must list the same
            // IDs in the same order, or one state will leave a row in the other look.
            for (int i = 0; i < 7; i++) {
                int TXTID = 0;
                int TXCountID = 0;
                int TXTIncomeID = 0;
                int TXTExpenseID = 0;
                int TXIncomeID = 0;
                int TXExpenseID = 0;
                switch (i) {
                    case 0:
                        TXTID = R.id.txtHall;
                        TXCountID = R.id.txtCountHall;
                        TXTIncomeID = R.id.txtIncomeHall;
                        TXTExpenseID = R.id.txtExpenseHall;
                        TXIncomeID = R.id.txIncomeHall;
                        TXExpenseID = R.id.txExpenseHall;
                        break;
                    case 1:
                        TXTID = R.id.txtBars;
                        TXCountID = R.id.txtCountBars;
                        TXTIncomeID = R.id.txtIncomeBars;
                        TXTExpenseID = R.id.txtExpenseBars;
                        TXIncomeID = R.id.txIncomeBars;
                        TXExpenseID = R.id.txExpenseBars;
                        break;
                    case 2:
                        TXTID = R.id.txtBarmens;
                        TXCountID = R.id.txtCountBarmens;
                        TXTIncomeID = R.id.txtIncomeBarmens;
                        TXTExpenseID = R.id.txtExpenseBarmens;
                        TXIncomeID = R.id.txIncomeBarmens;
                        TXExpenseID = R.id.txExpenseBarmens;
                        break;
                    case 3:
                        TXTID = R.id.txtAlcohol;
                        TXCountID = R.id.txtCountAlcohol;
                        TXTIncomeID = R.id.txtIncomeAlcohol;
                        TXTExpenseID = R.id.txtExpenseAlcohol;
                        TXIncomeID = R.id.txIncomeAlcohol;
                        TXExpenseID = R.id.txExpenseAlcohol;
                        break;
                    case 4:
                        TXTID = R.id.txtTables;
                        TXCountID = R.id.txtCountTables;
                        TXTIncomeID = R.id.txtIncomeTables;
                        TXTExpenseID = R.id.txtExpenseTables;
                        TXIncomeID = R.id.txIncomeTables;
                        TXExpenseID = R.id.txExpenseTables;
                        break;
                    case 5:
                        TXTID = R.id.txtWaiters;
                        TXCountID = R.id.txtCountWaiters;
                        TXTIncomeID = R.id.txtIncomeWaiters;
                        TXTExpenseID = R.id.txtExpenseWaiters;
                        TXIncomeID = R.id.txIncomeWaiters;
                        TXExpenseID = R.id.txExpenseWaiters;
                        break;
                    case 6:
                        TXTID = R.id.txtAppetizers;
                        TXCountID = R.id.txtCountAppetizers;
                        TXTIncomeID = R.id.txtIncomeAppetizers;
                        TXTExpenseID = R.id.txtExpenseAppetizers;
                        TXIncomeID = R.id.txIncomeAppetizers;
                        TXExpenseID = R.id.txExpenseAppetizers;
                        break;
                }
                // Each row's six views get the disabled text colour here, in the same order as in
                // the owned branch.
                TextView TXT = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTID));
                TXT.setEnabled(false);
                TXT.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTCount = ((TextView) pagerAdapter.pages.get(13).findViewById(TXCountID));
                TXTCount.setEnabled(false);
                TXTCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTIncome = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID));
                TXTIncome.setEnabled(false);
                TXTIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXTExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID));
                TXTExpense.setEnabled(false);
                TXTExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXIncome = ((TextView) pagerAdapter.pages.get(13).findViewById(TXIncomeID));
                TXIncome.setEnabled(false);
                TXIncome.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView TXExpense = ((TextView) pagerAdapter.pages.get(13).findViewById(TXExpenseID));
                TXExpense.setEnabled(false);
                TXExpense.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }

        // An empty saved string, or one the JSONArray constructor rejects, is replaced by seven
        // zeros, one per row index 0 to 6. A string that parses is kept exactly as parsed, and its
        // length is not checked against seven.
        if (StrArrayClub.isEmpty()) {
            JSONArrayClub = new JSONArray();
            for (int i = 0; i < 7; i++) {
                JSONArrayClub.put(0);
            }
        } else {
            try {
                JSONArrayClub = new JSONArray(StrArrayClub);
            } catch (JSONException e) {
                JSONArrayClub = new JSONArray();
                for (int i = 0; i < 7; i++) {
                    JSONArrayClub.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayClub = new JSONArray();
                for (int i = 0; i < 7; i++) {
                    JSONArrayClub.put(0);
                }
            }
        }
        // Writing the array back means the zero fallback replaces any empty or unparsable saved
        // text. Later reads of StrArrayClub then get text that parses.
        StrArrayClub = JSONArrayClub.toString();
        // This must run after JSONArrayClub is assigned, because each call is given a row index 0
        // to 6 and the array has just been loaded. The loop bound matches the seven rows handled
        // in the switches above.
        for (int i = 0; i < 7; i++) {
            UpdateClub(i, 0, false, true);
        }
        // Called once, after all seven rows have been passed to UpdateClub.
        UpdatePriceClub();

    }

	/*
	 * Covers the getResources().getColor(int) calls below, which are deprecated from API 23 on.
	 */
	
//========================================================================================================================================================	
	private void ActivateHireManager(){
		// Page indices are positions in the adapter's page list: 12 is the farm page, 13 the club
		// page, 7 transport, 8 lease, 2 and 3 the personal pages, and 1 the status page.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		if(this.HireManager){
			Button ButtonChange = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
			ButtonChange.setText(getResources().getString(R.string.hiremanager_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// при нанятом управляющем работать на ферме самому нельзя
			if(Farm){
				Button butWorkFarm = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
				butWorkFarm.setEnabled(false);
				butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}

		} else {
			// The day count restarts from 0 on every call while no manager is hired, so a re-hire
			// starts a fresh count.
			this.HireManager_day=0;
			Button ButtonChange = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
			ButtonChange.setText(getResources().getString(R.string.hiremanager));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// сделать текст нормальным
			if(Farm){
				Button butWorkFarm = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
				butWorkFarm.setEnabled(true);
				butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
	private void ActivateHireAdministrator(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		if(this.HireAdministrator){
			Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator);
			ButtonChange.setText(getResources().getString(R.string.hireadministrator_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// при нанятом администраторе работать в клубе самому нельзя
			if(Club){
				Button butWorkClub = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(false);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}

		} else {
			// As with the manager, the administrator's day count restarts whenever none is hired.
			this.HireAdministrator_day=0;
			Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator);
			ButtonChange.setText(getResources().getString(R.string.hireadministrator));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// сделать текст нормальным
			if(Club){
				Button butWorkClub = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(true);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
//========================================================================================================================================================	
	private void SaleFarm(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the dialog closes only through Yes or No, and No releases the
		// orientation lock.
		builder.setCancelable(false);
		builder.setTitle("");
		
		// The price is read once before the dialog opens, so the amount shown and the amount paid
		// on Yes are the same.
		final long CurrentPriceFarm = GetSumPriceFarm();
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		builder.setMessage(getResources().getString(R.string.sale_farm)+" "+getResources().getString(R.string.cur_price_farm)+" + "+String.valueOf(CurrentPriceFarm));
	    builder.setCancelable(false);
		
	    builder.setPositiveButton(getResources().getString(R.string.yes), new
		        DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						MoneyUP(CurrentPriceFarm, false, false);
						// This reuses the same flags-off order as the club sale; the amount is
						// fixed here, not derived from the farm price.
						CurrencyUP(90000, true);
						
						// Ownership is cleared before ActivateHireManager runs, so that call only
						// resets the manager button and skips the farm work button.
						Farm = false;
						HireManager = false;
						HireManager_day=0;
						ActivateHireManager();
						// Clears all seven slots of the farm array to 0; a failure on one slot is
						// logged and the loop moves on to the next.
						for(int i = 0; i<7; i++){
							try {
								JSONArrayFarm.put(i, 0);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (NullPointerException e){
								e.printStackTrace();
							}
						}
						// Refreshed only after every slot has been cleared.
						StrArrayFarm = JSONArrayFarm.toString();
						
						ActivateFarm();
						
						ShowToast(getResources().getString(R.string.you_sale_Farm)+" "+getResources().getString(R.string.cur_price_farm)+" + "+String.valueOf(CurrentPriceFarm));
						// обновить текст статуса
				    	String Status = getResources().getStringArray(R.array.status)[status_id];
				    	TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);
				    	TxtChange.setText(Status);
				    	
						// Runs last so the day's processing sees the farm already sold and its
						// slots already cleared.
						NextDay();
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.no), new
			        DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							BlockOrientation(false);
						}
					});
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		// Orientation is locked before show() so a rotation can't recreate the activity while the
		// dialog is open.
		BlockOrientation(true);
		Dialog.show();	
	}
	private void SaleClub(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("");
		
		final long CurrentPriceClub = GetSumPriceClub();
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		builder.setMessage(getResources().getString(R.string.sale_Club)+" "+getResources().getString(R.string.cur_price_Club)+" + "+String.valueOf(CurrentPriceClub));
	    builder.setCancelable(false);
		
	    builder.setPositiveButton(getResources().getString(R.string.yes), new
		        DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						MoneyUP(CurrentPriceClub, false, false);
						// Mirrors SaleFarm step for step, using the club page, club flags and club
						// array.
						CurrencyUP(450000, true);
						
						Club = false;
						HireAdministrator = false;
						HireAdministrator_day=0;
						ActivateHireAdministrator();
						for(int i = 0; i<7; i++){
							try {
								JSONArrayClub.put(i, 0);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (NullPointerException e){
								e.printStackTrace();
							}
						}
						StrArrayClub = JSONArrayClub.toString();
						
						ActivateClub();
						
						ShowToast(getResources().getString(R.string.you_sale_Club)+" "+getResources().getString(R.string.cur_price_Club)+" + "+String.valueOf(CurrentPriceClub));
						// обновить текст статуса
				    	String Status = getResources().getStringArray(R.array.status)[status_id];
				    	TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);
				    	TxtChange.setText(Status);
				    	
						NextDay();
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.no), new
			        DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							BlockOrientation(false);
						}
					});
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();	
	}
	
//========================================================================================================================================================	
	private void ActivateShoose(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
		// transport_id indexes R.array.transport. Each purchase button is disabled once the owned
		// tier reaches its level. For example, with transport_id 3 the shoes, bike and car buttons
		// are disabled, while the expensive car, plane and yacht buttons stay enabled.
		if(transport_id >0){
			// The shoes and bike methods update the transport label only above their own tier. The
			// car and higher methods update it on every call.
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateBike(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
		if(transport_id >1){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateCar(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);
		// Read before the tier check, so transport_id must be in range even when the button stays
		// enabled.
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >2){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateExpCar(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >3){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateFly(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >4){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateYacht(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >5){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
//========================================================================================================================================================
	private void ActivateLeaseFlat(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseFlat);
		// A lease can't be bought twice; the button stays disabled while the lease is active.
		if(LeaseFlat){
			ButtonChange.setText(getResources().getString(R.string.leaseflat_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setText(getResources().getString(R.string.leaseflat));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
			LeaseFlat_day=0;
		}
	}
	private void ActivateLeaseOffice(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseOffice);
		if(LeaseOffice){
			ButtonChange.setText(getResources().getString(R.string.leaseoffice_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setText(getResources().getString(R.string.leaseoffice));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
			LeaseOffice_day=0;
		}
	}
	
//======================================================================================================	
	private void ActivateGetMarried(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butGetMarried);
		// The same button is used for both marrying and divorcing; its label follows the
		// GetMarried flag.
		if(GetMarried){
			ButtonChange.setText(getResources().getString(R.string.GetDivorce));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.GetMarried));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	private void ActivateHighLife(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butHighLife);
		if(HighLife){
			ButtonChange.setText(getResources().getString(R.string.HighLife_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.HighLife));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		ChangeButtonText();
	}
	
	private void ActivateFit(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butFit);
		// The same button turns fitness on and off; its label follows the Fit flag.
		if(Fit){
			ButtonChange.setText(getResources().getString(R.string.nofit));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			this.Fit_day=0;
			ButtonChange.setText(getResources().getString(R.string.fit));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	

	/*
	 * Main game screen. Parts of its state are also kept as JSON text in the StrArray fields. Each
	 * Activate method is called after the matching flag changes, to bring the pager buttons in line
	 * with it.
	 */

    /**
     * The trainer button sits on pager page 3. Every Activate method assumes the adapter has
     * already built the page it looks up.
     */
    private void ActivateTrener() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTrener);
        if (Trener) {
            ButtonChange.setText(getResources().getString(R.string.notrener));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            // Dropping the trainer also restarts its day count, so hiring again starts from zero.
            Trener_day = 0;
            ButtonChange.setText(getResources().getString(R.string.trener));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }

    /**
     * Once bought, the button is disabled and greyed so it cannot be bought twice. The same
     * pattern holds for CreateWeb, OpenBank and LifeGuard on page 8.
     */
    private void ActivateAutoBottles() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butAutoBottles);
        if (AutoBottles) {
            ButtonChange.setText(getResources().getString(R.string.autobottles_true));
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setText(getResources().getString(R.string.autobottles));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        };
    }
    private void ActivateCreateWeb() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butCreateWeb);
        if (CreateWeb) {
            ButtonChange.setText(getResources().getString(R.string.createweb_true));
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setText(getResources().getString(R.string.createweb));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        };
    }
    private void ActivateOpenBank() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butOpenBank);
        if (OpenBank) {
            ButtonChange.setText(getResources().getString(R.string.openbank_true));
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setText(getResources().getString(R.string.openbank));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        };
    }
    /**
     * Unlike the one-time purchases, this button stays enabled and only changes text and style, so
     * it can be toggled.
     */
    private void ActivateHireBodyguard() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireBodyguard);
        if (HireBodyguard) {
            ButtonChange.setText(getResources().getString(R.string.HireBodyguard_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            // Dismissing the bodyguard restarts the day counter, so a new hire starts from zero.
            HireBodyguard_day = 0;
            ButtonChange.setText(getResources().getString(R.string.HireBodyguard));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }
    private void ActivateHireAdvocate() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butHireAdvocate);
        if (HireAdvocate) {
            ButtonChange.setText(getResources().getString(R.string.HireAdvocate_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            // Dismissing the advocate restarts the day counter, so a new hire starts from zero.
            HireAdvocate_day = 0;
            ButtonChange.setText(getResources().getString(R.string.HireAdvocate));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }
    private void ActivateLifeGuard() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLifeGuard);
        if (LifeGuard) {
            ButtonChange.setText(getResources().getString(R.string.LifeGuard_ture));
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setText(getResources().getString(R.string.LifeGuard));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        };
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it. Orientation is locked
     * before it is shown.
     */
    private void QuestionEnterExchange() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.EnterExchange_question));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The flag must be set before ActivateExchange so that call takes the entry branch
                // and snapshots the money.
                StartExchange = true;
                ActivateExchange();
                EnterExchange();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declining releases the orientation lock taken just before the dialog was shown.
                BlockOrientation(false);
            }
        });
        final AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Call after changing StartExchange. Turning it on records the current money as the baseline.
     * Turning it off credits the gain since that baseline to progress entry 3.
     */
    private void ActivateExchange()
    {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(10).findViewById(R.id.butEnterExchange);
        if (StartExchange) {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange_True));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            // This baseline is what the exit branch subtracts from, so it must be taken on entry
            // and not overwritten until then.
            lngMoneyUpExchange = long_money;
        } else {
            ButtonChange.setText(getResources().getString(R.string.txtEnterExchange));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            // The gain is clamped to 2,000,000,000 so the cast to int below cannot overflow, since
            // int tops out at 2,147,483,647. Example: enter with 500 and leave with 3,000,000,500;
            // the gain of 3,000,000,000 is credited as 2,000,000,000.
            long DeltaExchange = long_money - lngMoneyUpExchange;
            if (DeltaExchange > Long.parseLong("2000000000")) {
                DeltaExchange = Long.parseLong("2000000000");
            }
            // A loss or zero gain adds nothing to the measure, but the progress check below still
            // runs.
            if (DeltaExchange > 0) {
                ProgressMeasureUpdate(3, (int) DeltaExchange);
            }
            CheckProgress(3);
        }
    }

    /**
     * Rebuilds the share page for the spinner's current selection, starting from an empty trade
     * list and a zero previous price.
     */
    private void ActivateShare() {
        share_data.clear();
        AdapterShare.notifyDataSetChanged();
        prevPriceShare = 0;
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Spinner spinRate = (Spinner) pagerAdapter.pages.get(10).findViewById(R.id.spinShare);
        int selectidShare = spinRate.getSelectedItemPosition();
        String strShare = getResources().getStringArray(R.array.array_share)[selectidShare];
        TextView txtShare = (TextView) pagerAdapter.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare + ": ");

        // Stays 0 when the stored holdings lack an entry for the selected index.
        int CountSelectShare = 0;
        // Holdings keep one slot per spinner item. An empty or unparsable string is replaced by
        // all zeros.
        if (StrArrayShare.isEmpty()) {
            JSONArrayShare = new JSONArray();
            for (int i = 0; i < spinRate.getCount(); i++) {
                JSONArrayShare.put(0);
            }
        } else {
            try {
                JSONArrayShare = new JSONArray(StrArrayShare);
            } catch (JSONException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinRate.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayShare = new JSONArray();
                for (int i = 0; i < spinRate.getCount(); i++) {
                    JSONArrayShare.put(0);
                }
            }
        }

        try {
            CountSelectShare = (int) JSONArrayShare.get(selectidShare);
        } catch (JSONException e)
        { }
        catch (NullPointerException e)
        { }
        // Writing the array back normalises the string, so the next call parses it instead of
        // rebuilding.
        StrArrayShare = JSONArrayShare.toString();

        // Rates keep five slots. When missing or unparsable, each slot is seeded from
        // BasePriceShare for its index.
        if (StrArrayShareRate.isEmpty()) {
            JSONArrayShareRate = new JSONArray();
            for (int i = 0; i < 5; i++) {
                int CountSelectShareRate = BasePriceShare(i);
                JSONArrayShareRate.put(CountSelectShareRate);
            }
        } else {
            try {
                JSONArrayShareRate = new JSONArray(StrArrayShareRate);
            } catch (JSONException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 5; i++) {
                    int CountSelectShareRate = BasePriceShare(i);
                    JSONArrayShareRate.put(CountSelectShareRate);
                }
            } catch (NullPointerException e) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 5; i++) {
                    int CountSelectShareRate = BasePriceShare(i);
                    JSONArrayShareRate.put(CountSelectShareRate);
                }
            }
        }
        StrArrayShareRate = JSONArrayShareRate.toString();

        TextView txtCountShare = (TextView) pagerAdapter.pages.get(10).findViewById(R.id.countShare);
        txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_Share(CountSelectShare));

        // Scroll to the end so the newest entry in the trade list is visible.
        ListView lvShare = (ListView) pagerAdapter.pages.get(10).findViewById(R.id.listView_Share);
        int position = lvShare.getCount();
        lvShare.smoothScrollToPosition(position);
    }

    /**
     * Loads the three parallel six-slot progress arrays: values, days and measures. Any that is
     * empty or unparsable is reset to zeros, and each is written back in normalised form.
     */
    private void ActivateProgress() {
        if (StrArrayProgress.isEmpty()) {
            JSONArrayProgress = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgress.put(0);
                // The bar is reset as each slot is created. The loop at the end redraws all six
                // either way.
                UpdateProgress(i, 0);
            }
        } else {
            try {
                JSONArrayProgress = new JSONArray(StrArrayProgress);
            } catch (JSONException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgress = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgress.put(0);
                    UpdateProgress(i, 0);
                }
            }
        }
        StrArrayProgress = JSONArrayProgress.toString();

        if (StrArrayProgressDay.isEmpty()) {
            JSONArrayProgressDay = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressDay.put(0);
            }
        } else {
            try {
                JSONArrayProgressDay = new JSONArray(StrArrayProgressDay);
            } catch (JSONException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressDay = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressDay.put(0);
                }
            }
        }
        StrArrayProgressDay = JSONArrayProgressDay.toString();

        if (StrArrayProgressMeasure.isEmpty()) {
            JSONArrayProgressMeasure = new JSONArray();
            for (int i = 0; i < 6; i++) {
                JSONArrayProgressMeasure.put(0);
            }
        } else {
            try {
                JSONArrayProgressMeasure = new JSONArray(StrArrayProgressMeasure);
            } catch (JSONException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            } catch (NullPointerException e) {
                JSONArrayProgressMeasure = new JSONArray();
                for (int i = 0; i < 6; i++) {
                    JSONArrayProgressMeasure.put(0);
                }
            }
        }
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();

        // Redraw every bar from the stored values. A slot that cannot be read is shown as 0.
        for (int i = 0; i < 6; i++) {
                int CountSelectProgress = 0;
            try {
                    CountSelectProgress = (int) JSONArrayProgress.get(i);
                    UpdateProgress(i, CountSelectProgress);
            }catch (JSONException e)
            {
                UpdateProgress(i, CountSelectProgress);
            }
            catch (NullPointerException e)
            {
                UpdateProgress(i,CountSelectProgress);
            }
        }
    }

    private void ActivateFavourable() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationFavourable);
        if (Favourable) {
            ButtonChange.setText(getResources().getString(R.string.reg_favourable_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        }  else {
            ButtonChange.setText(getResources().getString(R.string.registrationfavourable));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }

    private void ActivateDole() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationDole);
        if (Dole) {
            ButtonChange.setText(getResources().getString(R.string.registrationdole_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        } else {
            ButtonChange.setText(getResources().getString(R.string.registrationdole));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }

    /**
     * Only the enabled state and colour change here. The label text is left as is.
     */
    private void ActivatePension() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butRegistrationPension);
        if (Pension) {
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    /**
     * Becoming a deputy disables its own button on page 9 and enables the meeting button on page
     * 5. Otherwise the reverse holds, so exactly one of the two is active.
     */
    private void ActivateDeputat() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange;
        if (Deputat) {
            ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeDeputat);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butMeeting);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

	/*
	 * Activity whose Activate methods bring buttons and labels in line with the status flags. Each
	 * method sets both the on and off states, so calling it again is harmless.
	 */

    /**
     * The two buttons always end up in opposite states: the become button on page 9 is disabled
     * exactly while the weapon-trade action on page 5 is enabled.
     */
    private void ActivateMinisterDefence(){
        // Requires a MainPagerAdapter whose pages list already holds these views at the fixed
        // indexes. Otherwise the cast or a button lookup fails.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(MinisterDefence){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * Same opposite pairing as the defence role, using the budget button on page 5.
     */
    private void ActivateMinisterFinance(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(MinisterFinance){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * Unlike the minister roles, the become button is never disabled here. Only its text and
     * background mark the held state.
     */
    private void ActivatePresident(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(President){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * This can only grant the presidency. Without Oppositionist nothing changes, and President is
     * never cleared here.
     */
    private void ActivateRevolution(){
        if(Oppositionist) {
            President = true;
            ActivatePresident();
        }
    }

    private void ActivateAgeOfDeath(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTellFortunesDeath);
        TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtAg);
        if(AgeOfDeath){
            // TabletAgeing hides the known age of death behind "no RIP". For example, with
            // intAgeOfDeath 70 the label otherwise ends with "(RIP - 70):".
            if(TabletAgeing) TxtChange.setText(getResources().getString(R.string.age_2) + "\n(no RIP!):"); else
            TxtChange.setText(getResources().getString(R.string.age_2) + "\n(RIP - " + intAgeOfDeath + "):");
            // Once the age of death is known, fortune telling is disabled.
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            TxtChange.setText(getResources().getString(R.string.age));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateGetPass(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butGetPass);
        if (GetPass){
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateTabletAgeing(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTabletAgeing);
        if (TabletAgeing){
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateTimeMachine(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTimeMachine);
        if (TimeMachine > 0){
            ButtonChange.setText(getResources().getString(R.string.TimeMachine_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        }else{
            ButtonChange.setText(getResources().getString(R.string.TimeMachine));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }

	/*
	 * This is the main game activity. It receives clicks, long clicks, touches and sensor events
	 * through the interfaces it implements, and it keeps the family state in the fields below.
	 */

    // Enables or disables the spouse, pregnancy and child controls of the family page and updates their texts
    private void ActivateFamily() {
        // An empty string means no children were stored, so parsing is skipped and an empty array
        // is used.
        if (StrArrayChildren.isEmpty())
            JSONArrayChildren = new JSONArray();
        else {
            // Text that JSONArray cannot parse is discarded and replaced by an empty array. This
            // method does not report the loss.
            try {
                JSONArrayChildren = new JSONArray(StrArrayChildren);
            } catch (JSONException | NullPointerException e) {
                JSONArrayChildren = new JSONArray();
            }
        }

        // The field is overwritten with the parsed form. After a failed parse it holds the
        // serialized empty array from then on, not the original text.
        StrArrayChildren = JSONArrayChildren.toString();

        // Every view below is looked up on page 14 of the adapter's pages list. That page must
        // already be inflated and contain these ids, or findViewById returns null and the casts or
        // setters fail.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // These two views are fetched before the branches because every path writes their text at
        // the end of the method.
        TextView txtAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtAgeChild));
        TextView txtSexBoyGirl = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSexBoyGirl));

        int Married_age_full;
        float Married_age_day_f;
        int Married_age_day;
        // The married branch enables every spouse, pregnancy and child-info view. Only the
        // conception and ultrasound buttons have conditions of their own.
        if (GetMarried) {
            TextView txtTitleFamily = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleFamily));
            txtTitleFamily.setEnabled(true);
            txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txDaysOfMarried));
            txDaysOfMarried.setEnabled(true);
            txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDaysOfMarried));
            txtDaysOfMarried.setEnabled(true);
            txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));
            // The whole part comes from Math.round and the remainder is scaled by 1000 into the
            // second number. For example, DaysOfMarried 2.25 gives 2 and 250.
            Married_age_full = Math.round(DaysOfMarried);
            Married_age_day_f = DaysOfMarried - Married_age_full;
            Married_age_day = Math.round(1000 * Married_age_day_f);
            txtDaysOfMarried.setText(Married_age_full + " " + Plurals_Age(Married_age_full) + " " + Married_age_day + " " + Plurals_Day(Married_age_day));

            TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
            txMoneyForWife.setEnabled(true);
            txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
            txtMoneyForWife.setEnabled(true);
            txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour));
            // The amount comes from GetMoneyForWife and is printed with the currency word and the
            // per-day suffix.
            int moneyforwife = GetMoneyForWife();
            txtMoneyForWife.setText(moneyforwife + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday));

            TextView txtWifeLoyalty = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWifeLoyalty));
            txtWifeLoyalty.setEnabled(true);
            txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour));

            SeekBar seekBar_WifeLoyalty = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_WifeLoyalty));
            seekBar_WifeLoyalty.setEnabled(true);
            // The maximum is set before the progress because a SeekBar clamps progress to its
            // current maximum. Reversing the two calls could cut WifeLoyalty short if the bar's
            // previous maximum was lower.
            seekBar_WifeLoyalty.setMax(100);
            seekBar_WifeLoyalty.setProgress(WifeLoyalty);

            TextView txtDivorce = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDivorce));
            txtDivorce.setEnabled(true);
            txtDivorce.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtLove = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtLove));
            txtLove.setEnabled(true);
            txtLove.setTextColor(getResources().getColor(R.color.text_colour));

            Button butKissWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butKissWife);
            butKissWife.setEnabled(true);
            butKissWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuFlawersForWife);
            butByuFlawersForWife.setEnabled(true);
            butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuDressForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDressForWife);
            butByuDressForWife.setEnabled(true);
            butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuPhoneForWife);
            butByuPhoneForWife.setEnabled(true);
            butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDiamondForWife);
            butByuDiamondForWife.setEnabled(true);
            butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butTravelingWithWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butTravelingWithWife);
            butTravelingWithWife.setEnabled(true);
            butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butConceiveChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butConceiveChild);
            // Conceiving is blocked only while both ConceiveChild is set and Pregnancy is above
            // zero. If either is false or zero, the button stays available.
            if (ConceiveChild && Pregnancy > 0) {
                butConceiveChild.setEnabled(false);
                butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                butConceiveChild.setEnabled(true);
                butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour));
            }

            ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(14).findViewById(R.id.progressBar_Baby);
            progressBar_Baby.setEnabled(true);
            // Pregnancy is drawn on a 0..280 scale. ProgressBar clamps values outside that range,
            // so the bar shows at most full.
            progressBar_Baby.setMax(280);
            progressBar_Baby.setProgress(Pregnancy);

            Button butUltrasonography = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butUltrasonography);
            // Once SexBoyGirl is above zero the ultrasound button is disabled. The same value
            // selects the text shown at the end of this method.
            if (SexBoyGirl > 0) {
                butUltrasonography.setEnabled(false);
                butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                butUltrasonography.setEnabled(true);
                butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
            }

            TextView txtSex = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSex));
            txtSex.setEnabled(true);
            txtSex.setTextColor(getResources().getColor(R.color.text_colour));

            txtSexBoyGirl.setEnabled(true);
            txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txAgeChild));
            txAgeChild.setEnabled(true);
            txAgeChild.setTextColor(getResources().getColor(R.color.text_colour));

            txtAgeChild.setEnabled(true);
            txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtTitleBaby = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleBaby));
            txtTitleBaby.setEnabled(true);
            txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtPregnancy = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtPregnancy));
            txtPregnancy.setEnabled(true);
            txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            // When unmarried, every spouse action is disabled, along with conception and
            // ultrasound.
            Button butKissWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butKissWife);
            butKissWife.setEnabled(false);
            butKissWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuFlawersForWife);
            butByuFlawersForWife.setEnabled(false);
            butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuDressForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDressForWife);
            butByuDressForWife.setEnabled(false);
            butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuPhoneForWife);
            butByuPhoneForWife.setEnabled(false);
            butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDiamondForWife);
            butByuDiamondForWife.setEnabled(false);
            butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butTravelingWithWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butTravelingWithWife);
            butTravelingWithWife.setEnabled(false);
            butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butConceiveChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butConceiveChild);
            butConceiveChild.setEnabled(false);
            butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butUltrasonography = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butUltrasonography);
            butUltrasonography.setEnabled(false);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtWifeLoyalty = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWifeLoyalty));
            txtWifeLoyalty.setEnabled(false);
            txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(14).findViewById(R.id.progressBar_Baby);
            // Disabled bars are still given their maximum and stored progress, so they show the
            // saved values greyed out rather than stale ones.
            progressBar_Baby.setMax(280);
            progressBar_Baby.setProgress(Pregnancy);
            progressBar_Baby.setEnabled(false);

            SeekBar seekBar_WifeLoyalty = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_WifeLoyalty));
            seekBar_WifeLoyalty.setMax(100);
            seekBar_WifeLoyalty.setProgress(WifeLoyalty);
            seekBar_WifeLoyalty.setEnabled(false);

            TextView txtDivorce = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDivorce));
            txtDivorce.setEnabled(false);
            txtDivorce.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtLove = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtLove));
            txtLove.setEnabled(false);
            txtLove.setTextColor(getResources().getColor(R.color.text_colour_disable));

            // Written as !(x > 0), this test is also true for zero, negative and NaN values. The
            // family header, marriage counter and money lines are greyed out only when there is
            // neither a child nor a pregnancy.
            if (!(AgeChild > 0) && !(Pregnancy > 0)) {
                TextView txtTitleFamily = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleFamily));
                txtTitleFamily.setEnabled(false);
                txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txDaysOfMarried));
                txDaysOfMarried.setEnabled(false);
                txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDaysOfMarried));
                txtDaysOfMarried.setEnabled(false);
                txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));
                // The marriage counter text is still refreshed while greyed out, so it shows the
                // stored DaysOfMarried.
                Married_age_full = Math.round(DaysOfMarried);
                Married_age_day_f = DaysOfMarried - Married_age_full;
                Married_age_day = Math.round(1000 * Married_age_day_f);

                txtDaysOfMarried.setText(Married_age_full + " " + Plurals_Age(Married_age_full) + " " + Married_age_day + " " + Plurals_Day(Married_age_day));

                TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
                txMoneyForWife.setEnabled(false);
                txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
                txtMoneyForWife.setEnabled(false);
                txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

                // A literal 0 is shown instead of calling GetMoneyForWife, so an unmarried player
                // with no child always reads zero per day.
                txtMoneyForWife.setText(0 + " " + Plurals_Rub(0) + " " + getResources().getString(R.string.inday));

                TextView txtTitleBaby = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleBaby));
                txtTitleBaby.setEnabled(false);
                txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtPregnancy = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtPregnancy));
                txtPregnancy.setEnabled(false);
                txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtSex = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSex));
                txtSex.setEnabled(false);
                txtSex.setTextColor(getResources().getColor(R.color.text_colour_disable));

                txtSexBoyGirl.setEnabled(false);
                txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txAgeChild));
                txAgeChild.setEnabled(false);
                txAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

                txtAgeChild.setEnabled(false);
                txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
                txMoneyForWife.setText(getResources().getString(R.string.Alimony));

                TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
                int moneyforwife = GetMoneyForWife();
                txtMoneyForWife.setText(moneyforwife + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday));
            }
        }

        // The child controls depend only on AgeChild, not on marriage. A child keeps its controls
        // after a divorce.
        if (AgeChild > 0) {
            SeekBar seekBar_upbringing = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_upbringing));
            seekBar_upbringing.setEnabled(true);
            // As with the loyalty bar, the maximum is set before the progress so that values up to
            // 100 are not clamped.
            seekBar_upbringing.setMax(100);
            seekBar_upbringing.setProgress(Upbringing);

            SeekBar seekBar_care = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_care));
            seekBar_care.setEnabled(true);
            seekBar_care.setMax(100);
            seekBar_care.setProgress(Care);

            Button butBuyToyForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyToyForChild);
            butBuyToyForChild.setEnabled(true);
            butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butSpendingMoney = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butSpendingMoney);
            butSpendingMoney.setEnabled(true);
            butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyPhoneForChild);
            butBuyPhoneForChild.setEnabled(true);
            butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butEducationChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butEducationChild);
            butEducationChild.setEnabled(true);
            butEducationChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butWorkChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkChild);
            butWorkChild.setEnabled(true);
            butWorkChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyCarForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyCarForChild);
            butBuyCarForChild.setEnabled(true);
            butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyFlatForChild);
            butBuyFlatForChild.setEnabled(true);
            butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butPresentFromChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butPresentFromChild);
            butPresentFromChild.setEnabled(true);
            butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtUpbringing = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUpbringing));
            txtUpbringing.setEnabled(true);
            txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtUnpretentious = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUnpretentious));
            txtUnpretentious.setEnabled(true);
            txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtSpoilt = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSpoilt));
            txtSpoilt.setEnabled(true);
            txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtCare = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtCare));
            txtCare.setEnabled(true);
            txtCare.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtIgnore = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIgnore));
            txtIgnore.setEnabled(true);
            txtIgnore.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtWorry = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWorry));
            txtWorry.setEnabled(true);
            txtWorry.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            // In the disabled branch both bars still receive their maximum and current values, so
            // Upbringing and Care remain visible.
            SeekBar seekBar_upbringing = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_upbringing));
            seekBar_upbringing.setMax(100);
            seekBar_upbringing.setProgress(Upbringing);
            seekBar_upbringing.setEnabled(false);

            SeekBar seekBar_care = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_care));
            seekBar_care.setMax(100);
            seekBar_care.setProgress(Care);
            seekBar_care.setEnabled(false);

            TextView txtUpbringing = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUpbringing));
            txtUpbringing.setEnabled(false);
            txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtUnpretentious = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUnpretentious));
            txtUnpretentious.setEnabled(false);
            txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtSpoilt = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSpoilt));
            txtSpoilt.setEnabled(false);
            txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtCare = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtCare));
            txtCare.setEnabled(false);
            txtCare.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtIgnore = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIgnore));
            txtIgnore.setEnabled(false);
            txtIgnore.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtWorry = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWorry));
            txtWorry.setEnabled(false);
            txtWorry.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyToyForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyToyForChild);
            butBuyToyForChild.setEnabled(false);
            butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butSpendingMoney = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butSpendingMoney);
            butSpendingMoney.setEnabled(false);
            butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyPhoneForChild);
            butBuyPhoneForChild.setEnabled(false);
            butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butEducationChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butEducationChild);
            butEducationChild.setEnabled(false);
            butEducationChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butWorkChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkChild);
            butWorkChild.setEnabled(false);
            butWorkChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyCarForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyCarForChild);
            butBuyCarForChild.setEnabled(false);
            butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyFlatForChild);
            butBuyFlatForChild.setEnabled(false);
            butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butPresentFromChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butPresentFromChild);
            butPresentFromChild.setEnabled(false);
            butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

        // This uses the same split as the marriage counter. For example, AgeChild 1.2 gives 1 and
        // 200. It runs in every state, so the age text is refreshed even while the child controls
        // are disabled.
        int age_full = Math.round(AgeChild);
        float age_day_f = AgeChild - age_full;
        int age_day = Math.round(1000 * age_day_f);
        txtAgeChild.setText(age_full + " " + Plurals_Age(age_full) + " " + age_day + " " + Plurals_Day(age_day));

        // SexBoyGirl is used directly as an index into R.array.SexBoyGirl. It must stay within
        // that array's bounds, or this line throws ArrayIndexOutOfBoundsException.
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
    }

	/*
	 * Main game activity. Pages are looked up by fixed index in the pager adapter, so the page order
	 * must stay as these methods expect.
	 */

    private void ActivateConceiveChild() {
        // Conception only works before the ultrasound has set SexBoyGirl. Once it is 1 or 2, this
        // call does nothing.
        if (SexBoyGirl == 0) {
            ConceiveChild = true;
            MainPagerAdapter pagerAdapter1 = (MainPagerAdapter) viewPager.getAdapter();
            // The button is looked up on page 14 of the pager and disabled, so conception cannot
            // be triggered twice.
            Button butConceiveChild = (Button) pagerAdapter1.pages.get(14).findViewById(R.id.butConceiveChild);
            butConceiveChild.setEnabled(false);
            butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            GetDialog(getResources().getString(R.string.Title_Pregnancy), getResources().getString(R.string.Dialog_Pregnancy));
        }
    }

    private void ActivateUltrasonography() {
        if (SexBoyGirl == 0) {
            // 0 means the sex is not known yet. The draw gives 1 or 2 and is made only once, so
            // repeated scans show the same result.
            SexBoyGirl = randomizer.nextInt(2) + 1;
        }
        MainPagerAdapter pagerAdapter1 = (MainPagerAdapter) viewPager.getAdapter();
        Button butUltrasonography = (Button) pagerAdapter1.pages.get(14).findViewById(R.id.butUltrasonography);
        if (SexBoyGirl > 0) {
            butUltrasonography.setEnabled(false);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
        } else {
            butUltrasonography.setEnabled(true);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
        }
        TextView txtSexBoyGirl = (TextView) pagerAdapter1.pages.get(14).findViewById(R.id.txtSexBoyGirl);
        // SexBoyGirl indexes the string array directly, so the array needs entries for 0, 1 and 2.
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
        GetDialog(getResources().getString(R.string.Result_Ultrasonography), getResources().getString(R.string.DialogBoyGirl_Ultrasonography) + " " + getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
    }

    private void ActivateMemGame(){
        MainPagerAdapter pagerAdapter1 = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter1.pages.get(11).findViewById(R.id.butStartMemTrainer);
        TextView txtTime = (TextView) pagerAdapter1.pages.get(11).findViewById(R.id.txtTime);
        Spinner spinSizePlace = (Spinner) pagerAdapter1.pages.get(11).findViewById(R.id.spinSizePlace);
        // A game starts only when time is set and no game is running. Every other call, including
        // a press during a game, stops it and resets the display.
        if (TimeForMem>0 && !blnMemGameHandler) {
            //блокируем листание страниц и поворот экрана на все время игры
            BlockViewPager(true);
            BlockOrientation(true);

            ButtonChange.setText(getResources().getString(R.string.StopMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            txtTime.setTextColor(getResources().getColor(R.color.text_colour_red));
            spinSizePlace.setEnabled(false);
            blnMemGameHandler = true;
            // Open cards are reset both on start and on stop, so the board is redrawn from a clean
            // state.
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            // The first tick is posted one second later. blnMemGameHandler marks the timer as
            // running, so the next press goes to the stop branch.
            MemGameHandler.postDelayed(updateTimerThread, 1000);
        } else {
            ButtonChange.setText(getResources().getString(R.string.StartMemGame));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            TimeForMem = 0;
            blnMemGameHandler = false;
            txtTime.setTextColor(getResources().getColor(R.color.text_colour));
            txtTime.setText("00:00:00");
            viewMemTrainer.countOpenCard=0;
            viewMemTrainer.ReDraw();
            //разблокируем листание страниц и поворот экрана, когда игра завершена
            BlockViewPager(false);
            BlockOrientation(false);
            spinSizePlace.setEnabled(true);
        }
    }

    private void ActivateArtefakt() {
        int i;
        // An empty saved string builds a fresh array. A string that fails to parse also falls back
        // to an empty array.
        if (StrArrayArtefakt.isEmpty()) {
            JSONArrayArtefakt = new JSONArray();
            for (i = 0; i < countImages_ar; i++) {
                UpdateArtefakt("", i, 0);
            }
        } else {
            try {
                JSONArrayArtefakt = new JSONArray(StrArrayArtefakt);
            } catch (JSONException | NullPointerException e) {
                JSONArrayArtefakt = new JSONArray();
            }
        }
        // After loading, each artefact index from 0 to countImages_ar-1 is passed to
        // UpdateArtefakt.
        for (i = 0; i < countImages_ar; i++) {
            UpdateArtefakt("", i, 0);
        }
        // The string form is refreshed so it matches the array.
        StrArrayArtefakt = JSONArrayArtefakt.toString();
    }

    private void UseTimeMachine() {
        // The time machine can only be used while TimeMachine is above 0.
        if (TimeMachine > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.use_timemachine_question));
            String[] arraydapter = getResources().getStringArray(R.array.array_times);
            builder.setCancelable(true);
            builder.setNeutralButton(getResources().getString(R.string.cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            builder.setItems(arraydapter, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {
                    BlockOrientation(false);
                    ShowToast(getResources().getString(R.string.use_timemachine_question_true) + " " + getResources().getStringArray(R.array.array_times)[item]);
                    // The chosen row is stored 1-based, so the first entry of array_times becomes
                    // 1 and the value stays above 0.
                    TimeMachine = item + 1;
                    ChangeButtonText();
                }
            });
            builder.setOnCancelListener(releaseOrientationOnCancel);
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);
            // Orientation is locked while the dialog is open and released when a time is picked or
            // the dialog is cancelled.
            BlockOrientation(true);
            Dialog.show();
        }
    }

    /**
     * Asks to toggle Favourable. The question depends on the current value, and yes flips it.
     */
    private void GetFavourable() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Back and outside touches cannot dismiss this dialog, so one of the two buttons always
        // runs and releases the orientation lock taken before show.
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Favourable) {
            builder.setMessage(getResources().getString(R.string.favourable_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Favourable = true;
                            ActivateFavourable();
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        } else {
            builder.setMessage(getResources().getString(R.string.favourable_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Favourable = false;
                            ActivateFavourable();
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();

    }

    /**
     * Same flow as GetFavourable, applied to Dole.
     */
    private void GetDole() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        if (!Dole) {
            builder.setMessage(getResources().getString(R.string.dole_question));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Dole = true;
                            ActivateDole();
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        } else {
            builder.setMessage(getResources().getString(R.string.dole_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Dole = false;
                            ActivateDole();
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();

    }

    /**
     * Offers a paid attempt to become president, or to resign if already one.
     */
    private void GetPresident() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");

        String StrCheckPresident="";
        if (status_id<=6) {
            StrCheckPresident="1/12";
        }
        if (status_id==7) {
            StrCheckPresident="1/8";
        }
        if (Deputat) {
            StrCheckPresident="1/5";
        }
        if ((MinisterDefence)|(MinisterFinance)) {
            StrCheckPresident="1/3";
        }
        // Later checks override earlier ones, so the best office wins: both ministers give 1/2,
        // one minister 1/3, a deputy 1/5, status 7 gives 1/8 and status 6 or below 1/12. With
        // status above 7 and no office the string stays empty.
        if ((MinisterDefence) & (MinisterFinance)) {
            StrCheckPresident="1/2";
        }

        if (!President) {
            builder.setMessage(getResources().getString(R.string.president_question)+" "+StrCheckPresident);
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // The million is charged before the draw, whatever its outcome.
                            CurrencyDown(1000000, true);
                            byte checkPresident = 0;
                            // The same overrides in the same order as the message above, so the
                            // drawn range always matches the odds the player was shown.
                            if (status_id<=6) {
                                checkPresident = (byte) randomizer.nextInt(12);
                            }
                            if (status_id==7) {
                                checkPresident = (byte) randomizer.nextInt(8);
                            }
                            if (Deputat) {
                                checkPresident = (byte) randomizer.nextInt(5);
                            }
                            if ((MinisterDefence)|(MinisterFinance)) {
                                checkPresident = (byte) randomizer.nextInt(3);
                            }
                            if ((MinisterDefence) & (MinisterFinance)) {
                                checkPresident = (byte) randomizer.nextInt(2);
                            }
                            // nextInt(n) returns 0..n-1, so matching 1 succeeds with chance 1/n.
                            // For example, a deputy wins on one value out of 0..4. If no branch
                            // ran, checkPresident stays 0 and the attempt fails.
                            if (checkPresident == 1) {
                                President = true;
                                ActivatePresident();
                                ShowToast(getResources().getString(R.string.yes_president));
                                ChangeStatus(0);
                            } else {
                                ShowToast_top(getResources().getString(R.string.no_president));
                            }
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        } else {
            builder.setMessage(getResources().getString(R.string.president_question_true));
            builder.setCancelable(false);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Resigning needs no draw, and the status is recomputed right after.
                            President = false;
                            ActivatePresident();
                            ChangeStatus(0);
                            BlockOrientation(false);
                        }
                    });
            builder.setNegativeButton(getResources().getString(R.string.no),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            BlockOrientation(false);
                        }
                    });
        }
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();
    }

    /**
     * Revolution always succeeds at a cost of 10000000 and marks the player as a hidden
     * oppositionist. It shows the same toast as winning the presidency.
     */
    private void GetRevolution() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("");
        builder.setMessage(getResources().getString(R.string.revolution_question));
        builder.setCancelable(false);
        builder.setPositiveButton(getResources().getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CurrencyDown(10000000, true);
                        Oppositionist = true;
                        ActivateRevolution();
                        ShowToast(getResources().getString(R.string.yes_president));
                        ChangeStatus(0);
                        BlockOrientation(false);

                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        BlockOrientation(false);
                    }
                });
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        BlockOrientation(true);
        Dialog.show();

    }

    private void ChangeShare(int position) {
        // Rates are reloaded only when the selection changes. Selecting the same share again keeps
        // the current list and rates.
        if (prevselectidShare != position) {
            share_data.clear();
            AdapterShare.notifyDataSetChanged();
            // With no saved rates, or rates that fail to parse, all five shares start at their
            // base prices.
            if (StrArrayShareRate.isEmpty()) {
                JSONArrayShareRate = new JSONArray();
                for (int i = 0; i < 5; i++) {
                    JSONArrayShareRate.put(BasePriceShare(i));
                }
            } else {
                try {
                    JSONArrayShareRate = new JSONArray(StrArrayShareRate);
                } catch (JSONException e) {
                    JSONArrayShareRate = new JSONArray();
                    for (int i = 0; i < 5; i++) {
                        JSONArrayShareRate.put(BasePriceShare(i));
                    }
                } catch (NullPointerException e) {
                    JSONArrayShareRate = new JSONArray();
                    for (int i = 0; i < 5; i++) {
                        JSONArrayShareRate.put(BasePriceShare(i));
                    }
                }
            }
            StrArrayShareRate = JSONArrayShareRate.toString();
        }
        prevselectidShare = position;
        int CountSelectShare = 0;
        try {
            // A missing entry or a missing array leaves the count at 0.
            CountSelectShare = (Integer) JSONArrayShare.get(position);
        } catch (JSONException | NullPointerException e) {
        }

        // изменяем значение выбранной акции в основном окне
        MainPagerAdapter pagerAdapter1 = (MainPagerAdapter) viewPager.getAdapter();
        // position indexes array_share, so it must stay within that array.
        String strShare = getResources().getStringArray(R.array.array_share)[position];
        TextView txtShare = (TextView) pagerAdapter1.pages.get(10).findViewById(R.id.txtShare);
        txtShare.setText(strShare + ": ");
        TextView txtCountShare = (TextView) pagerAdapter1.pages.get(10).findViewById(R.id.countShare);
        txtCountShare.setText(String.valueOf(CountSelectShare) + " " + Plurals_Share(CountSelectShare));
    }

    /**
     * Random cost for trading tier i, drawn fresh on every call.
     */
    private int BaseCostTrading(int i) {
        int BaseCostTrading = 0;
        switch (i) {
            case 0:
                BaseCostTrading = 11;
                break;
            case 1:
                BaseCostTrading = 41;
                break;
            case 2:
                BaseCostTrading = 201;
                break;
            case 3:
                BaseCostTrading = 2001;
                break;
            case 4:
                BaseCostTrading = 20001;
                break;
            default:
                break;
        }
        // nextInt(n) gives 0..n-1, so index 0 yields 0..10 and index 4 yields 0..20000. The index
        // must be 0..4: any other value leaves the bound at 0 and nextInt throws
        // IllegalArgumentException.
        return randomizer.nextInt(BaseCostTrading);
    }

    /**
     * Base price for share 0..4. Any other index gives 0.
     */
    private int BasePriceShare(int i) {
        int BasePriceShare = 0;
        switch (i) {
            case 0:
                BasePriceShare = 5000;
                break;
            case 1:
                BasePriceShare = 20000;
                break;
            case 2:
                BasePriceShare = 100000;
                break;
            case 3:
                BasePriceShare = 1000000;
                break;
            case 4:
                BasePriceShare = 10000000;
                break;
            default:
                break;
        }
        return BasePriceShare;
    }

    /**
     * Value for share 0..4. Any other index gives 0.
     */
    private int BaseRandomeShare(int i) {
        int BaseRandomeShare = 0;
        switch (i) {
            case 0:
                BaseRandomeShare = 90;
                break;
            case 1:
                BaseRandomeShare = 290;
                break;
            case 2:
                BaseRandomeShare = 2990;
                break;
            case 3:
                BaseRandomeShare = 29990;
                break;
            case 4:
                BaseRandomeShare = 299990;
                break;
            default:
                break;
        }
        return BaseRandomeShare;
    }

    /**
     * Toggles page 11 between its two layouts; the memory game exists only while V_LinearLayout1
     * is shown and is torn down when leaving it.
     */
    void ChangeGame() {

        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        LinearLayout V_LinearLayout1 = (LinearLayout) pagerAdapter.pages.get(11).findViewById(R.id.V_LinearLayout1);
        LinearLayout V_LinearLayout2 = (LinearLayout) pagerAdapter.pages.get(11).findViewById(R.id.V_LinearLayout2);

        if (V_LinearLayout1.getVisibility()==View.VISIBLE) {
            V_LinearLayout1.setVisibility(View.GONE);
            V_LinearLayout2.setVisibility(View.VISIBLE);
            UPD_MemGame=false;
            DestroyMemGame();
        } else {
            UPD_MemGame=true;
            LoadMemGame();
            V_LinearLayout1.setVisibility(View.VISIBLE);
            V_LinearLayout2.setVisibility(View.GONE);
        }

        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);

        boolean show_tvN_casino=MainPref.getBoolean("show_tvN_casino",true);
        TextView tvN_casino = (TextView) findViewById(R.id.tvN_casino);
        // The casino badge is hidden on the first call and the flag is saved as false, so later
        // calls skip this.
        if (show_tvN_casino) {
            tvN_casino.setVisibility(View.INVISIBLE);
            SharedPreferences.Editor editor = MainPref.edit();
            editor.putBoolean("show_tvN_casino",false);
            editor.apply();
        }
    }

    /**
     * The board is a square whose side is the shorter screen dimension minus surrounding chrome.
     * For example, landscape height 1080 with two 40 px bars, 60 px bottom padding and a 168 px
     * action bar gives 1080 - 80 - 60 - 168 = 772. abSize stays 0 if the theme defines no action
     * bar size.
     */
    void LoadMemGame() {
        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        viewMemTrainer = (MemoryTrainer) pagerAdapter.pages.get(11).findViewById(R.id.MemoryTrainer);
        int abSize=0;
        TypedValue tv = new TypedValue();
        if(getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            abSize = (int) TypedValue.complexToDimensionPixelSize(tv.data,getResources().getDisplayMetrics());
        int DisplayPixels, padding, viewMemGameSize;
        if (getResources().getDisplayMetrics().heightPixels<getResources().getDisplayMetrics().widthPixels) {
            DisplayPixels =  getResources().getDisplayMetrics().heightPixels;
            padding = getResources().getDimensionPixelSize(R.dimen.height_gor_PB)*2
                    + getResources().getDimensionPixelSize(R.dimen.padding_bottom_with_image_size)
                    + abSize;
        } else {
            DisplayPixels = getResources().getDisplayMetrics().widthPixels;
            padding = getResources().getDimensionPixelSize(R.dimen.width_vert_PB)*2
                    + getResources().getDimensionPixelSize(R.dimen.padding_left)*2;
        }
        viewMemGameSize = DisplayPixels - padding;
        LinearLayout.LayoutParams paramsLayout
                = new LinearLayout.LayoutParams(viewMemGameSize, viewMemGameSize);
        paramsLayout.setMargins(
                0,
                getResources().getDimensionPixelSize(R.dimen.padding_top),
                0,
                getResources().getDimensionPixelSize(R.dimen.padding_bottom));
        paramsLayout.weight=1;
        paramsLayout.gravity=Gravity.CENTER;

        viewMemTrainer.setLayoutParams(paramsLayout);
        viewMemTrainer.viewSize=viewMemGameSize;
        // Each load starts a fresh 4x4 board with no cards open.
        viewMemTrainer.horizontalCountOfCells=4;
        viewMemTrainer.verticalCountOfCells=4;
        viewMemTrainer.countOpenCard=0;
        viewMemTrainer.ReDraw();

    }

    /**
     * Safe to call when no game is loaded; the reference is cleared so a second call does nothing.
     */
    void DestroyMemGame() {
        if (viewMemTrainer!=null) {
            viewMemTrainer.EndGame();
            viewMemTrainer = null;
        }
    }

    void ChangeJob() {

        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        LinearLayout V_LinearLayout1 = (LinearLayout) pagerAdapter.pages.get(5).findViewById(R.id.V_LinearLayout1);
        LinearLayout V_LinearLayout2 = (LinearLayout) pagerAdapter.pages.get(5).findViewById(R.id.V_LinearLayout2);

        if (V_LinearLayout1.getVisibility()==View.VISIBLE) {
            V_LinearLayout1.setVisibility(View.GONE);
            V_LinearLayout2.setVisibility(View.VISIBLE);
        } else {
            V_LinearLayout1.setVisibility(View.VISIBLE);
            V_LinearLayout2.setVisibility(View.GONE);
        }

    }

    void ChangeLeaderboards() {

        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        LinearLayout V_LinearLayout1 = (LinearLayout) pagerAdapter.pages.get(15).findViewById(R.id.V_LinearLayout1);
        LinearLayout V_LinearLayout2 = (LinearLayout) pagerAdapter.pages.get(15).findViewById(R.id.V_LinearLayout2);

        if (V_LinearLayout1.getVisibility()==View.VISIBLE) {
            V_LinearLayout1.setVisibility(View.GONE);
            V_LinearLayout2.setVisibility(View.VISIBLE);
        } else {
            V_LinearLayout1.setVisibility(View.VISIBLE);
            V_LinearLayout2.setVisibility(View.GONE);
        }

        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The leaderboard badge is hidden once and the flag saved, as for the casino badge.
        boolean show_tvN_LB=MainPref.getBoolean("show_tvN_LB",true);
        TextView tvN_LB = (TextView) findViewById(R.id.tvN_LB);
        if (show_tvN_LB) {
            tvN_LB.setVisibility(View.INVISIBLE);
            SharedPreferences.Editor editor = MainPref.edit();
            editor.putBoolean("show_tvN_LB",false);
            editor.apply();
        }

    }

    /**
     * The radar, camera and zoom preferences are stored as strings and parsed; a missing or
     * malformed value falls back to the same default as the lookup. Orientation is locked while
     * the AR layout is shown and released when it is hidden.
     */
    void ChangeBomj() {

        viewPager.setCurrentItem(4);

        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        LinearLayout V_LinearLayout1 = (LinearLayout) pagerAdapter.pages.get(4).findViewById(R.id.V_LinearLayout1);
        LinearLayout V_LinearLayout2 = (LinearLayout) pagerAdapter.pages.get(4).findViewById(R.id.V_LinearLayout2);

        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        boolean show_tvN_Bomj=true;
        // A stored value of another type would make getBoolean throw, so the default true is kept
        // in that case.
        try {
            show_tvN_Bomj=MainPref.getBoolean("show_tvN_Bomj",true);
        } catch (Exception e) {}
        TextView tvN_Bomj = (TextView) findViewById(R.id.tvN_Bomj);
        if (show_tvN_Bomj) {
            tvN_Bomj.setVisibility(View.INVISIBLE);
            SharedPreferences.Editor editor = MainPref.edit();
            editor.putBoolean("show_tvN_Bomj",false);
            editor.apply();
        }

        try {
            ar_radar=Integer.parseInt(MainPref.getString("pref_radar", "0"));
        } catch (Exception e) {
            ar_radar=0;
        }
        try {
            on_camera_ar=Integer.parseInt(MainPref.getString("pref_on_camera_ar", "0"));
        } catch (Exception e) {
            on_camera_ar=0;
        }
        try {
            zoom_map=Integer.parseInt(MainPref.getString("pref_map_zoom", "16"));
        } catch (Exception e) {
            zoom_map=16;
        }
        try {
            MagnetBearing=MainPref.getBoolean("magnet_bearing", false);
        } catch (Exception e) {
            MagnetBearing=false;
        }

        HorizontalScrollView SV1 = (HorizontalScrollView) findViewById(R.id.HorScrollView);
        if (V_LinearLayout1.getVisibility()==View.VISIBLE) {

            BlockOrientation(true);

            // A nonzero radar setting hides the horizontal scroll view while the AR layout is
            // shown.
            if (ar_radar!=0) SV1.setVisibility(View.INVISIBLE);
            V_LinearLayout1.setVisibility(View.GONE);
            V_LinearLayout2.setVisibility(View.VISIBLE);
            UPD_Loc=true;
            ActivateBomj();
        } else {
            if (ar_radar!=0) SV1.setVisibility(View.VISIBLE);
            V_LinearLayout1.setVisibility(View.VISIBLE);
            V_LinearLayout2.setVisibility(View.GONE);
            UPD_Loc=false;
            DestroyBomj();

            BlockOrientation(false);
        }

    }

    /**
     * on_camera_ar picks the background: 1 is the camera preview, 2 a map fragment without the
     * circle, any other value neither.
     */
    void ActivateBomj() {

        MainPagerAdapter pagerAdapter=(MainPagerAdapter)viewPager.getAdapter();
        arViewPane = (FrameLayout)
                ((LinearLayout) pagerAdapter.pages.get(4).findViewById(R.id.V_LinearLayout2))
                        .findViewById(R.id.ar_view_pane);

        paintCircle=true;

        switch (on_camera_ar) {
            case 1:
                arDisplay = new ArDisplayView(this);
                arViewPane.addView(arDisplay);
                break;
            case 2:
                fragmentTransaction=getFragmentManager().beginTransaction();
                gmap=new MyMap();
                fragmentTransaction.add(arViewPane.getId(), gmap, "gmap");
                fragmentTransaction.commit();

                paintCircle=false;
                break;
        }

        StartLocation();
        LoadImageARHandler();
        getSensorsforAR();

        ArDisplayViewPOI(arViewPane);

    }

    /**
     * EndAR runs before the static dataView is released. The image caches are emptied, so the next
     * activation reloads them.
     */
    void DestroyBomj() {

        if (arDisplay!=null) {
            arDisplay.StopCam();
            arDisplay.mCamera=null;
            arDisplay.mHolder=null;
            arDisplay = null;
        }
        if (arViewPane!=null) arViewPane.removeAllViews();

        if (radarMarkerView!=null) {
            radarMarkerView = null;
        }
        if (upperLayerLayout!=null) {
            upperLayerLayout.removeAllViews();
            upperLayerLayout=null;
        }
        if (dataView!=null) dataView.EndAR();

        if (isInited) {
            if (dataView != null) {
                dataView = null;
            }
            if (paintScreen != null) {
                paintScreen = null;
            }
            isInited = false;
        }

        if (arViewMap!=null) arViewMap.removeAllViews();
        if (fragmentTransaction!=null) fragmentTransaction=null;
        if (gmap!=null) {
            getFragmentManager().beginTransaction().remove(gmap).commitAllowingStateLoss();
            gmap=null;
        }

        images_ar.clear();
        images_ar_mini.clear();
        if (sensorMgr!=null) {
            sensorMgr.unregisterListener(this);
            sensorMgr=null;
        }
        if (receiver_loc!=null) {
            unregisterReceiver(receiver_loc);
            receiver_loc=null;
        }

        StopLocation();

    }

    /**
     * Only the first sensor of each type is registered. If a type is absent, its filtered array
     * stays null and no orientation is computed.
     */
    void getSensorsforAR() {

        sensorMgr = (SensorManager) getApplicationContext()
                .getSystemService(SENSOR_SERVICE);

        List<Sensor> sensors = sensorMgr.getSensorList(Sensor.TYPE_ACCELEROMETER);

        if (sensors.size() > 0) {
            Sensor sensorGrav = sensors.get(0);
            sensorMgr.registerListener(this, sensorGrav, SensorManager.SENSOR_DELAY_NORMAL);
        }

        sensors = sensorMgr.getSensorList(Sensor.TYPE_MAGNETIC_FIELD);
        if (sensors.size() > 0) {
            Sensor sensorMag = sensors.get(0);
            sensorMgr.registerListener(this, sensorMag, SensorManager.SENSOR_DELAY_NORMAL);
        }

    }

    /**
     * The overlay is twice the screen in each direction, for example 2160x3840 on a 1080x1920
     * display. The radar and overlay are added after any camera or map content, so they draw on
     * top of it. The static dataView and paintScreen are created once and kept until DestroyBomj
     * resets isInited.
     */
    void ArDisplayViewPOI(FrameLayout arViewPane) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        displayMetrics = getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        upperLayerLayout = new RelativeLayout(this);
        RelativeLayout.LayoutParams upperLayerLayoutParams = new RelativeLayout.LayoutParams(screenWidth*2, screenHeight*2);
        upperLayerLayout.setLayoutParams(upperLayerLayoutParams);
        upperLayerLayout.setBackgroundColor(Color.TRANSPARENT);

        radarMarkerView = new RadarMarkerView(this,displayMetrics, upperLayerLayout);
        arViewPane.addView(radarMarkerView,new LinearLayout.LayoutParams(screenWidth, screenHeight));
        arViewPane.addView(upperLayerLayout,upperLayerLayoutParams);

        if (!isInited) {
            dataView = new DataView(this);
            paintScreen = new PaintUtils(this);
            isInited = true;
        }

    }

    /**
     * Pending load messages are dropped first so an earlier batch cannot add a second copy of each
     * image. Images are reloaded only when either cache size differs from countImages_ar. Each
     * message's what is the image index, and all are queued with the same 500 ms delay in
     * ascending order.
     */
    void LoadImageARHandler() {
        LoadImageARHandler.removeCallbacksAndMessages(null);

        imageAR_size=getResources().getDimensionPixelSize(R.dimen.image_ar_size);
        if (images_ar.size()!=countImages_ar
                || images_ar_mini.size()!=countImages_ar) {
            images_ar.clear();
            images_ar_mini.clear();
            for (int ci = 0; ci < countImages_ar; ci++) {
                LoadImageARHandler.sendEmptyMessageDelayed(
                        ci,
                        500);
            }
        }
    }

    /**
     * Insertion at index ci needs the list to already hold ci items, so images must arrive in
     * index order. If decoding or scaling throws, the previous image stands in; for index 0 the
     * slot is left null.
     */
    private void LoadImageAR(int ci) {
        String image = getBaseContext().getResources()
                .getStringArray(R.array.image_value_ar)[ci];
        String packageName = getPackageName();
        Bitmap bmp = null; Bitmap bitmap = null;
        int resId = getBaseContext().getResources()
                .getIdentifier(image, "drawable", packageName);
        try {
            bmp = BitmapFactory.decodeResource(
                    (getBaseContext()).getResources(),
                    resId);
        } catch (Exception e) {
            if (ci>0) bmp=images_ar.get(ci-1);
        }
        images_ar.add(ci, bmp);
        try {
            bitmap=
                    Bitmap.createScaledBitmap(
                            bmp,
                            imageAR_size,
                            imageAR_size,
                            false);
        } catch (Exception e) {
            if (ci>0) bitmap=images_ar_mini.get(ci-1);
        }
        images_ar_mini.add(ci, bitmap);
    }

    /**
     * Exponential smoothing: output moves ALPHA of the way toward input, so output 9.0, input
     * 10.0, ALPHA 0.02 gives 9.02. A null output means no history, and the input array itself is
     * returned and becomes the stored state.
     */
    float[] lowPass_massiv(float[] input, float[] output, float ALPHA) {
        if (output != null) {
            for (int i = 0; i < input.length; i++) {
                output[i] = output[i] + ALPHA * (input[i] - output[i]);
            }
            return output;
        }
        return input;
    }
    /**
     * An output of exactly 0 is treated as "no history yet" and the input is returned unchanged.
     */
    double lowPass(double input, double output, float ALPHA) {
        return output != 0 ? (output + ALPHA * (input - output)) : input;
    }

    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
    /**
     * Sensor events arrive only while the radar view exists; once DestroyBomj clears it, readings
     * are ignored. On the first reading of each type the filtered array is seeded with that raw
     * sample, and orientation is computed only after both types have reported.
     */
    public void onSensorChanged(SensorEvent evt) {

        if (radarMarkerView!=null) {
            if (evt.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The values are cloned so the stored array is separate from the event's own
                // buffer. Alpha 0.02 smooths the accelerometer far more than the magnetometer's
                // 0.3.
                gravSensorVals = lowPass_massiv((float[]) evt.values.clone(), gravSensorVals, 0.02f);
                grav[0] = evt.values[0];
                grav[1] = evt.values[1];
                // OrSensorY starts at 0, so the first call returns grav[1] unfiltered.
                OrSensorY = (float) lowPass((double) grav[1], (double) OrSensorY, 0.01f);
                grav[2] = evt.values[2];
            } else if (evt.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
                magSensorVals = lowPass_massiv((float[]) evt.values.clone(), magSensorVals, 0.3f);
                mag[0] = evt.values[0];
                mag[1] = evt.values[1];
                mag[2] = evt.values[2];
            }
            if (gravSensorVals != null
                    && magSensorVals != null) {

                allSensors = true;
                // getOrientation yields radians in [-π, π]; the azimuth is shifted into 0..360
                // degrees, so -90 becomes 270.
                SensorManager.getRotationMatrix(RTmp, I, gravSensorVals, magSensorVals);
                SensorManager.getOrientation(RTmp, results);
                azimuth = (float) Math.toDegrees(results[0]);
                if (azimuth < 0) {
                    azimuth += 360;
                }
                pitch = (float) Math.toDegrees(results[1]);
                roll = (float) Math.toDegrees(results[2]);

            } else if (gravSensorVals != null
                    && magSensorVals == null) {
                allSensors = false;
            }
            radarMarkerView.postInvalidate();
        }

    }

	/*
	 * Holding a plus or minus button starts a repeating change: onLongClick posts a code to
	 * repeatUpdateHandler, and onTouch stops it when the finger lifts.
	 */

	@Override
	public boolean onLongClick(View v)
	{
		// Clears any repeat already queued, so a new long press never runs two repeat loops at
		// once.
		autoIncrement = false;
		repeatUpdateHandler.removeCallbacksAndMessages(null);
		
        switch (v.getId()) 
		{
			// The three image views change screens and start no repeat.
			case R.id.ImageViewBomj:
				ChangeBomj();
				break;
			case R.id.ImageViewCasino:
				ChangeGame();
				break;			
			case R.id.ImageViewLeaderboards:
				ChangeLeaderboards();
				break;
			// Each code's hundreds digit picks farm (1) or club (2), the tens digit the row, and
			// the units digit plus (1) or minus (2), the same split IncrementCounter takes. For
			// example, 172 means farm, row 7, remove one.
			case R.id.butPlusFields:
				autoIncrement = true;
				// Paging and rotation stay blocked until onTouch sees ACTION_UP for this button.
				BlockViewPager(true);
				BlockOrientation(true);
				repeatUpdateHandler.sendEmptyMessage(111);
		        break;
			case R.id.butMinusFields:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(112);
		        break;
			case R.id.butPlusCows:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(121);
		        break;
			case R.id.butMinusCows:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(122);
		        break;
			case R.id.butPlusEquipment:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(131);
		        break;
			case R.id.butMinusEquipment:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(132);
		        break;
			case R.id.butPlusChicken:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(141);
		        break;
			case R.id.butMinusChicken:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(142);
		        break;
			case R.id.butPlusGrains:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(151);
		        break;
			case R.id.butMinusGrains:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(152);
		        break;
			case R.id.butPlusPigs:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(161);
		        break;
			case R.id.butMinusPigs:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(162);
		        break;
			case R.id.butPlusPotatoes:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(171);
		        break;
			case R.id.butMinusPotatoes:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(172);
		        break;
			case R.id.butPlusHall:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(211);
		        break;
			case R.id.butMinusHall:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(212);
		        break;
			case R.id.butPlusBars:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(221);
		        break;
			case R.id.butMinusBars:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(222);
		        break;
			case R.id.butPlusBarmens:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(231);
		        break;
			case R.id.butMinusBarmens:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(232);
		        break;
			case R.id.butPlusAlcohol:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(241);
		        break;
			case R.id.butMinusAlcohol:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(242);
		        break;
			case R.id.butPlusTables:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(251);
		        break;
			case R.id.butMinusTables:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(252);
		        break;
			case R.id.butPlusWaiters:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(261);
		        break;
			case R.id.butMinusWaiters:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(262);
		        break;
			case R.id.butPlusAppetizers:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(271);
		        break;
			case R.id.butMinusAppetizers:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(272);
		        break;
			default:
				break;
				
		}
		// Returning false leaves the long press unconsumed, so the view can still deliver its
		// click on release.
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (v.getId()) 
		{
			case R.id.butPlusFields:
			case R.id.butMinusFields:
			case R.id.butPlusCows:
			case R.id.butMinusCows:
			case R.id.butPlusEquipment:
			case R.id.butMinusEquipment:
			case R.id.butPlusChicken:
			case R.id.butMinusChicken:
			case R.id.butPlusGrains:
			case R.id.butMinusGrains:
			case R.id.butPlusPigs:
			case R.id.butMinusPigs:
			case R.id.butPlusPotatoes:
			case R.id.butMinusPotatoes:
			case R.id.butPlusHall:
			case R.id.butMinusHall:
			case R.id.butPlusBars:
			case R.id.butMinusBars:
			case R.id.butPlusBarmens:
			case R.id.butMinusBarmens:
			case R.id.butPlusAlcohol:
			case R.id.butMinusAlcohol:
			case R.id.butPlusTables:
			case R.id.butMinusTables:
			case R.id.butPlusWaiters:
			case R.id.butMinusWaiters:
			case R.id.butPlusAppetizers:
			case R.id.butMinusAppetizers:
				// The lift or a cancelled touch stops the repeat; other touch actions leave it running.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
				{
					autoIncrement = false;
					BlockViewPager(false);
			        BlockOrientation(false);
					repeatUpdateHandler.removeCallbacksAndMessages(null);
				}
			    break;
			default:
			    break;
		}
		// Returning false lets the view handle the touch itself, which is what detects the click
		// and the long press.
		return false;
	}
	
	// FarmClub: 1 - farm, 2 - club; Increment: 1 - add one, 2 - remove one
	private void IncrementCounter(int FarmClub, int Num, int Increment)
	{
		int intPrice;
		// Num arrives 1-based (rows 1 to 7 in the long-press codes) and is passed on 0-based.
		Num = Num - 1;
		
		if (Increment == 1)
		{
			if (FarmClub == 1)
			{
				intPrice = GetPriceFarm(Num);
				// The int price widens to long for the comparison. When money is short, only a
				// toast is shown and the count stays the same.
				if (long_money >= intPrice)
				{
						UpdateFarm(Num, 1, true, true);
				}
				else
					ShowToast(getResources().getString(R.string.not_enough_money));
			}
			else if (FarmClub == 2)
			{
				intPrice = GetPriceClub(Num);
				if (long_money >= intPrice)
					UpdateClub(Num, 1, true, true);
				else
					ShowToast(getResources().getString(R.string.not_enough_money));
			}
		}
		else if (Increment == 2)
		{
	    	// Removing one checks no money and is passed straight on with -1.
	    	if (FarmClub == 1)
	    	{
	    		UpdateFarm(Num, -1, true, true);
	    	}
	    	else if (FarmClub == 2)
	    	{
				UpdateClub(Num, -1, true, true);
	    	}
		}
		
	}

	/*
	 * Main game screen. onClick routes every button on every pager page and applies that action's
	 * costs, gates and random effects. Most actions then call NextDay, so one tap equals one game day.
	 */

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //***********ЭКРАН ЛИДЕРОВ***********
      case R.id.butShowLeaderboard:
        // The leaderboard opens only with a connected client. Any exception while building or
        // starting the intent is caught and reported with a toast at the top of the screen instead
        // of crashing the activity.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          try {
            startActivityForResult(
                Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), REQUEST_LEADERBOARD);
          }
          catch (Exception e){
            ShowToast_top("Show Leaderboard filed");
          }
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;

      //***********ГЛАВНЫЙ ЭКРАН***********
      case R.id.imageViewMain:
        // Pager positions 1 to 16 are fixed. pages.get(1) and pages.get(15) below rely on the same
        // numbering, so reordering the pages means changing both.
        viewPager.setCurrentItem(1);
        break;
      case R.id.ImageViewFood:
        viewPager.setCurrentItem(2);
        break;
      case R.id.ImageViewHealth:
        viewPager.setCurrentItem(3);
        break;
      case R.id.ImageViewBomj:
        viewPager.setCurrentItem(4);
        break;
      case R.id.ImageViewJob:
        viewPager.setCurrentItem(5);
        break;
      case R.id.ImageViewLearn:
        viewPager.setCurrentItem(6);
        break;
      case R.id.ImageViewFlat:
        viewPager.setCurrentItem(7);
        break;
      case R.id.ImageViewIncome:
        viewPager.setCurrentItem(8);
        break;
      case R.id.ImageViewPolitics:
        viewPager.setCurrentItem(9);
        break;
      case R.id.ImageViewExchange:
        viewPager.setCurrentItem(10);
        break;
      case R.id.ImageViewCasino:
        viewPager.setCurrentItem(11);
        break;
      case R.id.ImageViewFarm:
        viewPager.setCurrentItem(12);
        break;
      case R.id.ImageViewClub:
        viewPager.setCurrentItem(13);
        break;
      case R.id.ImageViewFamily:
        viewPager.setCurrentItem(14);
        break;
      case R.id.ImageViewLeaderboards:
        viewPager.setCurrentItem(15);
        break;
      case R.id.ImageViewProgress:
        viewPager.setCurrentItem(16);
        break;

      //***********НАСТРОЙКИ***********
      case R.id.ImageViewSet: {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] arraydapter = getResources().getStringArray(R.array.dialog_set);
        builder.setCancelable(true);
        builder.setItems(arraydapter, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int item) {
            BlockOrientation(false);
            onOptionsDialogItemSelected(item);
          }
        });
        builder.setOnCancelListener(releaseOrientationOnCancel);
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        // Orientation is locked only while the settings dialog is open. Both ways out, picking an
        // item or cancelling, release the lock, so every path that closes the dialog has to call
        // BlockOrientation(false). The item handler releases it before acting on the choice.
        BlockOrientation(true);
        Dialog.show();
        break;
      }

      //***********ФОРЕКС***********
      case R.id.butBuyCur:
        // Money or currency is checked before Gram, so a player with neither sees the "no money"
        // toast rather than the "no Gram" one.
        if (long_money > 0) {
          if (Gram) {
            BuyCur();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_money_for_currency));
        }
        break;
      case R.id.butSaleCur:
        if (long_currency > 0) {
          if (Gram) {
            SaleCur();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_currency_for_sale));
        }
        break;
      case R.id.butBuyCurAll:
        if (long_money > 0) {
          if (Gram) {
            BuyCurAll();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_money_for_currency));
        }
        break;
      case R.id.butSaleCurAll:
        if (long_currency > 0) {
          if (Gram) {
            SaleCurAll();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_currency_for_sale));
        }
        break;
      case R.id.butSaleBut:
        if (buttle > 0) {
          SaleBut();
        } else {
          ShowToast(getResources().getString(R.string.no_buttle_for_sale));
        }
        break;
      case R.id.butSaleButAll:
        if (buttle > 0) {
          SaleButAll();
        } else {
          ShowToast(getResources().getString(R.string.no_buttle_for_sale));
        }
        break;

      //***********ТРЕНАЖЕР ПАМЯТИ***********
      case R.id.butStartMemTrainer:
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          // When connected but TimeForMem is 0 or less, the tap does nothing and shows no toast.
          if (TimeForMem > 0) {
            ActivateMemGame();
          }
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;
      case R.id.butBuyTime:
        BuyTime();
        break;
      case R.id.butSaleTime:
        SaleTime();
        break;

      //***********КАЗИНО***********
      case R.id.butTurn:
        // The roulette spin needs at least 500 popularity. No bet amount is checked here.
        if (popularity >= 500) {
          Casino();
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_roulette));
        }
        break;
      // Each bet option clears the other seven by hand, so exactly one of the eight roulette
      // options stays checked. A new bet option must be added to all eight cases as well as
      // getting its own case.
      case R.id.radioZero:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioRed:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      // price is declared in this case and reused by every later farm and club case, because all
      // cases share one switch scope. Each case assigns it before reading it, so moving this case
      // below its users would stop the file compiling.
      case R.id.radioOneDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioBlack:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioTwoDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioEven:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioTreeDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(true);
        break;
      case R.id.radioOdd:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;

      //***********ПРОГРЕССЫ***********
      case R.id.butBecomeDeputat:
        // Becoming a deputy costs 500000 currency, not money, and needs 2000000 popularity. The
        // currency is taken before the flag is set and the page refreshed.
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            CurrencyDown(500000, true);
            Deputat = true;
            ActivateDeputat();
            ShowToast(getResources().getString(R.string.you_became_deputat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_deputat));
        }
        break;
      case R.id.butBecomeMinisterDefence:
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            // Both minister posts require status_id of at least 8, on top of the popularity and
            // currency checks. The money is taken only after all three checks pass.
            if (status_id >= 8) {
              CurrencyDown(500000, true);
              MinisterDefence = true;
              ActivateMinisterDefence();
              ShowToast(getResources().getString(R.string.you_became_ministerdefence));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_deputat_for_minister));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_minister));
        }
        break;
      case R.id.butBecomeMinisterFinance:
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            if (status_id >= 8) {
              CurrencyDown(500000, true);
              MinisterFinance = true;
              ActivateMinisterFinance();
              ShowToast(getResources().getString(R.string.you_became_ministerfinance));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_deputat_for_minister));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_minister));
        }
        break;
      case R.id.butBecomePresident:
        if (popularity >= 2000000) {
          // A player who is already President goes straight to GetPresident, with no money or
          // status check. Otherwise the player needs 1000000 currency and status_id of at least 6.
          if (President) {
            GetPresident();
          } else {
            if (long_currency >= 1000000) {
              if (status_id >= 6) {
                GetPresident();
              } else {
                ShowToast(getResources().getString(R.string.no_status_for_president));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_president));
        }
        break;
      case R.id.butOrganizeRevolution:
        if (popularity >= 3000000) {
          // A revolution is refused while President is set, even when popularity and currency are
          // high enough.
          if (!President) {
            if (long_currency >= 10000000) {
              if (status_id >= 6) {
                GetRevolution();
              } else {
                ShowToast(getResources().getString(R.string.no_status_for_revolution));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          } else {
            ShowToast(getResources().getString(R.string.you_president_for_revolution));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_revolution));
        }
        break;

      //***********БОМЖ***********
      case R.id.butGetPass:
        // A passport costs nothing and only needs 2000 popularity. It unlocks the dole, benefits,
        // pension and school.
        if (popularity >= 2000) {
          GetPass = true;
          ActivateGetPass();
          ShowToast(getResources().getString(R.string.you_getpass));
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_getpass));
        }
        break;
      case R.id.butRegistrationDole:
        if (GetPass) {
          GetDole();
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_getdole));
        }
        break;
      case R.id.butRegistrationFavourable:
        if (GetPass) {
          GetFavourable();
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_getfavourable));
        }
        break;
      case R.id.butRegistrationPension:
        if (GetPass) {
          // A pension needs both a passport and age of at least 60.
          if (age >= 60) {
            Pension = true;
            ActivatePension();
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            // pages.get(1) is the page that imageViewMain opens with setCurrentItem(1), and that
            // page holds txtStatus. Entry 12 of R.array.status is appended as a suffix, so the
            // array needs at least 13 entries. The farm and club cases use entries 13 and 14.
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Pension) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.no_age_for_pension));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_pension));
        }
        break;

      //***********ФЕРМА***********
      case R.id.butWorkFarm:
        if (Farm && !HireManager) {
          // The farm total can be negative. A positive value is paid in; zero or below is charged
          // as its magnitude, so a total of -2500 becomes MoneyDown(2500), and 0 becomes
          // MoneyDown(0). The button does nothing, with no toast, unless a farm is owned and no
          // manager is hired.
          long SumIncomeExpenseFarm = GetSumIncomeExpenseFarm();
          if (SumIncomeExpenseFarm > 0) {
            MoneyUP(SumIncomeExpenseFarm, true, true);
          } else {
            MoneyDown((-1) * SumIncomeExpenseFarm, true);
          }
          // nextInt(n) returns 0 to n-1, so this costs 0 to 10 health. Every random effect in this
          // method has that range, for example nextInt(701) gives 0 to 700 popularity.
          HealthDown(randomizer.nextInt(11));
          SatietyDown(randomizer.nextInt(5));
          HappinessDown(randomizer.nextInt(5));
          PopularityUP(randomizer.nextInt(701), true);

          // Any paid work ends the dole. The flag is cleared and its page refreshed before
          // NextDay, so the new day is processed without the dole.
          if (Dole) {
            Dole = false;
            ActivateDole();
            ShowToast_top(getResources().getString(R.string.dole_end));
          }
          NextDay();
        }
        break;

      case R.id.butPlusFields:
        int price = GetPriceFarm(0);
        // Only the cost of one more unit is checked. The minus buttons call UpdateFarm with -1 and
        // no check of their own.
        if (long_money >= price) {
          UpdateFarm(0, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusFields:
        UpdateFarm(0, -1, true, true);
        break;

      case R.id.butPlusCows:
        price = GetPriceFarm(1);
        if (long_money >= price) {
          UpdateFarm(1, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusCows:
        UpdateFarm(1, -1, true, true);
        break;

      case R.id.butPlusEquipment:
        price = GetPriceFarm(2);
        if (long_money >= price) {
          UpdateFarm(2, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusEquipment:
        UpdateFarm(2, -1, true, true);
        break;

      case R.id.butPlusChicken:
        price = GetPriceFarm(3);
        if (long_money >= price) {
          UpdateFarm(3, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusChicken:
        UpdateFarm(3, -1, true, true);
        break;

      case R.id.butPlusGrains:
        price = GetPriceFarm(4);
        if (long_money >= price) {
          UpdateFarm(4, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusGrains:
        UpdateFarm(4, -1, true, true);
        break;

      case R.id.butPlusPigs:
        price = GetPriceFarm(5);
        if (long_money >= price) {
          UpdateFarm(5, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusPigs:
        UpdateFarm(5, -1, true, true);
        break;

      case R.id.butPlusPotatoes:
        price = GetPriceFarm(6);
        if (long_money >= price) {
          UpdateFarm(6, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusPotatoes:
        UpdateFarm(6, -1, true, true);
        break;

      case R.id.butHireManager:
        if (!HireManager) {
          if (long_money >= 150000) {
            MoneyDown(150000, true);
            HireManager = true;
            ActivateHireManager();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // A second tap dismisses the manager without any refund and does not advance the day.
          // The day counter is reset, so hiring again starts a fresh term. The administrator,
          // bodyguard, advocate, fitness, trainer and rental toggles follow the same pattern.
          HireManager_day = 0;
          HireManager = false;
          ActivateHireManager();
        }
        break;

      //***********КЛУБ***********
      case R.id.butWorkClub:
        if (Club && !HireAdministrator) {
          // Same handling as the farm: a positive total is income and anything else is charged as
          // the negated amount. It only runs when a club is owned and no administrator is hired.
          long SumIncomeExpenseClub = GetSumIncomeExpenseClub();
          if (SumIncomeExpenseClub > 0) {
            MoneyUP(SumIncomeExpenseClub, true, true);
          } else {
            MoneyDown((-1) * SumIncomeExpenseClub, true);
          }
          HealthDown(randomizer.nextInt(13));
          SatietyDown(randomizer.nextInt(7));
          HappinessDown(randomizer.nextInt(7));
          PopularityUP(randomizer.nextInt(1001), true);

          if (Dole) {
            Dole = false;
            ActivateDole();
            ShowToast_top(getResources().getString(R.string.dole_end));
          }
          NextDay();
        }
        break;

      case R.id.butPlusHall:
        price = GetPriceClub(0);
        if (long_money >= price) {
          UpdateClub(0, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusHall:
        UpdateClub(0, -1, true, true);
        break;

      case R.id.butPlusBars:
        price = GetPriceClub(1);
        if (long_money >= price) {
          UpdateClub(1, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusBars:
        UpdateClub(1, -1, true, true);
        break;

      case R.id.butPlusBarmens:
        price = GetPriceClub(2);
        if (long_money >= price) {
          UpdateClub(2, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusBarmens:
        UpdateClub(2, -1, true, true);
        break;

      case R.id.butPlusAlcohol:
        price = GetPriceClub(3);
        if (long_money >= price) {
          UpdateClub(3, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusAlcohol:
        UpdateClub(3, -1, true, true);
        break;

      case R.id.butPlusTables:
        price = GetPriceClub(4);
        if (long_money >= price) {
          UpdateClub(4, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusTables:
        UpdateClub(4, -1, true, true);
        break;

      case R.id.butPlusWaiters:
        price = GetPriceClub(5);
        if (long_money >= price) {
          UpdateClub(5, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusWaiters:
        UpdateClub(5, -1, true, true);
        break;

      case R.id.butPlusAppetizers:
        price = GetPriceClub(6);
        if (long_money >= price) {
          UpdateClub(6, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusAppetizers:
        UpdateClub(6, -1, true, true);
        break;

      case R.id.butHireAdministrator:
        if (!HireAdministrator) {
          if (long_money >= 500000) {
            MoneyDown(500000, true);
            HireAdministrator = true;
            ActivateHireAdministrator();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireAdministrator_day = 0;
          HireAdministrator = false;
          ActivateHireAdministrator();
        }
        break;

      //***********СЕМЬЯ***********
      case R.id.butKissWife:
        // A kiss is free and adds 1 loyalty. The paid gifts add 15, 25, 40, 60 and 80.
        WifeLoyalty++;
        NextDay();
        break;
      case R.id.butByuFlawersForWife:
        if (long_money >= 3000) {
          MoneyDown(3000, true);
          WifeLoyalty += 15;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuDressForWife:
        if (long_money >= 15000) {
          MoneyDown(15000, true);
          WifeLoyalty += 25;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuPhoneForWife:
        if (long_money >= 50000) {
          MoneyDown(50000, true);
          WifeLoyalty += 40;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuDiamondForWife:
        if (long_money >= 150000) {
          MoneyDown(150000, true);
          WifeLoyalty += 60;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTravelingWithWife:
        if (long_money >= 300000) {
          MoneyDown(300000, true);
          WifeLoyalty += 80;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butConceiveChild:
        // An unmarried player gets no toast here; the tap is silently ignored.
        if (GetMarried) {
          if (popularity >= 15000) {
            ActivateConceiveChild();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_ConceiveChild));
          }
        }
        break;
      case R.id.butUltrasonography:
        if (long_money >= 10000) {
          // The money check comes before the pregnancy check, so a player without 10000 sees the
          // money toast even when Pregnancy is below 119.
          if (Pregnancy >= 119) {
            MoneyDown(10000, true);
            ActivateUltrasonography();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_pregnancy_for_ultrasonography));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyToyForChild:
        if (long_money >= 1000) {
          MoneyDown(1000, true);
          Upbringing += 8;
          Care += 10;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butSpendingMoney:
        if (AgeChild >= 4) {
          if (long_money >= 2000) {
            MoneyDown(2000, true);
            Upbringing += 20;
            Care += 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyPhoneForChild:
        if (AgeChild >= 7) {
          if (long_money >= 20000) {
            MoneyDown(20000, true);
            Upbringing += 30;
            Care += 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butEducationChild:
        if (AgeChild >= 14) {
          if (long_money >= 500000) {
            MoneyDown(500000, true);
            Upbringing += 40;
            Care += 20;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butWorkChild:
        if (AgeChild >= 18) {
          if (long_money >= 100000) {
            MoneyDown(100000, true);
            Upbringing += 60;
            Care += 40;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyCarForChild:
        if (AgeChild >= 18) {
          if (long_money >= 700000) {
            MoneyDown(700000, true);
            Upbringing += 70;
            Care += 60;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyFlatForChild:
        if (AgeChild >= 18) {
          // The flat for the child is paid in currency, unlike the other child gifts, which are
          // paid in money.
          if (long_currency >= 200000) {
            CurrencyDown(200000, true);
            Upbringing += 90;
            Care += 90;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butPresentFromChild:
        if (AgeChild >= 18) {
          // A child gives a present only while Upbringing is at most 80 and Care is at least 20.
          // Each present lowers Upbringing by 10, and every gift bought for the child raises it.
          // For example, Upbringing 85 blocks presents until it drops to 80.
          if (Upbringing <= 80 && Care >= 20) {
            MoneyUP(10000, true, false);
            Upbringing -= 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.spoilt_for_present_from_child));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present_from_child));
        }
        break;

      //***********ЭКРАН ЛИДЕРОВ***********
      case R.id.ivUpdate:
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
          // pages.get(15) is the leaderboard page, the same position that ImageViewLeaderboards
          // selects. The text and the list are cleared and the adapter is notified before the two
          // fetches, so results from the previous refresh do not mix with the new ones.
          TextView TxtChange = (TextView) (pagerAdapter.pages.get(15)).findViewById(R.id.txtGoldTeeth);
          TxtChange.setText("");
          leaderboard_data.clear();
          AdapterLeaderboard.notifyDataSetChanged();

          connecting_update_enabled(false);
          GetPlayerScore();
          GetLeaderboardAll();
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;

      //***********ЕДА***********
      case R.id.butEatFree:
        SatietyUP(5);
        HealthDown(randomizer.nextInt(4));
        HappinessDown(randomizer.nextInt(4));
        // Free food adds bottles only while status_id is below 5.
        if (status_id < 5) {
          ButtleUP(randomizer.nextInt(4), true);
        }
        NextDay();
        break;
      case R.id.butHotDog:
        if (long_money >= 100) {
          SatietyUP(10);
          MoneyDown(100, true);
          PopularityUP(randomizer.nextInt(4), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butCafe:
        if (long_money >= 500) {
          SatietyUP(15);
          MoneyDown(500, true);
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(6), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butshop:
        if (long_money >= 3000) {
          SatietyUP(50);
          MoneyDown(3000, true);
          PopularityUP(randomizer.nextInt(11), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;

      //***********ЗДОРОВЬЕ***********
      case R.id.butGetMarried:
        if (!GetMarried) {
          if (popularity >= 10000) {
            GetMarried();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_married));
          }
        } else {
          GetDivorce();
        }
        break;
      case R.id.butBeer:
        if (long_money >= 50) {
          HappinessUP(7);
          MoneyDown(50, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(4));
          PopularityUP(randomizer.nextInt(8), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butVodka:
        if (long_money >= 200) {
          HappinessUP(30);
          MoneyDown(200, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(51), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butWisky:
        if (long_money >= 500) {
          HappinessUP(70);
          MoneyDown(500, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHenesy:
        if (long_money >= 1500) {
          HappinessUP(100);
          MoneyDown(1500, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(201), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHighLife:
        // HighLife is a toggle. Switching it on costs 1000 currency and gives 0 to 4999
        // popularity. Switching it off is free and does not advance the day.
        if (!HighLife) {
          if (long_currency >= 1000) {
            HighLife = true;
            CurrencyDown(1000, true);
            ActivateHighLife();
            PopularityUP(randomizer.nextInt(5000), true);
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HighLife = false;
          ActivateHighLife();
        }
        break;
      case R.id.butRubbishTab:
        HealthUP(randomizer.nextInt(11));
        SatietyDown(randomizer.nextInt(4));
        HappinessDown(randomizer.nextInt(4));
        ButtleUP(randomizer.nextInt(4), true);
        NextDay();
        break;
      case R.id.butGrandMa:
        if (long_money >= 100) {
          HealthUP(10);
          MoneyDown(100, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(21), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butDoctor:
        if (long_money >= 500) {
          HealthUP(20);
          MoneyDown(500, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(51), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butClinic:
        if (long_money >= 3000) {
          HealthUP(55);
          MoneyDown(3000, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butReceiveIsrael:
        if (long_money >= 50000) {
          HealthUP(100);
          MoneyDown(50000, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(501), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butRun:
        // Running needs any transport level above 0, which the shoes are the first to give.
        if (transport_id > 0) {
          HealthUP(randomizer.nextInt(16));
          SatietyDown(randomizer.nextInt(11));
          HappinessUP(randomizer.nextInt(2));
          PopularityUP(randomizer.nextInt(16), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_shoes_for_run));
        }
        break;
      case R.id.butFit:
        if (!Fit) {
          if (long_money >= 15000) {
            MoneyDown(15000, true);
            HealthUP(3);
            HappinessUP(1);
            Fit = true;
            ActivateFit();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Cancelling fitness gives no refund. Fit_day is reset so a new subscription starts from
          // day 0.
          Fit_day = 0;
          Fit = false;
          ActivateFit();
        }
        break;
      case R.id.butTrener:
        if (!Trener) {
          if (long_currency >= 2000) {
            CurrencyDown(2000, true);
            HealthUP(10);
            HappinessUP(3);
            Trener = true;
            ActivateTrener();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Trener_day = 0;
          Trener = false;
          ActivateTrener();
        }
        break;
      case R.id.butTellFortunesDeath:
        // Fortune telling is charged on every tap, and the day is not advanced.
        if (long_currency >= 1000) {
          CurrencyDown(1000, true);
          AgeOfDeath = true;
          ActivateAgeOfDeath();
          ShowToast(getResources().getString(R.string.getAgeofDeath));
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTabletAgeing:
        // The ageing tablet is bought again on every tap that can pay, because nothing here checks
        // TabletAgeing first.
        if (long_currency >= 100000000) {
          CurrencyDown(100000000, true);
          TabletAgeing = true;
          ActivateTabletAgeing();
          ShowToast(getResources().getString(R.string.you_tabletageing));
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTimeMachine:
        // TimeMachine 0 means not bought. The first tap charges 100000 currency, sets it to 1 and
        // uses the machine at once. Every later tap only calls UseTimeMachine and charges nothing.
        if (TimeMachine == 0) {
          if (long_currency >= 100000) {
            CurrencyDown(100000, true);
            TimeMachine = 1;
            ActivateTimeMachine();
            UseTimeMachine();
            ShowToast(getResources().getString(R.string.you_TimeMachine));
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          UseTimeMachine();
        }
        break;

      //***********КРУТОЙ ОБОРОТ***********
      case R.id.butInDvor:
        MoneyUP(randomizer.nextInt(11), true, true);
        HealthDown(randomizer.nextInt(4));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(4));
        ButtleUP(randomizer.nextInt(4), true);
        NextDay();
        break;
      case R.id.butInTunel:
        MoneyUP(randomizer.nextInt(21), true, true);
        HealthDown(randomizer.nextInt(6));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(6));
        ButtleUP(randomizer.nextInt(6), true);
        NextDay();
        break;
      case R.id.butNearShop:
        MoneyUP(randomizer.nextInt(31), true, true);
        HealthDown(randomizer.nextInt(8));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(8));
        ButtleUP(randomizer.nextInt(11), true);
        NextDay();
        break;
      case R.id.butInCenter:
        MoneyUP(randomizer.nextInt(41), true, true);
        HealthDown(randomizer.nextInt(11));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(11));
        ButtleUP(randomizer.nextInt(16), true);
        NextDay();
        break;
      case R.id.butOnStreet:
        // TimeMachine 0 or 1 keeps the normal popularity and transport gates for street jobs. Any
        // higher value skips those gates and pays straight away, and the ungated branch also
        // leaves out the ChangeStatus calls that some gated branches make.
        if (TimeMachine <= 1) {
          if (popularity >= 500) {
            if (transport_id > 0) {
              MoneyUP(randomizer.nextInt(101), true, true);
              HealthDown(randomizer.nextInt(4));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(4));
              ButtleUP(randomizer.nextInt(6), false);
              PopularityUP(randomizer.nextInt(21), true);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_shoes_for_street));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_street));
          }
        } else {
          MoneyUP(randomizer.nextInt(101), true, true);
          HealthDown(randomizer.nextInt(4));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(4));
          ButtleUP(randomizer.nextInt(6), false);
          PopularityUP(randomizer.nextInt(21), true);
          NextDay();
        }
        break;
      case R.id.butDolg:
        if (TimeMachine <= 1) {
          if (popularity >= 5000) {
            if (transport_id > 1) {
              MoneyUP(randomizer.nextInt(501), true, true);
              HealthDown(randomizer.nextInt(6));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(6));
              PopularityUP(randomizer.nextInt(101), true);
              ChangeStatus(2);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_bike_for_dolg));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_dolg));
          }
        } else {
          MoneyUP(randomizer.nextInt(501), true, true);
          HealthDown(randomizer.nextInt(6));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        }
        break;
      case R.id.butReket:
        if (TimeMachine <= 1) {
          if (popularity >= 10000) {
            if (transport_id > 2) {
              MoneyUP(randomizer.nextInt(3001), true, true);
              HealthDown(randomizer.nextInt(11));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(11));
              PopularityUP(randomizer.nextInt(201), true);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_car_for_reket));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_reket));
          }
        } else {
          MoneyUP(randomizer.nextInt(3001), true, true);
          HealthDown(randomizer.nextInt(11));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(201), true);
          NextDay();
        }
        break;
      case R.id.butGrab:
        if (TimeMachine <= 1) {
          if (popularity >= 100000) {
            if (transport_id > 3) {
              MoneyUP(randomizer.nextInt(20001), true, true);
              HealthDown(randomizer.nextInt(16));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(16));
              PopularityUP(randomizer.nextInt(501), true);
              ChangeStatus(3);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_expcar_for_grab));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_grab));
          }
        } else {
          MoneyUP(randomizer.nextInt(20001), true, true);
          HealthDown(randomizer.nextInt(16));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(16));
          PopularityUP(randomizer.nextInt(501), true);
          NextDay();
        }
        break;
      case R.id.butGrabBank:
        if (TimeMachine <= 1) {
          if (popularity >= 500000) {
            if (transport_id > 4) {
              MoneyUP(randomizer.nextInt(500001), true, true);
              HealthDown(randomizer.nextInt(21));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(21));
              PopularityUP(randomizer.nextInt(1001), true);
              ChangeStatus(3);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_fly_for_grabbank));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_grabbank));
          }
        } else {
          MoneyUP(randomizer.nextInt(500001), true, true);
          HealthDown(randomizer.nextInt(21));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(21));
          PopularityUP(randomizer.nextInt(1001), true);
          NextDay();
        }
        break;

      //***********ЗАРПЛАТА***********
      case R.id.butWashCar:
        if (Shcool) {
          // Work gates combine an education flag with a minimum home level. Car wash and cleaning
          // need Shcool and at least a tent (home_id > 0). Loader and mechanic need Tech and
          // home_id > 1. Office work needs Univer and home_id > 2. Boss needs UniverInLondon and
          // home_id > 3. Shares and machination need home_id > 4.
          if (home_id > 0) {
            MoneyUP(200, true, true);
            HealthDown(randomizer.nextInt(3));
            SatietyDown(randomizer.nextInt(3));
            HappinessDown(randomizer.nextInt(3));
            PopularityUP(randomizer.nextInt(101), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_tent_for_washcar));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_washcar));
        }
        break;
      case R.id.butClean:
        if (Shcool) {
          if (home_id > 0) {
            MoneyUP(300, true, true);
            HealthDown(randomizer.nextInt(4));
            SatietyDown(randomizer.nextInt(4));
            HappinessDown(randomizer.nextInt(4));
            PopularityUP(randomizer.nextInt(201), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_tent_for_clean));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_clean));
        }
        break;
      case R.id.butLoad:
        if (Tech) {
          if (home_id > 1) {
            MoneyUP(1000, true, true);
            HealthDown(randomizer.nextInt(5));
            SatietyDown(randomizer.nextInt(5));
            HappinessDown(randomizer.nextInt(5));
            PopularityUP(randomizer.nextInt(301), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_room_for_load));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_tech_for_load));
        }
        break;
      case R.id.butMechanik:
        if (Tech) {
          if (home_id > 1) {
            MoneyUP(1500, true, true);
            HealthDown(randomizer.nextInt(6));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(401), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_room_for_mechanik));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_tech_for_mechanik));
        }
        break;
      case R.id.butInOffice:
        if (Univer) {
          if (home_id > 2) {
            MoneyUP(4000, true, true);
            HealthDown(randomizer.nextInt(6));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(501), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_flat_for_inoffice));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univer_for_inoffice));
        }
        break;
      case R.id.butBoss:
        if (UniverInLondon) {
          if (home_id > 3) {
            MoneyUP(30000, true, true);
            HealthDown(randomizer.nextInt(11));
            SatietyDown(randomizer.nextInt(5));
            HappinessDown(randomizer.nextInt(5));
            PopularityUP(randomizer.nextInt(701), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_flat_for_boss));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univerlondon_for_boss));
        }
        break;
      case R.id.butHaveShare:
        if (UniverInLondon) {
          if (home_id > 4) {
            MoneyUP(randomizer.nextInt(50000), true, true);
            HealthDown(randomizer.nextInt(13));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(1001), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_office_for_haveshare));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univerlondon_for_haveshare));
        }
        break;
      case R.id.butMachination:
        if (popularity >= 2000000) {
          if (UniverInLondon) {
            if (home_id > 4) {
              CurrencyUP(randomizer.nextInt(3001), true);
              HealthDown(randomizer.nextInt(16));
              SatietyDown(randomizer.nextInt(8));
              HappinessDown(randomizer.nextInt(8));
              PopularityUP(randomizer.nextInt(5001), true);
              UseMachination = true;

              if (Dole) {
                Dole = false;
                ActivateDole();
                ShowToast_top(getResources().getString(R.string.dole_end));
              }
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_office_for_haveshare));
            }
          } else {
            ShowToast(getResources().getString(R.string.no_univerlondon_for_machination));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_machination));
        }
        break;

      //***********ПОЛИТИКА***********
      case R.id.butMeeting:
        // Political work is not gated here. It always ends the dole first and then pays a fixed
        // salary.
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(60000, true, true);
        HealthDown(randomizer.nextInt(14));
        SatietyDown(randomizer.nextInt(8));
        HappinessDown(randomizer.nextInt(8));
        PopularityUP(randomizer.nextInt(8001), true);
        NextDay();
        break;
      case R.id.butTradeWeapon:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(80000, true, true);
        HealthDown(randomizer.nextInt(17));
        SatietyDown(randomizer.nextInt(10));
        HappinessDown(randomizer.nextInt(10));
        PopularityUP(randomizer.nextInt(9001), true);
        NextDay();
        break;
      case R.id.butBudget:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(85000, true, true);
        HealthDown(randomizer.nextInt(18));
        SatietyDown(randomizer.nextInt(11));
        HappinessDown(randomizer.nextInt(11));
        PopularityUP(randomizer.nextInt(10001), true);
        NextDay();
        break;
      case R.id.butGovernCountry:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(150000, true, true);
        HealthDown(randomizer.nextInt(20));
        SatietyDown(randomizer.nextInt(15));
        HappinessDown(randomizer.nextInt(15));
        PopularityUP(randomizer.nextInt(15001), true);
        NextDay();
        break;

      //***********УЧЕБА***********
      case R.id.butGram:
        if (long_money >= 150) {
          Gram = true;
          MoneyDown(150, true);
          ActivateGram();
          ShowToast(getResources().getString(R.string.you_learn_gram));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butShcool:
        // School needs GetPass, Gram, 5000 money and shoes, checked in that order, and the first
        // check that fails decides the toast. Tech, Univer and UniverInLondon need only Shcool,
        // money and a vehicle level.
        if (GetPass) {
          if (Gram) {
            if (long_money >= 5000) {
              if (transport_id > 0) {
                Shcool = true;
                MoneyDown(5000, true);
                ActivateShcool();
                // Each finished course adds one diploma artefact, so a player with every course
                // holds four.
                UpdateArtefakt("diploma", -1, 1);
                ShowToast(getResources().getString(R.string.you_finish_shcool));
                NextDay();
              } else {
                ShowToast(getResources().getString(R.string.no_shoes_for_shcool));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_shcool));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_shcool));
        }
        break;
      case R.id.butTech:
        if (Shcool) {
          if (long_money >= 25000) {
            if (transport_id > 1) {
              Tech = true;
              MoneyDown(25000, true);
              ActivateTech();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_tech));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_bike_for_tech));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_tech));
        }
        break;
      case R.id.butUniver:
        if (Shcool) {
          if (long_money >= 200000) {
            if (transport_id > 2) {
              Univer = true;
              MoneyDown(200000, true);
              ActivateUniver();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_univer));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_car_for_univer));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_univer));
        }
        break;
      case R.id.butUniverInLondon:
        if (Shcool) {
          if (long_money >= 1000000) {
            if (transport_id > 3) {
              UniverInLondon = true;
              MoneyDown(1000000, true);
              ActivateUniverInLondon();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_univerlondon));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_expcar_for_univerlondon));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_univerlondon));
        }
        break;

      //***********ПРИОБРЕТЕНИЯ***********
      case R.id.butClub:
        if (long_money >= 1000) {
          MoneyDown(1000, true);
          PopularityUP(500, true);
          NextDay();
          // The toast variant follows TimeMachine: 0 or 1 picks the plain string, and 2, 3 and 4
          // pick their own strings. A value above 4 shows no toast, although the purchase has
          // already gone through.
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_club));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_club_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_club_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_club_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuySuit:
        if (long_money >= 50000) {
          MoneyDown(50000, true);
          PopularityUP(10000, true);
          NextDay();
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_suit));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_suit_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_suit_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_suit_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butOnTV:
        if (long_money >= 150000) {
          MoneyDown(150000, true);
          PopularityUP(20000, true);
          NextDay();
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_onTV));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_onTV_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_onTV_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_onTV_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butRecVideo:
        if (long_currency >= 10000) {
          CurrencyDown(10000, true);
          PopularityUP(100000, true);
          RecVideo = true;
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_reklama));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_reklama_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_reklama_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_reklama_60));
          }
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyCompany:
        if (long_currency >= 5000000) {
          CurrencyDown(5000000, true);
          PopularityUP(10000000, true);
          BuyCompany = true;
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_company));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_company_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_company_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_company_60));
          }
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;

      //***********ЖИЛЬЕ***********
      case R.id.butBuyTent:
        if (!Tent) {
          if (long_money >= 500) {
            MoneyDown(500, true);
            // Buying only raises home_id, and never lowers it when a cheaper home is bought. The
            // buy cases set these levels: tent 1, bed 2, flat on credit 3, flat 4, office 5,
            // cottage 6, villa 7. Farm and club do not change home_id.
            if (home_id < 1) {
              home_id = 1;
            }
            Tent = true;
            ActivateTent();
            UpdateArtefakt("palatka", -1, 1);
            ShowToast(getResources().getString(R.string.you_buy_tent));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Selling the tent refunds 400 of its 500 price. The flag is cleared before ChangeHome
          // so that home_id is recomputed without the tent.
          Tent = false;
          MoneyUP(400, true, false);
          ChangeHome();
          ActivateTent();
          UpdateArtefakt("palatka", -1, -1);
          ShowToast(getResources().getString(R.string.you_sale_tent));
          NextDay();
        }
        break;
      case R.id.butOnlyBed:
        if (!Rent_OnlyBed) {
          if (long_money >= 15000) {
            MoneyDown(15000, true);
            if (home_id < 2) {
              home_id = 2;
            }
            Rent_OnlyBed = true;
            ActivateOnlyBed();
            ShowToast(getResources().getString(R.string.you_rent_room));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Rent_OnlyBed_day = 0;
          Rent_OnlyBed = false;
          ChangeHome();
          ActivateOnlyBed();
          ShowToast(getResources().getString(R.string.no_you_rent_room));
          NextDay();
        }
        break;
      case R.id.butFlatCredit:
        if (!Credit_Flat) {
          if (long_money >= 40000) {
            MoneyDown(40000, true);
            if (home_id < 3) {
              home_id = 3;
            }
            Credit_Flat = true;
            ActivateFlatInCredit();
            ShowToast(getResources().getString(R.string.you_rent_flat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Credit_Flat_day = 0;
          Credit_Flat = false;
          ChangeHome();
          ActivateFlatInCredit();
          ShowToast(getResources().getString(R.string.no_you_rent_flat));
          NextDay();
        }
        break;
      case R.id.butBuyFlat:
        if (!Flat) {
          if (long_currency >= 300000) {
            CurrencyDown(300000, true);
            if (home_id < 4) {
              home_id = 4;
            }
            Flat = true;
            ActivateFlat();
            UpdateArtefakt("key_flat", -1, 1);
            ShowToast(getResources().getString(R.string.you_buy_flat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Selling the flat refunds the full 300000 currency and also ends any lease. LeaseFlat
          // is cleared before ChangeHome and before both pages are refreshed. The office sale does
          // the same with LeaseOffice.
          CurrencyUP(300000, true);
          Flat = false;
          LeaseFlat = false;
          ChangeHome();
          ActivateFlat();
          UpdateArtefakt("key_flat", -1, -1);
          ActivateLeaseFlat();
          ShowToast(getResources().getString(R.string.you_sale_flat));
          NextDay();
        }
        break;
      case R.id.butBuyOffice:
        if (!Office) {
          if (long_currency >= 1000000) {
            CurrencyDown(1000000, true);
            if (home_id < 5) {
              home_id = 5;
            }
            Office = true;
            ActivateOffice();
            ShowToast(getResources().getString(R.string.you_buy_office));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(1000000, true);
          Office = false;
          LeaseOffice = false;
          ChangeHome();
          ActivateOffice();
          ActivateLeaseOffice();
          ShowToast(getResources().getString(R.string.you_sale_office));
          NextDay();
        }
        break;
      case R.id.butBuyCottage:
        if (!Cottage) {
          if (long_currency >= 3000000) {
            CurrencyDown(3000000, true);
            if (home_id < 6) {
              home_id = 6;
            }
            Cottage = true;
            ActivateCottage();
            ShowToast(getResources().getString(R.string.you_buy_Cottage));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(3000000, true);
          Cottage = false;
          ChangeHome();
          ActivateCottage();
          ShowToast(getResources().getString(R.string.you_sale_Cottage));
          NextDay();
        }
        break;
      case R.id.butBuyVilla:
        if (!Villa) {
          if (long_currency >= 5000000) {
            CurrencyDown(5000000, true);
            if (home_id < 7) {
              home_id = 7;
            }
            Villa = true;
            ActivateVilla();
            ShowToast(getResources().getString(R.string.you_buy_Villa));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(5000000, true);
          Villa = false;
          ChangeHome();
          ActivateVilla();
          ShowToast(getResources().getString(R.string.you_sale_Villa));
          NextDay();
        }
        break;
      case R.id.butBuyFarm:
        if (!Farm) {
          if (long_currency >= 100000) {
            CurrencyDown(100000, true);
            // Buying the farm does not advance the day and does not change home_id. The status
            // label gets suffix entry 13 added to it.
            Farm = true;
            ActivateFarm();
            ShowToast(getResources().getString(R.string.you_buy_Farm));

            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Farm) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          SaleFarm();
        }
        break;
      case R.id.butBuyClub:
        if (!Club) {
          if (long_currency >= 500000) {
            CurrencyDown(500000, true);
            Club = true;
            ActivateClub();
            ShowToast(getResources().getString(R.string.you_buy_Club));

            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Club) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          SaleClub();
        }
        break;

      //***********ТРАНСПОРТ***********
      case R.id.butBuyShoose:
        if (long_money >= 2000) {
          // Buying only raises transport_id. The buy cases set these levels: shoes 1, bike 2, car
          // 3, expensive car 4, plane 5, yacht 6. Jobs and schools gate on these values, for
          // example transport_id > 1 means at least a bike.
          if (transport_id < 1) {
            transport_id = 1;
          }
          MoneyDown(2000, true);
          ActivateShoose();
          UpdateArtefakt("keds", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_shoes));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyBike:
        if (long_money >= 10000) {
          if (transport_id < 2) {
            transport_id = 2;
          }
          MoneyDown(10000, true);
          ActivateBike();
          UpdateArtefakt("velo", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_bike));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_bike_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_bike_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_bike_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyCar:
        if (long_currency >= 2000) {
          if (transport_id < 3) {
            transport_id = 3;
          }
          CurrencyDown(2000, true);
          ActivateCar();
          UpdateArtefakt("key_car", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_car));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_car_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_car_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_car_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyExpCar:
        if (long_currency >= 50000) {
          if (transport_id < 4) {
            transport_id = 4;
          }
          CurrencyDown(50000, true);
          ActivateExpCar();
          // The expensive car adds the same key_car artefact as the ordinary car, so owning both
          // adds it twice.
          UpdateArtefakt("key_car", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_expcar));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyFly:
        if (long_currency >= 600000) {
          if (transport_id < 5) {
            transport_id = 5;
          }
          CurrencyDown(600000, true);
          ActivateFly();

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_fly));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_fly_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_fly_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_fly_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyYacht:
        if (long_currency >= 2000000) {
          if (transport_id < 6) {
            transport_id = 6;
          }
          CurrencyDown(2000000, true);
          ActivateYacht();
          CheckProgress(5);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_yacht));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butAutoBottles:
        if (long_money >= 3000) {
          if (popularity >= 1000) {
            // The second argument here is false, while every other MoneyDown call in this method
            // passes true.
            MoneyDown(3000, false);
            AutoBottles = true;
            ActivateAutoBottles();
            ShowToast(getResources().getString(R.string.you_become_major));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_autobottles));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butLeaseFlat:
        // A lease can only start while the flat is owned. Selling the flat clears LeaseFlat.
        if (Flat) {
          LeaseFlat = true;
          ActivateLeaseFlat();
          ShowToast(getResources().getString(R.string.you_lease_flat));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_flat_for_lease));
        }
        break;
      case R.id.butLeaseOffice:
        if (Office) {
          LeaseOffice = true;
          ActivateLeaseOffice();
          ShowToast(getResources().getString(R.string.you_lease_office));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_office_for_lease));
        }
        break;
      case R.id.butCreateWeb:
        if (popularity >= 10000000) {
          CreateWeb = true;
          ActivateCreateWeb();
          ShowToast(getResources().getString(R.string.you_make_web));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_createweb));
        }
        break;
      case R.id.butOpenBank:
        if (popularity >= 10000000) {
          // Opening a bank needs 10000000 popularity and 10000000 currency.
          if (long_currency >= 10000000) {
            OpenBank = true;
            ActivateOpenBank();
            ShowToast(getResources().getString(R.string.you_open_bank));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_openbank));
        }
        break;

      //***********ПРИКОЛЫ***********
      case R.id.butLifeGuard:
        if (long_money >= 15000) {
          LifeGuard = true;
          MoneyDown(15000, true);
          ActivateLifeGuard();
          ShowToast(getResources().getString(R.string.you_buy_lifeguard));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHireBodyguard:
        if (!HireBodyguard) {
          if (long_currency >= 25000) {
            CurrencyDown(25000, true);
            HireBodyguard = true;
            ActivateHireBodyguard();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireBodyguard_day = 0;
          HireBodyguard = false;
          ActivateHireBodyguard();
        }
        break;
      case R.id.butHireAdvocate:
        if (!HireAdvocate) {
          if (long_currency >= 50000) {
            CurrencyDown(50000, true);
            HireAdvocate = true;
            ActivateHireAdvocate();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireAdvocate_day = 0;
          HireAdvocate = false;
          ActivateHireAdvocate();
        }
        break;

      //***********БИРЖА***********
      case R.id.butEnterExchange:
        if (Gram) {
          // A first tap asks for confirmation through QuestionEnterExchange. A tap while the
          // exchange is running stops it.
          if (!StartExchange) {
            QuestionEnterExchange();
          } else {
            StartExchange = false;

            // Leaving the exchange runs in this order: the flag is cleared, the orientation lock
            // is released, any running exchange thread is interrupted and the field is dropped,
            // then the page is refreshed. A later tap then finds StartExchange false and goes back
            // through QuestionEnterExchange with no old thread still referenced.
            BlockOrientation(false);

            if (tEnterExchange != null) {
              // The thread is kept in a local so it can still be interrupted after the field has
              // been set to null.
              Thread dummy = tEnterExchange;
              tEnterExchange.interrupt();
              tEnterExchange = null;
              dummy.interrupt();
            }

            ActivateExchange();
          }
        } else {
          ShowToast(getResources().getString(R.string.no_gram_for_change));
        }
        break;
      case R.id.butBuyCurExchange:
        // Buying and selling shares is refused until the exchange has been started.
        if (StartExchange) {
          BuyShare();
        } else {
          ShowToast(getResources().getString(R.string.please_push_startexchane));
        }
        break;
      case R.id.butSaleCurExchange:
        if (StartExchange) {
          SaleShare();
        } else {
          ShowToast(getResources().getString(R.string.please_push_startexchane));
        }
        break;
    }

  }

	/*
	 * Game screen activity. Each change method below clamps its stat and then refreshes the matching
	 * header view or pager page.
	 */
		
	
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

	/*
	 * Main game screen. It handles the exchange, bottle and time trades, housing state, marriage and
	 * birthday events, and the inline toasts. Each confirmation dialog locks orientation while it is
	 * open.
	 */
			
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
				                  		+":"+String.format("%02d", mins % 60)
				                  		+":"+String.format("%02d", secs));
					}
			  }
		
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
	        // Calendar.MONTH counts from 0, so the result is 1 to 12.
	        return Calendar.getInstance().get(Calendar.MONTH) + 1;
	    }
		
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
			builder.setOnCancelListener(releaseOrientationOnCancel);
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
						
					// The gold teeth are granted only while the Google API client is connected.
					if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					GoldTeethUP(2, false);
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
    /**
     * Maps a count to the plural word form by its last digit, with 11 to 20 all using form 0. For
     * example, 15 gives 0, 21 gives 1, 25 gives 5 and 10 gives 0. The array needs at least 10
     * entries, and a negative count gives a negative index.
     */
    private String Plurals_Share(int share){
        int position;
        if (share > 10 && share < 21) {
            position = 0;
        }else {
            position = share % 10;
        }
        return getResources().getStringArray(R.array.plurals_share)[position];
    }
    private void Casino(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
        Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
        int selectRateid = spinRate.getSelectedItemPosition();
        // Stakes are stored as display strings with spaces, so "1 000" becomes 1000 before
        // parsing.
        int selectRate = (Integer.parseInt((getResources().getStringArray(R.array.buy_sell_currency)[selectRateid]).replaceAll(" ", "")));
        // The balance is checked once here, before the spin. The payout in onAnimationEnd uses
        // this same selectRate.
        if (selectRate <= long_money) {

            final ImageView imgRouletteNums = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteNums);
            ImageView imgRouletteTurn = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteTurn);

            // Both wheels turn 1440 degrees (four full turns) in opposite directions over the same
            // 4000 ms, so they stop together.
            RotateAnimation animation_roulette_turn = new RotateAnimation(0, 1440,
                    Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            animation_roulette_turn.setDuration(4000);
            animation_roulette_turn.setInterpolator(new DecelerateInterpolator());
            RotateAnimation animation_roulette_return = new RotateAnimation(1440, 0,
                    Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            animation_roulette_return.setDuration(4000);
            animation_roulette_return.setInterpolator(new DecelerateInterpolator());
            // Only the turn animation has a listener, so the result is settled exactly once per
            // spin.
            animation_roulette_turn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Buttons stay blocked for the whole spin and are released only at the end of
                    // onAnimationEnd.
                    BlockButton(true, false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
                    // nextInt(37) returns 0 to 36 inclusive, one cell per wheel pocket, with 0 as
                    // zero.
                    int WinCell = randomizer.nextInt(37);
                    // color_win: 0 - zero, 1 - red, 2 - black; even_win: 0 - zero, 1 - even, 2 - odd
                    byte even_win, color_win;
                    TextView textChange = (TextView) pagerAdapter.pages.get(11).findViewById(R.id.txtWinCell);
                    // These 18 numbers are red. 0 is zero, and every other number is black.
                    if (WinCell == 1 || WinCell == 3 || WinCell == 5 || WinCell == 7 || WinCell == 9 || WinCell == 12 ||
                            WinCell == 14 || WinCell == 16 || WinCell == 18 || WinCell == 19 || WinCell == 21 || WinCell == 23 ||
                            WinCell == 25 || WinCell == 27 || WinCell == 30 || WinCell == 32 || WinCell == 34 || WinCell == 36) {
                        textChange.setBackgroundResource(R.drawable.win_cell_red);
                        color_win = 1;
                    }else if (WinCell == 0){
                        textChange.setBackgroundResource(R.drawable.win_cell_zero);
                        color_win = 0;
                    }else {
                        textChange.setBackgroundResource(R.drawable.win_cell_black);
                        color_win = 2;
                    }
                    // Zero gets even_win 0, so neither the even bet nor the odd bet wins on 0.
                    if (WinCell != 0){
                        if (WinCell % 2 == 0){
                            even_win = 1;
                        }else {
                            even_win = 2;
                        }
                    }else {
                        even_win = 0;
                    }

                    textChange.setText(String.valueOf(WinCell));
                    AnimToast(textChange, 1700);
                    RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
                    RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
                    RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
                    RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
                    RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
                    RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
                    RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
                    RadioButton radioBut8 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
                    // Zero is true only after a winning bet on zero and is reset on every spin.
                    Zero = false;
                    // Only the first checked button in this order is settled. If none is checked,
                    // no money moves, but progress is still checked and the buttons are unblocked.
                    if (radioBut1.isChecked()) {
                        if (WinCell == 0) {
                            // A zero bet pays 35 times the stake on top of keeping it. A stake of
                            // 100 gains 3500, and a loss takes only the stake.
                            long money_win = selectRate * 35;
                            MoneyUP(money_win, false, false);
                            Zero = true;
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut2.isChecked()) {
                        if (color_win == 1) {
                            // Colour and parity bets pay even money, so a stake of 100 gains 100.
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut3.isChecked()) {
                        if (color_win == 2) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut4.isChecked()) {
                        if (even_win == 1) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut5.isChecked()) {
                        if (even_win == 2) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut6.isChecked()) {
                        // Each dozen pays twice the stake. Zero falls outside all three ranges, so
                        // it loses every dozen bet.
                        if (WinCell > 0 && WinCell <= 12) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut7.isChecked()) {
                        if (WinCell > 12 && WinCell <= 24) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut8.isChecked()) {
                        if (WinCell > 24 && WinCell <= 36) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    }
                    // Runs after the payout, so slot 4 is checked against the value this spin just
                    // recorded.
                    CheckProgress(4);
                    // Must stay last so the buttons unlock only after the result is applied.
                    BlockButton(false, false);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The two wheel images animate independently, and only imgRouletteNums carries the
            // result listener.
            imgRouletteNums.startAnimation(animation_roulette_turn);
            imgRouletteTurn.startAnimation(animation_roulette_return);
        }else {
            // No spin happens and nothing is charged when the stake exceeds the balance.
            ShowToast(getResources().getString(R.string.not_enough_money));
        }
    }
    /**
     * Paging and both scroll views are locked or unlocked together, and DisableViewPager mirrors
     * that state so other code can read it.
     */
    private void BlockViewPager(boolean Value) {
        if (Value) {
            DisableViewPager = true;
            viewPager.setPagingEnabled(false);
            ScrollView13.setScrollEnabled(false);
            ScrollView14.setScrollEnabled(false);
        } else {
            DisableViewPager = false;
            viewPager.setPagingEnabled(true);
            ScrollView13.setScrollEnabled(true);
            ScrollView14.setScrollEnabled(true);
        }
    }

	/*
	 * Main game screen. It receives clicks, long clicks, touches and sensor events itself.
	 */

	// Блокировка кнопок
	private void BlockButton(boolean Value, boolean withoutBomj) {
		if (Value) {
            // Paging and orientation are frozen together with the buttons, so nothing can move the
            // player off the screen while input is blocked.
            BlockViewPager(true);
            BlockOrientation(true);
			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFood);
			imv.setEnabled(false);
            if (!withoutBomj) {
                imv = (ImageView) findViewById(R.id.ImageViewBomj);
                imv.setEnabled(false);
            }
			imv = (ImageView) findViewById(R.id.ImageViewJob);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewHealth);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewLearn);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFlat);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewIncome);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewCasino);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewExchange);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewSet);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewProgress);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFarm);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewClub);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFamily);
			imv.setEnabled(false);
            imv = (ImageView) findViewById(R.id.ImageViewLeaderboards);
            imv.setEnabled(false);
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
            // Page 11 of the pager holds the roulette controls, so the adapter must already have
            // at least 12 pages built.
            Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
            butTurn.setEnabled(false);
            Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
            spinRate.setEnabled(false);
            RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
            radioBut.setEnabled(false);
            RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
            radioBut1.setEnabled(false);
            RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
            radioBut2.setEnabled(false);
            RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
            radioBut3.setEnabled(false);
            RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
            radioBut4.setEnabled(false);
            RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
            radioBut5.setEnabled(false);
            RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
            radioBut6.setEnabled(false);
            RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
            radioBut7.setEnabled(false);
		} else {
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
            Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
            butTurn.setEnabled(true);
            Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
            spinRate.setEnabled(true);
            RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
            radioBut.setEnabled(true);
            RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
            radioBut1.setEnabled(true);
            RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
            radioBut2.setEnabled(true);
            RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
            radioBut3.setEnabled(true);
            RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
            radioBut4.setEnabled(true);
            RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
            radioBut5.setEnabled(true);
            RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
            radioBut6.setEnabled(true);
            RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
            radioBut7.setEnabled(true);
            BlockViewPager(false);
            BlockOrientation(false);
            ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFood);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewBomj);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewJob);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewHealth);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewLearn);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFlat);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewIncome);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewCasino);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewExchange);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewSet);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewProgress);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFarm);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewClub);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFamily);
			imv.setEnabled(true);
            imv = (ImageView) findViewById(R.id.ImageViewLeaderboards);
            imv.setEnabled(true);
        }
	}

	private void ChangeStatus(int ChangeStat) // Изменяем статус
	{
		// 0 means "work the status out from diplomas, posts, housing and popularity". Any other
		// value is stored as the status as it is, so status 0 can never be set directly.
		if (ChangeStat == 0) // Установка статуса в соответствии с полученными записями
        {
            // The checks run in this order so the last one that matches wins: Oppositionist
            // overrides President, which overrides minister, deputy and every education rank. Only
            // status 1 is guarded by status_id < 1; the later ranks overwrite any current value
            // whenever their conditions hold.
            if (Shcool && home_id > 0 && popularity > 1000 && status_id < 1) { status_id = 1;} // если получил аттестат, статуса еще нет, есть жилье и больше 1000 единиц популярности
            if (Tech && home_id > 1 && popularity > 5000) status_id = 4; // если получил диплом техникума и больше 5000 единиц популярности
            if (Univer && home_id > 2 && popularity > 10000) status_id = 5; // получил диплом университета и 10К баллов
            if (UniverInLondon && home_id > 3 && popularity > 100000) status_id = 6; // получил диплом в Лондоне и 100К баллов
            if (UniverInLondon && home_id > 4 && popularity > 2000000) status_id = 7; // получил диплом в Лондоне и 2млн баллов
            if (Deputat) status_id = 8; // стал депутатом
            if (MinisterDefence || MinisterFinance) status_id = 9; // стал министром
            if (President) status_id = 10; // стал президентом
            if (Oppositionist) status_id = 11; // стал оппозиционером

        }else{ status_id = ChangeStat; }

		// Only a change of status_id refreshes the label and shows the toast. Gaining a club, farm
		// or pension while keeping the same status leaves the old text on screen.
		if(prev_status_id != status_id) // Если статус изменился
		{
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			// status_id must be a valid index into the status array.
			String Status = getResources().getStringArray(R.array.status)[status_id];
			TextView TxtChange=(TextView)pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);

            // Entries 12 to 14 of the status array are suffixes, and only one is shown. Club comes
            // before farm, and farm before pension.
            if(Club) Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
            else if(Farm) Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
			else if(Pension) Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";

			TxtChange.setText(Status);
			
			ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
            ChangeButtonText();
			
			// Stored after the UI update, so a later call with the same status does nothing.
			prev_status_id = status_id;
		}
	}

	// Изменение сезонов
	private void ChangeSeason()
	{			
		season_id++;
		// The season cycles 1 to 4. It wraps only when it reaches exactly 5, so a starting value
		// of 0 becomes season 1 on the first call.
		if(season_id == 5) season_id = 1; // после четвертого сезона снова первый

        // Season visuals are applied only while int_backgroud is 0.
        if(int_backgroud == 0) ActivateSeason();
		
		UpdatePriceFarm(); // цены на ферме
		
		// This runs on each entry into season 2, which is once every four calls. With GetFarm(0) =
		// 3, entries 4 and 6 both get 30.
		if(Farm && season_id == 2) {UpdateFarm(4,GetFarm(0)*10,true,false); UpdateFarm(6,GetFarm(0)*10,true,false);}
	}

	/*
	 * Main game screen; it listens for clicks, long clicks, touches and sensor events itself.
	 */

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
		MoneyDown(BaseCostTrading, false);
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

    /**
     * Checks one rating bar (0 to 5) against its tier rules. It promotes by at most one tier per
     * call, because every chain tests the tier read on entry. Tier 7 has no rule, so it is the
     * last. Bar numbers above 5 promote nothing.
     */
    private void CheckProgress(int numRatingBar) {
        int intProgress = 0;
        // A missing entry, an index out of range or an unset array reads as 0. A bar with no saved
        // data therefore starts at tier 0, day 0 and measure 0.
        try { intProgress = (int) JSONArrayProgress.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}
        int intDays = 0;
        try { intDays = (int) JSONArrayProgressDay.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}
        int intMeasure = 0;
        try { intMeasure = (int) JSONArrayProgressMeasure.get(numRatingBar); } catch (JSONException | NullPointerException ignored) {}

        // Увеличиваем счетчик
        if (numRatingBar < 4) {
            intDays++;
            ProgressDay(numRatingBar, intDays);
            UpdateProgress(numRatingBar, intProgress);
        }

        if (numRatingBar == 0) {
            // Популярность
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 1500) {
                    ProgressUP(numRatingBar, 1);
                    // The toast takes the name of the new tier from the array at the old tier's
                    // index. Every progress_* array therefore needs at least seven entries,
                    // indices 0 to 6.
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 10000) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 100000) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 500000) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 1000000) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 10000000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 100000000) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_popularity)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 1) {
            // Капитал
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 2000) {
                    ProgressUP(numRatingBar, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 8000) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 30000) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 200000) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 1000000) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 5000000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 20000000) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_money)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 2) {
            // Бутылки
            if (intProgress == 0 && intDays <= 3) {
                if (intMeasure >= 30) {
                    ProgressUP(numRatingBar, 1);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[0]);
                } else if (intDays == 3) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 1 && intDays <= 5) {
                if (intMeasure >= 60) {
                    ProgressUP(numRatingBar, 2);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[1]);
                } else if (intDays == 5) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 2 && intDays <= 15) {
                if (intMeasure >= 100) {
                    ProgressUP(numRatingBar, 3);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[2]);
                } else if (intDays == 15) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 3 && intDays <= 30) {
                if (intMeasure >= 200) {
                    ProgressUP(numRatingBar, 4);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[3]);
                } else if (intDays == 30) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 4 && intDays <= 60) {
                if (intMeasure >= 500) {
                    ProgressUP(numRatingBar, 5);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[4]);
                } else if (intDays == 60) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 5 && intDays <= 100) {
                if (intMeasure >= 1000) {
                    ProgressUP(numRatingBar, 6);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[5]);
                } else if (intDays == 100) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            } else if (intProgress == 6 && intDays <= 150) {
                if (intMeasure >= 1500) {
                    ProgressUP(numRatingBar, 7);
                    ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                            + getResources().getStringArray(R.array.progress_bottles)[6]);
                } else if (intDays == 150) {
                    ProgressDay(numRatingBar, 0);
                    ProgressMeasure(numRatingBar, 0);
                }
            }
        } else if (numRatingBar == 3) {
            // Обмен
            if (intProgress == 0 && intMeasure >= 1000) {
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[0]);
            }  else if (intProgress == 1 && intMeasure >= 10000) {
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[1]);
            } else if (intProgress == 2 && intMeasure >= 100000) {
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[2]);
            } else if (intProgress == 3 && intMeasure >= 500000) {
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[3]);
            } else if (intProgress == 4 && intMeasure >= 1000000) {
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[4]);
            } else if (intProgress == 5 && intMeasure >= 5000000) {
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[5]);
            } else if (intProgress == 6 && intMeasure >= 10000000) {
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_exchange)[6]);
            }
        } else if (numRatingBar == 4) {
            // Рулетка
            if (intProgress == 0 && intMeasure > 15 && Zero) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[0]);
            } else if (intProgress == 1 && intMeasure >= 10000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[1]);
            } else if (intProgress == 2 && intMeasure >= 100000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[2]);
            } else if (intProgress == 3 && intMeasure >= 1000000) {
                ProgressDay(numRatingBar, 0);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[3]);
            } else if (intProgress == 4 && intMeasure > 0 && intDays >= 2) {
                // Tiers 4 to 6 count a streak rather than a total. Stored days grow by one on
                // every call with a positive measure, and a call with a zero measure clears them.
                // Starting from 0 days, calls store 1, then 2, and the third call promotes to tier
                // 5 while storing 3. Days are not cleared on promotion, so the streak carries on:
                // one more call stores 4 and the next promotes to tier 6. The measure is zeroed
                // here, so unless something raises it before the next call, the zero-measure
                // branch below clears the streak.
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[4]);
            } else if (intProgress == 5 && intMeasure > 0 && intDays >= 4) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[5]);
            } else if (intProgress == 6 && intMeasure > 0 && intDays >= 6) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                ProgressMeasure(numRatingBar, 0);
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_roulette)[6]);
            } else if (intMeasure > 0) {
                intDays++;
                ProgressDay(numRatingBar, intDays);
                UpdateProgress(numRatingBar, intProgress);
            } else if (intMeasure == 0) {
                ProgressDay(numRatingBar, 0);
                UpdateProgress(numRatingBar, intProgress);
            }
        } else if (numRatingBar == 5) {
            // Рейтинг
            if (intProgress == 0 && transport_id == 6) {
                ProgressUP(numRatingBar, 1);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[0]);
            } else if (intProgress == 1 && TimeMachine <= 1 && BuyCompany) {
                ProgressUP(numRatingBar, 2);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[1]);
            } else if (intProgress == 2 && TimeMachine > 0) {
                ProgressUP(numRatingBar, 3);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[2]);
            } else if (intProgress == 3 && TimeMachine == 4 && RecVideo) {
                ProgressUP(numRatingBar, 4);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[3]);
            } else if (intProgress == 4 && TimeMachine == 4 && BuyCompany) {
                ProgressUP(numRatingBar, 5);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[4]);
            } else if (intProgress == 5 && TimeMachine == 3 && BuyCompany) {
                ProgressUP(numRatingBar, 6);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[5]);
            } else if (intProgress == 6 && TimeMachine == 2 && BuyCompany) {
                ProgressUP(numRatingBar, 7);
                ShowToast_GOOD(getResources().getString(R.string.you_get_progress) + " "
                        + getResources().getStringArray(R.array.progress_rating)[6]);
            }

            // Both flags are cleared after every rating check, whether or not it promoted. They
            // only count when they are set after the previous check of bar 5.
            BuyCompany = false;
            RecVideo = false;
        }
    }

	/*
	 * Game screen activity. Progress and farm state live in the JSON arrays below, indexed by slot
	 * number; every update writes the array first and then redraws the matching views on the pager
	 * pages.
	 */

    /**
     * If the array is not loaded yet, the write is skipped, but the views are still redrawn with
     * the given Rating.
     */
    private void ProgressUP(int numRatingBar, int Rating) {
        try {
            JSONArrayProgress.put(numRatingBar, Rating);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        UpdateProgress(numRatingBar, Rating);
    }

    private void ProgressDay(int numRatingBar, int Day) {
        try {
            JSONArrayProgressDay.put(numRatingBar, Day);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or unreadable entry counts as 0, so the first call stores value itself. For
     * example, slot 3 absent and value 50 stores 50, and a later call with -20 stores 30.
     */
    private void ProgressMeasureUpdate(int numRatingBar, int value) {
        int intMeasure = 0;
        try {
            intMeasure = (int) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (JSONException | NullPointerException ignored) {}
            ProgressMeasure(numRatingBar, intMeasure + value);
    }

    private void ProgressMeasure(int numRatingBar, int Measure) {
        try {
            JSONArrayProgressMeasure.put(numRatingBar, Measure);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Slots 0..5 only. Any other slot leaves the ids at 0, findViewById finds no view, and
     * setRating fails.
     */
    private void UpdateProgress(int numRatingBar, int Rating) {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int RBId = 0, RAID = 0, TXID = 0;
        switch (numRatingBar) {
            case 0: {
                RBId = R.id.ratingBar_popularity;
                RAID = R.array.progress_popularity;
                TXID = R.id.txPopularityArray;
                break;
            }
            case 1: {
                RBId = R.id.ratingBar_money;
                RAID = R.array.progress_money;
                TXID = R.id.txMoneyArray;
                break;
            }
            case 2: {
                RBId = R.id.ratingBar_bottles;
                RAID = R.array.progress_bottles;
                TXID = R.id.txBottlesArray;
                break;
            }
            case 3: {
                RBId = R.id.ratingBar_exchange;
                RAID = R.array.progress_exchange;
                TXID = R.id.txExchangeArray;
                break;
            }
            case 4: {
                RBId = R.id.ratingBar_roulette;
                RAID = R.array.progress_roulette;
                TXID = R.id.txRouletteArray;
                break;
            }
            case 5: {
                RBId = R.id.ratingBar_rating;
                RAID = R.array.progress_rating;
                TXID = R.id.txRatingArray;
                break;
            }
        }
        int intDays = 0;
        try {
            intDays = (int) JSONArrayProgressDay.get(numRatingBar);
        } catch (JSONException | NullPointerException ignored) {}
        int intMeasure = 0;
        try {
            intMeasure = (int) JSONArrayProgressMeasure.get(numRatingBar);
        } catch (JSONException | NullPointerException ignored) {}
        // Pages 0 and 16 carry the same view ids. Both must be set, or the two pages show
        // different levels.
        RatingBar ratingBar = (RatingBar) pagerAdapter.pages.get(0).findViewById(RBId);
        ratingBar.setRating(Rating);
        RatingBar ratingBar1 = (RatingBar) pagerAdapter.pages.get(16).findViewById(RBId);
        ratingBar1.setRating(Rating);

        // Rating is an index into the slot's string array and must be below that array's length.
        String strProgress = getResources().getStringArray(RAID)[Rating];
        String ProgressText = strProgress;
        // Slots 0..2 show both the measure and the day count.
        if (numRatingBar < 3) {
            ProgressText = strProgress + "\n" + "(" + getResources().getString(R.string.progress_measure) + " "
                    + String.valueOf(intMeasure) + " " + getResources().getString(R.string.progress_days) + " "
                    + String.valueOf(intDays)  + " " + Plurals_Day(intDays) + ")";
        }
        else if (numRatingBar == 3) {
            // Slot 3 clamps at 0 for display only. The stored measure keeps its negative value.
            if (intMeasure < 0) intMeasure = 0;
            ProgressText = strProgress + "\n" + "(" + getResources().getString(R.string.progress_measure) + " "
                    + String.valueOf(intMeasure) + " " + Plurals_Rub(intMeasure) + ")";
        }
        else if (numRatingBar == 4 && intDays > 0) {
            // Slot 4 adds a suffix only when intDays is positive. Otherwise, like slot 5, it shows
            // the plain level text.
            ProgressText = strProgress + "\n" + "(" + getResources().getString(R.string.progress_measure) + " "
                    + String.valueOf(intDays) + " " + Plurals_Time(intDays) + ")";
        }
        TextView txtProgress = (TextView) pagerAdapter.pages.get(0).findViewById(TXID);
        txtProgress.setText(ProgressText);
        TextView txtProgress1 = (TextView) pagerAdapter.pages.get(16).findViewById(TXID);
        txtProgress1.setText(ProgressText);
    }

    /**
     * numHave is 0..6. With update false, the stored count is only redrawn. With update true,
     * UpdateCount is added when the rules allow it. With price true, money is charged on increase
     * and credited on decrease. With price false, no money moves.
     */
    private void UpdateFarm(int numHave, int UpdateCount, boolean update, boolean price) {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXCountID = 0;
        switch (numHave) {
            case 0: {
                TXCountID = R.id.txtCountFields;
                break;
            }
            case 1: {
                TXCountID = R.id.txtCountCows;
                break;
            }
            case 2: {
                TXCountID = R.id.txtCountEquipment;
                break;
            }
            case 3: {
                TXCountID = R.id.txtCountChicken;
                break;
            }
            case 4: {
                TXCountID = R.id.txtCountGrains;
                break;
            }
            case 5: {
                TXCountID = R.id.txtCountPigs;
                break;
            }
            case 6: {
                TXCountID = R.id.txtCountPotatoes;
                break;
            }
        }
        if (update) {
            int CountSelect = GetFarm(numHave);
            int intPrice = 0;
            // intPrice stays 0 when price is false, so the MoneyDown calls below charge nothing.
            // The charge is a single GetPriceFarm value and does not scale with UpdateCount.
            if (price) intPrice = GetPriceFarm(numHave);
            boolean allowUpdate = false;
            // Increases need the current count below 100000000. Decreases need it above 0.
            // Otherwise allowUpdate stays false and nothing changes.
            if ((UpdateCount > 0 && GetFarm(numHave) < 100000000) || (UpdateCount < 0 && GetFarm(numHave) > 0)) {
                switch (numHave) {
                    case 0: {
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice,false);
                            allowUpdate = true;
                        } else {
                            // A field can be sold only while cows < 2×fields, equipment <
                            // 3×fields, chickens < 10×fields, pigs < 5×fields, and grains and
                            // potatoes < 10×fields. For example, with 3 fields, up to 5 cows are
                            // allowed.
                            if (GetFarm(1) <= CountSelect * 2 - 1 && GetFarm(2) <= CountSelect * 3 - 1
                                    && GetFarm(3) <= CountSelect * 10 - 1 && GetFarm(4) <= CountSelect * 10 - 1
                                    && GetFarm(5) <= CountSelect * 5 - 1 && GetFarm(6) <= CountSelect * 10 - 1) {
                                if (price) MoneyUP(intPrice, false, false);
                                allowUpdate = true;
                            }
                            else {
                                ShowToast(getResources().getString(R.string.cant_sell_Field));
                                allowUpdate = false;
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (UpdateCount > 0) {
                            // Each field supports 2 cows, 3 equipment, 10 chickens or 5 pigs. The
                            // new total must not exceed fields times that ratio.
                            if (CountSelect + UpdateCount <= GetFarm(0) * 2) {
                                MoneyDown(intPrice,false);
                                allowUpdate = true;
                            } else {
                                ShowToast(getResources().getString(R.string.cant_buy_Cows));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                    case 2: {
                        if (UpdateCount > 0) {
                            if (CountSelect + UpdateCount <= GetFarm(0) * 3) {
                                MoneyDown(intPrice,false);
                                allowUpdate = true;
                            }
                            else {
                                ShowToast(getResources().getString(R.string.cant_buy_Equipment));
                                allowUpdate = false;
                            }
                        }
                        else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                    case 3: {
                        if (UpdateCount > 0) {
                            if (CountSelect + UpdateCount <= GetFarm(0) * 10) {
                                MoneyDown(intPrice,false);
                                allowUpdate = true;
                            }
                            else {
                                ShowToast(getResources().getString(R.string.cant_buy_Chicken));
                                allowUpdate = false;
                            }
                        } else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                    case 4: {
                        // Grains and potatoes have no per-field limit on buying.
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice,false);
                            allowUpdate = true;
                        } else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                    case 5: {
                        if (UpdateCount > 0) {
                            if (CountSelect + UpdateCount <= GetFarm(0) * 5) {
                                MoneyDown(intPrice,false);
                                allowUpdate = true;
                            }
                            else {
                                ShowToast(getResources().getString(R.string.cant_buy_Pigs));
                                allowUpdate = false;
                            }
                        }
                        else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                    case 6: {
                        if (UpdateCount > 0) {
                            MoneyDown(intPrice,false);
                            allowUpdate = true;
                        }
                        else {
                            if (price) MoneyUP(intPrice, false, false);
                            allowUpdate = true;
                        }
                        break;
                    }
                }
            }
            if (allowUpdate) {
                try {
                    // The new count is written even if the money step above has already run, so
                    // the two steps stay paired only through allowUpdate.
                    JSONArrayFarm.put(numHave, CountSelect + UpdateCount);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                TextView txtCount = (TextView) pagerAdapter.pages.get(12).findViewById(TXCountID);
                txtCount.setText(String.valueOf(CountSelect + UpdateCount));
                // Loss messages follow every accepted change made without a price, whatever the
                // sign of UpdateCount. Fields, grains and potatoes have no message.
                if (!price) {
                    switch (numHave) {
                        case 1: {
                            ShowToast_top(getResources().getString(R.string.your_Cow_dead));
                            break;
                        }
                        case 2: {
                            ShowToast_top(getResources().getString(R.string.your_Equipment_broken));
                            break;
                        }
                        case 3: {
                            ShowToast_top(getResources().getString(R.string.your_Chicken_dead));
                            break;
                        }
                        case 5: {
                            ShowToast_top(getResources().getString(R.string.your_Pig_dead));
                            break;
                        }
                    }
                }
                // Totals depend on several counts at once, so every accepted change redraws all
                // rows.
                IncomeExpenseFarm();
            }
        } else {
            // Display refresh only; the stored count is left as is.
            int CountSelect = GetFarm(numHave);
            TextView txtCount = (TextView) pagerAdapter.pages.get(12).findViewById(TXCountID);
            txtCount.setText(String.valueOf(CountSelect));
            IncomeExpenseFarm();
        }
    }

    /**
     * Redraws per-item income and expense and the net total on page 12. Equipment, grains and
     * potatoes earn only on the surplus over cows, chickens and pigs respectively.
     */
    private void IncomeExpenseFarm() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        long IncomeExpense = 0;
        int TXTIncomeID = 0, TXTExpenseID = 0;
        for(int i = 0; i < 7; i++) {
            switch (i) {
                case 0: {
                    TXTIncomeID = R.id.txtIncomeFields;
                    TXTExpenseID = R.id.txtExpenseFields;
                    break;
                }
                case 1: {
                    TXTIncomeID = R.id.txtIncomeCows;
                    TXTExpenseID = R.id.txtExpenseCows;
                    break;
                }
                case 2: {
                    TXTIncomeID = R.id.txtIncomeEquipment;
                    TXTExpenseID = R.id.txtExpenseEquipment;
                    break;
                }
                case 3: {
                    TXTIncomeID = R.id.txtIncomeChicken;
                    TXTExpenseID = R.id.txtExpenseChicken;
                    break;
                }
                case 4: {
                    TXTIncomeID = R.id.txtIncomeGrains;
                    TXTExpenseID = R.id.txtExpenseGrains;
                    break;
                }
                case 5: {
                    TXTIncomeID = R.id.txtIncomePigs;
                    TXTExpenseID = R.id.txtExpensePigs;
                    break;
                }
                case 6: {
                    TXTIncomeID = R.id.txtIncomePotatoes;
                    TXTExpenseID = R.id.txtExpensePotatoes;
                    break;
                }
            }
            TextView TXTExpense = (TextView) pagerAdapter.pages.get(12).findViewById(TXTExpenseID);
            // Expense is shown negated, as count × unit expense × -1.
            TXTExpense.setText(String.valueOf(GetFarm(i) * GetExpenseFarm(i) * -1));
            TextView TXTIncome = (TextView) pagerAdapter.pages.get(12).findViewById(TXTIncomeID);
            // Grain income is unit income × (grains - chickens). For example, 8 grains and 10
            // chickens give -2 × unit income.
            if (i == 4) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3))));
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else if (i == 2) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1))));
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else if (i == 6) {
                TXTIncome.setText(String.valueOf(GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5))));
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else {
                TXTIncome.setText(String.valueOf(GetFarm(i) * GetIncomeFarm(i)));
                IncomeExpense = (GetIncomeFarm(i) * GetFarm(i) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            // A count turns red when it is below the count it feeds. Otherwise the Farm flag picks
            // the normal or disabled colour. These checks do not depend on i.
            if (GetFarm(2) < GetFarm(1)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountEquipment);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            }
            else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountEquipment);
                if (Farm) TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
            if (GetFarm(4) < GetFarm(3)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountGrains);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            }
            else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountGrains);
                if (Farm) TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
            if (GetFarm(6) < GetFarm(5)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountPotatoes);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            }
            else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtCountPotatoes);
                if (Farm) TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }
        // The net total is the sum over all seven items of income minus count × unit expense.
        TextView TXTIncomeExpense = (TextView) pagerAdapter.pages.get(12).findViewById(R.id.txtIncomeExpense);
        TXTIncomeExpense.setText(String.valueOf(IncomeExpense));
    }

    /**
     * Same formula as IncomeExpenseFarm, without the views. Any change to one must be made to the
     * other, or the shown and used totals differ.
     */
    private long GetSumIncomeExpenseFarm()
    {
        long IncomeExpense = 0;
        for(int i = 0; i < 7; i++) {
            if (i == 4) {
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(4) - GetFarm(3)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else if (i == 2) {
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(2) - GetFarm(1)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else if (i == 6) {
                IncomeExpense = (GetIncomeFarm(i) * (GetFarm(6) - GetFarm(5)) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
            else {
                IncomeExpense = (GetIncomeFarm(i) * GetFarm(i) + IncomeExpense) - (GetExpenseFarm(i) * GetFarm(i));
            }
        }
        return IncomeExpense;
    }

    private long GetSumPriceFarm() {
        long PriceFarm = 0;
        for(int i = 0; i < 7; i++) {
            int CountSelect = GetFarm(i);
            int intPrice = GetPriceFarm(i);
            // The product is taken in long, so a large count times the price cannot overflow.
            PriceFarm = PriceFarm + ((long) CountSelect * intPrice);
        }
        return PriceFarm;
    }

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

	/*
	 * Activity for the main game screen. The club tab tracks seven items by index: 0 hall, 1 bars, 2
	 * barmen, 3 alcohol, 4 tables, 5 waiters, 6 appetizers.
	 */

    /**
     * Fills the club page (pager page 13) with income and expense per item and their net total. It
     * also marks short staff or stock counts in red.
     */
    private void IncomeExpenseClub() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        int TXTIncomeID = 0;
        int TXTExpenseID = 0;
        long IncomeExpense = 0;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXTIncomeID = R.id.txtIncomeHall;
                    TXTExpenseID = R.id.txtExpenseHall;
                    break;
                case 1:
                    TXTIncomeID = R.id.txtIncomeBars;
                    TXTExpenseID = R.id.txtExpenseBars;
                    break;
                case 2:
                    TXTIncomeID = R.id.txtIncomeBarmens;
                    TXTExpenseID = R.id.txtExpenseBarmens;
                    break;
                case 3:
                    TXTIncomeID = R.id.txtIncomeAlcohol;
                    TXTExpenseID = R.id.txtExpenseAlcohol;
                    break;
                case 4:
                    TXTIncomeID = R.id.txtIncomeTables;
                    TXTExpenseID = R.id.txtExpenseTables;
                    break;
                case 5:
                    TXTIncomeID = R.id.txtIncomeWaiters;
                    TXTExpenseID = R.id.txtExpenseWaiters;
                    break;
                case 6:
                    TXTIncomeID = R.id.txtIncomeAppetizers;
                    TXTExpenseID = R.id.txtExpenseAppetizers;
                    break;
            }
            // Expense is shown as a negative number so it reads as an outflow next to income.
            TextView TXTExpense = (TextView) pagerAdapter.pages.get(13).findViewById(TXTExpenseID);
            TXTExpense.setText(String.valueOf(GetClub(i) * GetExpenseClub(i) * -1));
            TextView TXTIncome = (TextView) pagerAdapter.pages.get(13).findViewById(TXTIncomeID);
            TXTIncome.setText(String.valueOf(GetClub(i) * GetIncomeClub(i)));

            // Net for this item is (income − expense) × count. For example, 2 bars in season 2
            // with enough stock give (48000 − 3000) × 2 = 90000.
            IncomeExpense = GetIncomeClub(i) * GetClub(i) + IncomeExpense - GetExpenseClub(i) * GetClub(i);

            // The count turns red as soon as barmen are fewer than twice the bars. Bar income is
            // only lost once the shortfall exceeds 60 (see GetIncomeClub).
            if (GetClub(2) < GetClub(1) * 2) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountBarmens);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountBarmens);
                if (Club)
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
            // Alcohol is short when there is less than one unit per bar. The same test zeroes bar
            // income.
            if (GetClub(3) < GetClub(1)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountAlcohol);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountAlcohol);
                if (Club)
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
            // Waiters are short when there are fewer than one per table. Table income allows 30
            // missing before it drops.
            if (GetClub(5) < GetClub(4)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountWaiters);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountWaiters);
                if (Club)
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
            // Appetizers are short when there are fewer than one per table. The same test zeroes
            // table income.
            if (GetClub(6) < GetClub(4)) {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountAppetizers);
                TXCount.setTextColor(Color.parseColor("#e60000"));
            } else {
                TextView TXCount = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtCountAppetizers);
                if (Club)
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour));
                else
                    TXCount.setTextColor(getResources().getColor(R.color.text_colour_disable));
            }
        }
        TextView TXTIncomeExpense = (TextView) pagerAdapter.pages.get(13).findViewById(R.id.txtIncomeExpense);
        TXTIncomeExpense.setText(String.valueOf(IncomeExpense));
    }

    /**
     * Same net total that IncomeExpenseClub displays, computed without touching any views.
     */
    private long GetSumIncomeExpenseClub() {
        long IncomeExpense = 0;
        for (int i = 0; i < 7; i++) {
            IncomeExpense = GetIncomeClub(i) * GetClub(i) + IncomeExpense - GetExpenseClub(i) * GetClub(i);
        }
        return IncomeExpense;
    }

    /**
     * Total purchase value of everything owned: count × current seasonal unit price, summed over
     * all seven items.
     */
    private long GetSumPriceClub() {
        long PriceClub = 0;
        for (int i = 0; i < 7; i++) {
            int CountSelect = GetClub(i);
            int intPrice = GetPriceClub(i);
            PriceClub += (long) CountSelect * intPrice;
        }
        return PriceClub;
    }

    /**
     * Income per unit of item i: base amount × seasonal factor, rounded. It is forced to 0 when
     * the item's supply conditions fail. Indexes outside 0..6 give 0.
     */
    private int GetIncomeClub(int i) {
        int intPrice = 0;
        float kPrice = 0;
        boolean income = true;
        switch (i) {
            case 0:
                intPrice = 1500;
                // Seasons 1 and 4 pay 0.7×, season 2 pays 1.2×, season 3 pays 1.3×. For example,
                // the hall in season 3 earns 1500 × 1.3 = 1950.
                if (season_id == 1)
                    kPrice = 0.7f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                break;
            case 1:
                intPrice = 40000;
                if (season_id == 1)
                    kPrice = 0.7f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                // Bars earn nothing if alcohol is below the bar count, or if barmen fall more than
                // 60 short of two per bar. With 40 bars, 20 barmen still earn, since 20 + 60 is
                // not below 80; 19 barmen do not.
                if ((GetClub(3) < GetClub(1)) || (GetClub(2) + 60 < GetClub(1) * 2))
                    income = false;
                break;
            case 2:
                intPrice = 500;
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 1f;
                else if (season_id == 4)
                    kPrice = 1f;
                // Barmen earn only while alcohol is below the bar count, the opposite of the bar
                // test.
                if (GetClub(3) >= GetClub(1))
                    income = false;
                break;
            case 3:
                intPrice = 50;
                if (season_id == 1)
                    kPrice = 0.7f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                break;
            case 4:
                intPrice = 20000;
                if (season_id == 1)
                    kPrice = 0.7f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                // Tables earn nothing if appetizers are below the table count, or if waiters fall
                // more than 30 short of one per table.
                if ((GetClub(6) < GetClub(4)) || (GetClub(5) + 30 < GetClub(4)))
                    income = false;
                break;
            case 5:
                intPrice = 500;
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 1f;
                else if (season_id == 4)
                    kPrice = 1f;
                // Waiters earn only while appetizers are below the table count.
                if (GetClub(6) >= GetClub(4))
                    income = false;
                break;
            case 6:
                intPrice = 50;
                if (season_id == 1)
                    kPrice = 0.7f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                break;
        }
        // Rounding absorbs float error, e.g. 40000 × 0.7f gives 27999.9995, which rounds to 28000.
        intPrice = Math.round(intPrice * kPrice);
        if (!income)
            intPrice = 0;
        return intPrice;
    }

    /**
     * Expense per unit of item i: base amount × seasonal factor, rounded. Indexes outside 0..6
     * give 0.
     */
    private int GetExpenseClub(int i) {
        int intPrice = 0;
        float kPrice = 0;
        boolean expense = true;
        switch (i) {
            case 0:
                intPrice = 5000;
                // Season 1 costs 1.2×, season 2 1×, season 3 0.7×, season 4 1.1×. For example, the
                // hall in season 1 costs 5000 × 1.2 = 6000.
                if (season_id == 1)
                    kPrice = 1.2f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 0.7f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
            case 1:
                intPrice = 3000;
                if (season_id == 1)
                    kPrice = 1.2f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 0.7f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
            case 2:
                intPrice = 1500;
                // Barmen and waiters (index 5) cost the same in every season.
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 1f;
                else if (season_id == 4)
                    kPrice = 1f;
                break;
            case 3:
                intPrice = 200;
                if (season_id == 1)
                    kPrice = 1.2f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 0.7f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
            case 4:
                intPrice = 1000;
                if (season_id == 1)
                    kPrice = 1.2f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 0.7f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
            case 5:
                intPrice = 2000;
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 1f;
                else if (season_id == 4)
                    kPrice = 1f;
                break;
            case 6:
                intPrice = 200;
                if (season_id == 1)
                    kPrice = 1.2f;
                else if (season_id == 2)
                    kPrice = 1f;
                else if (season_id == 3)
                    kPrice = 0.7f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
        }

        intPrice = Math.round(intPrice * kPrice);
        if (!expense)
            intPrice = 0;
        return intPrice;
    }

    /**
     * Labels each club item with its name and its current seasonal purchase price.
     */
    private void UpdatePriceClub() {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        TextView txt = null;
        int TXID = 0;
        int STRID = 0;
        for (int i = 0; i < 7; i++) {
            switch (i) {
                case 0:
                    TXID = R.id.txtHall;
                    STRID = R.string.Hall;
                    break;
                case 1:
                    TXID = R.id.txtBars;
                    STRID = R.string.Bars;
                    break;
                case 2:
                    TXID = R.id.txtBarmens;
                    STRID = R.string.Barmens;
                    break;
                case 3:
                    TXID = R.id.txtAlcohol;
                    STRID = R.string.Alcohol;
                    break;
                case 4:
                    TXID = R.id.txtTables;
                    STRID = R.string.Tables;
                    break;
                case 5:
                    TXID = R.id.txtWaiters;
                    STRID = R.string.Waiters;
                    break;
                case 6:
                    TXID = R.id.txtAppetizers;
                    STRID = R.string.Appetizers;
                    break;
            }
            txt = (TextView) pagerAdapter.pages.get(13).findViewById(TXID);
            txt.setText(getResources().getString(STRID) + "\n(" + getResources().getString(R.string.PriceClub) +
                    " " + String.valueOf(GetPriceClub(i)) + ") ");
        }
    }

    // Count of the club item at index i; 0 when the array is missing or has no such entry
    private int GetClub(int i) {
        int CountSelect = 0;
        try {
            // The cast assumes every element was stored as an Integer.
            CountSelect = (Integer) JSONArrayClub.get(i);
        } catch (JSONException | NullPointerException e) {

        }
        return CountSelect;
    }

    /**
     * Purchase price per unit of item i: base price × seasonal factor, rounded. For example, the
     * hall in season 1 costs 1500000 × 0.8 = 1200000.
     */
    private int GetPriceClub(int i) {
        int intPrice = 0;
        float kPrice = 0;
        switch (i) {
            case 0:
                intPrice = 1500000;
                if (season_id == 1)
                    kPrice = 0.8f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 1.1f;
                else if (season_id == 4)
                    kPrice = 0.9f;
                break;
            case 1:
                intPrice = 500000;
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 0.9f;
                else if (season_id == 3)
                    kPrice = 1.2f;
                else if (season_id == 4)
                    kPrice = 1.1f;
                break;
            case 2:
                // Barmen have base price 0, so they cost 0 in every season despite having factors.
                intPrice = 0;
                if (season_id == 1)
                    kPrice = 0.9f;
                else if (season_id == 2)
                    kPrice = 1.3f;
                else if (season_id == 3)
                    kPrice = 1.1f;
                else if (season_id == 4)
                    kPrice = 0.8f;
                break;
            case 3:
                intPrice = 300000;
                if (season_id == 1)
                    kPrice = 1f;
                else if (season_id == 2)
                    kPrice = 1.1f;
                else if (season_id == 3)
                    kPrice = 0.9f;
                else if (season_id == 4)
                    kPrice = 0.8f;
                break;
            case 4:
                intPrice = 30000;
                if (season_id == 1)
                    kPrice = 1.4f;
                else if (season_id == 2)
                    kPrice = 1.5f;
                else if (season_id == 3)
                    kPrice = 1.3f;
                else if (season_id == 4)
                    kPrice = 0.8f;
                break;
            case 5:
                // Waiters likewise cost 0 whatever the season.
                intPrice = 0;
                if (season_id == 1)
                    kPrice = 1.1f;
                else if (season_id == 2)
                    kPrice = 1.2f;
                else if (season_id == 3)
                    kPrice = 0.9f;
                else if (season_id == 4)
                    kPrice = 0.8f;
                break;
            case 6:
                intPrice = 150000;
                if (season_id == 1)
                    kPrice = 1.4f;
                else if (season_id == 2)
                    kPrice = 1.3f;
                else if (season_id == 3)
                    kPrice = 0.8f;
                else if (season_id == 4)
                    kPrice = 0.7f;
                break;
        }

        return Math.round(intPrice * kPrice);
    }

	/*
	 * Game screen logic for family life, daily upkeep costs and artefact counts, driven by the
	 * activity's touch, click and sensor callbacks.
	 */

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
			}else if(Married_age_full >1 && Married_age_full <=3){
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
			}else if(Upbringing>70 && Upbringing<=80){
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
			int CountChildren = JSONArrayChildren.length();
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
                    // A slot past the stored length or left null reads as 0; only unparsable text
                    // resets every slot to 0.
                    loadedCountArtefakt = JSONArrayArtefakt.optInt(NumberArtefakt);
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

		// Fires once; the flag is cleared after event 2 below, which also reads it.
		if (UseMachination) {
			sEvent = 6;
			Contingency(sEvent, Math.round(200 * K_Contingency));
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
		UseMachination = false;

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

    /**
     * Failures are only shown as a toast, and the score is not kept for a retry.
     */
    private void SubmitScore(long longPlayerScore) {
        try {
            Games.Leaderboards.submitScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID), longPlayerScore);
        } catch (Exception e) {
            ShowToast_top("Leaderboards Submit Score Filed");
        }
    }

    private void GetPlayerScore() {
        try {
            Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID),
                    LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(LoadPlayerScoreResultCallback);
        } catch (Exception e) {
            ShowToast_top("Get Player Score Filed");
        }
    }

    /**
     * Loads up to 25 scores centred on the player from the social collection. The final false lets
     * cached results be returned.
     */
    private void GetLeaderboardAll() {
        try {
            Games.Leaderboards.loadPlayerCenteredScores(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID),
                    LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_SOCIAL, 25, false).setResultCallback(LoadLeaderboardAllResultCallback);
        } catch (Exception e) {
            ShowToast_top("Get Leaderboard All Filed");
        }
    }

    /**
     * Connects only when the "Sign" preference is true, so a player who never signed in is not
     * prompted.
     */
    private void StartConnection() {
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
        blnSign = preference.getBoolean("Sign", false);
        if (blnSign) {
            ConnectionTask ConnectTask = new ConnectionTask();
            ConnectTask.execute();
        }
    }

    /**
     * Reads the newest last-known fix at once, then asks both providers for live updates. If the
     * timeout is positive, a timer runs GetLastLocation when it expires. The coordinate fields use
     * 0,0 to mean "no fix".
     */
    public void GetLocation() {

        if (lm == null) {
            lm = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
        }

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception e) {
            gps_enabled = false;
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            network_enabled = false;
        }

        if (!gps_enabled && !network_enabled) {
            ShowToast_top(getResources().getString(R.string.GPSdisable));
        } else {
            SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);
            // The preference is stored as a string and must parse as an integer, or parseInt
            // throws. The value is in seconds and defaults to 20.
            int timeout_gps = Integer.parseInt(preference.getString("timeout_gps", "20"));

            if (gps_enabled || network_enabled) {
                ShowToast_LongTime(getResources().getString(R.string.WaitGPS), timeout_gps);
                // While only_gps is true, MyMap.getMyLocation leaves the GPS coordinates alone. It
                // is cleared by GetLastLocation, by StopLocation, or at once when the timeout is
                // zero or less.
                only_gps = true;
            }

            Location net_loc = null, gps_loc = null;

            if (gps_enabled) {
                try {
                    gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                } catch (Exception ex) {
                }
            }
            if (network_enabled) {
                try {
                    net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                } catch (Exception ex) {
                }
            }

            if (gps_loc != null && net_loc != null) {
                // When both fixes exist, the one with the later timestamp wins. A tie goes to the
                // network fix.
                if (gps_loc.getTime() > net_loc.getTime()) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            } else if (gps_loc != null) {
                GPS_Latitude = gps_loc.getLatitude();
                GPS_Longitude = gps_loc.getLongitude();
            } else if (net_loc != null) {
                Network_Latitude = net_loc.getLatitude();
                Network_Longitude = net_loc.getLongitude();
            }

            if (gps_enabled) {
                try {
                    // Zero minimum time and distance asks for every update the provider produces.
                    lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
                } catch (Exception e) {
                }
            }
            if (network_enabled) {
                try {
                    lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
                } catch (Exception e) {
                }
            }

            if (timeout_gps > 0) {
                // Fall back to the last known location once the timeout expires
                if (timer_gps != null) timer_gps.cancel();
                timer_gps = new Timer();
                // Converts seconds to milliseconds, e.g. 20 becomes 20000 ms.
                timer_gps.schedule(new GetLastLocation(), timeout_gps * 1000);
            } else {
                only_gps = false;
            }
        }
    }

    /**
     * The receiver is registered only when no provider was enabled, and only once until
     * DestroyBomj unregisters it. A later provider change then either stops tracking or restarts
     * GetLocation.
     */
    public void StartLocation() {

        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocationManager lm = (LocationManager) Game.this.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        && !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    ShowToast(getResources().getString(R.string.GPSstop));
                    StopLocation();
                } else {
                    if (UPD_Loc) {GetLocation();}
                }
            }
        };

        if (UPD_Loc) {GetLocation();}

        // Wait for a location provider to be switched on
        if (UPD_Loc && (!gps_enabled && !network_enabled) && receiver_loc == null) {
            IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
            receiver_loc = receiver;
            this.registerReceiver(receiver, filter);
        }
    }

    /**
     * Resets every coordinate to the 0,0 "no fix" value and cancels the pending timer. Later
     * readers then cannot use a stale fix.
     */
    public void StopLocation() {
        only_gps = false;
        gps_enabled = false;
        network_enabled = false;

        GPS_Latitude = 0;
        GPS_Longitude = 0;
        Network_Latitude = 0;
        Network_Longitude = 0;

        if (lm != null) {
            try {
                lm.removeUpdates(locationListenerNetwork);
                lm.removeUpdates(locationListenerGps);
            } catch (Exception e) {
            }
        }

        if (timer_gps != null) {
            timer_gps.cancel();
            timer_gps = null;
        }
    }

    /**
     * Runs on the Timer thread, not the UI thread. If the network coordinates are still 0,0, it
     * stops both listeners and falls back to the newest last-known fix. Otherwise it only clears
     * only_gps.
     */
    class GetLastLocation extends TimerTask {
        @Override
        public void run() {

            if (Network_Latitude == 0 && Network_Longitude == 0) {
                if (lm != null) {
                    try {
                        lm.removeUpdates(locationListenerNetwork);
                        lm.removeUpdates(locationListenerGps);
                    } catch (Exception e) {
                    }
                }

                Location net_loc = null, gps_loc = null;
                if (gps_enabled) {
                    try {
                        gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    } catch (Exception ex) {
                    }
                }
                if (network_enabled) {
                    try {
                        net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } catch (Exception ex) {
                    }
                }

                if (gps_loc != null && net_loc != null) {
                    if (gps_loc.getTime() > net_loc.getTime()) {
                        GPS_Latitude = gps_loc.getLatitude();
                        GPS_Longitude = gps_loc.getLongitude();
                    } else {
                        Network_Latitude = net_loc.getLatitude();
                        Network_Longitude = net_loc.getLongitude();
                    }
                } else if (gps_loc != null) {
                    GPS_Latitude = gps_loc.getLatitude();
                    GPS_Longitude = gps_loc.getLongitude();
                } else if (net_loc != null) {
                    Network_Latitude = net_loc.getLatitude();
                    Network_Longitude = net_loc.getLongitude();
                }
            }
            only_gps = false;
        }
    }

    // The framework adds only public static fragments, so the map reaches the game through its
    // activity.
    public static class MyMap extends Fragment {
        private MapView mapView;
        private GoogleMap map;

        float myBearing;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = inflater.inflate(R.layout.googlemap, container, false);
            mapView = (MapView) v.findViewById(R.id.mapview);
            // MapView needs the fragment's lifecycle calls forwarded to it, starting with onCreate
            // here. See also onResume, onDestroy and onLowMemory below.
            mapView.onCreate(savedInstanceState);

            LinearLayout.LayoutParams paramsLayout = new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);

            paramsLayout.weight = 1.0f;
            paramsLayout.gravity = Gravity.CENTER;
            mapView.setLayoutParams(paramsLayout);

            getResources().getDimensionPixelSize(R.dimen.width_vert_PB);

            mapView.setClickable(false);
            mapView.setFocusable(false);
            mapView.setLongClickable(false);
            mapView.setSelected(false);

            View.OnTouchListener gestureListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    boolean bln_result = true;
                    // ACTION_DOWN is consumed without reaching the map. Every other action is
                    // passed on to the MapView.
                    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        default:
                            bln_result = mapView.dispatchTouchEvent(motionEvent);
                            break;
                    }
                    return bln_result;
                }
            };

            mapView.setOnTouchListener(gestureListener);

            View.OnLongClickListener myLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            };

            mapView.setOnLongClickListener(myLongClickListener);

            // The map may be unavailable. In that case map stays null and the UI setup below is
            // skipped.
            try {
                map = mapView.getMap();
            } catch (Exception e) {
            }

            if (map != null) {
                map.getUiSettings().setMyLocationButtonEnabled(false);
                map.getUiSettings().setZoomControlsEnabled(false);
                // Shows the device location layer while hiding its button, zoom controls and the
                // scroll, tilt and rotate gestures. The camera then moves only through
                // updateCamera.
                map.setMyLocationEnabled(true);

                map.getUiSettings().setScrollGesturesEnabled(false);
                map.getUiSettings().setTiltGesturesEnabled(false);
                map.getUiSettings().setRotateGesturesEnabled(false);

                map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                    @Override
                    public void onMapClick(LatLng arg0) {
                    }
                });

                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                map.getUiSettings().setCompassEnabled(true);
            }

            return v;
        }

        /**
         * Any exception here, including a null map or no location yet, is swallowed, and the
         * camera is left where it was.
         */
        public void updateCamera(boolean MagnetBearing, float bearing, double GPS_Latitude, double GPS_Longitude, int zoom) {
            try {
                myBearing = map.getMyLocation().getBearing();
            } catch (Exception e) {
                myBearing = 0;
            }
            // Without magnetic bearing, the map's own location bearing is used when it is nonzero.
            // Otherwise the bearing passed in is kept.
            if (!MagnetBearing && myBearing != 0) {bearing = myBearing;}
            try {
                MapsInitializer.initialize(getActivity());
            } catch (Exception e) {
            }

            try {
                CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(GPS_Latitude, GPS_Longitude)).zoom(zoom).bearing(bearing).tilt(0).build();
                map.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            } catch (Exception e) {
            }
        }

        /**
         * Fills the GPS coordinates from the map only when no fix is held (0,0) and the timed wait
         * is over. On failure they are reset to 0,0.
         */
        public void getMyLocation() {
            Game game = (Game) getActivity();
            try {
                if (!game.only_gps) {
                    if (game.GPS_Latitude == 0 && game.GPS_Longitude == 0) {
                        game.GPS_Latitude = map.getMyLocation().getLatitude();
                        game.GPS_Longitude = map.getMyLocation().getLongitude();
                    }
                }

            } catch (Exception e) {
                game.GPS_Latitude = 0;
                game.GPS_Longitude = 0;
            }
        }

        @Override
        public void onResume() {
            mapView.onResume();
            super.onResume();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            mapView.onDestroy();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            mapView.onLowMemory();
        }
    }

    private void connecting_update_enabled(boolean blnEnabled) {
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // Page 15 of the pager must be the page that holds ivUpdate.
        View view_update = pagerAdapter.pages.get(15);

        ImageView ivUpdate = (ImageView) view_update.findViewById(R.id.ivUpdate);
        ivUpdate.setEnabled(blnEnabled);
    }

    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    private void requestAppLovinInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }

    public void ShowAd() {

        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    public void AppLovin_ShowAd() {

        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    private void GetRandom() {

        try {
            // Calling nextBytes first makes SHA1PRNG seed itself. The later setSeed then adds to
            // that seed instead of replacing it.
            randomizer = SecureRandom.getInstance("SHA1PRNG");
            byte[] randombytes = new byte[20];
            randomizer.nextBytes(randombytes);
            // Reseed the generator with freshly generated seed bytes
            int numbytes = 20;
            byte[] newbytes = randomizer.generateSeed(numbytes);
            randomizer.setSeed(newbytes);
        } catch (Exception e) {
        }
    }

    private class ConnectionTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // connectingWait is set only when a new connect starts. If the client was already
            // connecting, the wait loop below ends at once unless the flag was already set.
            if ((mGoogleApiClient != null) && (!mGoogleApiClient.isConnecting())) {
                connectingWait = true;
                mGoogleApiClient.connect();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            countWait = 0;
            // Poll the connection state for up to 100 * 200 ms
            while (((mGoogleApiClient != null) && connectingWait) && (countWait < 100) && (!mGoogleApiClient.isConnected())) {
                countWait++;
                try {
                    TimeUnit.MILLISECONDS.sleep(200);
                } catch (InterruptedException | NullPointerException e) {
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // countWait reaching 100 means the wait timed out. A connect still pending is then
            // dropped. After a successful connection, the player score and leaderboard are loaded.
            if (countWait >= 100) {
                connectingWait = false;
                if ((mGoogleApiClient != null) && (mGoogleApiClient.isConnecting())) {
                    mGoogleApiClient.disconnect();
                }
            } else if ((mGoogleApiClient != null) && (mGoogleApiClient.isConnected())) {
                connectingWait = false;
                GetPlayerScore();
                GetLeaderboardAll();
            }
        }
    }

    //ВИЗУАЛЬНЫЕ ФУНКЦИИ
    class RadarMarkerView extends View {
        RelativeLayout upperLayoutView = null;
        DisplayMetrics displayMetrics;
        Context _context;

        public RadarMarkerView(Context context, DisplayMetrics dm, RelativeLayout rel) {
            super(context);
            upperLayoutView = rel;
            displayMetrics = dm;
            _context = context;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Any exception while reading the image list leaves the size at 0, so the frame is
            // skipped until the list can be read.
            int images_ar_size = 0;
            try {
                images_ar_size = images_ar.size();
            } catch (Exception ignored) {
            }

            // draw only once all AR images are loaded
            if (images_ar_size != countImages_ar || paintScreen == null || dataView == null) return;
            // Once every AR image is present, pending image-load callbacks are dropped so the
            // handler posts nothing more.
            if (LoadImageARHandler != null)
                LoadImageARHandler.removeCallbacksAndMessages(null);
            paintScreen.setWidth(canvas.getWidth());
            paintScreen.setHeight(canvas.getHeight());
            paintScreen.setCanvas(canvas);
            // haveobject[2] holds the highest diploma, checked highest first: 3 Univer, 2 Tech, 1
            // Shcool, 0 none.
            if (!dataView.isInited()) {
                haveobject[0] = transport_id;
                haveobject[1] = home_id;
                if (Univer)
                    haveobject[2] = 3;
                else if (Tech)
                    haveobject[2] = 2;
                else if (Shcool)
                    haveobject[2] = 1;
                else
                    haveobject[2] = 0;
                dataView.init(displayMetrics, upperLayoutView, allSensors, haveobject, zoom_map, paintCircle);
            }

            // Unless GPS-only is set, zero counts as "no fix" and each GPS value still at zero
            // takes the non-zero network value.
            if (!only_gps) {
                if (GPS_Latitude == 0 && Network_Latitude != 0)
                    GPS_Latitude = Network_Latitude;
                if (GPS_Longitude == 0 && Network_Longitude != 0)
                    GPS_Longitude = Network_Longitude;

                if (Bearing_GPS == 0 && Bearing_Network != 0)
                    Bearing_GPS = Bearing_Network;
            }
            // Without magnetic bearing, a non-zero GPS bearing overrides the sensor azimuth.
            if (!MagnetBearing && Bearing_GPS != 0) {
                azimuth = Bearing_GPS;
            }
            // With latitude still zero, the map is asked for its own location.
            if (gmap != null && GPS_Latitude == 0) {
                gmap.getMyLocation();
            }
            if (gmap != null && GPS_Latitude != 0 && GPS_Longitude != 0) {
                gmap.updateCamera(MagnetBearing, azimuth, GPS_Latitude, GPS_Longitude, zoom_map);
            }

            // Invalidating itself schedules the next onDraw, so this view redraws continuously.
            this.bringToFront();
            this.invalidate();

            upperLayoutView.bringToFront();
            upperLayoutView.invalidate();
            dataView.draw(paintScreen, azimuth, pitch, roll,
                    GPS_Latitude, GPS_Longitude, OrSensorY, allSensors, ar_radar, paintCircle);

            // click_object is static; this block runs once per set flag and clears it at the end.
            if (DataView.click_object) {
                //transport
                if (DataView.ho[0] > 2) {
                    transport_id = DataView.ho[0];
                    ActivateBike();
                    UpdateArtefakt("key_car", -1, 1);
                } else if (DataView.ho[0] > 1) {
                    transport_id = DataView.ho[0];
                    ActivateBike();
                    UpdateArtefakt("velo", -1, 1);
                } else if (DataView.ho[0] > 0) {
                    transport_id = DataView.ho[0];
                    ActivateShoose();
                    UpdateArtefakt("keds", -1, 1);
                }

                //diplomfind
                int diplomfind = DataView.ho[2];
                // Level 1 grants both Gram and Shcool; levels 2 and 3 grant only their own
                // diploma.
                if (diplomfind > 2) {
                    Univer = true;
                    ActivateUniver();
                    UpdateArtefakt("diploma", -1, 1);
                } else if (diplomfind > 1) {
                    Tech = true;
                    ActivateTech();
                    UpdateArtefakt("diploma", -1, 1);
                } else if (diplomfind > 0) {
                    Gram = true;
                    ActivateGram();
                    Shcool = true;
                    ActivateShcool();
                    UpdateArtefakt("diploma", -1, 1);
                }

                //coins
                if (DataView.ho[3] > 0) {
                    CurrencyUP(DataView.ho[3], true);
                    UpdateArtefakt("coins", -1, 1);
                    DataView.ho[3] = 0;
                }

                //bottles
                if (DataView.ho[4] > 0) {
                    ButtleUP(DataView.ho[4], true);
                    UpdateArtefakt("bottlesbox", -1, 1);
                    DataView.ho[4] = 0;
                }

                //beer
                if (DataView.ho[5] > 0) {
                    // Each beer gives 10 happiness, e.g. ho[5] = 2 gives 20, plus 0 to 7
                    // popularity.
                    HappinessUP(DataView.ho[5] * 10);
                    PopularityUP(randomizer.nextInt(8), true);
                    UpdateArtefakt("beer", -1, 1);
                    DataView.ho[5] = 0;
                }

                //bottle
                if (DataView.ho[6] > 0) {
                    // Each bottle gives 15 happiness, plus 0 to 50 popularity.
                    HappinessUP(DataView.ho[6] * 15);
                    PopularityUP(randomizer.nextInt(51), true);
                    UpdateArtefakt("onebottle", -1, 1);
                    DataView.ho[6] = 0;
                }

                //eat
                if (DataView.ho[7] > 0) {
                    // Each burger gives 10 satiety, plus 0 to 3 popularity.
                    SatietyUP(DataView.ho[7] * 10);
                    PopularityUP(randomizer.nextInt(4), true);
                    UpdateArtefakt("burger", -1, 1);
                    DataView.ho[7] = 0;
                }

                //first_aid_kit
                if (DataView.ho[8] > 0) {
                    HealthUP(DataView.ho[8] * 10);
                    UpdateArtefakt("aptechka", -1, 1);
                    DataView.ho[8] = 0;
                }

                //GoldTeeth
                if (DataView.ho[9] > 0) {
                    // Gold teeth are credited only while the Google API client is connected, but
                    // the slot is consumed either way.
                    if (mGoogleApiClient != null && mGoogleApiClient.isConnected())
                        GoldTeethUP(DataView.ho[9], true);
                    UpdateArtefakt("teeth", -1, 1);
                    DataView.ho[9] = 0;
                }

                //artefact by number and count
                if (DataView.ho[11] > 0 && DataView.ho[12] > 0) {
                    PopularityUP(1000, true);
                    UpdateArtefakt("", DataView.ho[11], DataView.ho[12]);
                    DataView.ho[11] = 0;
                    DataView.ho[12] = 0;
                }

                //Share
                if (DataView.ho[13] > 0) {
                    PopularityUP(1000, true);
                    // Random share values in 0 to 29 and 0 to 4.
                    ShareUP(randomizer.nextInt(30), randomizer.nextInt(5));
                    UpdateArtefakt("box", -1, 1);
                    DataView.ho[13] = 0;
                }

                //casewithmon
                if (DataView.ho[14] > 0) {
                    PopularityUP(1000, true);
                    // Adds 0 to 19999 currency.
                    CurrencyUP(randomizer.nextInt(20000), true);
                    UpdateArtefakt("casewithmon", -1, 1);
                    DataView.ho[14] = 0;
                }

                //money
                if (DataView.ho[15] > 0) {
                    PopularityUP(1000, true);
                    CurrencyUP(randomizer.nextInt(1000), true);
                    UpdateArtefakt("money", -1, 1);
                    DataView.ho[15] = 0;
                }

                //flat
                if (DataView.ho[16] > 0) {
                    PopularityUP(1000, true);
                    Flat = true;
                    ActivateFlat();
                    UpdateArtefakt("key_flat", -1, 1);
                    DataView.ho[16] = 0;
                }
                DataView.click_object=false;
            }
        }
    }

}
