// Stand-in for Google Maps' UI settings: keeps the switches it is given.
package com.google.android.gms.maps;

public class UiSettings {
	private boolean myLocationButtonEnabled;
	private boolean zoomControlsEnabled;
	private boolean scrollGesturesEnabled;
	private boolean tiltGesturesEnabled;
	private boolean rotateGesturesEnabled;
	private boolean compassEnabled;

	UiSettings() {
	}

	/**
	 * Nothing reads these back; the library's UiSettings applies each switch and has matching
	 * getters.
	 */
	public void setMyLocationButtonEnabled(boolean enabled) {
		myLocationButtonEnabled = enabled;
	}

	public void setZoomControlsEnabled(boolean enabled) {
		zoomControlsEnabled = enabled;
	}

	public void setScrollGesturesEnabled(boolean enabled) {
		scrollGesturesEnabled = enabled;
	}

	public void setTiltGesturesEnabled(boolean enabled) {
		tiltGesturesEnabled = enabled;
	}

	public void setRotateGesturesEnabled(boolean enabled) {
		rotateGesturesEnabled = enabled;
	}

	public void setCompassEnabled(boolean enabled) {
		compassEnabled = enabled;
	}
}
