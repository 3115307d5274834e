/*
 * Holds the texts of one leaderboard row for ListAdapterLeaderboard, which shows the image URI
 * only when it is set.
 */
package ru.obravan.bomjara;

import android.net.Uri;

/**
 * One row of the leaderboard list. The image may be null.
 */
public class leaderboard_item {
	String rank;
	String displayName;
	String rawScore;
	Uri image;

	public leaderboard_item(String rank, String displayName, String rawScore, Uri image) {
		this.rank = rank;
		this.displayName = displayName;
		this.rawScore = rawScore;
		this.image = image;
	}
}
