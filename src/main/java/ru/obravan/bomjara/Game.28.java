package ru.obravan.bomjara;

import android.graphics.Color;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Activity for the main game screen. The club tab tracks seven items by index: 0 hall, 1 bars, 2
 * barmen, 3 alcohol, 4 tables, 5 waiters, 6 appetizers.
 */
public class Game
        extends TrackedActivity
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    /**
     * Count of each club item, read by GetClub at indexes 0..6.
     */
    private JSONArray JSONArrayClub;
    private CustomViewPager viewPager;
    /**
     * Selects the seasonal price factors. Only 1..4 are handled; any other value gives factor 0,
     * so every price, income and expense becomes 0.
     */
    private int season_id;
    /**
     * Chooses the normal or the disabled text colour for counts that are not short.
     */
    private boolean Club;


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
            PriceClub += CountSelect * intPrice;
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

}
