package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Main game screen. Parts of its state are also kept as JSON text in the StrArray fields. Each
 * Activate method is called after the matching flag changes, to bring the pager buttons in line
 * with it.
 */
public class Game extends TrackedActivity implements View.OnClickListener,
                                                     View.OnLongClickListener,
                                                     View.OnTouchListener,
                                                     SensorEventListener {

    /**
     * Stored as long so money can exceed the int range. Anything passed on as int is clamped
     * first.
     */
    private long long_money;
    /**
     * Money at the moment the exchange was entered, used to measure the gain on exit.
     */
    private long lngMoneyUpExchange;
    private int HireBodyguard_day;
    private int HireAdvocate_day;
    private int Trener_day;
    private CustomViewPager viewPager;

    private boolean Favourable;
    private boolean Dole;
    private boolean Pension;
    private boolean Deputat;
    private boolean Trener;
    private boolean AutoBottles;
    private boolean CreateWeb;
    private boolean OpenBank;
    private boolean LifeGuard;
    private boolean HireBodyguard;
    private boolean HireAdvocate;
    private boolean StartExchange;

    /**
     * Each array is the parsed form of the StrArray field of the same suffix. The two are
     * resynchronised in ActivateShare and ActivateProgress.
     */
    private JSONArray JSONArrayShare;
    private JSONArray JSONArrayShareRate;
    private JSONArray JSONArrayProgress;
    private JSONArray JSONArrayProgressDay;
    private JSONArray JSONArrayProgressMeasure;
    private String StrArrayShare;
    private String StrArrayShareRate;
    private String StrArrayProgress;
    private String StrArrayProgressDay;
    private String StrArrayProgressMeasure;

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
     * Rows of the trade list on page 10. The list is cleared each time the share selection is
     * rebuilt.
     */
    ArrayList<share_item> share_data;
    private ListAdapterShare AdapterShare;
    private float prevPriceShare;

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

}
