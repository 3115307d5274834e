// Stand-in for Google Play games' leaderboards API: an in-memory replacement of the score server
// for the one local player. submitScore keeps the player's best score per leaderboard id with the
// time it was set; the loads answer from that (nothing before a score is submitted) and deliver
// the answer on the main thread. Calls without a connected client keep nothing and answer a
// failed status.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Leaderboards {
	private static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.leaderboard.SHOW";
	private static final String EXTRA_LEADERBOARD_ID = "leaderboard_id";

	// leaderboard id -> the local player's entry
	private static final Map<String, Entry> scores = new HashMap<String, Entry>();

	public interface LoadPlayerScoreResult extends Result {
		LeaderboardScore getScore();
	}

	public interface LoadScoresResult extends Result {
		LeaderboardScoreBuffer getScores();
	}

	public Leaderboards() {
	}

	/**
	 * Forgets every submitted score (for tests: the scores live as long as the process).
	 */
	public static void clearScores() {
		synchronized (scores) {
			scores.clear();
		}
	}

	public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
		if (!isSignedIn(client)) {
			return;
		}
		synchronized (scores) {
			Entry kept = scores.get(leaderboardId);
			// A leaderboard keeps the best score; a lower or equal one changes nothing.
			if (kept == null || score > kept.rawScore) {
				// Higher always counts as better here, whereas a library leaderboard can rank
				// lower scores first. The holder's name is the JVM's user.name, not a Games
				// profile name.
				scores.put(leaderboardId, new Entry(score, System.currentTimeMillis(), System.getProperty("user.name")));
			}
		}
	}

	/**
	 * span and collection are ignored, so every load answers the one all-time entry. The library
	 * answers per time span and collection.
	 */
	public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(GoogleApiClient client, String leaderboardId, int span, int collection) {
		final Status status = new Status(isSignedIn(client));
		final LeaderboardScore score = status.isSuccess() ? find(leaderboardId) : null;
		return new Answer<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
			@Override
			public Status getStatus() {
				return status;
			}

			@Override
			public LeaderboardScore getScore() {
				return score;
			}
		});
	}

	/**
	 * span, collection and forceReload are ignored, and maxResults only decides between no entry
	 * and the single entry.
	 */
	public PendingResult<LoadScoresResult> loadPlayerCenteredScores(GoogleApiClient client, String leaderboardId, int span, int collection, int maxResults, boolean forceReload) {
		final Status status = new Status(isSignedIn(client));
		List<LeaderboardScore> list = new ArrayList<LeaderboardScore>();
		LeaderboardScore score = status.isSuccess() ? find(leaderboardId) : null;
		// The only player on the board is the local one, so the page around them is their entry.
		if (score != null && maxResults > 0) {
			list.add(score);
		}
		final LeaderboardScoreBuffer buffer = new LeaderboardScoreBuffer(list);
		return new Answer<LoadScoresResult>(new LoadScoresResult() {
			@Override
			public Status getStatus() {
				return status;
			}

			@Override
			public LeaderboardScoreBuffer getScores() {
				return buffer;
			}
		});
	}

	/**
	 * There is no leaderboard screen here; the Intent only names the board.
	 */
	public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		Intent intent = new Intent(ACTION_SHOW_LEADERBOARD);
		intent.putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
		return intent;
	}

	private static boolean isSignedIn(GoogleApiClient client) {
		return client != null && client.isConnected();
	}

	private static LeaderboardScore find(String leaderboardId) {
		synchronized (scores) {
			return scores.get(leaderboardId);
		}
	}

	// One player, so an entry is also its own score holder.
	private static final class Entry implements LeaderboardScore, Player {
		final long rawScore;
		final long timestampMillis;
		final String playerName;

		Entry(long rawScore, long timestampMillis, String playerName) {
			this.rawScore = rawScore;
			this.timestampMillis = timestampMillis;
			this.playerName = playerName;
		}

		@Override
		public long getRawScore() {
			return rawScore;
		}

		@Override
		public long getTimestampMillis() {
			return timestampMillis;
		}

		@Override
		public Uri getScoreHolderIconImageUri() {
			return null;
		}

		@Override
		public Player getScoreHolder() {
			return this;
		}

		@Override
		public String getScoreHolderDisplayName() {
			return playerName;
		}

		@Override
		public String getDisplayName() {
			return playerName;
		}

		@Override
		public Uri getHiResImageUri() {
			return null;
		}

		@Override
		public Uri getIconImageUri() {
			return null;
		}
	}

	/**
	 * An answer already known, handed to the callback through the main looper.
	 */
	private static final class Answer<R extends Result> implements PendingResult<R> {
		private final R result;

		Answer(R result) {
			this.result = result;
		}

		@Override
		public void setResultCallback(final ResultCallback<? super R> callback) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					callback.onResult(result);
				}
			});
		}
	}
}
