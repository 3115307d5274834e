package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import java.security.SecureRandom;
import java.util.ArrayList;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener {

    static ArrayList<Bitmap> images_ar = new ArrayList<>();

    int zoom_map, countImages_ar, ar_radar;

    private SecureRandom randomizer;
    private int transport_id, home_id;
    private boolean
            Gram;
    private boolean Shcool,
            Tech,
            Univer,
            Flat;

    static MyMap gmap;
    static DataView dataView;

    float azimuth, pitch, roll;
    boolean isInited;

    double GPS_Latitude, GPS_Longitude;
    double Network_Latitude, Network_Longitude;
    float Bearing_GPS, Bearing_Network;
    boolean only_gps, allSensors;

    float OrSensorY;
    int[] haveobject;

    static PaintUtils paintScreen;
    boolean paintCircle, MagnetBearing;
    Handler LoadImageARHandler;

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
            if (gmap != null && GPS_Latitude != 0 && GPS_Latitude != 0) {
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
