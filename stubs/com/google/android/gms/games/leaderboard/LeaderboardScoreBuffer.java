// Stand-in for Google Play games' score buffer: the entries of a leaderboard load. close()
// empties it.
package com.google.android.gms.games.leaderboard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LeaderboardScoreBuffer implements Iterable<LeaderboardScore> {
	private final List<LeaderboardScore> scores;

	LeaderboardScoreBuffer(List<LeaderboardScore> scores) {
		this.scores = new ArrayList<LeaderboardScore>(scores);
	}

	public int getCount() {
		return scores.size();
	}

	@Override
	public Iterator<LeaderboardScore> iterator() {
		return scores.iterator();
	}

	public void close() {
		scores.clear();
	}
}
