package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.SensorEventListener;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import com.google.android.gms.games.Games;
import java.security.SecureRandom;
import java.util.ArrayList;

/**
 * Main game screen. onClick routes every button on every pager page and applies that action's
 * costs, gates and random effects. Most actions then call NextDay, so one tap equals one game day.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {
  /**
   * Shared source for every random stat change in the click handler.
   */
  private SecureRandom randomizer;
  /**
   * Two separate balances: long_money pays for everyday purchases and long_currency pays for
   * property, politics and luxury items. Each action checks and charges only one of them.
   */
  private long long_currency, long_money;

  /**
   * Both are levels that only rise through purchases or status changes. Gates compare them with >
   * or >= against fixed steps.
   */
  private int status_id, home_id;
  private float age;
  private int transport_id, popularity, buttle, WifeLoyalty;

  /**
   * Day counters for the time-limited toggles. Each is reset to 0 when its toggle is switched off.
   */
  private int Fit_day, Trener_day, HireManager_day, HireAdministrator_day, Rent_OnlyBed_day, Credit_Flat_day, HireAdvocate_day, HireBodyguard_day;

  private CustomViewPager viewPager;

  //Флаги прогресса
  //1 Учеба
  private boolean Gram, Shcool, Tech, Univer, UniverInLondon;
  //2 Жилье
  private boolean Tent, Rent_OnlyBed, Credit_Flat, Flat, LeaseFlat, Office, LeaseOffice, Cottage, Villa, Farm, Club;
  //3 Зам-во
  private boolean GetMarried;
  /**
   * Child counters. The click handler only adds to Upbringing and Care, except that a present from
   * the child takes 10 off Upbringing.
   */
  private int Pregnancy, Upbringing, Care;
  private float AgeChild;
  //5 Здоровье
  private boolean Fit, Trener;
  private boolean Deputat, MinisterDefence, MinisterFinance, President;
  //7 Бомж
  private boolean GetPass, Pension, Dole;
  private boolean HighLife, TabletAgeing, AgeOfDeath, UseMachination;
  /**
   * 0 means the machine is not bought and 1 means bought. The click handler also treats 2, 3 and 4
   * as separate states.
   */
  private int TimeMachine;
  //10 Приколы
  private boolean HireBodyguard, LifeGuard, HireAdvocate, BuyCompany, CreateWeb, OpenBank;
  private boolean AutoBottles;
  private boolean RecVideo;
  //11 Биржа
  private boolean StartExchange;
  /**
   * Set while an exchange session runs and dropped when the player leaves the exchange.
   */
  Thread tEnterExchange;
  //13 Ферма
  private boolean HireManager;
  //14 Клуб
  private boolean HireAdministrator;
  //16 Лидеры
  private ListAdapterLeaderboard AdapterLeaderboard;
  ArrayList<leaderboard_item> leaderboard_data;

  /**
   * Memory training only starts while this is above 0.
   */
  long TimeForMem;

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      //***********ЭКРАН ЛИДЕРОВ***********
      case R.id.butShowLeaderboard:
        // The leaderboard opens only with a connected client. Any exception while building or
        // starting the intent is caught and reported with a toast at the top of the screen instead
        // of crashing the activity.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          try {
            startActivityForResult(
                Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient, getResources().getString(R.string.LEADERBOARD_ID)), 28923);
          }
          catch (Exception e){
            ShowToast_top("Show Leaderboard filed");
          }
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;

      //***********ГЛАВНЫЙ ЭКРАН***********
      case R.id.imageViewMain:
        // Pager positions 1 to 16 are fixed. pages.get(1) and pages.get(15) below rely on the same
        // numbering, so reordering the pages means changing both.
        viewPager.setCurrentItem(1);
        break;
      case R.id.ImageViewFood:
        viewPager.setCurrentItem(2);
        break;
      case R.id.ImageViewHealth:
        viewPager.setCurrentItem(3);
        break;
      case R.id.ImageViewBomj:
        viewPager.setCurrentItem(4);
        break;
      case R.id.ImageViewJob:
        viewPager.setCurrentItem(5);
        break;
      case R.id.ImageViewLearn:
        viewPager.setCurrentItem(6);
        break;
      case R.id.ImageViewFlat:
        viewPager.setCurrentItem(7);
        break;
      case R.id.ImageViewIncome:
        viewPager.setCurrentItem(8);
        break;
      case R.id.ImageViewPolitics:
        viewPager.setCurrentItem(9);
        break;
      case R.id.ImageViewExchange:
        viewPager.setCurrentItem(10);
        break;
      case R.id.ImageViewCasino:
        viewPager.setCurrentItem(11);
        break;
      case R.id.ImageViewFarm:
        viewPager.setCurrentItem(12);
        break;
      case R.id.ImageViewClub:
        viewPager.setCurrentItem(13);
        break;
      case R.id.ImageViewFamily:
        viewPager.setCurrentItem(14);
        break;
      case R.id.ImageViewLeaderboards:
        viewPager.setCurrentItem(15);
        break;
      case R.id.ImageViewProgress:
        viewPager.setCurrentItem(16);
        break;

      //***********НАСТРОЙКИ***********
      case R.id.ImageViewSet: {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] arraydapter = getResources().getStringArray(R.array.dialog_set);
        builder.setCancelable(true);
        builder.setItems(arraydapter, new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int item) {
            BlockOrientation(false);
            onOptionsDialogItemSelected(item);
          }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
          @Override
          public void onCancel(DialogInterface dialog) {
            BlockOrientation(false);
          }
        });
        AlertDialog Dialog = builder.create();
        Dialog.setOwnerActivity(this);
        // Orientation is locked only while the settings dialog is open. Both ways out, picking an
        // item or cancelling, release the lock, so every path that closes the dialog has to call
        // BlockOrientation(false). The item handler releases it before acting on the choice.
        BlockOrientation(true);
        Dialog.show();
        break;
      }

      //***********ФОРЕКС***********
      case R.id.butBuyCur:
        // Money or currency is checked before Gram, so a player with neither sees the "no money"
        // toast rather than the "no Gram" one.
        if (long_money > 0) {
          if (Gram) {
            BuyCur();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_money_for_currency));
        }
        break;
      case R.id.butSaleCur:
        if (long_currency > 0) {
          if (Gram) {
            SaleCur();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_currency_for_sale));
        }
        break;
      case R.id.butBuyCurAll:
        if (long_money > 0) {
          if (Gram) {
            BuyCurAll();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_money_for_currency));
        }
        break;
      case R.id.butSaleCurAll:
        if (long_currency > 0) {
          if (Gram) {
            SaleCurAll();
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_change));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_currency_for_sale));
        }
        break;
      case R.id.butSaleBut:
        if (buttle > 0) {
          SaleBut();
        } else {
          ShowToast(getResources().getString(R.string.no_buttle_for_sale));
        }
        break;
      case R.id.butSaleButAll:
        if (buttle > 0) {
          SaleButAll();
        } else {
          ShowToast(getResources().getString(R.string.no_buttle_for_sale));
        }
        break;

      //***********ТРЕНАЖЕР ПАМЯТИ***********
      case R.id.butStartMemTrainer:
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          // When connected but TimeForMem is 0 or less, the tap does nothing and shows no toast.
          if (TimeForMem > 0) {
            ActivateMemGame();
          }
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;
      case R.id.butBuyTime:
        BuyTime();
        break;
      case R.id.butSaleTime:
        SaleTime();
        break;

      //***********КАЗИНО***********
      case R.id.butTurn:
        // The roulette spin needs at least 500 popularity. No bet amount is checked here.
        if (popularity >= 500) {
          Casino();
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_roulette));
        }
        break;
      // Each bet option clears the other seven by hand, so exactly one of the eight roulette
      // options stays checked. A new bet option must be added to all eight cases as well as
      // getting its own case.
      case R.id.radioZero:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioRed:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      // price is declared in this case and reused by every later farm and club case, because all
      // cases share one switch scope. Each case assigns it before reading it, so moving this case
      // below its users would stop the file compiling.
      case R.id.radioOneDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioBlack:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioTwoDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioEven:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;
      case R.id.radioTreeDozen:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(true);
        break;
      case R.id.radioOdd:
        ((RadioButton) findViewById(R.id.radioZero)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioRed)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioBlack)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioEven)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioOdd)).setChecked(true);
        ((RadioButton) findViewById(R.id.radioOneDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTwoDozen)).setChecked(false);
        ((RadioButton) findViewById(R.id.radioTreeDozen)).setChecked(false);
        break;

      //***********ПРОГРЕССЫ***********
      case R.id.butBecomeDeputat:
        // Becoming a deputy costs 500000 currency, not money, and needs 2000000 popularity. The
        // currency is taken before the flag is set and the page refreshed.
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            CurrencyDown(500000, true);
            Deputat = true;
            ActivateDeputat();
            ShowToast(getResources().getString(R.string.you_became_deputat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_deputat));
        }
        break;
      case R.id.butBecomeMinisterDefence:
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            // Both minister posts require status_id of at least 8, on top of the popularity and
            // currency checks. The money is taken only after all three checks pass.
            if (status_id >= 8) {
              CurrencyDown(500000, true);
              MinisterDefence = true;
              ActivateMinisterDefence();
              ShowToast(getResources().getString(R.string.you_became_ministerdefence));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_deputat_for_minister));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_minister));
        }
        break;
      case R.id.butBecomeMinisterFinance:
        if (popularity >= 2000000) {
          if (long_currency >= 500000) {
            if (status_id >= 8) {
              CurrencyDown(500000, true);
              MinisterFinance = true;
              ActivateMinisterFinance();
              ShowToast(getResources().getString(R.string.you_became_ministerfinance));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_deputat_for_minister));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_minister));
        }
        break;
      case R.id.butBecomePresident:
        if (popularity >= 2000000) {
          // A player who is already President goes straight to GetPresident, with no money or
          // status check. Otherwise the player needs 1000000 currency and status_id of at least 6.
          if (President) {
            GetPresident();
          } else {
            if (long_currency >= 1000000) {
              if (status_id >= 6) {
                GetPresident();
              } else {
                ShowToast(getResources().getString(R.string.no_status_for_president));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_president));
        }
        break;
      case R.id.butOrganizeRevolution:
        if (popularity >= 3000000) {
          // A revolution is refused while President is set, even when popularity and currency are
          // high enough.
          if (!President) {
            if (long_currency >= 10000000) {
              if (status_id >= 6) {
                GetRevolution();
              } else {
                ShowToast(getResources().getString(R.string.no_status_for_revolution));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          } else {
            ShowToast(getResources().getString(R.string.you_president_for_revolution));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_revolution));
        }
        break;

      //***********БОМЖ***********
      case R.id.butGetPass:
        // A passport costs nothing and only needs 2000 popularity. It unlocks the dole, benefits,
        // pension and school.
        if (popularity >= 2000) {
          GetPass = true;
          ActivateGetPass();
          ShowToast(getResources().getString(R.string.you_getpass));
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_getpass));
        }
        break;
      case R.id.butRegistrationDole:
        if (GetPass) {
          GetDole();
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_getdole));
        }
        break;
      case R.id.butRegistrationFavourable:
        if (GetPass) {
          GetFavourable();
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_getfavourable));
        }
        break;
      case R.id.butRegistrationPension:
        if (GetPass) {
          // A pension needs both a passport and age of at least 60.
          if (age >= 60) {
            Pension = true;
            ActivatePension();
            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            // pages.get(1) is the page that imageViewMain opens with setCurrentItem(1), and that
            // page holds txtStatus. Entry 12 of R.array.status is appended as a suffix, so the
            // array needs at least 13 entries. The farm and club cases use entries 13 and 14.
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Pension) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[12] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.no_age_for_pension));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_pension));
        }
        break;

      //***********ФЕРМА***********
      case R.id.butWorkFarm:
        if (Farm && !HireManager) {
          // The farm total can be negative. A positive value is paid in; zero or below is charged
          // as its magnitude, so a total of -2500 becomes MoneyDown(2500), and 0 becomes
          // MoneyDown(0). The button does nothing, with no toast, unless a farm is owned and no
          // manager is hired.
          long SumIncomeExpenseFarm = GetSumIncomeExpenseFarm();
          if (SumIncomeExpenseFarm > 0) {
            MoneyUP(SumIncomeExpenseFarm, true, true);
          } else {
            MoneyDown((-1) * SumIncomeExpenseFarm, true);
          }
          // nextInt(n) returns 0 to n-1, so this costs 0 to 10 health. Every random effect in this
          // method has that range, for example nextInt(701) gives 0 to 700 popularity.
          HealthDown(randomizer.nextInt(11));
          SatietyDown(randomizer.nextInt(5));
          HappinessDown(randomizer.nextInt(5));
          PopularityUP(randomizer.nextInt(701), true);

          // Any paid work ends the dole. The flag is cleared and its page refreshed before
          // NextDay, so the new day is processed without the dole.
          if (Dole) {
            Dole = false;
            ActivateDole();
            ShowToast_top(getResources().getString(R.string.dole_end));
          }
          NextDay();
        }
        break;

      case R.id.butPlusFields:
        int price = GetPriceFarm(0);
        // Only the cost of one more unit is checked. The minus buttons call UpdateFarm with -1 and
        // no check of their own.
        if (long_money >= price) {
          UpdateFarm(0, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusFields:
        UpdateFarm(0, -1, true, true);
        break;

      case R.id.butPlusCows:
        price = GetPriceFarm(1);
        if (long_money >= price) {
          UpdateFarm(1, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusCows:
        UpdateFarm(1, -1, true, true);
        break;

      case R.id.butPlusEquipment:
        price = GetPriceFarm(2);
        if (long_money >= price) {
          UpdateFarm(2, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusEquipment:
        UpdateFarm(2, -1, true, true);
        break;

      case R.id.butPlusChicken:
        price = GetPriceFarm(3);
        if (long_money >= price) {
          UpdateFarm(3, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusChicken:
        UpdateFarm(3, -1, true, true);
        break;

      case R.id.butPlusGrains:
        price = GetPriceFarm(4);
        if (long_money >= price) {
          UpdateFarm(4, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusGrains:
        UpdateFarm(4, -1, true, true);
        break;

      case R.id.butPlusPigs:
        price = GetPriceFarm(5);
        if (long_money >= price) {
          UpdateFarm(5, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusPigs:
        UpdateFarm(5, -1, true, true);
        break;

      case R.id.butPlusPotatoes:
        price = GetPriceFarm(6);
        if (long_money >= price) {
          UpdateFarm(6, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusPotatoes:
        UpdateFarm(6, -1, true, true);
        break;

      case R.id.butHireManager:
        if (!HireManager) {
          if (long_money >= 150000) {
            MoneyDown(150000, true);
            HireManager = true;
            ActivateHireManager();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // A second tap dismisses the manager without any refund and does not advance the day.
          // The day counter is reset, so hiring again starts a fresh term. The administrator,
          // bodyguard, advocate, fitness, trainer and rental toggles follow the same pattern.
          HireManager_day = 0;
          HireManager = false;
          ActivateHireManager();
        }
        break;

      //***********КЛУБ***********
      case R.id.butWorkClub:
        if (Club && !HireAdministrator) {
          // Same handling as the farm: a positive total is income and anything else is charged as
          // the negated amount. It only runs when a club is owned and no administrator is hired.
          long SumIncomeExpenseClub = GetSumIncomeExpenseClub();
          if (SumIncomeExpenseClub > 0) {
            MoneyUP(SumIncomeExpenseClub, true, true);
          } else {
            MoneyDown((-1) * SumIncomeExpenseClub, true);
          }
          HealthDown(randomizer.nextInt(13));
          SatietyDown(randomizer.nextInt(7));
          HappinessDown(randomizer.nextInt(7));
          PopularityUP(randomizer.nextInt(1001), true);

          if (Dole) {
            Dole = false;
            ActivateDole();
            ShowToast_top(getResources().getString(R.string.dole_end));
          }
          NextDay();
        }
        break;

      case R.id.butPlusHall:
        price = GetPriceClub(0);
        if (long_money >= price) {
          UpdateClub(0, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusHall:
        UpdateClub(0, -1, true, true);
        break;

      case R.id.butPlusBars:
        price = GetPriceClub(1);
        if (long_money >= price) {
          UpdateClub(1, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusBars:
        UpdateClub(1, -1, true, true);
        break;

      case R.id.butPlusBarmens:
        price = GetPriceClub(2);
        if (long_money >= price) {
          UpdateClub(2, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusBarmens:
        UpdateClub(2, -1, true, true);
        break;

      case R.id.butPlusAlcohol:
        price = GetPriceClub(3);
        if (long_money >= price) {
          UpdateClub(3, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusAlcohol:
        UpdateClub(3, -1, true, true);
        break;

      case R.id.butPlusTables:
        price = GetPriceClub(4);
        if (long_money >= price) {
          UpdateClub(4, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusTables:
        UpdateClub(4, -1, true, true);
        break;

      case R.id.butPlusWaiters:
        price = GetPriceClub(5);
        if (long_money >= price) {
          UpdateClub(5, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusWaiters:
        UpdateClub(5, -1, true, true);
        break;

      case R.id.butPlusAppetizers:
        price = GetPriceClub(6);
        if (long_money >= price) {
          UpdateClub(6, 1, true, true);
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butMinusAppetizers:
        UpdateClub(6, -1, true, true);
        break;

      case R.id.butHireAdministrator:
        if (!HireAdministrator) {
          if (long_money >= 500000) {
            MoneyDown(500000, true);
            HireAdministrator = true;
            ActivateHireAdministrator();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireAdministrator_day = 0;
          HireAdministrator = false;
          ActivateHireAdministrator();
        }
        break;

      //***********СЕМЬЯ***********
      case R.id.butKissWife:
        // A kiss is free and adds 1 loyalty. The paid gifts add 15, 25, 40, 60 and 80.
        WifeLoyalty++;
        NextDay();
        break;
      case R.id.butByuFlawersForWife:
        if (long_money >= 3000) {
          MoneyDown(3000, true);
          WifeLoyalty += 15;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuDressForWife:
        if (long_money >= 15000) {
          MoneyDown(15000, true);
          WifeLoyalty += 25;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuPhoneForWife:
        if (long_money >= 50000) {
          MoneyDown(50000, true);
          WifeLoyalty += 40;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butByuDiamondForWife:
        if (long_money >= 150000) {
          MoneyDown(150000, true);
          WifeLoyalty += 60;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTravelingWithWife:
        if (long_money >= 300000) {
          MoneyDown(300000, true);
          WifeLoyalty += 80;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butConceiveChild:
        // An unmarried player gets no toast here; the tap is silently ignored.
        if (GetMarried) {
          if (popularity >= 15000) {
            ActivateConceiveChild();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_ConceiveChild));
          }
        }
        break;
      case R.id.butUltrasonography:
        if (long_money >= 10000) {
          // The money check comes before the pregnancy check, so a player without 10000 sees the
          // money toast even when Pregnancy is below 119.
          if (Pregnancy >= 119) {
            MoneyDown(10000, true);
            ActivateUltrasonography();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_pregnancy_for_ultrasonography));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyToyForChild:
        if (long_money >= 1000) {
          MoneyDown(1000, true);
          Upbringing += 8;
          Care += 10;
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butSpendingMoney:
        if (AgeChild >= 4) {
          if (long_money >= 2000) {
            MoneyDown(2000, true);
            Upbringing += 20;
            Care += 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyPhoneForChild:
        if (AgeChild >= 7) {
          if (long_money >= 20000) {
            MoneyDown(20000, true);
            Upbringing += 30;
            Care += 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butEducationChild:
        if (AgeChild >= 14) {
          if (long_money >= 500000) {
            MoneyDown(500000, true);
            Upbringing += 40;
            Care += 20;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butWorkChild:
        if (AgeChild >= 18) {
          if (long_money >= 100000) {
            MoneyDown(100000, true);
            Upbringing += 60;
            Care += 40;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyCarForChild:
        if (AgeChild >= 18) {
          if (long_money >= 700000) {
            MoneyDown(700000, true);
            Upbringing += 70;
            Care += 60;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butBuyFlatForChild:
        if (AgeChild >= 18) {
          // The flat for the child is paid in currency, unlike the other child gifts, which are
          // paid in money.
          if (long_currency >= 200000) {
            CurrencyDown(200000, true);
            Upbringing += 90;
            Care += 90;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present));
        }
        break;
      case R.id.butPresentFromChild:
        if (AgeChild >= 18) {
          // A child gives a present only while Upbringing is at most 80 and Care is at least 20.
          // Each present lowers Upbringing by 10, and every gift bought for the child raises it.
          // For example, Upbringing 85 blocks presents until it drops to 80.
          if (Upbringing <= 80 && Care >= 20) {
            MoneyUP(10000, true, false);
            Upbringing -= 10;
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.spoilt_for_present_from_child));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_age_for_present_from_child));
        }
        break;

      //***********ЭКРАН ЛИДЕРОВ***********
      case R.id.ivUpdate:
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()){
          MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
          // pages.get(15) is the leaderboard page, the same position that ImageViewLeaderboards
          // selects. The text and the list are cleared and the adapter is notified before the two
          // fetches, so results from the previous refresh do not mix with the new ones.
          TextView TxtChange = (TextView) (pagerAdapter.pages.get(15)).findViewById(R.id.txtGoldTeeth);
          TxtChange.setText("");
          leaderboard_data.clear();
          AdapterLeaderboard.notifyDataSetChanged();

          connecting_update_enabled(false);
          GetPlayerScore();
          GetLeaderboardAll();
        }
        else {
          ShowToast(getResources().getString(R.string.no_connection));
        }
        break;

      //***********ЕДА***********
      case R.id.butEatFree:
        SatietyUP(5);
        HealthDown(randomizer.nextInt(4));
        HappinessDown(randomizer.nextInt(4));
        // Free food adds bottles only while status_id is below 5.
        if (status_id < 5) {
          ButtleUP(randomizer.nextInt(4), true);
        }
        NextDay();
        break;
      case R.id.butHotDog:
        if (long_money >= 100) {
          SatietyUP(10);
          MoneyDown(100, true);
          PopularityUP(randomizer.nextInt(4), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butCafe:
        if (long_money >= 500) {
          SatietyUP(15);
          MoneyDown(500, true);
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(6), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butshop:
        if (long_money >= 3000) {
          SatietyUP(50);
          MoneyDown(3000, true);
          PopularityUP(randomizer.nextInt(11), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;

      //***********ЗДОРОВЬЕ***********
      case R.id.butGetMarried:
        if (!GetMarried) {
          if (popularity >= 10000) {
            GetMarried();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_married));
          }
        } else {
          GetDivorce();
        }
        break;
      case R.id.butBeer:
        if (long_money >= 50) {
          HappinessUP(7);
          MoneyDown(50, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(4));
          PopularityUP(randomizer.nextInt(8), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butVodka:
        if (long_money >= 200) {
          HappinessUP(30);
          MoneyDown(200, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(51), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butWisky:
        if (long_money >= 500) {
          HappinessUP(70);
          MoneyDown(500, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHenesy:
        if (long_money >= 1500) {
          HappinessUP(100);
          MoneyDown(1500, true);
          SatietyDown(randomizer.nextInt(4));
          HealthDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(201), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHighLife:
        // HighLife is a toggle. Switching it on costs 1000 currency and gives 0 to 4999
        // popularity. Switching it off is free and does not advance the day.
        if (!HighLife) {
          if (long_currency >= 1000) {
            HighLife = true;
            CurrencyDown(1000, true);
            ActivateHighLife();
            PopularityUP(randomizer.nextInt(5000), true);
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HighLife = false;
          ActivateHighLife();
        }
        break;
      case R.id.butRubbishTab:
        HealthUP(randomizer.nextInt(11));
        SatietyDown(randomizer.nextInt(4));
        HappinessDown(randomizer.nextInt(4));
        ButtleUP(randomizer.nextInt(4), true);
        NextDay();
        break;
      case R.id.butGrandMa:
        if (long_money >= 100) {
          HealthUP(10);
          MoneyDown(100, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(21), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butDoctor:
        if (long_money >= 500) {
          HealthUP(20);
          MoneyDown(500, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(51), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butClinic:
        if (long_money >= 3000) {
          HealthUP(55);
          MoneyDown(3000, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessUP(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butReceiveIsrael:
        if (long_money >= 50000) {
          HealthUP(100);
          MoneyDown(50000, true);
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(501), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butRun:
        // Running needs any transport level above 0, which the shoes are the first to give.
        if (transport_id > 0) {
          HealthUP(randomizer.nextInt(16));
          SatietyDown(randomizer.nextInt(11));
          HappinessUP(randomizer.nextInt(2));
          PopularityUP(randomizer.nextInt(16), true);
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_shoes_for_run));
        }
        break;
      case R.id.butFit:
        if (!Fit) {
          if (long_money >= 15000) {
            MoneyDown(15000, true);
            HealthUP(3);
            HappinessUP(1);
            Fit = true;
            ActivateFit();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Cancelling fitness gives no refund. Fit_day is reset so a new subscription starts from
          // day 0.
          Fit_day = 0;
          Fit = false;
          ActivateFit();
        }
        break;
      case R.id.butTrener:
        if (!Trener) {
          if (long_currency >= 2000) {
            CurrencyDown(2000, true);
            HealthUP(10);
            HappinessUP(3);
            Trener = true;
            ActivateTrener();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Trener_day = 0;
          Trener = false;
          ActivateTrener();
        }
        break;
      case R.id.butTellFortunesDeath:
        // Fortune telling is charged on every tap, and the day is not advanced.
        if (long_currency >= 1000) {
          CurrencyDown(1000, true);
          AgeOfDeath = true;
          ActivateAgeOfDeath();
          ShowToast(getResources().getString(R.string.getAgeofDeath));
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTabletAgeing:
        // The ageing tablet is bought again on every tap that can pay, because nothing here checks
        // TabletAgeing first.
        if (long_currency >= 100000000) {
          CurrencyDown(100000000, true);
          TabletAgeing = true;
          ActivateTabletAgeing();
          ShowToast(getResources().getString(R.string.you_tabletageing));
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butTimeMachine:
        // TimeMachine 0 means not bought. The first tap charges 100000 currency, sets it to 1 and
        // uses the machine at once. Every later tap only calls UseTimeMachine and charges nothing.
        if (TimeMachine == 0) {
          if (long_currency >= 100000) {
            CurrencyDown(100000, true);
            TimeMachine = 1;
            ActivateTimeMachine();
            UseTimeMachine();
            ShowToast(getResources().getString(R.string.you_TimeMachine));
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          UseTimeMachine();
        }
        break;

      //***********КРУТОЙ ОБОРОТ***********
      case R.id.butInDvor:
        MoneyUP(randomizer.nextInt(11), true, true);
        HealthDown(randomizer.nextInt(4));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(4));
        ButtleUP(randomizer.nextInt(4), true);
        NextDay();
        break;
      case R.id.butInTunel:
        MoneyUP(randomizer.nextInt(21), true, true);
        HealthDown(randomizer.nextInt(6));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(6));
        ButtleUP(randomizer.nextInt(6), true);
        NextDay();
        break;
      case R.id.butNearShop:
        MoneyUP(randomizer.nextInt(31), true, true);
        HealthDown(randomizer.nextInt(8));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(8));
        ButtleUP(randomizer.nextInt(11), true);
        NextDay();
        break;
      case R.id.butInCenter:
        MoneyUP(randomizer.nextInt(41), true, true);
        HealthDown(randomizer.nextInt(11));
        SatietyDown(randomizer.nextInt(6));
        HappinessDown(randomizer.nextInt(11));
        ButtleUP(randomizer.nextInt(16), true);
        NextDay();
        break;
      case R.id.butOnStreet:
        // TimeMachine 0 or 1 keeps the normal popularity and transport gates for street jobs. Any
        // higher value skips those gates and pays straight away, and the ungated branch also
        // leaves out the ChangeStatus calls that some gated branches make.
        if (TimeMachine <= 1) {
          if (popularity >= 500) {
            if (transport_id > 0) {
              MoneyUP(randomizer.nextInt(101), true, true);
              HealthDown(randomizer.nextInt(4));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(4));
              ButtleUP(randomizer.nextInt(6), false);
              PopularityUP(randomizer.nextInt(21), true);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_shoes_for_street));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_street));
          }
        } else {
          MoneyUP(randomizer.nextInt(101), true, true);
          HealthDown(randomizer.nextInt(4));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(4));
          ButtleUP(randomizer.nextInt(6), false);
          PopularityUP(randomizer.nextInt(21), true);
          NextDay();
        }
        break;
      case R.id.butDolg:
        if (TimeMachine <= 1) {
          if (popularity >= 5000) {
            if (transport_id > 1) {
              MoneyUP(randomizer.nextInt(501), true, true);
              HealthDown(randomizer.nextInt(6));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(6));
              PopularityUP(randomizer.nextInt(101), true);
              ChangeStatus(2);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_bike_for_dolg));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_dolg));
          }
        } else {
          MoneyUP(randomizer.nextInt(501), true, true);
          HealthDown(randomizer.nextInt(6));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(6));
          PopularityUP(randomizer.nextInt(101), true);
          NextDay();
        }
        break;
      case R.id.butReket:
        if (TimeMachine <= 1) {
          if (popularity >= 10000) {
            if (transport_id > 2) {
              MoneyUP(randomizer.nextInt(3001), true, true);
              HealthDown(randomizer.nextInt(11));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(11));
              PopularityUP(randomizer.nextInt(201), true);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_car_for_reket));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_reket));
          }
        } else {
          MoneyUP(randomizer.nextInt(3001), true, true);
          HealthDown(randomizer.nextInt(11));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(11));
          PopularityUP(randomizer.nextInt(201), true);
          NextDay();
        }
        break;
      case R.id.butGrab:
        if (TimeMachine <= 1) {
          if (popularity >= 100000) {
            if (transport_id > 3) {
              MoneyUP(randomizer.nextInt(20001), true, true);
              HealthDown(randomizer.nextInt(16));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(16));
              PopularityUP(randomizer.nextInt(501), true);
              ChangeStatus(3);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_expcar_for_grab));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_grab));
          }
        } else {
          MoneyUP(randomizer.nextInt(20001), true, true);
          HealthDown(randomizer.nextInt(16));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(16));
          PopularityUP(randomizer.nextInt(501), true);
          NextDay();
        }
        break;
      case R.id.butGrabBank:
        if (TimeMachine <= 1) {
          if (popularity >= 500000) {
            if (transport_id > 4) {
              MoneyUP(randomizer.nextInt(500001), true, true);
              HealthDown(randomizer.nextInt(21));
              SatietyDown(randomizer.nextInt(6));
              HappinessDown(randomizer.nextInt(21));
              PopularityUP(randomizer.nextInt(1001), true);
              ChangeStatus(3);
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_fly_for_grabbank));
            }
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_grabbank));
          }
        } else {
          MoneyUP(randomizer.nextInt(20001), true, true);
          HealthDown(randomizer.nextInt(16));
          SatietyDown(randomizer.nextInt(6));
          HappinessDown(randomizer.nextInt(16));
          PopularityUP(randomizer.nextInt(501), true);
          NextDay();
        }
        break;

      //***********ЗАРПЛАТА***********
      case R.id.butWashCar:
        if (Shcool) {
          // Work gates combine an education flag with a minimum home level. Car wash and cleaning
          // need Shcool and at least a tent (home_id > 0). Loader and mechanic need Tech and
          // home_id > 1. Office work needs Univer and home_id > 2. Boss needs UniverInLondon and
          // home_id > 3. Shares and machination need home_id > 4.
          if (home_id > 0) {
            MoneyUP(200, true, true);
            HealthDown(randomizer.nextInt(3));
            SatietyDown(randomizer.nextInt(3));
            HappinessDown(randomizer.nextInt(3));
            PopularityUP(randomizer.nextInt(101), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_tent_for_washcar));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_washcar));
        }
        break;
      case R.id.butClean:
        if (Shcool) {
          if (home_id > 0) {
            MoneyUP(300, true, true);
            HealthDown(randomizer.nextInt(4));
            SatietyDown(randomizer.nextInt(4));
            HappinessDown(randomizer.nextInt(4));
            PopularityUP(randomizer.nextInt(201), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_tent_for_clean));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_clean));
        }
        break;
      case R.id.butLoad:
        if (Tech) {
          if (home_id > 1) {
            MoneyUP(1000, true, true);
            HealthDown(randomizer.nextInt(5));
            SatietyDown(randomizer.nextInt(5));
            HappinessDown(randomizer.nextInt(5));
            PopularityUP(randomizer.nextInt(301), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_room_for_load));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_tech_for_load));
        }
        break;
      case R.id.butMechanik:
        if (Tech) {
          if (home_id > 1) {
            MoneyUP(1500, true, true);
            HealthDown(randomizer.nextInt(6));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(401), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_room_for_mechanik));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_tech_for_mechanik));
        }
        break;
      case R.id.butInOffice:
        if (Univer) {
          if (home_id > 2) {
            MoneyUP(4000, true, true);
            HealthDown(randomizer.nextInt(6));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(501), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_flat_for_inoffice));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univer_for_inoffice));
        }
        break;
      case R.id.butBoss:
        if (UniverInLondon) {
          if (home_id > 3) {
            MoneyUP(30000, true, true);
            HealthDown(randomizer.nextInt(11));
            SatietyDown(randomizer.nextInt(5));
            HappinessDown(randomizer.nextInt(5));
            PopularityUP(randomizer.nextInt(701), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_flat_for_boss));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univerlondon_for_boss));
        }
        break;
      case R.id.butHaveShare:
        if (UniverInLondon) {
          if (home_id > 4) {
            MoneyUP(randomizer.nextInt(50000), true, true);
            HealthDown(randomizer.nextInt(13));
            SatietyDown(randomizer.nextInt(6));
            HappinessDown(randomizer.nextInt(6));
            PopularityUP(randomizer.nextInt(1001), true);

            if (Dole) {
              Dole = false;
              ActivateDole();
              ShowToast_top(getResources().getString(R.string.dole_end));
            }
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.no_office_for_haveshare));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_univerlondon_for_haveshare));
        }
        break;
      case R.id.butMachination:
        if (popularity >= 2000000) {
          if (UniverInLondon) {
            if (home_id > 4) {
              CurrencyUP(randomizer.nextInt(3001), true);
              HealthDown(randomizer.nextInt(16));
              SatietyDown(randomizer.nextInt(8));
              HappinessDown(randomizer.nextInt(8));
              PopularityUP(randomizer.nextInt(5001), true);
              UseMachination = true;

              if (Dole) {
                Dole = false;
                ActivateDole();
                ShowToast_top(getResources().getString(R.string.dole_end));
              }
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_office_for_haveshare));
            }
          } else {
            ShowToast(getResources().getString(R.string.no_univerlondon_for_machination));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_machination));
        }
        break;

      //***********ПОЛИТИКА***********
      case R.id.butMeeting:
        // Political work is not gated here. It always ends the dole first and then pays a fixed
        // salary.
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(60000, true, true);
        HealthDown(randomizer.nextInt(14));
        SatietyDown(randomizer.nextInt(8));
        HappinessDown(randomizer.nextInt(8));
        PopularityUP(randomizer.nextInt(8001), true);
        NextDay();
        break;
      case R.id.butTradeWeapon:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(80000, true, true);
        HealthDown(randomizer.nextInt(17));
        SatietyDown(randomizer.nextInt(10));
        HappinessDown(randomizer.nextInt(10));
        PopularityUP(randomizer.nextInt(9001), true);
        NextDay();
        break;
      case R.id.butBudget:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(85000, true, true);
        HealthDown(randomizer.nextInt(18));
        SatietyDown(randomizer.nextInt(11));
        HappinessDown(randomizer.nextInt(11));
        PopularityUP(randomizer.nextInt(10001), true);
        NextDay();
        break;
      case R.id.butGovernCountry:
        if (Dole) {
          Dole = false;
          ActivateDole();
          ShowToast_top(getResources().getString(R.string.dole_end));
        }
        MoneyUP(150000, true, true);
        HealthDown(randomizer.nextInt(20));
        SatietyDown(randomizer.nextInt(15));
        HappinessDown(randomizer.nextInt(15));
        PopularityUP(randomizer.nextInt(15001), true);
        NextDay();
        break;

      //***********УЧЕБА***********
      case R.id.butGram:
        if (long_money >= 150) {
          Gram = true;
          MoneyDown(150, true);
          ActivateGram();
          ShowToast(getResources().getString(R.string.you_learn_gram));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butShcool:
        // School needs GetPass, Gram, 5000 money and shoes, checked in that order, and the first
        // check that fails decides the toast. Tech, Univer and UniverInLondon need only Shcool,
        // money and a vehicle level.
        if (GetPass) {
          if (Gram) {
            if (long_money >= 5000) {
              if (transport_id > 0) {
                Shcool = true;
                MoneyDown(5000, true);
                ActivateShcool();
                // Each finished course adds one diploma artefact, so a player with every course
                // holds four.
                UpdateArtefakt("diploma", -1, 1);
                ShowToast(getResources().getString(R.string.you_finish_shcool));
                NextDay();
              } else {
                ShowToast(getResources().getString(R.string.no_shoes_for_shcool));
              }
            } else {
              ShowToast(getResources().getString(R.string.not_enough_money));
            }
          } else {
            ShowToast(getResources().getString(R.string.no_gram_for_shcool));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_registration_for_shcool));
        }
        break;
      case R.id.butTech:
        if (Shcool) {
          if (long_money >= 25000) {
            if (transport_id > 1) {
              Tech = true;
              MoneyDown(25000, true);
              ActivateTech();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_tech));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_bike_for_tech));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_tech));
        }
        break;
      case R.id.butUniver:
        if (Shcool) {
          if (long_money >= 200000) {
            if (transport_id > 2) {
              Univer = true;
              MoneyDown(200000, true);
              ActivateUniver();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_univer));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_car_for_univer));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_univer));
        }
        break;
      case R.id.butUniverInLondon:
        if (Shcool) {
          if (long_money >= 1000000) {
            if (transport_id > 3) {
              UniverInLondon = true;
              MoneyDown(1000000, true);
              ActivateUniverInLondon();
              UpdateArtefakt("diploma", -1, 1);
              ShowToast(getResources().getString(R.string.you_finish_univerlondon));
              NextDay();
            } else {
              ShowToast(getResources().getString(R.string.no_expcar_for_univerlondon));
            }
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.no_shcool_for_univerlondon));
        }
        break;

      //***********ПРИОБРЕТЕНИЯ***********
      case R.id.butClub:
        if (long_money >= 1000) {
          MoneyDown(1000, true);
          PopularityUP(500, true);
          NextDay();
          // The toast variant follows TimeMachine: 0 or 1 picks the plain string, and 2, 3 and 4
          // pick their own strings. A value above 4 shows no toast, although the purchase has
          // already gone through.
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_club));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_club_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_club_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_club_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuySuit:
        if (long_money >= 50000) {
          MoneyDown(50000, true);
          PopularityUP(10000, true);
          NextDay();
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_suit));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_suit_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_suit_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_suit_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butOnTV:
        if (long_money >= 150000) {
          MoneyDown(150000, true);
          PopularityUP(20000, true);
          NextDay();
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_onTV));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_onTV_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_onTV_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_onTV_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butRecVideo:
        if (long_currency >= 10000) {
          CurrencyDown(10000, true);
          PopularityUP(100000, true);
          RecVideo = true;
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_reklama));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_reklama_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_reklama_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_reklama_60));
          }
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyCompany:
        if (long_currency >= 5000000) {
          CurrencyDown(5000000, true);
          PopularityUP(10000000, true);
          BuyCompany = true;
          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.get_company));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.get_company_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.get_company_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.get_company_60));
          }
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;

      //***********ЖИЛЬЕ***********
      case R.id.butBuyTent:
        if (!Tent) {
          if (long_money >= 500) {
            MoneyDown(500, true);
            // Buying only raises home_id, and never lowers it when a cheaper home is bought. The
            // buy cases set these levels: tent 1, bed 2, flat on credit 3, flat 4, office 5,
            // cottage 6, villa 7. Farm and club do not change home_id.
            if (home_id < 1) {
              home_id = 1;
            }
            Tent = true;
            ActivateTent();
            UpdateArtefakt("palatka", -1, 1);
            ShowToast(getResources().getString(R.string.you_buy_tent));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Selling the tent refunds 400 of its 500 price. The flag is cleared before ChangeHome
          // so that home_id is recomputed without the tent.
          Tent = false;
          MoneyUP(400, true, false);
          ChangeHome();
          ActivateTent();
          UpdateArtefakt("palatka", -1, -1);
          ShowToast(getResources().getString(R.string.you_sale_tent));
          NextDay();
        }
        break;
      case R.id.butOnlyBed:
        if (!Rent_OnlyBed) {
          if (long_money >= 15000) {
            MoneyDown(15000, true);
            if (home_id < 2) {
              home_id = 2;
            }
            Rent_OnlyBed = true;
            ActivateOnlyBed();
            ShowToast(getResources().getString(R.string.you_rent_room));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Rent_OnlyBed_day = 0;
          Rent_OnlyBed = false;
          ChangeHome();
          ActivateOnlyBed();
          ShowToast(getResources().getString(R.string.no_you_rent_room));
          NextDay();
        }
        break;
      case R.id.butFlatCredit:
        if (!Credit_Flat) {
          if (long_money >= 40000) {
            MoneyDown(40000, true);
            if (home_id < 3) {
              home_id = 3;
            }
            Credit_Flat = true;
            ActivateFlatInCredit();
            ShowToast(getResources().getString(R.string.you_rent_flat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          Credit_Flat_day = 0;
          Credit_Flat = false;
          ChangeHome();
          ActivateFlatInCredit();
          ShowToast(getResources().getString(R.string.no_you_rent_flat));
          NextDay();
        }
        break;
      case R.id.butBuyFlat:
        if (!Flat) {
          if (long_currency >= 300000) {
            CurrencyDown(300000, true);
            if (home_id < 4) {
              home_id = 4;
            }
            Flat = true;
            ActivateFlat();
            UpdateArtefakt("key_flat", -1, 1);
            ShowToast(getResources().getString(R.string.you_buy_flat));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          // Selling the flat refunds the full 300000 currency and also ends any lease. LeaseFlat
          // is cleared before ChangeHome and before both pages are refreshed. The office sale does
          // the same with LeaseOffice.
          CurrencyUP(300000, true);
          Flat = false;
          LeaseFlat = false;
          ChangeHome();
          ActivateFlat();
          UpdateArtefakt("key_flat", -1, -1);
          ActivateLeaseFlat();
          ShowToast(getResources().getString(R.string.you_sale_flat));
          NextDay();
        }
        break;
      case R.id.butBuyOffice:
        if (!Office) {
          if (long_currency >= 1000000) {
            CurrencyDown(1000000, true);
            if (home_id < 5) {
              home_id = 5;
            }
            Office = true;
            ActivateOffice();
            ShowToast(getResources().getString(R.string.you_buy_office));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(1000000, true);
          Office = false;
          LeaseOffice = false;
          ChangeHome();
          ActivateOffice();
          ActivateLeaseOffice();
          ShowToast(getResources().getString(R.string.you_sale_office));
          NextDay();
        }
        break;
      case R.id.butBuyCottage:
        if (!Cottage) {
          if (long_currency >= 3000000) {
            CurrencyDown(3000000, true);
            if (home_id < 6) {
              home_id = 6;
            }
            Cottage = true;
            ActivateCottage();
            ShowToast(getResources().getString(R.string.you_buy_Cottage));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(3000000, true);
          Cottage = false;
          ChangeHome();
          ActivateCottage();
          ShowToast(getResources().getString(R.string.you_sale_Cottage));
          NextDay();
        }
        break;
      case R.id.butBuyVilla:
        if (!Villa) {
          if (long_currency >= 5000000) {
            CurrencyDown(5000000, true);
            if (home_id < 7) {
              home_id = 7;
            }
            Villa = true;
            ActivateVilla();
            ShowToast(getResources().getString(R.string.you_buy_Villa));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          CurrencyUP(5000000, true);
          Villa = false;
          ChangeHome();
          ActivateVilla();
          ShowToast(getResources().getString(R.string.you_sale_Villa));
          NextDay();
        }
        break;
      case R.id.butBuyFarm:
        if (!Farm) {
          if (long_currency >= 100000) {
            CurrencyDown(100000, true);
            // Buying the farm does not advance the day and does not change home_id. The status
            // label gets suffix entry 13 added to it.
            Farm = true;
            ActivateFarm();
            ShowToast(getResources().getString(R.string.you_buy_Farm));

            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Farm) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[13] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          SaleFarm();
        }
        break;
      case R.id.butBuyClub:
        if (!Club) {
          if (long_currency >= 500000) {
            CurrencyDown(500000, true);
            Club = true;
            ActivateClub();
            ShowToast(getResources().getString(R.string.you_buy_Club));

            MainPagerAdapter pagerAdapter = (MainPagerAdapter) (viewPager.getAdapter());
            String Status = getResources().getStringArray(R.array.status)[status_id];
            TextView TxtChange = (TextView) (pagerAdapter.pages.get(1)).findViewById(R.id.txtStatus);
            if (Club) {
              Status = Status + " (" + getResources().getStringArray(R.array.status)[14] + ")";
            }
            TxtChange.setText(Status);
            ShowToast_GOOD(getResources().getString(R.string.change_status) + " " + Status);
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          SaleClub();
        }
        break;

      //***********ТРАНСПОРТ***********
      case R.id.butBuyShoose:
        if (long_money >= 2000) {
          // Buying only raises transport_id. The buy cases set these levels: shoes 1, bike 2, car
          // 3, expensive car 4, plane 5, yacht 6. Jobs and schools gate on these values, for
          // example transport_id > 1 means at least a bike.
          if (transport_id < 1) {
            transport_id = 1;
          }
          MoneyDown(2000, true);
          ActivateShoose();
          UpdateArtefakt("keds", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_shoes));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_shoes_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyBike:
        if (long_money >= 10000) {
          if (transport_id < 2) {
            transport_id = 2;
          }
          MoneyDown(10000, true);
          ActivateBike();
          UpdateArtefakt("velo", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_bike));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_bike_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_bike_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_bike_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyCar:
        if (long_currency >= 2000) {
          if (transport_id < 3) {
            transport_id = 3;
          }
          CurrencyDown(2000, true);
          ActivateCar();
          UpdateArtefakt("key_car", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_car));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_car_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_car_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_car_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyExpCar:
        if (long_currency >= 50000) {
          if (transport_id < 4) {
            transport_id = 4;
          }
          CurrencyDown(50000, true);
          ActivateExpCar();
          // The expensive car adds the same key_car artefact as the ordinary car, so owning both
          // adds it twice.
          UpdateArtefakt("key_car", -1, 1);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_expcar));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_expcar_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyFly:
        if (long_currency >= 600000) {
          if (transport_id < 5) {
            transport_id = 5;
          }
          CurrencyDown(600000, true);
          ActivateFly();

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_fly));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_fly_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_fly_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_fly_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butBuyYacht:
        if (long_currency >= 2000000) {
          if (transport_id < 6) {
            transport_id = 6;
          }
          CurrencyDown(2000000, true);
          ActivateYacht();
          CheckProgress(5);

          NextDay();

          if (TimeMachine <= 1) {
            ShowToast(getResources().getString(R.string.you_buy_yacht));
          } else if (TimeMachine == 2) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_90));
          } else if (TimeMachine == 3) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_80));
          } else if (TimeMachine == 4) {
            ShowToast(getResources().getString(R.string.you_buy_yacht_60));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butAutoBottles:
        if (long_money >= 3000) {
          if (popularity >= 1000) {
            // The second argument here is false, while every other MoneyDown call in this method
            // passes true.
            MoneyDown(3000, false);
            AutoBottles = true;
            ActivateAutoBottles();
            ShowToast(getResources().getString(R.string.you_become_major));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.small_popularity_for_autobottles));
          }
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butLeaseFlat:
        // A lease can only start while the flat is owned. Selling the flat clears LeaseFlat.
        if (Flat) {
          LeaseFlat = true;
          ActivateLeaseFlat();
          ShowToast(getResources().getString(R.string.you_lease_flat));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_flat_for_lease));
        }
        break;
      case R.id.butLeaseOffice:
        if (Office) {
          LeaseOffice = true;
          ActivateLeaseOffice();
          ShowToast(getResources().getString(R.string.you_lease_office));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.no_office_for_lease));
        }
        break;
      case R.id.butCreateWeb:
        if (popularity >= 10000000) {
          CreateWeb = true;
          ActivateCreateWeb();
          ShowToast(getResources().getString(R.string.you_make_web));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_createweb));
        }
        break;
      case R.id.butOpenBank:
        if (popularity >= 10000000) {
          // Opening a bank needs 10000000 popularity and 10000000 currency.
          if (long_currency >= 10000000) {
            OpenBank = true;
            ActivateOpenBank();
            ShowToast(getResources().getString(R.string.you_open_bank));
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          ShowToast(getResources().getString(R.string.small_popularity_for_openbank));
        }
        break;

      //***********ПРИКОЛЫ***********
      case R.id.butLifeGuard:
        if (long_money >= 15000) {
          LifeGuard = true;
          MoneyDown(15000, true);
          ActivateLifeGuard();
          ShowToast(getResources().getString(R.string.you_buy_lifeguard));
          NextDay();
        } else {
          ShowToast(getResources().getString(R.string.not_enough_money));
        }
        break;
      case R.id.butHireBodyguard:
        if (!HireBodyguard) {
          if (long_currency >= 25000) {
            CurrencyDown(25000, true);
            HireBodyguard = true;
            ActivateHireBodyguard();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireBodyguard_day = 0;
          HireBodyguard = false;
          ActivateHireBodyguard();
        }
        break;
      case R.id.butHireAdvocate:
        if (!HireAdvocate) {
          if (long_currency >= 50000) {
            CurrencyDown(50000, true);
            HireAdvocate = true;
            ActivateHireAdvocate();
            NextDay();
          } else {
            ShowToast(getResources().getString(R.string.not_enough_money));
          }
        } else {
          HireAdvocate_day = 0;
          HireAdvocate = false;
          ActivateHireAdvocate();
        }
        break;

      //***********БИРЖА***********
      case R.id.butEnterExchange:
        if (Gram) {
          // A first tap asks for confirmation through QuestionEnterExchange. A tap while the
          // exchange is running stops it.
          if (!StartExchange) {
            QuestionEnterExchange();
          } else {
            StartExchange = false;

            // Leaving the exchange runs in this order: the flag is cleared, the orientation lock
            // is released, any running exchange thread is interrupted and the field is dropped,
            // then the page is refreshed. A later tap then finds StartExchange false and goes back
            // through QuestionEnterExchange with no old thread still referenced.
            BlockOrientation(false);

            if (tEnterExchange != null) {
              // The thread is kept in a local so it can still be interrupted after the field has
              // been set to null.
              Thread dummy = tEnterExchange;
              tEnterExchange.interrupt();
              tEnterExchange = null;
              dummy.interrupt();
            }

            ActivateExchange();
          }
        } else {
          ShowToast(getResources().getString(R.string.no_gram_for_change));
        }
        break;
      case R.id.butBuyCurExchange:
        // Buying and selling shares is refused until the exchange has been started.
        if (StartExchange) {
          BuyShare();
        } else {
          ShowToast(getResources().getString(R.string.please_push_startexchane));
        }
        break;
      case R.id.butSaleCurExchange:
        if (StartExchange) {
          SaleShare();
        } else {
          ShowToast(getResources().getString(R.string.please_push_startexchane));
        }
        break;
    }

  }

}
