// Stand-in for Google Play services' Plus people API: the signed-in person is the one local
// player, named by the user.name system property; null when the client is not connected.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public class People {
	People() {
	}

	public Person getCurrentPerson(GoogleApiClient client) {
		if (client == null || !client.isConnected()) {
			return null;
		}
		// Name comes from the user.name property, not a Google profile.
		final String name = System.getProperty("user.name");
		return new Person() {
			@Override
			public String getDisplayName() {
				return name;
			}
		};
	}
}
