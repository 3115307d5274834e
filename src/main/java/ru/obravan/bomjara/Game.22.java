package ru.obravan.bomjara;

import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Main game screen. It receives clicks, long clicks, touches and sensor events itself.
 */
public class Game extends TrackedActivity implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener,
        SensorEventListener {

	private CustomViewPager viewPager;


    private boolean Shcool, Tech, Univer, UniverInLondon, Deputat, MinisterDefence, MinisterFinance, President, Oppositionist;  // Полученные дипломы и должности
    private boolean Farm, Pension, Club; // Ферма, пенсия и клуб по интересам
    private int home_id; // счетчик квартир
    private int status_id, prev_status_id; // текущий и предыдущий статус
    private int season_id;
    private int int_backgroud = 0;
    private int popularity;


	// Блокировка кнопок
	private void BlockButton(boolean Value, boolean withoutBomj) {
		if (Value) {
            // Paging and orientation are frozen together with the buttons, so nothing can move the
            // player off the screen while input is blocked.
            BlockViewPager(true);
            BlockOrientation(true);
			ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFood);
			imv.setEnabled(false);
            if (!withoutBomj) {
                imv = (ImageView) findViewById(R.id.ImageViewBomj);
                imv.setEnabled(false);
            }
			imv = (ImageView) findViewById(R.id.ImageViewJob);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewHealth);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewLearn);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFlat);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewIncome);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewCasino);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewExchange);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewSet);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewProgress);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFarm);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewClub);
			imv.setEnabled(false);
			imv = (ImageView) findViewById(R.id.ImageViewFamily);
			imv.setEnabled(false);
            imv = (ImageView) findViewById(R.id.ImageViewLeaderboards);
            imv.setEnabled(false);
			MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
            // Page 11 of the pager holds the roulette controls, so the adapter must already have
            // at least 12 pages built.
            Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
            butTurn.setEnabled(false);
            Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
            spinRate.setEnabled(false);
            RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
            radioBut.setEnabled(false);
            RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
            radioBut1.setEnabled(false);
            RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
            radioBut2.setEnabled(false);
            RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
            radioBut3.setEnabled(false);
            RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
            radioBut4.setEnabled(false);
            RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
            radioBut5.setEnabled(false);
            RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
            radioBut6.setEnabled(false);
            RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
            radioBut7.setEnabled(false);
		} else {
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
            Button butTurn = (Button) pagerAdapter.pages.get(11).findViewById(R.id.butTurn);
            butTurn.setEnabled(true);
            Spinner spinRate = (Spinner) pagerAdapter.pages.get(11).findViewById(R.id.spinRoulette);
            spinRate.setEnabled(true);
            RadioButton radioBut = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioZero);
            radioBut.setEnabled(true);
            RadioButton radioBut1 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioRed);
            radioBut1.setEnabled(true);
            RadioButton radioBut2 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioBlack);
            radioBut2.setEnabled(true);
            RadioButton radioBut3 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioEven);
            radioBut3.setEnabled(true);
            RadioButton radioBut4 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOdd);
            radioBut4.setEnabled(true);
            RadioButton radioBut5 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioOneDozen);
            radioBut5.setEnabled(true);
            RadioButton radioBut6 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTwoDozen);
            radioBut6.setEnabled(true);
            RadioButton radioBut7 = (RadioButton) pagerAdapter.pages.get(11).findViewById(R.id.radioTreeDozen);
            radioBut7.setEnabled(true);
            BlockViewPager(false);
            BlockOrientation(false);
            ImageView imv = (ImageView) findViewById(R.id.imageViewMain);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFood);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewBomj);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewJob);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewHealth);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewLearn);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFlat);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewIncome);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewCasino);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewPolitics);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewExchange);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewSet);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewProgress);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFarm);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewClub);
			imv.setEnabled(true);
			imv = (ImageView) findViewById(R.id.ImageViewFamily);
			imv.setEnabled(true);
            imv = (ImageView) findViewById(R.id.ImageViewLeaderboards);
            imv.setEnabled(true);
        }
	}

	private void ChangeStatus(int ChangeStat) // Изменяем статус
	{
		// 0 means "work the status out from diplomas, posts, housing and popularity". Any other
		// value is stored as the status as it is, so status 0 can never be set directly.
		if (ChangeStat == 0) // Установка статуса в соответствии с полученными записями
        {
            // The checks run in this order so the last one that matches wins: Oppositionist
            // overrides President, which overrides minister, deputy and every education rank. Only
            // status 1 is guarded by status_id < 1; the later ranks overwrite any current value
            // whenever their conditions hold.
            if (Shcool && home_id > 0 && popularity > 1000 && status_id < 1) { status_id = 1;} // если получил аттестат, статуса еще нет, есть жилье и больше 1000 единиц популярности
            if (Tech && home_id > 1 && popularity > 5000) status_id = 4; // если получил диплом техникума и больше 5000 единиц популярности
            if (Univer && home_id > 2 && popularity > 10000) status_id = 5; // получил диплом университета и 10К баллов
            if (UniverInLondon && home_id > 3 && popularity > 100000) status_id = 6; // получил диплом в Лондоне и 100К баллов
            if (UniverInLondon && home_id > 4 && popularity > 2000000) status_id = 7; // получил диплом в Лондоне и 2млн баллов
            if (Deputat) status_id = 8; // стал депутатом
            if (MinisterDefence || MinisterFinance) status_id = 9; // стал министром
            if (President) status_id = 10; // стал президентом
            if (Oppositionist) status_id = 11; // стал оппозиционером

        }else{ status_id = ChangeStat; }

		// Only a change of status_id refreshes the label and shows the toast. Gaining a club, farm
		// or pension while keeping the same status leaves the old text on screen.
		if(prev_status_id != status_id) // Если статус изменился
		{
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) viewPager.getAdapter();
			// status_id must be a valid index into the status array.
			String Status = getResources().getStringArray(R.array.status)[status_id];
			TextView TxtChange=(TextView)pagerAdapter.pages.get(1).findViewById(R.id.txtStatus);

            // Entries 12 to 14 of the status array are suffixes, and only one is shown. Club comes
            // before farm, and farm before pension.
            if(Club) Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
            else if(Farm) Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
			else if(Pension) Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";

			TxtChange.setText(Status);
			
			ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
            ChangeButtonText();
			
			// Stored after the UI update, so a later call with the same status does nothing.
			prev_status_id = status_id;
		}
	}

	// Изменение сезонов
	private void ChangeSeason()
	{			
		season_id++;
		// The season cycles 1 to 4. It wraps only when it reaches exactly 5, so a starting value
		// of 0 becomes season 1 on the first call.
		if(season_id == 5) season_id = 1; // после четвертого сезона снова первый

        // Season visuals are applied only while int_backgroud is 0.
        if(int_backgroud == 0) ActivateSeason();
		
		UpdatePriceFarm(); // цены на ферме
		
		// This runs on each entry into season 2, which is once every four calls. With GetFarm(0) =
		// 3, entries 4 and 6 both get 30.
		if(Farm && season_id == 2) {UpdateFarm(4,GetFarm(0)*10,true,false); UpdateFarm(6,GetFarm(0)*10,true,false);}
	}

}
