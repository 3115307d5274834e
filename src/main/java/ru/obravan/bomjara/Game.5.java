package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.TextView;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener {
    //Уровень игры
    private int Level;

    TranslateAnimation animation_season_down1;
    TranslateAnimation animation_season_down2;

    //Выбор между Обычным и АР
    int ar_radar;

    //Проверка на длительное нажатие
    private boolean autoIncrement;

    //Выбор картинки
    private int int_backgroud;

    Thread tEnterExchange;
    Thread tNews;
    Thread tSeasons;

    //Выбор показа вести
    private boolean Show_news;

    //выбор автопрокручивания текста
    private boolean Autoscroll_menu;

    Handler LoadImageARHandler;
    Handler repeatUpdateHandler;

    private boolean show_seasons;
    private boolean anim_seasons;




    boolean UPD_MemGame;

    boolean UPD_Loc;

    private boolean bEndGame;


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
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);

        // Orientation stays locked while the dialog is open. Each button handler unlocks it before
        // acting.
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

}
