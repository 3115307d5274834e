// Stand-in for Google Play services' PendingResult: the answer of a call, handed to a callback.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
	/**
	 * The library's PendingResult also offers await() and cancel().
	 */
	void setResultCallback(ResultCallback<? super R> callback);
}
