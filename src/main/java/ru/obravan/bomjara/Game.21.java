package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import java.security.SecureRandom;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener {
    private long long_money;

    private CustomViewPager viewPager;
    private CustomScrollView ScrollView13, ScrollView14;
    private boolean DisableViewPager = false;
    private SecureRandom randomizer;
    private boolean Zero;
    /**
     * Maps a count to the plural word form by its last digit, with 11 to 20 all using form 0. For
     * example, 15 gives 0, 21 gives 1, 25 gives 5 and 10 gives 0. The array needs at least 10
     * entries, and a negative count gives a negative index.
     */
    private String Plurals_Share(int share){
        int position;
        if (share > 10 && share < 21) {
            position = 0;
        }else {
            position = share % 10;
        }
        return getResources().getStringArray(R.array.plurals_share)[position];
    }
    private void Casino(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
        Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
        int selectRateid = spinRate.getSelectedItemPosition();
        // Stakes are stored as display strings with spaces, so "1 000" becomes 1000 before
        // parsing.
        int selectRate = (Integer.parseInt((getResources().getStringArray(R.array.buy_sell_currency)[selectRateid]).replaceAll(" ", "")));
        // The balance is checked once here, before the spin. The payout in onAnimationEnd uses
        // this same selectRate.
        if (selectRate <= long_money) {

            final ImageView imgRouletteNums = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteNums);
            ImageView imgRouletteTurn = (ImageView) pagerAdapter.pages.get(11).findViewById(R.id.imageRouletteTurn);

            // Both wheels turn 1440 degrees (four full turns) in opposite directions over the same
            // 4000 ms, so they stop together.
            RotateAnimation animation_roulette_turn = new RotateAnimation(0, 1440,
                    Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            animation_roulette_turn.setDuration(4000);
            animation_roulette_turn.setInterpolator(new DecelerateInterpolator());
            RotateAnimation animation_roulette_return = new RotateAnimation(1440, 0,
                    Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
            animation_roulette_return.setDuration(4000);
            animation_roulette_return.setInterpolator(new DecelerateInterpolator());
            // Only the turn animation has a listener, so the result is settled exactly once per
            // spin.
            animation_roulette_turn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Buttons stay blocked for the whole spin and are released only at the end of
                    // onAnimationEnd.
                    BlockButton(true, false);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
                    // nextInt(37) returns 0 to 36 inclusive, one cell per wheel pocket, with 0 as
                    // zero.
                    int WinCell = randomizer.nextInt(37);
                    // color_win: 0 - zero, 1 - red, 2 - black; even_win: 0 - zero, 1 - even, 2 - odd
                    byte even_win, color_win;
                    TextView textChange = (TextView) pagerAdapter.pages.get(11).findViewById(R.id.txtWinCell);
                    // These 18 numbers are red. 0 is zero, and every other number is black.
                    if (WinCell == 1 || WinCell == 3 || WinCell == 5 || WinCell == 7 || WinCell == 9 || WinCell == 12 ||
                            WinCell == 14 || WinCell == 16 || WinCell == 18 || WinCell == 19 || WinCell == 21 || WinCell == 23 ||
                            WinCell == 25 || WinCell == 27 || WinCell == 30 || WinCell == 32 || WinCell == 34 || WinCell == 36) {
                        textChange.setBackgroundResource(R.drawable.win_cell_red);
                        color_win = 1;
                    }else if (WinCell == 0){
                        textChange.setBackgroundResource(R.drawable.win_cell_zero);
                        color_win = 0;
                    }else {
                        textChange.setBackgroundResource(R.drawable.win_cell_black);
                        color_win = 2;
                    }
                    // Zero gets even_win 0, so neither the even bet nor the odd bet wins on 0.
                    if (WinCell != 0){
                        if (WinCell % 2 == 0){
                            even_win = 1;
                        }else {
                            even_win = 2;
                        }
                    }else {
                        even_win = 0;
                    }

                    textChange.setText(String.valueOf(WinCell));
                    AnimToast(textChange, 1700);
                    RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
                    RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
                    RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
                    RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
                    RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
                    RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
                    RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
                    RadioButton radioBut8 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
                    // Zero is true only after a winning bet on zero and is reset on every spin.
                    Zero = false;
                    // Only the first checked button in this order is settled. If none is checked,
                    // no money moves, but progress is still checked and the buttons are unblocked.
                    if (radioBut1.isChecked()) {
                        if (WinCell == 0) {
                            // A zero bet pays 35 times the stake on top of keeping it. A stake of
                            // 100 gains 3500, and a loss takes only the stake.
                            long money_win = selectRate * 35;
                            MoneyUP(money_win, false, false);
                            Zero = true;
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut2.isChecked()) {
                        if (color_win == 1) {
                            // Colour and parity bets pay even money, so a stake of 100 gains 100.
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut3.isChecked()) {
                        if (color_win == 2) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut4.isChecked()) {
                        if (even_win == 1) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut5.isChecked()) {
                        if (even_win == 2) {
                            long money_win = selectRate;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut6.isChecked()) {
                        // Each dozen pays twice the stake. Zero falls outside all three ranges, so
                        // it loses every dozen bet.
                        if (WinCell > 0 && WinCell <= 12) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut7.isChecked()) {
                        if (WinCell > 12 && WinCell <= 24) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    } else if (radioBut8.isChecked()) {
                        if (WinCell > 24 && WinCell <= 36) {
                            long money_win = selectRate * 2;
                            MoneyUP(money_win, false, false);
                            ProgressMeasureUpdate(4, (int) money_win);
                            ShowToast(getResources().getString(R.string.YouWinInRoulette) + " " + money_win + " " +
                                    Plurals_Rub(money_win));
                        } else {
                            MoneyDown(selectRate, false);
                            ProgressMeasure(4, 0);
                            ShowToast(getResources().getString(R.string.YouLoseInRoulette) + " -" + selectRate +
                                    " " + Plurals_Rub(selectRate));
                        }
                    }
                    // Runs after the payout, so slot 4 is checked against the value this spin just
                    // recorded.
                    CheckProgress(4);
                    // Must stay last so the buttons unlock only after the result is applied.
                    BlockButton(false, false);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // The two wheel images animate independently, and only imgRouletteNums carries the
            // result listener.
            imgRouletteNums.startAnimation(animation_roulette_turn);
            imgRouletteTurn.startAnimation(animation_roulette_return);
        }else {
            // No spin happens and nothing is charged when the stake exceeds the balance.
            ShowToast(getResources().getString(R.string.not_enough_money));
        }
    }
    /**
     * Paging and both scroll views are locked or unlocked together, and DisableViewPager mirrors
     * that state so other code can read it.
     */
    private void BlockViewPager(boolean Value) {
        if (Value) {
            DisableViewPager = true;
            viewPager.setPagingEnabled(false);
            ScrollView13.setScrollEnabled(false);
            ScrollView14.setScrollEnabled(false);
        } else {
            DisableViewPager = false;
            viewPager.setPagingEnabled(true);
            ScrollView13.setScrollEnabled(true);
            ScrollView14.setScrollEnabled(true);
        }
    }
}
