// Stand-in for Google Play services' Plus account API. There is one local player and no account
// choice to forget, so clearing the default account changes nothing.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;

public class Account {
	Account() {
	}

	/**
	 * Empty, unlike Google's, which clears the default account.
	 */
	public void clearDefaultAccount(GoogleApiClient client) {
	}
}
