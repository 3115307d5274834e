package ru.obravan.bomjara;

import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Game screen activity. Progress and farm state live in the JSON arrays below, indexed by slot
 * number; every update writes the array first and then redraws the matching views on the pager
 * pages.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    private CustomViewPager viewPager;
    private boolean Farm;
    /**
     * Farm item counts, indexed 0..6 in the order fields, cows, equipment, chickens, grains, pigs,
     * potatoes, as mapped to views in UpdateFarm.
     */
    private JSONArray JSONArrayFarm;
    /**
     * Progress arrays are indexed by rating bar slot 0..5, as mapped in UpdateProgress.
     */
    private JSONArray JSONArrayProgress;
    private JSONArray JSONArrayProgressDay;
    private JSONArray JSONArrayProgressMeasure;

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
            // CountSelect * intPrice is int arithmetic, widened to long only after the multiply,
            // so each product must fit in an int.
            PriceFarm = PriceFarm + (CountSelect * intPrice);
        }
        return PriceFarm;
    }
}
