/*
 * Runs the artefact hunt over one set of objects. init stores the layout and the player's levels,
 * the first draw that has a position calls place to create and scatter the objects, and each later
 * draw projects them around the screen centre. draw only notes which objects entered, left or
 * moved within reach, then posts one syncMarkers, which adds, moves or removes the tappable
 * ImageViews. A tap runs pick, which hands the reward to Game through the static ho and
 * click_object. EndAR drops the objects, so the next init and position scatter a fresh set.
 */
package ru.obravan.bomjara;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The objects of the artefact hunt. They are scattered around the first position received, drawn
 * on the radar (or over the map) by their bearing and distance from the player, and each one
 * within REACH gets a tappable marker in the overlay layout. A tap puts the object's reward in ho
 * the way Game's RadarMarkerView reads it and sets click_object; Game applies it on its next
 * frame.
 */
public class DataView {
	/**
	 * Set by pick; while it stays true, further taps are ignored.
	 */
	static boolean click_object = false;
	/**
	 * Holds the reward of the last tap, by slot. pick zeroes the whole array before it writes one
	 * slot, or slots 11 and 12 for an artefact.
	 */
	static int[] ho = new int[50];

	static final float REACH = 50; // metres within which an object can be picked up
	static final float RANGE = 300; // metres at the radar's rim
	static final float SPREAD = 250; // objects lie at most this far from the first position

	/** Image names of the rewards by ho slot, as in R.array.image_value_ar. */
	private static final String[] TRANSPORT = {"keds", "velo", "key_car"};
	/**
	 * Null slots have no fixed picture: slot 0 takes TRANSPORT by level, slot 11 takes an
	 * artefact, and slots 1, 10 and 12 get no object of their own.
	 */
	private static final String[] SLOT_IMAGE = {null, null, "diploma", "coins", "bottlesbox", "beer",
			"onebottle", "burger", "aptechka", "teeth", null, null, null, "box", "casewithmon",
			"money", "key_flat"};

	private static class Item {
		int slot, value, image; // ho slot, the value put there, index into Game.images_ar
		double lat, lon;
		float x, y; // position in the current frame
		boolean inReach;
		View marker;
		int markerX, markerY; // margins the marker was last placed at
	}

	private final float density;
	private final SecureRandom random = new SecureRandom();
	private final List<Item> items = new ArrayList<>();
	private RelativeLayout layout;
	private int[] have;
	private int zoom;
	private boolean inited, placed, syncPosted;

	public DataView(Context context) {
		density = context.getResources().getDisplayMetrics().density;
	}

	public boolean isInited() {
		return inited;
	}

	/**
	 * haveobject holds the player's transport level at 0 and diploma level at 2. The objects
	 * themselves are placed on the first frame that has a position.
	 */
	public void init(DisplayMetrics dm, RelativeLayout upperLayout, boolean allSensors, int[] haveobject,
			int zoom_map, boolean paintCircle) {
		layout = upperLayout;
		// This is a copy, so later changes to the caller's array don't change what place grants.
		have = haveobject.clone();
		zoom = zoom_map;
		placed = false;
		inited = true;
	}

	/** Creates one object of each kind plus two artefacts and scatters them around lat/lon. */
	private void place(double lat, double lon) {
		// Transport and diploma come one level above the player's own, up to a car and a degree.
		if (have[0] < TRANSPORT.length) add(0, have[0] + 1, TRANSPORT[have[0]]);
		if (have[2] < 3) add(2, have[2] + 1, "diploma");
		// The random values are: coins 1 to 100, bottlesbox 10 to 20, beer, aptechka and teeth 1
		// to 3, and burger 1 or 2.
		add(3, 1 + random.nextInt(100), SLOT_IMAGE[3]);
		add(4, 10 + random.nextInt(11), SLOT_IMAGE[4]);
		add(5, 1 + random.nextInt(3), SLOT_IMAGE[5]);
		add(6, 1, SLOT_IMAGE[6]);
		add(7, 1 + random.nextInt(2), SLOT_IMAGE[7]);
		add(8, 1 + random.nextInt(3), SLOT_IMAGE[8]);
		add(9, 1 + random.nextInt(3), SLOT_IMAGE[9]);
		for (int s = 13; s <= 16; s++) add(s, 1, SLOT_IMAGE[s]);
		// Artefacts are the pictures no reward above uses; Game needs their number above 0.
		List<Integer> artefacts = new ArrayList<>();
		String[] names = Game.images_ar_name;
		List<String> used = new ArrayList<>(Arrays.asList(SLOT_IMAGE));
		used.addAll(Arrays.asList(TRANSPORT));
		// Index 0 is skipped, and names already used by a reward are left out. A null
		// images_ar_name gives no artefacts.
		for (int i = 1; names != null && i < names.length; i++)
			if (!used.contains(names[i])) artefacts.add(i);
		// Each pick is drawn with repetition, so both artefacts can be the same picture. Their
		// value is that picture's index, which also serves as the image.
		for (int n = 0; n < 2 && !artefacts.isEmpty(); n++) {
			Item it = add(11, artefacts.get(random.nextInt(artefacts.size())), null);
			it.image = it.value;
		}

		// Every third object lies within reach, the others further out.
		Collections.shuffle(items, random);
		// The cosine is clamped so the longitude step stays finite near the poles, where it nears
		// zero.
		double cosLat = Math.max(0.01, Math.cos(Math.toRadians(lat)));
		for (int i = 0; i < items.size(); i++) {
			Item it = items.get(i);
			// Near objects lie 5 to 40 m out and far ones 60 to 250 m, which leaves 10 m on either
			// side of REACH. With 15 objects after the shuffle, indices 0, 3, 6, 9 and 12 are
			// near.
			double d = i % 3 == 0 ? 5 + random.nextDouble() * (REACH - 15)
					: REACH + 10 + random.nextDouble() * (SPREAD - REACH - 10);
			double b = random.nextDouble() * 2 * Math.PI;
			// Metres become degrees on a sphere of radius 6371000 m. A 100 m step due north (b =
			// 0) adds about 0.0009° of latitude, while the same step east is divided by cos(lat).
			it.lat = lat + Math.toDegrees(d * Math.cos(b) / 6371000);
			it.lon = lon + Math.toDegrees(d * Math.sin(b) / (6371000 * cosLat));
		}
	}

	private Item add(int slot, int value, String imageName) {
		Item it = new Item();
		it.slot = slot;
		it.value = value;
		it.image = -1;
		String[] names = Game.images_ar_name;
		// If several names match, the last one wins. With no match, or no name list, image stays
		// -1 and draw paints a plain dot.
		for (int i = 0; names != null && imageName != null && i < names.length; i++)
			if (imageName.equals(names[i])) it.image = i;
		items.add(it);
		return it;
	}

	/**
	 * Draws one frame. The picture turns with the azimuth when the sensors give one; on the map it
	 * always does, since Game turns the map by that azimuth too. On the map there is no circle
	 * and the scale is the map's own at zoom_map, centred on the player as the map is. A nonzero
	 * ar_radar (the full-screen radar mode) gives a larger radar.
	 */
	public void draw(PaintUtils p, float azimuth, float pitch, float roll, double lat, double lon,
			float orSensorY, boolean allSensors, int ar_radar, boolean paintCircle) {
		if (!inited) return;
		if (!placed) {
			// A 0,0 fix is read as no location, so nothing is placed or drawn until a real fix
			// arrives.
			if (lat == 0 && lon == 0) return; // no position yet
			place(lat, lon);
			placed = true;
		}
		float cx = p.getWidth() / 2f, cy = p.getHeight() / 2f;
		// Example: a 1080 by 1920 frame gives cx 540 and a radius of 378 px in the normal mode.
		// RANGE then maps to 1.26 px per metre, and the REACH ring is 63 px.
		float radius = Math.min(cx, cy) * (ar_radar != 0 ? 0.9f : 0.7f);
		float turn = allSensors || !paintCircle ? azimuth : 0;
		float scale; // pixels per metre
		if (paintCircle) {
			scale = radius / RANGE;
			p.paintCircle(cx, cy, radius, 0x6000A000, true);
			p.paintCircle(cx, cy, radius, 0xFF00FF00, false);
			p.paintCircle(cx, cy, REACH * scale, 0xFFFFFF00, false);
			p.paintCircle(cx, cy, 4 * density, 0xFFFFFFFF, true);
			double north = Math.toRadians(-turn);
			p.paintText("N", cx + (float) Math.sin(north) * (radius - 12 * density),
					cy - (float) Math.cos(north) * (radius - 12 * density), 0xFFFFFFFF);
		} else {
			// Pixels per metre double with each zoom step and are divided by cos(lat). Zoom 16,
			// density 2 and lat 55.75 give about 65536 * 2 / (156543 * 0.563), which is roughly
			// 1.49 px/m.
			scale = (float) (Math.pow(2, zoom) * density
					/ (156543.03392 * Math.cos(Math.toRadians(lat))));
		}

		float[] result = new float[2];
		boolean changed = false;
		for (Item it : items) {
			// result[0] is the distance in metres, and result[1] is the initial bearing in degrees
			// from north.
			Location.distanceBetween(lat, lon, it.lat, it.lon, result);
			boolean shown = !paintCircle || result[0] <= RANGE;
			it.inReach = shown && result[0] <= REACH;
			if (shown) {
				double a = Math.toRadians(result[1] - turn);
				// Screen y grows downward, so north (a = 0) lands above the centre. An object 100
				// m away at bearing 90° with no turn sits 126 px right of cx at 1.26 px/m.
				it.x = cx + (float) (Math.sin(a) * result[0] * scale);
				it.y = cy - (float) (Math.cos(a) * result[0] * scale);
				Bitmap b = image(Game.images_ar_mini, it.image);
				if (b != null)
					p.paintBitmap(b, it.x, it.y);
				else
					p.paintCircle(it.x, it.y, 6 * density, 0xFFFF8000, true);
			}
			if (it.inReach != (it.marker != null)
					|| it.marker != null && (Math.round(it.x) != it.markerX || Math.round(it.y) != it.markerY))
				changed = true;
		}
		// The layout is changed after this frame rather than while it is drawn.
		if (changed && !syncPosted) {
			// syncPosted keeps at most one sync queued, however many frames run before it.
			syncPosted = true;
			layout.post(this::syncMarkers);
		}
	}

	private static Bitmap image(List<Bitmap> images, int i) {
		return i >= 0 && i < images.size() ? images.get(i) : null;
	}

	/** Adds, moves and removes the markers so each object within reach has one where drawn. */
	private void syncMarkers() {
		syncPosted = false;
		if (layout == null) return;
		int size = Math.round(56 * density);
		for (Item it : items) {
			if (!it.inReach) {
				if (it.marker != null) layout.removeView(it.marker);
				it.marker = null;
				continue;
			}
			int x = Math.round(it.x), y = Math.round(it.y);
			if (it.marker == null) {
				ImageView marker = new ImageView(layout.getContext());
				marker.setImageBitmap(image(Game.images_ar, it.image));
				marker.setScaleType(ImageView.ScaleType.FIT_CENTER);
				marker.setBackgroundColor(0x40FFFF00);
				if (it.image >= 0) marker.setContentDescription(Game.images_ar_name[it.image]);
				marker.setOnClickListener(v -> pick(it));
				it.marker = marker;
				layout.addView(marker, new RelativeLayout.LayoutParams(size, size));
			} else if (x == it.markerX && y == it.markerY) {
				continue;
			}
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) it.marker.getLayoutParams();
			// The margins put the marker's centre on the object: x 400 with size 112 gives
			// leftMargin 344.
			lp.leftMargin = x - size / 2;
			lp.topMargin = y - size / 2;
			it.marker.setLayoutParams(lp);
			it.markerX = x;
			it.markerY = y;
		}
	}

	/** A tap on a marker: the reward goes to ho, unless Game has not yet taken the last one. */
	private void pick(Item it) {
		// items.contains drops taps on objects already picked or cleared by EndAR.
		if (click_object || !items.contains(it)) return;
		Arrays.fill(ho, 0);
		if (it.slot == 11) {
			ho[11] = it.value;
			ho[12] = 1;
		} else {
			ho[it.slot] = it.value;
		}
		click_object = true;
		items.remove(it);
		if (layout != null) layout.removeView(it.marker);
		it.marker = null;
	}

	/** Leaves the hunt: the objects and their markers go. */
	public void EndAR() {
		for (Item it : items)
			if (it.marker != null && layout != null) layout.removeView(it.marker);
		items.clear();
		// With layout null, a sync still in the queue returns early.
		layout = null;
		inited = false;
		placed = false;
	}
}
