package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Deprecation is suppressed because Resources.getColor(int) is deprecated from API 23 on, and it
 * is called for every label below.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    // Parsed farm state, rebuilt by ActivateFarm from StrArrayFarm; it holds seven zeros when the
    // saved text is empty or cannot be parsed.
    private JSONArray JSONArrayFarm;
    private CustomViewPager viewPager;
    // Serialized form of JSONArrayFarm; ActivateFarm needs it to be non-null, because isEmpty() is
    // called on it before the try block.
    private String StrArrayFarm;
    // True when the farm is owned; it picks which of the two mirrored branches ActivateFarm runs.
    private boolean Farm;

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
}
