package ru.obravan.bomjara;

import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private CustomViewPager viewPager;
    private MemoryTrainer viewMemTrainer;
    RadarMarkerView radarMarkerView;
    static DataView dataView;
    static PaintUtils paintScreen;
    private ArDisplayView arDisplay;
    private FrameLayout arViewPane;
    private FrameLayout arViewMap;

    RelativeLayout upperLayerLayout;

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

    int ar_radar;
    int on_camera_ar;
    int zoom_map;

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


    FragmentTransaction fragmentTransaction;
    static MyMap gmap;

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
        if (gmap!=null) gmap=null;

        images_ar.clear();
        images_ar_mini.clear();
        if (sensorMgr!=null) sensorMgr=null;

        StopLocation();

    }

    // ************** LOADING image AR **************
    static ArrayList<Bitmap> images_ar=new ArrayList<>();
    static ArrayList<Bitmap> images_ar_mini=new ArrayList<>();
    int countImages_ar;
    Handler LoadImageARHandler;
    int imageAR_size;

    // ************** AR **************
    SensorManager sensorMgr;
    /**
     * Low-pass filtered readings; null until the first event of that sensor type.
     */
    float[] gravSensorVals;
    float[] magSensorVals;
    /**
     * Raw copies of the latest reading, kept alongside the filtered values.
     */
    private float[] grav = new float[3];
    private float[] mag = new float[3];
    private float[] RTmp = new float[9];
    private float[] I = new float[9];
    private float[] results = new float[3];
    float azimuth,pitch,roll;
    boolean isInited;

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

    private int screenWidth, screenHeight;
    boolean allSensors;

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

    float OrSensorY;

    boolean paintCircle;
    boolean UPD_MemGame;
    boolean UPD_Loc;
    boolean MagnetBearing;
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

}
