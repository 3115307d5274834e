/*
 * Drives the game through the Launcher's step commands under Robolectric with native graphics, so
 * the radar is really drawn and its markers are laid out. Each hunt test opens the hunt with one
 * background setting, gives a location and taps every marker within reach. It then checks that
 * closing the hunt restores the main layout and that page 15's grid counts what was picked. Other
 * tests cover the warning without a location provider, how sensors, map fragment and provider
 * receiver are taken and dropped with the hunt, and how saved artefact counts are shown and kept.
 */
package ru.obravan.bomjara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * F3, the artefact hunt on page 4, and Q3, the artefact grid on page 15. The radar moves when the
 * screen is drawn, so each "shot" step stands for a frame the system draws.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ArtefactHuntTest {
	/**
	 * One Launcher per test holds the running activity across steps.
	 */
	private final Launcher app = new Launcher();

	@Test
	public void huntOnTheRadar() throws Exception {
		open("0", "0");
		List<String> picked = hunt();
		// A long press on ImageViewBomj closes the hunt and returns to V_LinearLayout1.
		app.step("long ImageViewBomj");
		assertEquals(View.VISIBLE, app.view("V_LinearLayout1").getVisibility());
		assertTrue(markers().isEmpty());
		assertCounted(picked);
	}

	@Test
	public void huntOverTheCameraLeftByBack() throws Exception {
		// Background 1 puts an ArDisplayView in ar_view_pane.
		open("1", "1");
		ArDisplayView display = null;
		for (View v : children(app.view("ar_view_pane")))
			if (v instanceof ArDisplayView) display = (ArDisplayView) v;
		// The system tells the view its surface is there.
		SurfaceHolder holder = display.mHolder;
		for (SurfaceHolder.Callback c : ((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())
			c.surfaceCreated(holder);
		// The camera is kept here before the hunt, because closing the hunt nulls mCamera through
		// StopCam.
		Camera camera = display.mCamera;
		assertTrue(shadowOf(camera).isPreviewing());
		List<String> picked = hunt();
		app.step("back");
		assertEquals("Game", app.current().getClass().getSimpleName());
		assertEquals(View.VISIBLE, app.view("V_LinearLayout1").getVisibility());
		// Back must leave the hunt but stay in Game, and the camera must still be released.
		assertTrue(shadowOf(camera).isReleased());
		assertCounted(picked);
	}

	@Test
	public void huntOnTheMap() throws Exception {
		open("2", "0");
		// Background 2 shows the hunt over a MapView.
		assertEquals("MapView", app.view("mapview").getClass().getSimpleName());
		List<String> picked = hunt();
		app.step("long ImageViewBomj");
		assertEquals(View.VISIBLE, app.view("V_LinearLayout1").getVisibility());
		assertCounted(picked);
	}

	@Test
	public void noLocationProviderWarns() throws Exception {
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		// With both providers off, no position ever arrives, so draw never places any objects.
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		open("0", "0");
		assertEquals(app.current().getString(R.string.GPSdisable), app.text("txtToast_top"));
		app.pass(1000);
		// Even after a second and a frame, no marker appears.
		app.step("shot hunt");
		assertTrue(markers().isEmpty());
	}

	/**
	 * Closing the hunt lets go of the sensors, the map and the wait for a location provider;
	 * opening it again takes them up once more.
	 */
	@Test
	public void closingTheHuntLetsGoOfWhatItHolds() throws Exception {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		// An accelerometer and a magnetic field sensor are added so the hunt has sensors to
		// register for.
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD));
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
		shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		// With providers off, the hunt waits for one through a PROVIDERS_CHANGED receiver.
		shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		Intent changed = new Intent("android.location.PROVIDERS_CHANGED");
		open("2", "0");
		// Two rounds: the second reopens the hunt to check that everything is taken up again.
		for (int i = 0; i < 2; i++) {
			if (i > 0) app.step("long ImageViewBomj");
			assertTrue(shadowOf(sm).hasListener((SensorEventListener) app.current()));
			assertNotNull(app.current().getFragmentManager().findFragmentByTag("gmap"));
			// Exactly one receiver shows that reopening registers no duplicate.
			assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(changed).size());
			app.step("long ImageViewBomj");
			assertEquals(View.VISIBLE, app.view("V_LinearLayout1").getVisibility());
			assertFalse(shadowOf(sm).hasListener((SensorEventListener) app.current()));
			assertNull(app.current().getFragmentManager().findFragmentByTag("gmap"));
			assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(changed).isEmpty());
		}
		// A return from the settings keeps one wait, and closing ends it.
		app.step("long ImageViewBomj");
		app.step("menu action_settings");
		app.step("back");
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(changed).size());
		app.step("long ImageViewBomj");
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(changed).isEmpty());
	}

	@Test
	public void gridShowsTheCountsAboveZero() throws Exception {
		app.start();
		// Save slot 1 holds counts by picture index: index 2 holds 3, index 19 holds 7, and the
		// rest hold 0.
		Saves.set(1, "StrArrayArtefakt", "[0,0,3,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,7]");
		app.step("click butStartGame");
		app.step("page 15");
		// The first long press on ImageViewLeaderboards opens the grid, and a second one hides it.
		app.step("long ImageViewLeaderboards");
		assertTrue(app.view("linearforartefakt").isShown());
		assertEquals("3", badge(2).getText().toString());
		assertEquals(View.VISIBLE, badge(2).getVisibility());
		assertEquals("7", badge(19).getText().toString());
		// A zero count leaves its badge invisible rather than showing 0.
		assertEquals(View.INVISIBLE, badge(0).getVisibility());
		app.step("long ImageViewLeaderboards");
		assertFalse(app.view("linearforartefakt").isShown());
	}

	@Test
	public void aShortSavedListKeepsItsCounts() throws Exception {
		app.start();
		// A list shorter than the grid comes back padded with zeros once leaving with back writes
		// the save.
		Saves.set(1, "StrArrayArtefakt", "[0,0,3]");
		app.step("click butStartGame");
		app.step("back");
		assertTrue(Saves.get(1, "StrArrayArtefakt").startsWith("[0,0,3,0,"));
	}

	/** Opens the game with those settings and enters the hunt. */
	private void open(String background, String radar) throws Exception {
		app.start();
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("pref_on_camera_ar", background).putString("pref_radar", radar).commit();
		app.step("click butStartGame");
		app.step("page 4");
		app.step("long ImageViewBomj");
		// V_LinearLayout2 showing means the hunt is open.
		assertEquals(View.VISIBLE, app.view("V_LinearLayout2").getVisibility());
	}

	/**
	 * Gives a location, then taps the objects within reach one by one; each gives its reward on
	 * screen (gold teeth only to a signed-in player). Returns the names of the objects picked.
	 */
	private List<String> hunt() throws Exception {
		// This fix gives draw its first position, so the first frame places the objects around it.
		app.step("gps 55.75 37.61");
		app.pass(1000);
		app.step("shot hunt");
		List<String> picked = new ArrayList<>();
		// The loop runs until no marker is left. The player never moves, so only objects placed
		// within REACH ever get a marker.
		for (List<View> markers = markers(); !markers.isEmpty(); markers = markers()) {
			// The last child is drawn on top, so a tap at its visible centre reaches it even where
			// markers overlap.
			View top = markers.get(markers.size() - 1);
			String before = state();
			Rect seen = new Rect(); // the part of the marker on screen, which the user taps
			top.getGlobalVisibleRect(seen);
			app.step("touch " + seen.centerX() + " " + seen.centerY());
			// The frame after the tap lets Game apply the reward before the next tap; pick ignores
			// taps while click_object stays set.
			app.step("shot hunt");
			String name = top.getContentDescription().toString();
			picked.add(name);
			// Exactly one marker gone shows that the tap picked that object and no other.
			assertEquals(markers.size() - 1, markers().size());
			// Teeth are skipped because their reward shows only to a signed-in player.
			if (!name.equals("teeth")) assertNotEquals(name, before, state());
		}
		assertFalse(picked.isEmpty());
		return picked;
	}

	/** The grid on page 15 counts each object picked. */
	private void assertCounted(List<String> picked) throws Exception {
		app.step("page 15");
		app.step("long ImageViewLeaderboards");
		// Badge positions follow R.array.image_value_ar, the same order as the picture names.
		List<String> names = java.util.Arrays.asList(app.current().getResources().getStringArray(R.array.image_value_ar));
		// Example: if the picks are beer, beer and coins, beer's badge reads 2 and coins' badge
		// reads 1.
		for (String name : picked)
			assertEquals(name, String.valueOf(Collections.frequency(picked, name)), badge(names.indexOf(name)).getText().toString());
	}

	private TextView badge(int i) {
		// The grid has five badges per row, so index 7 is txt3 of row 1.
		View row = ((ViewGroup) app.view("linearforartefakt")).getChildAt(i / 5);
		return (TextView) row.findViewById(new int[] {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5}[i % 5]);
	}

	/** The tappable markers of the objects within reach, in drawing order. */
	private List<View> markers() {
		List<View> markers = new ArrayList<>();
		for (View v : children(app.view("ar_view_pane")))
			if (v instanceof RelativeLayout) markers.addAll(children(v));
		return markers;
	}

	private static List<View> children(View group) {
		List<View> list = new ArrayList<>();
		for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) list.add(((ViewGroup) group).getChildAt(i));
		return list;
	}

	/** What the rewards change: the status page, the study page and the three bars. */
	private String state() {
		MainPagerAdapter pages = (MainPagerAdapter) ((ViewPager) app.view("view_pager")).getAdapter();
		StringBuilder s = new StringBuilder();
		// Reads pages 1 and 6 in pager order, including each text's enabled state.
		texts(pages.pages.get(1), s);
		texts(pages.pages.get(6), s);
		for (String bar : new String[] {"progressBar_health", "progressBar_satiety", "vertical_progressbar_happiness"})
			s.append(((ProgressBar) app.view(bar)).getProgress()).append(';');
		return s.toString();
	}

	private static void texts(View v, StringBuilder s) {
		// Walks the tree depth first, appending the text and enabled flag of every TextView.
		if (v instanceof TextView) s.append(((TextView) v).getText()).append(v.isEnabled()).append(';');
		if (v instanceof ViewGroup) for (View c : children(v)) texts(c, s);
	}
}
