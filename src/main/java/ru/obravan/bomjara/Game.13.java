package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Activity whose Activate methods bring buttons and labels in line with the status flags. Each
 * method sets both the on and off states, so calling it again is harmless.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

	private CustomViewPager viewPager;

    /**
     * Shown only while AgeOfDeath is true and TabletAgeing is false.
     */
    private int intAgeOfDeath;
    /**
     * Any value above zero counts as an active time machine. Zero or a negative value shows the
     * normal button.
     */
    private int TimeMachine;

    private boolean AgeOfDeath;
    private boolean President;
    private boolean MinisterFinance;
    private boolean MinisterDefence;
    private boolean Oppositionist;
    private boolean GetPass;
    private boolean TabletAgeing;

    /**
     * The two buttons always end up in opposite states: the become button on page 9 is disabled
     * exactly while the weapon-trade action on page 5 is enabled.
     */
    private void ActivateMinisterDefence(){
        // Requires a MainPagerAdapter whose pages list already holds these views at the fixed
        // indexes. Otherwise the cast or a button lookup fails.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(MinisterDefence){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterDefence);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butTradeWeapon);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * Same opposite pairing as the defence role, using the budget button on page 5.
     */
    private void ActivateMinisterFinance(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(MinisterFinance){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomeMinisterFinance);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butBudget);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * Unlike the minister roles, the become button is never disabled here. Only its text and
     * background mark the held state.
     */
    private void ActivatePresident(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        if(President){
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }else{
            Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butBecomePresident);
            ButtonChange.setText(getResources().getString(R.string.becomepresident));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
            ButtonChange = (Button) pagerAdapter.pages.get(5).findViewById(R.id.butGovernCountry);
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }
    }

    /**
     * This can only grant the presidency. Without Oppositionist nothing changes, and President is
     * never cleared here.
     */
    private void ActivateRevolution(){
        if(Oppositionist) {
            President = true;
            ActivatePresident();
        }
    }

    private void ActivateAgeOfDeath(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTellFortunesDeath);
        TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtAg);
        if(AgeOfDeath){
            // TabletAgeing hides the known age of death behind "no RIP". For example, with
            // intAgeOfDeath 70 the label otherwise ends with "(RIP - 70):".
            if(TabletAgeing) TxtChange.setText(getResources().getString(R.string.age_2) + "\n(no RIP!):"); else
            TxtChange.setText(getResources().getString(R.string.age_2) + "\n(RIP - " + intAgeOfDeath + "):");
            // Once the age of death is known, fortune telling is disabled.
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            TxtChange.setText(getResources().getString(R.string.age));
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateGetPass(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(9).findViewById(R.id.butGetPass);
        if (GetPass){
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateTabletAgeing(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTabletAgeing);
        if (TabletAgeing){
            ButtonChange.setEnabled(false);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }else{
            ButtonChange.setEnabled(true);
            ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
        }
    }

    private void ActivateTimeMachine(){
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butTimeMachine);
        if (TimeMachine > 0){
            ButtonChange.setText(getResources().getString(R.string.TimeMachine_true));
            ButtonChange.setBackgroundResource(R.drawable.button_style_true);
        }else{
            ButtonChange.setText(getResources().getString(R.string.TimeMachine));
            ButtonChange.setBackgroundResource(R.drawable.button_style);
        }
    }

}
