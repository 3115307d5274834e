package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * This is the main game activity. It receives clicks, long clicks, touches and sensor events
 * through the interfaces it implements, and it keeps the family state in the fields below.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
    private CustomViewPager viewPager;
    private String StrArrayChildren;
    private float AgeChild;
    /**
     * This value indexes R.array.SexBoyGirl. A value above zero marks the sex as known, which
     * disables the ultrasound button.
     */
    private int SexBoyGirl;
    /**
     * This value is shown on a bar with a maximum of 280. A value above zero counts as an ongoing
     * pregnancy.
     */
    private int Pregnancy;
    /**
     * Upbringing and Care are shown on bars with a maximum of 100.
     */
    private int Upbringing;
    private int Care;
    /**
     * This array is rebuilt from StrArrayChildren on every ActivateFamily call.
     */
    private JSONArray JSONArrayChildren;
    private boolean ConceiveChild;
    private float DaysOfMarried;
    private boolean GetMarried;
    /**
     * This value is shown on a bar with a maximum of 100.
     */
    private int WifeLoyalty;

    // Enables or disables the spouse, pregnancy and child controls of the family page and updates their texts
    private void ActivateFamily() {
        // An empty string means no children were stored, so parsing is skipped and an empty array
        // is used.
        if (StrArrayChildren.isEmpty())
            JSONArrayChildren = new JSONArray();
        else {
            // Text that JSONArray cannot parse is discarded and replaced by an empty array. This
            // method does not report the loss.
            try {
                JSONArrayChildren = new JSONArray(StrArrayChildren);
            } catch (JSONException | NullPointerException e) {
                JSONArrayChildren = new JSONArray();
            }
        }

        // The field is overwritten with the parsed form. After a failed parse it holds the
        // serialized empty array from then on, not the original text.
        StrArrayChildren = JSONArrayChildren.toString();

        // Every view below is looked up on page 14 of the adapter's pages list. That page must
        // already be inflated and contain these ids, or findViewById returns null and the casts or
        // setters fail.
        MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
        // These two views are fetched before the branches because every path writes their text at
        // the end of the method.
        TextView txtAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtAgeChild));
        TextView txtSexBoyGirl = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSexBoyGirl));

        int Married_age_full;
        float Married_age_day_f;
        int Married_age_day;
        // The married branch enables every spouse, pregnancy and child-info view. Only the
        // conception and ultrasound buttons have conditions of their own.
        if (GetMarried) {
            TextView txtTitleFamily = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleFamily));
            txtTitleFamily.setEnabled(true);
            txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txDaysOfMarried));
            txDaysOfMarried.setEnabled(true);
            txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDaysOfMarried));
            txtDaysOfMarried.setEnabled(true);
            txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour));
            // The whole part comes from Math.round and the remainder is scaled by 1000 into the
            // second number. For example, DaysOfMarried 2.25 gives 2 and 250.
            Married_age_full = Math.round(DaysOfMarried);
            Married_age_day_f = DaysOfMarried - Married_age_full;
            Married_age_day = Math.round(1000 * Married_age_day_f);
            txtDaysOfMarried.setText(Married_age_full + " " + Plurals_Age(Married_age_full) + " " + Married_age_day + " " + Plurals_Day(Married_age_day));

            TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
            txMoneyForWife.setEnabled(true);
            txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
            txtMoneyForWife.setEnabled(true);
            txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour));
            // The amount comes from GetMoneyForWife and is printed with the currency word and the
            // per-day suffix.
            int moneyforwife = GetMoneyForWife();
            txtMoneyForWife.setText(moneyforwife + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday));

            TextView txtWifeLoyalty = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWifeLoyalty));
            txtWifeLoyalty.setEnabled(true);
            txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour));

            SeekBar seekBar_WifeLoyalty = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_WifeLoyalty));
            seekBar_WifeLoyalty.setEnabled(true);
            // The maximum is set before the progress because a SeekBar clamps progress to its
            // current maximum. Reversing the two calls could cut WifeLoyalty short if the bar's
            // previous maximum was lower.
            seekBar_WifeLoyalty.setMax(100);
            seekBar_WifeLoyalty.setProgress(WifeLoyalty);

            TextView txtDivorce = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDivorce));
            txtDivorce.setEnabled(true);
            txtDivorce.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtLove = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtLove));
            txtLove.setEnabled(true);
            txtLove.setTextColor(getResources().getColor(R.color.text_colour));

            Button butKissWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butKissWife);
            butKissWife.setEnabled(true);
            butKissWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuFlawersForWife);
            butByuFlawersForWife.setEnabled(true);
            butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuDressForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDressForWife);
            butByuDressForWife.setEnabled(true);
            butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuPhoneForWife);
            butByuPhoneForWife.setEnabled(true);
            butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDiamondForWife);
            butByuDiamondForWife.setEnabled(true);
            butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butTravelingWithWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butTravelingWithWife);
            butTravelingWithWife.setEnabled(true);
            butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour));

            Button butConceiveChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butConceiveChild);
            // Conceiving is blocked only while both ConceiveChild is set and Pregnancy is above
            // zero. If either is false or zero, the button stays available.
            if (ConceiveChild && Pregnancy > 0) {
                butConceiveChild.setEnabled(false);
                butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                butConceiveChild.setEnabled(true);
                butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour));
            }

            ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(14).findViewById(R.id.progressBar_Baby);
            progressBar_Baby.setEnabled(true);
            // Pregnancy is drawn on a 0..280 scale. ProgressBar clamps values outside that range,
            // so the bar shows at most full.
            progressBar_Baby.setMax(280);
            progressBar_Baby.setProgress(Pregnancy);

            Button butUltrasonography = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butUltrasonography);
            // Once SexBoyGirl is above zero the ultrasound button is disabled. The same value
            // selects the text shown at the end of this method.
            if (SexBoyGirl > 0) {
                butUltrasonography.setEnabled(false);
                butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                butUltrasonography.setEnabled(true);
                butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour));
            }

            TextView txtSex = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSex));
            txtSex.setEnabled(true);
            txtSex.setTextColor(getResources().getColor(R.color.text_colour));

            txtSexBoyGirl.setEnabled(true);
            txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txAgeChild));
            txAgeChild.setEnabled(true);
            txAgeChild.setTextColor(getResources().getColor(R.color.text_colour));

            txtAgeChild.setEnabled(true);
            txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtTitleBaby = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleBaby));
            txtTitleBaby.setEnabled(true);
            txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtPregnancy = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtPregnancy));
            txtPregnancy.setEnabled(true);
            txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            // When unmarried, every spouse action is disabled, along with conception and
            // ultrasound.
            Button butKissWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butKissWife);
            butKissWife.setEnabled(false);
            butKissWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuFlawersForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuFlawersForWife);
            butByuFlawersForWife.setEnabled(false);
            butByuFlawersForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuDressForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDressForWife);
            butByuDressForWife.setEnabled(false);
            butByuDressForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuPhoneForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuPhoneForWife);
            butByuPhoneForWife.setEnabled(false);
            butByuPhoneForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butByuDiamondForWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butByuDiamondForWife);
            butByuDiamondForWife.setEnabled(false);
            butByuDiamondForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butTravelingWithWife = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butTravelingWithWife);
            butTravelingWithWife.setEnabled(false);
            butTravelingWithWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butConceiveChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butConceiveChild);
            butConceiveChild.setEnabled(false);
            butConceiveChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butUltrasonography = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butUltrasonography);
            butUltrasonography.setEnabled(false);
            butUltrasonography.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtWifeLoyalty = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWifeLoyalty));
            txtWifeLoyalty.setEnabled(false);
            txtWifeLoyalty.setTextColor(getResources().getColor(R.color.text_colour_disable));

            ProgressBar progressBar_Baby = (ProgressBar) pagerAdapter.pages.get(14).findViewById(R.id.progressBar_Baby);
            // Disabled bars are still given their maximum and stored progress, so they show the
            // saved values greyed out rather than stale ones.
            progressBar_Baby.setMax(280);
            progressBar_Baby.setProgress(Pregnancy);
            progressBar_Baby.setEnabled(false);

            SeekBar seekBar_WifeLoyalty = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_WifeLoyalty));
            seekBar_WifeLoyalty.setMax(100);
            seekBar_WifeLoyalty.setProgress(WifeLoyalty);
            seekBar_WifeLoyalty.setEnabled(false);

            TextView txtDivorce = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDivorce));
            txtDivorce.setEnabled(false);
            txtDivorce.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtLove = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtLove));
            txtLove.setEnabled(false);
            txtLove.setTextColor(getResources().getColor(R.color.text_colour_disable));

            // Written as !(x > 0), this test is also true for zero, negative and NaN values. The
            // family header, marriage counter and money lines are greyed out only when there is
            // neither a child nor a pregnancy.
            if (!(AgeChild > 0) && !(Pregnancy > 0)) {
                TextView txtTitleFamily = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleFamily));
                txtTitleFamily.setEnabled(false);
                txtTitleFamily.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txDaysOfMarried));
                txDaysOfMarried.setEnabled(false);
                txDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtDaysOfMarried = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtDaysOfMarried));
                txtDaysOfMarried.setEnabled(false);
                txtDaysOfMarried.setTextColor(getResources().getColor(R.color.text_colour_disable));
                // The marriage counter text is still refreshed while greyed out, so it shows the
                // stored DaysOfMarried.
                Married_age_full = Math.round(DaysOfMarried);
                Married_age_day_f = DaysOfMarried - Married_age_full;
                Married_age_day = Math.round(1000 * Married_age_day_f);

                txtDaysOfMarried.setText(Married_age_full + " " + Plurals_Age(Married_age_full) + " " + Married_age_day + " " + Plurals_Day(Married_age_day));

                TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
                txMoneyForWife.setEnabled(false);
                txMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));
                TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
                txtMoneyForWife.setEnabled(false);
                txtMoneyForWife.setTextColor(getResources().getColor(R.color.text_colour_disable));

                // A literal 0 is shown instead of calling GetMoneyForWife, so an unmarried player
                // with no child always reads zero per day.
                txtMoneyForWife.setText(0 + " " + Plurals_Rub(0) + " " + getResources().getString(R.string.inday));

                TextView txtTitleBaby = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtTitleBaby));
                txtTitleBaby.setEnabled(false);
                txtTitleBaby.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtPregnancy = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtPregnancy));
                txtPregnancy.setEnabled(false);
                txtPregnancy.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txtSex = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSex));
                txtSex.setEnabled(false);
                txtSex.setTextColor(getResources().getColor(R.color.text_colour_disable));

                txtSexBoyGirl.setEnabled(false);
                txtSexBoyGirl.setTextColor(getResources().getColor(R.color.text_colour_disable));

                TextView txAgeChild = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txAgeChild));
                txAgeChild.setEnabled(false);
                txAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

                txtAgeChild.setEnabled(false);
                txtAgeChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
            } else {
                TextView txMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txMoneyForWife));
                txMoneyForWife.setText(getResources().getString(R.string.Alimony));

                TextView txtMoneyForWife = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtMoneyForWife));
                int moneyforwife = GetMoneyForWife();
                txtMoneyForWife.setText(moneyforwife + " " + Plurals_Rub(moneyforwife) + " " + getResources().getString(R.string.inday));
            }
        }

        // The child controls depend only on AgeChild, not on marriage. A child keeps its controls
        // after a divorce.
        if (AgeChild > 0) {
            SeekBar seekBar_upbringing = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_upbringing));
            seekBar_upbringing.setEnabled(true);
            // As with the loyalty bar, the maximum is set before the progress so that values up to
            // 100 are not clamped.
            seekBar_upbringing.setMax(100);
            seekBar_upbringing.setProgress(Upbringing);

            SeekBar seekBar_care = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_care));
            seekBar_care.setEnabled(true);
            seekBar_care.setMax(100);
            seekBar_care.setProgress(Care);

            Button butBuyToyForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyToyForChild);
            butBuyToyForChild.setEnabled(true);
            butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butSpendingMoney = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butSpendingMoney);
            butSpendingMoney.setEnabled(true);
            butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyPhoneForChild);
            butBuyPhoneForChild.setEnabled(true);
            butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butEducationChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butEducationChild);
            butEducationChild.setEnabled(true);
            butEducationChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butWorkChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkChild);
            butWorkChild.setEnabled(true);
            butWorkChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyCarForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyCarForChild);
            butBuyCarForChild.setEnabled(true);
            butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyFlatForChild);
            butBuyFlatForChild.setEnabled(true);
            butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour));

            Button butPresentFromChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butPresentFromChild);
            butPresentFromChild.setEnabled(true);
            butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtUpbringing = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUpbringing));
            txtUpbringing.setEnabled(true);
            txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtUnpretentious = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUnpretentious));
            txtUnpretentious.setEnabled(true);
            txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtSpoilt = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSpoilt));
            txtSpoilt.setEnabled(true);
            txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtCare = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtCare));
            txtCare.setEnabled(true);
            txtCare.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtIgnore = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIgnore));
            txtIgnore.setEnabled(true);
            txtIgnore.setTextColor(getResources().getColor(R.color.text_colour));

            TextView txtWorry = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWorry));
            txtWorry.setEnabled(true);
            txtWorry.setTextColor(getResources().getColor(R.color.text_colour));
        } else {
            // In the disabled branch both bars still receive their maximum and current values, so
            // Upbringing and Care remain visible.
            SeekBar seekBar_upbringing = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_upbringing));
            seekBar_upbringing.setMax(100);
            seekBar_upbringing.setProgress(Upbringing);
            seekBar_upbringing.setEnabled(false);

            SeekBar seekBar_care = ((SeekBar) pagerAdapter.pages.get(14).findViewById(R.id.seekBar_care));
            seekBar_care.setMax(100);
            seekBar_care.setProgress(Care);
            seekBar_care.setEnabled(false);

            TextView txtUpbringing = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUpbringing));
            txtUpbringing.setEnabled(false);
            txtUpbringing.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtUnpretentious = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtUnpretentious));
            txtUnpretentious.setEnabled(false);
            txtUnpretentious.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtSpoilt = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtSpoilt));
            txtSpoilt.setEnabled(false);
            txtSpoilt.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtCare = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtCare));
            txtCare.setEnabled(false);
            txtCare.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtIgnore = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtIgnore));
            txtIgnore.setEnabled(false);
            txtIgnore.setTextColor(getResources().getColor(R.color.text_colour_disable));

            TextView txtWorry = ((TextView) pagerAdapter.pages.get(14).findViewById(R.id.txtWorry));
            txtWorry.setEnabled(false);
            txtWorry.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyToyForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyToyForChild);
            butBuyToyForChild.setEnabled(false);
            butBuyToyForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butSpendingMoney = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butSpendingMoney);
            butSpendingMoney.setEnabled(false);
            butSpendingMoney.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyPhoneForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyPhoneForChild);
            butBuyPhoneForChild.setEnabled(false);
            butBuyPhoneForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butEducationChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butEducationChild);
            butEducationChild.setEnabled(false);
            butEducationChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butWorkChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butWorkChild);
            butWorkChild.setEnabled(false);
            butWorkChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyCarForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyCarForChild);
            butBuyCarForChild.setEnabled(false);
            butBuyCarForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butBuyFlatForChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butBuyFlatForChild);
            butBuyFlatForChild.setEnabled(false);
            butBuyFlatForChild.setTextColor(getResources().getColor(R.color.text_colour_disable));

            Button butPresentFromChild = (Button) pagerAdapter.pages.get(14).findViewById(R.id.butPresentFromChild);
            butPresentFromChild.setEnabled(false);
            butPresentFromChild.setTextColor(getResources().getColor(R.color.text_colour_disable));
        }

        // This uses the same split as the marriage counter. For example, AgeChild 1.2 gives 1 and
        // 200. It runs in every state, so the age text is refreshed even while the child controls
        // are disabled.
        int age_full = Math.round(AgeChild);
        float age_day_f = AgeChild - age_full;
        int age_day = Math.round(1000 * age_day_f);
        txtAgeChild.setText(age_full + " " + Plurals_Age(age_full) + " " + age_day + " " + Plurals_Day(age_day));

        // SexBoyGirl is used directly as an index into R.array.SexBoyGirl. It must stay within
        // that array's bounds, or this line throws ArrayIndexOutOfBoundsException.
        txtSexBoyGirl.setText(getResources().getStringArray(R.array.SexBoyGirl)[SexBoyGirl]);
    }
}
