// Stand-in for Google Play services' Plus entry point: the account and people APIs of the one
// local player.
package com.google.android.gms.plus;

public final class Plus {
	public static final Account AccountApi = new Account();
	public static final People PeopleApi = new People();

	private Plus() {
	}
}
