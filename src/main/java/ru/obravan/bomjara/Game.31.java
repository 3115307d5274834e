package ru.obravan.bomjara;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.SensorEventListener;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    boolean blnSign;

    public InterstitialAd interstitial;

    private CustomViewPager viewPager;

    private SecureRandom randomizer;

    private boolean connectingWait;

    int countWait;

    double GPS_Latitude;
    double GPS_Longitude;
    double Network_Latitude;
    double Network_Longitude;
    boolean UPD_Loc;
    Timer timer_gps;
    boolean only_gps;
    LocationManager lm;
    boolean gps_enabled;
    boolean network_enabled;

    boolean MagnetBearing;

    private final ResultCallback<Leaderboards.LoadPlayerScoreResult> LoadPlayerScoreResultCallback;

    private final ResultCallback<Leaderboards.LoadScoresResult> LoadLeaderboardAllResultCallback;

    LocationListener locationListenerGps;

    LocationListener locationListenerNetwork;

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
                timer_gps = new Timer();
                // Converts seconds to milliseconds, e.g. 20 becomes 20000 ms.
                timer_gps.schedule(new GetLastLocation(), timeout_gps * 1000);
            } else {
                only_gps = false;
            }
        }
    }

    /**
     * The receiver is registered only when no provider was enabled. A later provider change then
     * either stops tracking or restarts GetLocation.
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
        if (UPD_Loc && (!gps_enabled && !network_enabled)) {
            IntentFilter filter = new IntentFilter("android.location.PROVIDERS_CHANGED");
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

    class MyMap extends Fragment {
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
            try {
                if (!only_gps) {
                    if (GPS_Latitude == 0 && GPS_Longitude == 0) {
                        GPS_Latitude = map.getMyLocation().getLatitude();
                        GPS_Longitude = map.getMyLocation().getLongitude();
                    }
                }

            } catch (Exception e) {
                GPS_Latitude = 0;
                GPS_Longitude = 0;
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
}
