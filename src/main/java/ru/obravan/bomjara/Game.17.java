package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Holding a plus or minus button starts a repeating change: onLongClick posts a code to
 * repeatUpdateHandler, and onTouch stops it when the finger lifts.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener
{

	// buttons
	private boolean autoIncrement;

	// plus-minus buttons
	Handler repeatUpdateHandler;

	private long long_money;

	@Override
	public boolean onLongClick(View v)
	{
		// Clears any repeat already queued, so a new long press never runs two repeat loops at
		// once.
		autoIncrement = false;
		repeatUpdateHandler.removeCallbacksAndMessages(null);
		
        switch (v.getId()) 
		{
			// The three image views change screens and start no repeat.
			case R.id.ImageViewBomj:
				ChangeBomj();
				break;
			case R.id.ImageViewCasino:
				ChangeGame();
				break;			
			case R.id.ImageViewLeaderboards:
				ChangeLeaderboards();
				break;
			// Each code's hundreds digit picks farm (1) or club (2), the tens digit the row, and
			// the units digit plus (1) or minus (2), the same split IncrementCounter takes. For
			// example, 172 means farm, row 7, remove one.
			case R.id.butPlusFields:
				autoIncrement = true;
				// Paging and rotation stay blocked until onTouch sees ACTION_UP for this button.
				BlockViewPager(true);
				BlockOrientation(true);
				repeatUpdateHandler.sendEmptyMessage(111);
		        break;
			case R.id.butMinusFields:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(112);
		        break;
			case R.id.butPlusCows:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(121);
		        break;
			case R.id.butMinusCows:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(122);
		        break;
			case R.id.butPlusEquipment:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(131);
		        break;
			case R.id.butMinusEquipment:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(132);
		        break;
			case R.id.butPlusChicken:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(141);
		        break;
			case R.id.butMinusChicken:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(142);
		        break;
			case R.id.butPlusGrains:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(151);
		        break;
			case R.id.butMinusGrains:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(152);
		        break;
			case R.id.butPlusPigs:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(161);
		        break;
			case R.id.butMinusPigs:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(162);
		        break;
			case R.id.butPlusPotatoes:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(171);
		        break;
			case R.id.butMinusPotatoes:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(172);
		        break;
			case R.id.butPlusHall:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(211);
		        break;
			case R.id.butMinusHall:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(212);
		        break;
			case R.id.butPlusBars:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(221);
		        break;
			case R.id.butMinusBars:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(222);
		        break;
			case R.id.butPlusBarmens:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(231);
		        break;
			case R.id.butMinusBarmens:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(232);
		        break;
			case R.id.butPlusAlcohol:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(241);
		        break;
			case R.id.butMinusAlcohol:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(242);
		        break;
			case R.id.butPlusTables:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(251);
		        break;
			case R.id.butMinusTables:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(252);
		        break;
			case R.id.butPlusWaiters:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(261);
		        break;
			case R.id.butMinusWaiters:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(262);
		        break;
			case R.id.butPlusAppetizers:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(271);
		        break;
			case R.id.butMinusAppetizers:
				autoIncrement = true;
				BlockViewPager(true);
				BlockOrientation(true);
		        repeatUpdateHandler.sendEmptyMessage(272);
		        break;
			default:
				break;
				
		}
		// Returning false leaves the long press unconsumed, so the view can still deliver its
		// click on release.
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch (v.getId()) 
		{
			case R.id.butPlusFields:
			case R.id.butMinusFields:
			case R.id.butPlusCows:
			case R.id.butMinusCows:
			case R.id.butPlusEquipment:
			case R.id.butMinusEquipment:
			case R.id.butPlusChicken:
			case R.id.butMinusChicken:
			case R.id.butPlusGrains:
			case R.id.butMinusGrains:
			case R.id.butPlusPigs:
			case R.id.butMinusPigs:
			case R.id.butPlusPotatoes:
			case R.id.butMinusPotatoes:
			case R.id.butPlusHall:
			case R.id.butMinusHall:
			case R.id.butPlusBars:
			case R.id.butMinusBars:
			case R.id.butPlusBarmens:
			case R.id.butMinusBarmens:
			case R.id.butPlusAlcohol:
			case R.id.butMinusAlcohol:
			case R.id.butPlusTables:
			case R.id.butMinusTables:
			case R.id.butPlusWaiters:
			case R.id.butMinusWaiters:
			case R.id.butPlusAppetizers:
			case R.id.butMinusAppetizers:
				// Only the lift stops the repeat; other touch actions leave it running.
				if (event.getAction() == MotionEvent.ACTION_UP)
				{
					autoIncrement = false;
					BlockViewPager(false);
			        BlockOrientation(false);
					repeatUpdateHandler.removeCallbacksAndMessages(null);
				}
			    break;
			default:
			    break;
		}
		// Returning false lets the view handle the touch itself, which is what detects the click
		// and the long press.
		return false;
	}
	
	// FarmClub: 1 - farm, 2 - club; Increment: 1 - add one, 2 - remove one
	private void IncrementCounter(int FarmClub, int Num, int Increment)
	{
		int intPrice;
		// Num arrives 1-based (rows 1 to 7 in the long-press codes) and is passed on 0-based.
		Num = Num - 1;
		
		if (Increment == 1)
		{
			if (FarmClub == 1)
			{
				intPrice = GetPriceFarm(0);
				// The int price widens to long for the comparison. When money is short, only a
				// toast is shown and the count stays the same.
				if (long_money >= intPrice)
				{
						UpdateFarm(Num, 1, true, true);
				}
				else
					ShowToast(getResources().getString(R.string.not_enough_money));
			}
			else if (FarmClub == 2)
			{
				// The club price is checked with argument 5 while the farm price uses 0, whatever
				// row is changed.
				intPrice = GetPriceClub(5);
				if (long_money >= intPrice)
					UpdateClub(Num, 1, true, true);
				else
					ShowToast(getResources().getString(R.string.not_enough_money));
			}
		}
		else if (Increment == 2)
		{
	    	// Removing one checks no money and is passed straight on with -1.
	    	if (FarmClub == 1)
	    	{
	    		UpdateFarm(Num, -1, true, true);
	    	}
	    	else if (FarmClub == 2)
	    	{
				UpdateClub(Num, -1, true, true);
	    	}
		}
		
	}

}
