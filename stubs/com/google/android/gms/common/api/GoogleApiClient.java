// Stand-in for Google Play services' API client: a local sign-in. connect() marks the client as
// connecting and, about 100 ms later on a timer thread (not the main looper), as connected;
// disconnect() signs out. The state is read from background threads, so the flags are volatile.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.Timer;
import java.util.TimerTask;

public class GoogleApiClient {
	private static final long CONNECT_DELAY_MS = 100;
	private static final Timer timer = new Timer("GoogleApiClient-connect", true);

	private volatile boolean connected = false;
	private volatile boolean connecting = false;
	private TimerTask pendingConnect = null;

	GoogleApiClient() {
	}

	public boolean isConnected() {
		return connected;
	}

	public boolean isConnecting() {
		return connecting;
	}

	/**
	 * No connection callbacks are called here, unlike the library, which reports the result to
	 * registered listeners. Callers can only see the change by polling isConnected().
	 */
	public synchronized void connect() {
		if (connected || connecting) {
			return;
		}
		connecting = true;
		pendingConnect = new TimerTask() {
			@Override
			public void run() {
				synchronized (GoogleApiClient.this) {
					// A disconnect() in the meantime cancels this attempt.
					if (pendingConnect != this) {
						return;
					}
					pendingConnect = null;
					// connected is set first, so a poller never sees both flags false.
					connected = true;
					connecting = false;
				}
			}
		};
		timer.schedule(pendingConnect, CONNECT_DELAY_MS);
	}

	public synchronized void disconnect() {
		if (pendingConnect != null) {
			pendingConnect.cancel();
			pendingConnect = null;
		}
		connecting = false;
		connected = false;
	}

	public static class Builder {
		public Builder(Context context) {
		}

		public GoogleApiClient build() {
			return new GoogleApiClient();
		}
	}
}
