// Stand-in for the com.sthh.utils activity hooks: they do nothing.
package com.sthh.utils;

import android.app.Activity;

public final class STApi {
	private STApi() {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}
}
