package ru.obravan.bomjara;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Game extends TrackedActivity implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, SensorEventListener {

    static String[] images_ar_name;
    int countImages_ar;
    private List<View> allArtefakt;
    private boolean bEndGame;

    /**
     * Builds the artefact grid from R.array.image_value_ar in rows of five. allArtefakt and
     * images_ar_name both end up indexed like that array.
     */
    private void GeneratedImageArtefakt(LinearLayout container)
    {
        allArtefakt = new ArrayList<>();

        // артефакты
        countImages_ar = getResources().getStringArray(R.array.image_value_ar).length;

        LinearLayout LinearForArtefakt = (LinearLayout) container.findViewById(R.id.linearforartefakt);

        images_ar_name = new String[countImages_ar];

        View _Something = null;
        TextView tvAR = null;

        for(int ci = 0; ci < countImages_ar; ci ++)
        {
            // A new row is inflated at indices 0, 5, 10 and so on. The ci == 0 test is already
            // covered by ci % 5 == 0.
            if(ci == 0 || (ci % 5 == 0)) _Something = getLayoutInflater().inflate(R.layout.flartefatk, null);

            String image = getResources().getStringArray(R.array.image_value_ar)[ci];

            String packageName = getPackageName();
            // The array entries are drawable names, resolved to resource ids at run time.
            int resId = getResources().getIdentifier(image, "drawable", packageName);
            // images_ar_name is static, so each call replaces the names for every Game instance.
            images_ar_name[ci] = image;

            // each inflated row holds five slots, picked by the index modulo 5
            if (ci == 0 || (ci % 5 == 0)) {
                ImageView imageAR = (ImageView) _Something.findViewById(R.id.image1);
                imageAR.setImageResource(resId);
                tvAR = (TextView) _Something.findViewById(R.id.txt1);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 1 || ((ci - 1) % 5 == 0)) {
                ImageView imageAR = (ImageView) _Something.findViewById(R.id.image2);
                imageAR.setImageResource(resId);
                tvAR = (TextView) _Something.findViewById(R.id.txt2);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 2 || ((ci - 2) % 5 == 0)) {
                ImageView imageAR = (ImageView) _Something.findViewById(R.id.image3);
                imageAR.setImageResource(resId);
                tvAR = (TextView) _Something.findViewById(R.id.txt3);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 3 || ((ci - 3) % 5 == 0)) {
                ImageView imageAR = (ImageView) _Something.findViewById(R.id.image4);
                imageAR.setImageResource(resId);
                tvAR = (TextView) _Something.findViewById(R.id.txt4);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }
            else if (ci == 4 || ((ci - 4) % 5 == 0)) {
                ImageView imageAR = (ImageView) _Something.findViewById(R.id.image5);
                imageAR.setImageResource(resId);
                tvAR = (TextView) _Something.findViewById(R.id.txt5);
                tvAR.setText(String.valueOf(0));
                tvAR.setVisibility(View.INVISIBLE);
            }

            // A row is attached only after its fifth slot is filled, e.g. at ci = 4, 9, 14.
            if(((ci + 1) % 5) == 0) LinearForArtefakt.addView(_Something);

            // ci always equals the list size here, so this appends. Entry ci is the counter view
            // for artefact ci, starting at "0" and hidden.
            allArtefakt.add(ci, tvAR);
        }
    }

    void showPopupWindow(View button) {
        PopupMenu popup = new PopupMenu(this, button);
        //Inflating the Popup using xml file
        popup.getMenuInflater().inflate(R.menu.main, popup.getMenu());

        // Popup items go through onOptionsItemSelected, so the popup and the action bar menu act
        // the same.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                onOptionsItemSelected(item);
                return true;
            }
        });

        popup.show();
    }

    public void setLocale(String lang) {
        Locale myLocale;
        try {
            myLocale = new Locale(lang);
            // This changes the default Locale for the whole process, not only this activity.
            Locale.setDefault(myLocale);
            Configuration config = new Configuration();
            config.locale = myLocale;
            // Only the base context's resources get the new locale.
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } catch (ClassCastException e) {
        } catch (NullPointerException e) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so only Yes or No closes it. Both buttons call
        // BlockOrientation(false), which releases the lock taken before show().
        builder.setCancelable(false);
        builder.setTitle("");
        switch (item.getItemId()) {
            case R.id.NewGame:
                builder.setMessage(getResources().getString(R.string.quest_startnewgame));
                builder.setCancelable(false);

                builder.setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                BlockOrientation(false);
                                EndGame();
                            }
                        });

                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BlockOrientation(false);
                    }
                });

                AlertDialog Dialog = builder.create();
                Dialog.setOwnerActivity(this);

                // The lock is taken after the listeners are set and before the dialog is shown.
                BlockOrientation(true);

                Dialog.show();

                break;

            case R.id.SaveGame:
                SaveGame();
                break;

            case R.id.action_settings:
                Intent intent = new Intent();
                intent.setClass(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case R.id.action_help:
                Intent intent_help = new Intent();
                intent_help.setClass(this, ViewActivity.class);
                startActivity(intent_help);
                break;

            case R.id.action_exit:
                super.finish();
                break;
        }
        // Every item is reported as handled, including ids not listed in the switch.
        return true;
    }

    /**
     * Integer positions 0 to 4 mirror the menu ids in onOptionsItemSelected. Any other value does
     * nothing but still returns true.
     */
    public boolean onOptionsDialogItemSelected(int item) {
        // Handle item selection
        switch (item) {
            case 0: //NewGame
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setTitle("");
                builder.setMessage(getResources().getString(R.string.quest_startnewgame));
                builder.setCancelable(false);

                builder.setPositiveButton(getResources().getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                BlockOrientation(false);
                                EndGame();
                            }
                        });

                builder.setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BlockOrientation(false);
                    }
                });

                AlertDialog Dialog = builder.create();
                Dialog.setOwnerActivity(this);

                BlockOrientation(true);

                Dialog.show();
                break;

            case 1: //SaveGame
                SaveGame();
                break;

            case 2: //action_settings
                Intent intent = new Intent();
                intent.setClass(this, SettingsActivity.class);
                startActivity(intent);
                break;

            case 3: //action_help
                Intent intent_help = new Intent();
                intent_help.setClass(this, ViewActivity.class);
                startActivity(intent_help);
                break;

            case 4: //action_exit
                super.finish();
                break;
        }

        return true;
    }

    private void EndGame()
    {
        // flag that the next launch starts a new game
        SharedPreferences MainPref = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = MainPref.edit();

        editor.putBoolean("NewGame", true);
        // apply() writes the flag in the background, so finish() does not wait for the write.
        editor.apply();

        // bEndGame is set before the activity starts finishing.
        bEndGame = true;

        super.finish();
    }
}
