package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private CustomViewPager viewPager;

    //CLUB
    private boolean Club;
    private String StrArrayClub;
    private JSONArray JSONArrayClub;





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
                TXT.setEnabled(true);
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



}
