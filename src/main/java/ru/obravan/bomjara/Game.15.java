package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game activity. Pages are looked up by fixed index in the pager adapter, so the page order
 * must stay as these methods expect.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    // ----- Вспомогательные ----
    private CustomViewPager viewPager;                                  // пейджер страниц
    private SecureRandom randomizer;                                    // рандомайзер
    // ----- Тренажер памяти ----
    private MemoryTrainer viewMemTrainer;                               // Вид для тренажера памяти
    // ----- биржа ----
    private ListAdapterShare AdapterShare;                                      // адаптер для акций
    ArrayList<share_item> share_data;                                           // содержание листview для рейтинга акций
    private JSONArray JSONArrayShare;                                              // количество акций
    private JSONArray JSONArrayShareRate;                                          // курс акций
    /**
     * ChangeShare compares against this value to skip reloading rates.
     */
    private int prevselectidShare;                                              // предыдущее значение спинера акций
    // ----- статусы ----
    private boolean Favourable;                                                  // любимчик
    private boolean Dole;                                                        // пособие
    private boolean President;                                                   // президент
    private boolean MinisterFinance;                                             // министр финансов
    private boolean MinisterDefence;                                             // министр обороны
    private boolean Deputat;                                                     // депутат
    private boolean Oppositionist;                                             // скрытый оппозиционер
    private int status_id;                                                       // id статуса Бомжары
    private JSONArray JSONArrayArtefakt;                                          // артефакты
    private String StrArrayArtefakt;                                              // артефакты строчка
    private String StrArrayShareRate;                                             // рейтинг акций строчка
    private int TimeMachine;                                                      // использование машины времени
    private boolean ConceiveChild;                                                // Бомжара забеременел
    /**
     * 0 until the ultrasound, then 1 or 2.
     */
    private int SexBoyGirl;                                                       // Пол на ультразвуке
    // ----- time -----
    long TimeForMem;                                                              // время игры для тренажера памяти
    private Handler MemGameHandler;                                               // Handler для тренажера памяти
    boolean blnMemGameHandler;                                                  // Запущен ли Handler для тренажера памяти
    private Runnable updateTimerThread;                                           // таймер для тренажера памяти
    // ----- др -----
    int countImages_ar;                                                  // количество артефактов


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
            AlertDialog Dialog = builder.create();
            Dialog.setOwnerActivity(this);
            // Orientation is locked while the dialog is open and released when a time is picked.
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


}
