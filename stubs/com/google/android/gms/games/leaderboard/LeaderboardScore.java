// Stand-in for Google Play games' leaderboard score: one player's entry on a leaderboard.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.games.Player;

public interface LeaderboardScore {
	long getRawScore();

	long getTimestampMillis();

	Uri getScoreHolderIconImageUri();

	Player getScoreHolder();

	String getScoreHolderDisplayName();
}
