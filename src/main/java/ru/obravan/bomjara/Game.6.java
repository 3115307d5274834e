package ru.obravan.bomjara;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.SensorEventListener;
import android.view.View;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Main game screen. It holds the whole game state in fields, and SavePref writes every one of them
 * to a save slot.
 */
public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, SensorEventListener
{

    private int             Level, health, satiety, happiness, popularity, PopularityForWin, money, currency, buttle,
                            season_id, transport_id, home_id;
    private long            long_money, long_currency;
    private float           age;
    private boolean         Gram, Shcool, Tech, Univer, UniverInLondon, LeaseFlat, LeaseOffice, Fit, Trener, Tent,
                            Flat, Office, Cottage, Villa, Farm, Club, Rent_OnlyBed, Credit_Flat, GetMarried, HighLife, AutoBottles, CreateWeb, OpenBank, HireBodyguard,
                            LifeGuard, HireAdvocate, AgeOfDeath;
    private int             intAgeOfDeath, LeaseFlat_day, LeaseOffice_day, Fit_day, Trener_day,
                            HireBodyguard_day, HireAdvocate_day, Rent_OnlyBed_day, Credit_Flat_day;
    private boolean         StartExchange, Favourable, Dole, Pension, President, MinisterFinance, MinisterDefence, Deputat, Oppositionist;
    private int             Pension_day;
    private int             status_id;
    private boolean         GetPass, TabletAgeing;
    /**
     * Exchange worker thread. It is null whenever no exchange is running; SavePref interrupts it
     * and clears the reference.
     */
    Thread tEnterExchange;
    private int             CountDays, randomRate, randomPriceButtle, CountDaysForNews, ActualNumNews;
    /**
     * Text copies of the JSONArray fields. SavePref refreshes them from the arrays just before
     * writing, so they are only current right after a save.
     */
    private String          StrArrayShare, StrArrayShareRate, StrArrayProgress, StrArrayProgressDay, StrArrayProgressMeasure, StrArrayFarm, StrArrayChildren, StrArrayArtefakt;
    private boolean         HireManager;
    /**
     * All of these must be non-null when SavePref runs, because each one is serialised with
     * toString() before anything is written.
     */
    private JSONArray       JSONArrayShare, JSONArrayShareRate, JSONArrayProgress, JSONArrayProgressDay,
                            JSONArrayProgressMeasure, JSONArrayFarm, JSONArrayClub, JSONArrayArtefakt,
                            JSONArrayChildren;
    private String          StrArrayClub;
    private int             HireManager_day;
    private boolean         HireAdministrator;
    private int             HireAdministrator_day;
    private int             TimeMachine, GoldBottle;
    private float           DaysOfMarried;
    private int             WifeLoyalty;
    private boolean         ConceiveChild;
    private int             Pregnancy, SexBoyGirl;
    private float           AgeChild;
    private int             Upbringing, Care;

    /**
     * Writes the full game state into slot intSave as one row per parameter: profile, slot, save
     * time, parameter name, value. If strNameSave is null, the profile name already stored for
     * that slot is kept. The slot is wiped and rewritten in a single transaction, so a failed save
     * leaves the previous one intact.
     */
    private void SavePref(String strNameSave, Integer intSave){
        //Останавливаем биржу
        if (StartExchange) {
            // The flag is cleared before the thread is interrupted. Anything that reads
            // StartExchange already sees the exchange as stopped while the thread is being torn
            // down.
            StartExchange=false;
            //Обнуляем тред расчета бирж рынка
            Thread dummy = tEnterExchange;
            // The local copy keeps a handle on the thread so it can still be interrupted after the
            // field is set to null. Interrupting only signals the thread and does not wait for it
            // to finish.
            if (dummy!=null) {
                dummy=tEnterExchange;
                tEnterExchange.interrupt();
                tEnterExchange=null;
                dummy.interrupt();
            }

            // This runs only on the path where the exchange was running, and only after the flag
            // is cleared and the thread reference dropped.
            ActivateExchange();
        }

        //Создаем или переопределяем базу
        PreferenceBase dbPreference = new PreferenceBase(this);
        SQLiteDatabase datebase = dbPreference.getWritableDatabase();

        // Reuses the existing profile name of the slot. This lookup has to happen before the
        // DELETE below, which removes the rows that hold the name. It expects at least one row for
        // intSave; the name comes from the first distinct strProfile.
        if (strNameSave==null)
        {
            String sqlQuery="SELECT distinct strProfile FROM tblPreference WHERE intSave="+intSave+";";
            Cursor c = datebase.rawQuery(sqlQuery, null);

            // With no rows for the slot the cursor is empty, so moveToFirst returns false and
            // there is no row for getString to read.
            c.moveToFirst();

            strNameSave=(c.getString(0));

            c.close();
        }

        //Экранируем кавычки в имени профиля для SQL-литерала
        if (strNameSave!=null) {
            // Doubles single quotes so the name fits inside the '...' literal of every INSERT; for
            // example O'Neil is stored as O''Neil and read back as O'Neil. It runs after the
            // lookup, so a name read from the table is escaped too. Only the profile name goes
            // through this step.
            strNameSave=strNameSave.replace("'", "''");
        }

        // Serialise the arrays once, outside the transaction. A null array fails here, before the
        // slot has been touched.
        StrArrayShare = JSONArrayShare.toString();
        StrArrayShareRate = JSONArrayShareRate.toString();
        StrArrayProgress = JSONArrayProgress.toString();
        StrArrayProgressDay = JSONArrayProgressDay.toString();
        StrArrayProgressMeasure = JSONArrayProgressMeasure.toString();
        StrArrayFarm = JSONArrayFarm.toString();
        StrArrayClub = JSONArrayClub.toString();
        StrArrayChildren = JSONArrayChildren.toString();
        StrArrayArtefakt = JSONArrayArtefakt.toString();

        //Записываем параметры игры
        Date dtDatetime = new Date();
        // Locale.UK keeps the digits and separators fixed whatever the device language is. The
        // pattern gives two-digit day, month, hour, minute and second and a four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.UK);
        // A single timestamp is taken once and written into every row, so all parameters of one
        // save share the same dtSave.
        String strDatetime  = String.valueOf(sdf.format(dtDatetime));

        // The DELETE and all INSERTs commit together. If any execSQL throws,
        // setTransactionSuccessful is never reached and endTransaction rolls back, so the old rows
        // for the slot remain.
        datebase.beginTransaction();

        try {
            //Чиcтим таблицу от старых записей
            String sqlQuery="DELETE FROM tblPreference WHERE intSave="+intSave+";";
            // The slot is cleared first so each parameter name appears once per slot after the
            // save. Rows of other slots are untouched.
            datebase.execSQL(sqlQuery);

            // The third quoted value is the parameter key and the last one is its text value.
            // Changing a key string changes what is stored under that key.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','level','"+String.valueOf(Level)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','health','"+String.valueOf(health)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','satiety','"+String.valueOf(satiety)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','happiness','"+String.valueOf(happiness)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','popularity','"+String.valueOf(popularity)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','PopularityForWin','"+String.valueOf(PopularityForWin)+"');";
            datebase.execSQL(sqlQuery);
            
            // Float fields are saved in Java float text form, for example 18.5f becomes 18.5.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','age', '"+ String.valueOf(age)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','season_id', '"+String.valueOf(season_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','money','"+String.valueOf(money)+"');";
            datebase.execSQL(sqlQuery);
            
            // money and long_money are separate fields and each gets its own row. The long value
            // is written in full decimal text.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','long_money','"+String.valueOf(long_money)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','currency','"+String.valueOf(currency)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','long_currency','"+String.valueOf(long_currency)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','buttle','"+String.valueOf(buttle)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','transport_id','"+String.valueOf(transport_id)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','home_id','"+String.valueOf(home_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CountDays','"+String.valueOf(CountDays)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','randomRate','"+String.valueOf(randomRate)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','randomPriceButtle','"+String.valueOf(randomPriceButtle)+"');";
            datebase.execSQL(sqlQuery);
            
            // Booleans are stored as the text true or false.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Gram','"+String.valueOf(Gram)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Shcool','"+String.valueOf(Shcool)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Tech','"+String.valueOf(Tech)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Univer','"+String.valueOf(Univer)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','UniverInLondon','"+String.valueOf(UniverInLondon)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseFlat','"+String.valueOf(LeaseFlat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseOffice','"+String.valueOf(LeaseOffice)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Fit','"+String.valueOf(Fit)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Trener','"+String.valueOf(Trener)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Tent','"+String.valueOf(Tent)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Flat','"+String.valueOf(Flat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Office','"+String.valueOf(Office)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Cottage','"+String.valueOf(Cottage)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Villa','"+String.valueOf(Villa)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Farm','"+String.valueOf(Farm)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Club','"+String.valueOf(Club)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Rent_OnlyBed','"+String.valueOf(Rent_OnlyBed)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Credit_Flat','"+String.valueOf(Credit_Flat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GetMarried','"+String.valueOf(GetMarried)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HighLife','"+String.valueOf(HighLife)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AutoBottles','"+String.valueOf(AutoBottles)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CreateWeb','"+String.valueOf(CreateWeb)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','OpenBank','"+String.valueOf(OpenBank)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireBodyguard','"+String.valueOf(HireBodyguard)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LifeGuard','"+String.valueOf(LifeGuard)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdvocate','"+String.valueOf(HireAdvocate)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseFlat_day','"+String.valueOf(LeaseFlat_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','LeaseOffice_day','"+String.valueOf(LeaseOffice_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Fit_day','"+String.valueOf(Fit_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Trener_day','"+String.valueOf(Trener_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Rent_OnlyBed_day','"+String.valueOf(Rent_OnlyBed_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Credit_Flat_day','"+String.valueOf(Credit_Flat_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireBodyguard_day','"+String.valueOf(HireBodyguard_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdvocate_day','"+String.valueOf(HireAdvocate_day)+"');";
            datebase.execSQL(sqlQuery);
            
            // JSON text goes straight into the literal. The serialised array is the value, for
            // example [1,2,3] is stored as that text.
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayShare','"+StrArrayShare+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayShareRate','"+StrArrayShareRate+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Favourable','"+String.valueOf(Favourable)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Dole','"+String.valueOf(Dole)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pension','"+String.valueOf(Pension)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pension_day','"+String.valueOf(Pension_day)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','President','"+String.valueOf(President)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','MinisterFinance','"+String.valueOf(MinisterFinance)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','MinisterDefence','"+String.valueOf(MinisterDefence)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Deputat','"+String.valueOf(Deputat)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AgeOfDeath','"+String.valueOf(AgeOfDeath)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','intAgeOfDeath','"+String.valueOf(intAgeOfDeath)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','status_id','"+String.valueOf(status_id)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GetPass','"+String.valueOf(GetPass)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','TabletAgeing','"+String.valueOf(TabletAgeing)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Oppositionist','"+String.valueOf(Oppositionist)+"');";
            datebase.execSQL(sqlQuery);
            
            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','CountDaysForNews','"+String.valueOf(CountDaysForNews)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','ActualNumNews','"+String.valueOf(ActualNumNews)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgress','"+StrArrayProgress+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgressDay','"+StrArrayProgressDay+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayProgressMeasure','"+StrArrayProgressMeasure+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayFarm','"+StrArrayFarm+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayClub','"+StrArrayClub+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayChildren','"+StrArrayChildren+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireManager','"+String.valueOf(HireManager)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireManager_day','"+String.valueOf(HireManager_day)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdministrator','"+String.valueOf(HireAdministrator)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','HireAdministrator_day','"+String.valueOf(HireAdministrator_day)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','TimeMachine','"+String.valueOf(TimeMachine)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','GoldBottle','"+String.valueOf(GoldBottle)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','DaysOfMarried','"+String.valueOf(DaysOfMarried)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','WifeLoyalty','"+String.valueOf(WifeLoyalty)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','ConceiveChild','"+String.valueOf(ConceiveChild)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Pregnancy','"+String.valueOf(Pregnancy)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','SexBoyGirl','"+String.valueOf(SexBoyGirl)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','AgeChild','"+String.valueOf(AgeChild)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Upbringing','"+String.valueOf(Upbringing)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','Care','"+String.valueOf(Care)+"');";
            datebase.execSQL(sqlQuery);

            sqlQuery="INSERT INTO tblPreference(strProfile,intSave,dtSave,strParametr,strValue) VALUES('"+strNameSave+"',"+intSave+",'"+strDatetime+"','StrArrayArtefakt','"+StrArrayArtefakt+"');";
            datebase.execSQL(sqlQuery);

            // Marked successful only after the last INSERT. Any row added to this save belongs
            // above this line so it stays inside the same commit.
            datebase.setTransactionSuccessful();										
        } finally {
            // Always runs, so the transaction is closed even when an INSERT throws. Without the
            // success mark it rolls everything back.
            datebase.endTransaction();
        }	  

        // Closed only after the transaction has ended. If an exception escapes the try, this line
        // and the toast are skipped.
        datebase.close();

        // Shown only when the method reaches the end without an exception.
        ShowToast(getResources().getString(R.string.game_is_saved));
    }


}
