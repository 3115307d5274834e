package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Covers the getResources().getColor(int) calls below, which are deprecated from API 23 on.
 */
@SuppressWarnings("deprecation")
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
	
	private boolean Farm;	
	private boolean HireManager;
	/**
	 * Day counter for the hired manager; it is reset to 0 whenever the manager is not hired.
	 */
	private int HireManager_day;
	
	private boolean GetMarried;
	private boolean HighLife;
	private int status_id;
	/**
	 * Reset to 0 by ActivateFit whenever Fit is off.
	 */
	private int Fit_day;
	private boolean Fit;
	
	private boolean LeaseFlat;
	private boolean LeaseOffice;
	/**
	 * Both lease counters are reset to 0 on every call to their Activate method, whether or not
	 * the lease is active.
	 */
	private int LeaseFlat_day;
	private int LeaseOffice_day;
	
	private JSONArray JSONArrayFarm;
	private JSONArray JSONArrayClub;
	
	private int transport_id;
	
	/**
	 * String copy of JSONArrayFarm; it is reassigned after the array is cleared on sale so the two
	 * stay in step.
	 */
	private String StrArrayFarm;
	private String StrArrayClub;
	private CustomViewPager viewPager;
	private boolean Club;
	private boolean HireAdministrator;
	private int HireAdministrator_day;
	
//========================================================================================================================================================	
	private void ActivateHireManager(){
		// Page indices are positions in the adapter's page list: 12 is the farm page, 13 the club
		// page, 7 transport, 8 lease, 2 and 3 the personal pages, and 1 the status page.
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		if(this.HireManager){
			Button ButtonChange = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
			ButtonChange.setText(getResources().getString(R.string.hiremanager_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// при нанятом управляющем работать на ферме самому нельзя
			if(Farm){
				Button butWorkFarm = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
				butWorkFarm.setEnabled(false);
				butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}

		} else {
			// The day count restarts from 0 on every call while no manager is hired, so a re-hire
			// starts a fresh count.
			this.HireManager_day=0;
			Button ButtonChange = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butHireManager);
			ButtonChange.setText(getResources().getString(R.string.hiremanager));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// сделать текст нормальным
			if(Farm){
				Button butWorkFarm = (Button) pagerAdapter.pages.get(12).findViewById(R.id.butWorkFarm);
				butWorkFarm.setEnabled(true);
				butWorkFarm.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
	private void ActivateHireAdministrator(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		if(this.HireAdministrator){
			Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator);
			ButtonChange.setText(getResources().getString(R.string.hireadministrator_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
			// при нанятом администраторе работать в клубе самому нельзя
			if(Club){
				Button butWorkClub = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(false);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour_disable));
			}

		} else {
			// As with the manager, the administrator's day count restarts whenever none is hired.
			this.HireAdministrator_day=0;
			Button ButtonChange = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butHireAdministrator);
			ButtonChange.setText(getResources().getString(R.string.hireadministrator));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
			// сделать текст нормальным
			if(Club){
				Button butWorkClub = (Button) pagerAdapter.pages.get(13).findViewById(R.id.butWorkClub);
				butWorkClub.setEnabled(true);
				butWorkClub.setTextColor(getResources().getColor(R.color.text_colour));
			}
		}
	}
//========================================================================================================================================================	
	private void SaleFarm(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Not cancelable, so the dialog closes only through Yes or No, and No releases the
		// orientation lock.
		builder.setCancelable(false);
		builder.setTitle("");
		
		// The price is read once before the dialog opens, so the amount shown and the amount paid
		// on Yes are the same.
		final long CurrentPriceFarm = GetSumPriceFarm();
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		builder.setMessage(getResources().getString(R.string.sale_farm)+" "+getResources().getString(R.string.cur_price_farm)+" + "+String.valueOf(CurrentPriceFarm));
	    builder.setCancelable(false);
		
	    builder.setPositiveButton(getResources().getString(R.string.yes), new
		        DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						MoneyUP(CurrentPriceFarm, false, false);
						// This reuses the same flags-off order as the club sale; the amount is
						// fixed here, not derived from the farm price.
						CurrencyUP(90000, true);
						
						// Ownership is cleared before ActivateHireManager runs, so that call only
						// resets the manager button and skips the farm work button.
						Farm = false;
						HireManager = false;
						HireManager_day=0;
						ActivateHireManager();
						// Clears all seven slots of the farm array to 0; a failure on one slot is
						// logged and the loop moves on to the next.
						for(int i = 0; i<7; i++){
							try {
								JSONArrayFarm.put(i, 0);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (NullPointerException e){
								e.printStackTrace();
							}
						}
						// Refreshed only after every slot has been cleared.
						StrArrayFarm = JSONArrayFarm.toString();
						
						ActivateFarm();
						
						ShowToast(getResources().getString(R.string.you_sale_Farm)+" "+getResources().getString(R.string.cur_price_farm)+" + "+String.valueOf(CurrentPriceFarm));
						// обновить текст статуса
				    	String Status = getResources().getStringArray(R.array.status)[status_id];
				    	TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);
				    	TxtChange.setText(Status);
				    	
						// Runs last so the day's processing sees the farm already sold and its
						// slots already cleared.
						NextDay();
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.no), new
			        DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							BlockOrientation(false);
						}
					});
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		// Orientation is locked before show() so a rotation can't recreate the activity while the
		// dialog is open.
		BlockOrientation(true);
		Dialog.show();	
	}
	private void SaleClub(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle("");
		
		final long CurrentPriceClub = GetSumPriceClub();
		final MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		builder.setMessage(getResources().getString(R.string.sale_Club)+" "+getResources().getString(R.string.cur_price_Club)+" + "+String.valueOf(CurrentPriceClub));
	    builder.setCancelable(false);
		
	    builder.setPositiveButton(getResources().getString(R.string.yes), new
		        DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						MoneyUP(CurrentPriceClub, false, false);
						// Mirrors SaleFarm step for step, using the club page, club flags and club
						// array.
						CurrencyUP(450000, true);
						
						Club = false;
						HireAdministrator = false;
						HireAdministrator_day=0;
						ActivateHireAdministrator();
						for(int i = 0; i<7; i++){
							try {
								JSONArrayClub.put(i, 0);
							} catch (JSONException e) {
								e.printStackTrace();
							} catch (NullPointerException e){
								e.printStackTrace();
							}
						}
						StrArrayClub = JSONArrayClub.toString();
						
						ActivateClub();
						
						ShowToast(getResources().getString(R.string.you_sale_Club)+" "+getResources().getString(R.string.cur_price_Club)+" + "+String.valueOf(CurrentPriceClub));
						// обновить текст статуса
				    	String Status = getResources().getStringArray(R.array.status)[status_id];
				    	TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);
				    	TxtChange.setText(Status);
				    	
						NextDay();
					}
				});
		builder.setNegativeButton(getResources().getString(R.string.no), new
			        DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							BlockOrientation(false);
						}
					});
		AlertDialog Dialog = builder.create();
		Dialog.setOwnerActivity(Game.this);
		BlockOrientation(true);
		Dialog.show();	
	}
	
//========================================================================================================================================================	
	private void ActivateShoose(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyShoose);
		// transport_id indexes R.array.transport. Each purchase button is disabled once the owned
		// tier reaches its level. For example, with transport_id 3 the shoes, bike and car buttons
		// are disabled, while the expensive car, plane and yacht buttons stay enabled.
		if(transport_id >0){
			// The shoes and bike methods update the transport label only above their own tier. The
			// car and higher methods update it on every call.
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateBike(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyBike);
		if(transport_id >1){
			String transport = getResources().getStringArray(R.array.transport)[transport_id];
			TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
			TxtChange.setText(transport);
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateCar(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyCar);
		// Read before the tier check, so transport_id must be in range even when the button stays
		// enabled.
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >2){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateExpCar(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyExpCar);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >3){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateFly(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyFly);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >4){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
	private void ActivateYacht(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(7).findViewById(R.id.butBuyYacht);
		String transport = getResources().getStringArray(R.array.transport)[transport_id];
		TextView TxtChange = (TextView) pagerAdapter.pages.get(1).findViewById(R.id.txtTransport);
		TxtChange.setText(transport);
		if(transport_id >5){
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
	}
//========================================================================================================================================================
	private void ActivateLeaseFlat(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseFlat);
		// A lease can't be bought twice; the button stays disabled while the lease is active.
		if(LeaseFlat){
			ButtonChange.setText(getResources().getString(R.string.leaseflat_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setText(getResources().getString(R.string.leaseflat));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
		LeaseFlat_day=0;
	}
	private void ActivateLeaseOffice(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(8).findViewById(R.id.butLeaseOffice);
		if(LeaseOffice){
			ButtonChange.setText(getResources().getString(R.string.leaseoffice_true));
			ButtonChange.setEnabled(false);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour_disable));
		} else {
			ButtonChange.setText(getResources().getString(R.string.leaseoffice));
			ButtonChange.setEnabled(true);
			ButtonChange.setTextColor(getResources().getColor(R.color.text_colour));
		}
		LeaseOffice_day=0;
	}
	
//======================================================================================================	
	private void ActivateGetMarried(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butGetMarried);
		// The same button is used for both marrying and divorcing; its label follows the
		// GetMarried flag.
		if(GetMarried){
			ButtonChange.setText(getResources().getString(R.string.GetDivorce));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.GetMarried));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
	private void ActivateHighLife(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(2).findViewById(R.id.butHighLife);
		if(HighLife){
			ButtonChange.setText(getResources().getString(R.string.HighLife_true));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			ButtonChange.setText(getResources().getString(R.string.HighLife));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
		ChangeButtonText();
	}
	
	private void ActivateFit(){
		MainPagerAdapter pagerAdapter = (MainPagerAdapter)viewPager.getAdapter();
		Button ButtonChange = (Button) pagerAdapter.pages.get(3).findViewById(R.id.butFit);
		// The same button turns fitness on and off; its label follows the Fit flag.
		if(Fit){
			ButtonChange.setText(getResources().getString(R.string.nofit));
			ButtonChange.setBackgroundResource(R.drawable.button_style_true);
		} else {
			this.Fit_day=0;
			ButtonChange.setText(getResources().getString(R.string.fit));
			ButtonChange.setBackgroundResource(R.drawable.button_style);
		}
	}
	
}
