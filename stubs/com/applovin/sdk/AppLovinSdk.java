// Stand-in for the AppLovin ads SDK: initialising it does nothing.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
	private AppLovinSdk() {
	}

	public static void initializeSdk(Context context) {
	}
}
