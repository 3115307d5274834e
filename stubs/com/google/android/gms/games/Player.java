// Stand-in for Google Play games' player: the holder of a leaderboard score. The image Uris may
// be null.
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {
	String getDisplayName();

	Uri getHiResImageUri();

	Uri getIconImageUri();
}
