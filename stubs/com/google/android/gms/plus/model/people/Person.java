// Stand-in for Google Play services' Plus person: the signed-in player's name.
package com.google.android.gms.plus.model.people;

public interface Person {
	String getDisplayName();
}
