/*
 * Runs the app inside Robolectric and plays a user's steps on it, both for the run entry point and
 * for the other tests, which call start, step, view, text, dialog and pass directly. Activities
 * are kept as a stack of controllers. step performs one action and then settle drains the main
 * looper and follows any activity that started or finished, so after every step the top of the
 * stack is the screen in front. Views are looked up by resource name, preferring the pager's
 * current page. Every TextView reached gets a watcher, so print can report messages that are shown
 * only briefly.
 */
package ru.obravan.bomjara;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.TwoStatePreference;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start on this machine: Robolectric plays the device. It opens the start screen,
 * carries out the steps given in -Dsteps="click butStartGame; page 2" (or in the file named by
 * -DstepsFile) as a user would, and prints the screen after each one.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	/**
	 * The top is the screen in front; settle never pops the last entry, so the start screen stays
	 * at the bottom.
	 */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
	/**
	 * How many toasts print has already reported, so each one is printed once.
	 */
	private int toasts;
	/**
	 * TextViews that already have a watcher; weak keys let views of destroyed screens be
	 * collected.
	 */
	private final Set<View> watched = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
	/**
	 * Texts set since the last print; print clears it.
	 */
	private final Set<View> changed = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

	@Test
	public void run() throws Exception {
		String file = System.getProperty("stepsFile");
		// stepsFile wins over steps; with neither, only the start screen is printed.
		String steps = file != null ? new String(Files.readAllBytes(Paths.get(file)), "UTF-8") : System.getProperty("steps", "");
		start();
		print();
		// Steps are split on semicolons and newlines, so a file can hold one per line.
		for (String step : steps.split("[;\n]")) {
			if (step.trim().isEmpty()) continue;
			System.out.println("> " + step.trim());
			step(step);
			print();
		}
	}

	/** Opens the launcher activity, with the permissions a user grants. */
	public void start() {
		// Granted before the first activity is built, so its permission checks already pass.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
		// setup brings the activity through create, start and resume to a visible window.
		screens.push(Robolectric.buildActivity(MainActivity.class).setup());
		settle();
	}

	public Activity current() {
		return screens.peek().get();
	}

	/** Carries out one step, as a user on a device would. */
	public void step(String line) throws Exception {
		// Splits off the verb: arg keeps the rest whole for dialog and type, while a holds its
		// words for the other verbs. Example: "touch btn 10 20" gives verb touch and a = [btn, 10,
		// 20].
		String[] w = line.trim().split("\\s+", 2);
		String arg = w.length > 1 ? w[1] : "";
		String[] a = arg.split("\\s+");
		switch (w[0]) {
			case "click": View v = usable(a[0]); if (v != null) v.performClick(); break;
			// Held 100 ms past the long-press timeout at the view's middle, so the long click
			// fires before the lift.
			case "long": press(view(a[0]), -1, -1, ViewConfiguration.getLongPressTimeout() + 100); break;
			case "touch":
				// Three words press at x, y inside that view; two press at x, y of the window.
				if (a.length == 3) press(view(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2]), 50);
				else press(null, Float.parseFloat(a[0]), Float.parseFloat(a[1]), 50);
				break;
			case "page": ((ViewPager) view("view_pager")).setCurrentItem(Integer.parseInt(a[0]), false); break;
			case "pick": pick(view(a[0]), Integer.parseInt(a[1])); break;
			case "dialog": dialog(arg); break;
			case "type": find(dialog(), EditText.class).setText(arg); break;
			case "menu": shadowOf(current()).clickMenuItem(id(a[0])); break;
			// A showing dialog takes Back first, as on a device; otherwise the activity gets it.
			case "back": Dialog d = ShadowDialog.getLatestDialog(); if (d != null && d.isShowing()) d.onBackPressed(); else current().onBackPressed(); break;
			case "set": set(a[0], a.length > 1 ? a[1] : ""); break;
			case "gps": gps(Double.parseDouble(a[0]), Double.parseDouble(a[1])); break;
			case "wait": pass(Long.parseLong(a[0])); break;
			case "shot": shot(a[0]); break;
			default: throw new IllegalArgumentException("unknown step: " + line);
		}
		// Every step ends settled, so callers read the screen after all of its effects.
		settle();
	}

	/** Runs what is due on the main thread, then follows the activities that started or finished. */
	public void settle() {
		// Each round handles at most one started or finished activity; the limit of 20 bounds a
		// chain of them.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null) {
				open(next);
			} else if (current().isFinishing() && screens.size() > 1) {
				// The finished screen goes through the rest of its lifecycle, and the one below
				// comes back through restart and resume, as after Back on a device.
				screens.pop().pause().stop().destroy();
				screens.peek().restart().resume();
			} else {
				// Watching happens once the screen is settled, so views added by this round's work
				// also get a watcher.
				watch(current().getWindow().getDecorView());
				return;
			}
		}
	}

	/** Notes each text that the program sets, so a message shown for a moment is printed. */
	private void watch(View v) {
		// add returns false for a view seen before, so no TextView gets a second listener.
		if (v instanceof TextView && watched.add(v)) {
			((TextView) v).addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				// Any text set on the view marks it until the next print.
				public void afterTextChanged(Editable s) { changed.add(v); }
			});
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) watch(((ViewGroup) v).getChildAt(i));
		}
	}

	@SuppressWarnings("unchecked")
	private void open(Intent intent) {
		// An intent without a component has no class name here and is treated as leading outside
		// the app.
		String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
		// Only the app's own activities are built; any other start is reported and dropped.
		if (!name.startsWith(getClass().getPackage().getName())) {
			System.out.println("  (starts " + intent + ", which has no screen here)");
			return;
		}
		try {
			// The previous screen pauses before the new one is set up and stops after it, the
			// order Android uses.
			ActivityController<? extends Activity> prev = screens.peek();
			prev.pause();
			// Built with the intent, so the new activity sees its extras.
			screens.push(Robolectric.buildActivity((Class<Activity>) Class.forName(name), intent).setup());
			prev.stop();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public int id(String name) {
		int id = current().getResources().getIdentifier(name, "id", current().getPackageName());
		// getIdentifier gives 0 for an unknown name; failing here names the id instead of leaving
		// a later null.
		if (id == 0) throw new IllegalArgumentException("no id " + name);
		return id;
	}

	/** The view of that id on the screen: on the pager's current page first, then elsewhere. */
	public View view(String name) {
		int id = id(name);
		View root = current().getWindow().getDecorView();
		ViewPager pager = find(root, ViewPager.class);
		View found = null;
		// Searching the current page first returns the view the user sees there, even if another
		// page has the same id.
		if (pager != null) found = page(pager).findViewById(id);
		// The pager's subtree is skipped in the wider search, so a view that exists only on
		// another page makes this throw; Pages1to5Test catches that to read from page 1.
		if (found == null) found = find(root, id, pager);
		if (found == null) throw new IllegalStateException(name + " is not on this screen");
		return found;
	}

	public String text(String name) {
		return ((TextView) view(name)).getText().toString();
	}

	private View usable(String name) {
		View v = view(name);
		// A hidden view cannot be clicked by a user, so the step fails instead.
		if (!v.isShown()) throw new IllegalStateException(name + " is hidden");
		if (v.isEnabled()) return v;
		System.out.println("  (" + name + " is disabled: nothing happens)");
		return null;
	}

	private static View page(ViewPager pager) {
		// Indexes MainPagerAdapter's pages list by the pager's current item.
		return ((MainPagerAdapter) pager.getAdapter()).pages.get(pager.getCurrentItem());
	}

	private static View find(View root, int id, View skip) {
		// The id is checked before skip, so the skipped view itself can still match, though none
		// of its children can.
		if (root.getId() == id) return root;
		if (root == skip) return null;
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View v = find(((ViewGroup) root).getChildAt(i), id, skip);
				if (v != null) return v;
			}
		}
		return null;
	}

	private static <T> T find(View root, Class<T> type) {
		// Depth-first in child order: the first match wins, such as the first EditText of a
		// dialog.
		if (type.isInstance(root)) return type.cast(root);
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				T v = find(((ViewGroup) root).getChildAt(i), type);
				if (v != null) return v;
			}
		}
		return null;
	}

	/**
	 * A finger down at a point of the view (its middle when x is negative) or of the screen, held for
	 * hold ms. The lift is queued first: while an in-screen message fades, the looper never runs dry,
	 * so a wait before the lift would not end.
	 */
	private void press(View v, float x, float y, long hold) {
		// A negative x means the middle of v; with no view, x and y are window coordinates.
		// Example: a 200 by 80 view pressed with x = -1 gets 100, 40.
		float px = v != null && x < 0 ? v.getWidth() / 2f : x, py = v != null && x < 0 ? v.getHeight() / 2f : y;
		long down = SystemClock.uptimeMillis();
		send(v, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, px, py, 0));
		new Handler(Looper.getMainLooper()).postAtTime(() -> send(v, MotionEvent.obtain(down, down + hold, MotionEvent.ACTION_UP, px, py, 0)), down + hold);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(hold));
	}

	/** To the view itself, wherever a scroll left it (nothing draws the scrolls here), or through the window. */
	private void send(View v, MotionEvent event) {
		if (v != null) v.dispatchTouchEvent(event);
		else current().dispatchTouchEvent(event);
	}

	private void pick(View v, int n) {
		// For a Spinner or SeekBar, n is the position or progress; a CompoundButton is clicked
		// only when unchecked, so it always ends checked and n is ignored.
		if (v instanceof Spinner) ((Spinner) v).setSelection(n);
		else if (v instanceof SeekBar) ((SeekBar) v).setProgress(n);
		else if (v instanceof CompoundButton && !((CompoundButton) v).isChecked()) v.performClick();
	}

	public Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		// A dismissed dialog is still the latest one, so isShowing decides.
		if (d == null || !d.isShowing()) throw new IllegalStateException("no dialog on screen");
		return d;
	}

	private void dialog(String answer) {
		AlertDialog d = (AlertDialog) dialog();
		// yes and no press the positive and negative buttons; any other answer must be an item
		// index.
		if (answer.equals("yes")) d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		else if (answer.equals("no")) d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		else shadowOf(d).clickOnItem(Integer.parseInt(answer));
	}

	private static <T> T find(Dialog d, Class<T> type) {
		return find(d.getWindow().getDecorView(), type);
	}

	/** Changes a preference on the settings screen through its Preference, as a user's edit does. */
	@SuppressWarnings("deprecation")
	private void set(String key, String value) {
		Preference p = ((PreferenceActivity) current()).findPreference(key);
		// A two-state preference takes a Boolean, as its own clicks give; list and text
		// preferences take the string.
		Object v = p instanceof TwoStatePreference ? (Object) Boolean.parseBoolean(value) : value;
		// A listener that refuses the value leaves the preference unchanged, as a refused edit on
		// the device does.
		if (p.getOnPreferenceChangeListener() != null && !p.getOnPreferenceChangeListener().onPreferenceChange(p, v)) return;
		if (p instanceof TwoStatePreference) ((TwoStatePreference) p).setChecked((Boolean) v);
		else if (p instanceof ListPreference) ((ListPreference) p).setValue(value);
		else ((EditTextPreference) p).setText(value);
	}

	private void gps(double lat, double lon) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lon);
		location.setAccuracy(5);
		location.setTime(System.currentTimeMillis());
		// Both timestamps are set to now, so the simulated fix is current.
		location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(location);
	}

	/** Lets ms pass: the looper's clock, and real time for the game's own threads. */
	public void pass(long ms) throws InterruptedException {
		// Chunks of at most 50 ms: pass(120) sleeps and idles 50, 50 and 20, keeping the looper's
		// clock in step with the real time other threads see.
		for (long left = ms; left > 0; left -= 50) {
			Thread.sleep(Math.min(50, left));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
		}
	}

	private void shot(String name) throws Exception {
		View root = current().getWindow().getDecorView();
		// The bitmap takes the window's size, and the class's NATIVE graphics mode lets the
		// drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		root.draw(canvas);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			View dv = d.getWindow().getDecorView();
			// A dialog has its own window, so it is drawn onto the same canvas, centred over the
			// screen.
			canvas.translate((root.getWidth() - dv.getWidth()) / 2f, (root.getHeight() - dv.getHeight()) / 2f);
			dv.draw(canvas);
		}
		// Relative to the working directory; mkdirs does nothing when the folder already exists.
		new File("target/shots").mkdirs();
		try (FileOutputStream out = new FileOutputStream("target/shots/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  (saved target/shots/" + name + ".png)");
	}

	/** Prints the screen: the activity, its shown texts, the toast just shown and the dialog. */
	public void print() {
		System.out.println("== " + current().getClass().getSimpleName() + (current().isFinishing() ? " (closed)" : ""));
		View root = current().getWindow().getDecorView();
		ViewPager pager = find(root, ViewPager.class);
		List<String> lines = new ArrayList<>();
		texts(root, pager == null ? null : page(pager), lines);
		for (String l : lines) System.out.println(l);
		// Cleared after listing, so a brief message is reported only by the print that follows it.
		changed.clear();
		// Only a toast shown since the last print is reported.
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d instanceof AlertDialog && d.isShowing()) {
			AlertDialog ad = (AlertDialog) d;
			System.out.println("  dialog: " + shadowOf(ad).getTitle() + " | " + shadowOf(ad).getMessage());
			// Only a list dialog has items; buttons are listed only while shown.
			CharSequence[] items = ad.getListView() == null ? null : shadowOf(ad).getItems();
			for (int i = 0; items != null && i < items.length; i++) System.out.println("    " + i + ". " + items[i]);
			for (int b : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
				if (ad.getButton(b) != null && ad.getButton(b).isShown()) System.out.println("    [" + (b == AlertDialog.BUTTON_POSITIVE ? "yes" : "no") + "] " + ad.getButton(b).getText());
			}
			EditText edit = find(d, EditText.class);
			if (edit != null) System.out.println("    text: " + edit.getText());
		}
	}

	private void texts(View v, View page, List<String> lines) {
		// an in-screen message is set and left INVISIBLE while its fade still shows it
		boolean message = v.getVisibility() == View.INVISIBLE && changed.contains(v);
		if (v.getVisibility() != View.VISIBLE && !message) return;
		// Pages of the pager other than its current one are skipped, matching what view finds.
		if (v.getParent() instanceof ViewPager && page != null && v != page) return;
		if (v instanceof TextView) {
			String name = "-";
			try {
				// getResourceEntryName throws for an id that is not in the resources, which leaves
				// the name as "-".
				if (v.getId() != View.NO_ID) name = v.getResources().getResourceEntryName(v.getId());
			} catch (RuntimeException e) {
				// an id made in code
			}
			// Line breaks become " / " so each view stays on one printed line.
			lines.add("  " + name + ": " + ((TextView) v).getText().toString().replace("\n", " / ") + (v.isEnabled() ? "" : " (disabled)") + (message ? " (shown for a moment)" : ""));
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), page, lines);
		}
	}
}
