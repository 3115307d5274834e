// Stand-in for Google Maps' map: keeps the settings and camera it is given. There is no location
// layer here, so getMyLocation() answers null.
package com.google.android.gms.maps;

import android.location.Location;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
	public static final int MAP_TYPE_NORMAL = 1;

	public interface OnMapClickListener {
		void onMapClick(LatLng point);
	}

	private final UiSettings uiSettings = new UiSettings();
	private boolean myLocationEnabled;
	private OnMapClickListener onMapClickListener;
	private int mapType = MAP_TYPE_NORMAL;
	private CameraPosition cameraPosition;

	GoogleMap() {
	}

	public UiSettings getUiSettings() {
		return uiSettings;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
	}

	/**
	 * The listener is only stored and never called, whereas the library's map calls it on each
	 * tap.
	 */
	public void setOnMapClickListener(OnMapClickListener listener) {
		onMapClickListener = listener;
	}

	public void setMapType(int type) {
		mapType = type;
	}

	public Location getMyLocation() {
		return null;
	}

	public void moveCamera(CameraUpdate update) {
		cameraPosition = update.position;
	}
}
