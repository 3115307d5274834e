package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/*
 * Methods that refresh the purchase buttons on the property page (page 7)
 * and the home label on page 1.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener {

  private boolean Credit_Flat;
  private boolean Flat;
  private boolean Office;
  private boolean Cottage;
  private boolean Villa;
  private boolean LeaseFlat;
  private boolean LeaseOffice;

  private int Credit_Flat_day;

  private CustomViewPager viewPager;

  private int home_id;

  /**
   * Shows the mortgage button as active or inactive to match Credit_Flat.
   */
  private void ActivateFlatInCredit() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    // This needs at least eight pages in the adapter's list, with the property page at index 7.
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butFlatCredit);

    if (Credit_Flat) {
      ButtonChange.setText(getResources().getString(R.string.noipoteka));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {

      // Without a mortgage the day counter restarts at zero, so a new mortgage starts counting
      // from the beginning.
      Credit_Flat_day = 0;

      ButtonChange.setText(getResources().getString(R.string.ipoteka));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    // home_id must be a valid index into R.array.home, or this throws
    // ArrayIndexOutOfBoundsException. The label is rewritten here even if only a button changed.
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateFlat() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFlat);

    if (Flat) {
      ButtonChange.setText(getResources().getString(R.string.saleflat));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyflat));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
      // Once the flat is not owned, its lease is switched off and its button refreshed too, so a
      // lease never shows as active without the flat.
      LeaseFlat = false;
      ActivateLeaseFlat();
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateOffice() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyOffice);

    if (Office) {
      ButtonChange.setText(getResources().getString(R.string.saleoffice));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyoffice));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
      // Once the office is not owned, its lease is cleared and redrawn in the same way.
      LeaseOffice = false;
      ActivateLeaseOffice();
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  /**
   * Unlike the flat and office, the cottage has no lease to clear when it is not owned.
   */
  private void ActivateCottage() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCottage);

    if (Cottage) {
      ButtonChange.setText(getResources().getString(R.string.saleCottage));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyCottage));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }

  private void ActivateVilla() {
    MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
    Button ButtonChange;
    ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyVilla);

    if (Villa) {
      ButtonChange.setText(getResources().getString(R.string.saleVilla));
      ButtonChange.setBackgroundResource(R.drawable.button_style_true);
    }
    else {
      ButtonChange.setText(getResources().getString(R.string.buyVilla));
      ButtonChange.setBackgroundResource(R.drawable.button_style);
    }
    String home = getResources().getStringArray(R.array.home)[home_id];
    TextView TxtChange;
    TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtHome);
    TxtChange.setText(home);

  }
}
