/*
 * Keeps the game's saved values in static fields and copies them to and from Android
 * SharedPreferences. The gem count lives in its own "MyPrefs" file, handled by loadCurGem and
 * saveCurGem. Bet statistics and settings go to "blackjack_prefs" through the load/save pairs and
 * through savePreference, which writes a single key. Callers change the public fields directly and
 * then call a save method. Every load and save reaches storage through BlackJack.self, so that
 * activity must exist first.
 */
package com.gardazo.chicablackjack.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.gardazo.chicablackjack.utils.X2Logger;

public class Preferences {
	public static final String LOG_TAG = "Yolo";
	public static final String MYPREFERENCES = "MyPrefs";
	/**
	 * These three are held in memory only; no method here reads or writes them.
	 */
	public static boolean isShowingAds = true;
	public static boolean isRateGame = false;
	public static int countGamePlayed = 0;
	/**
	 * Ten gems until loadCurGem replaces this with the stored value, which also defaults to 10.
	 */
	public static int curNumGem = 10;
	public static final String KEY_CUR_GEM = "key_cur_gem";
	/**
	 * Set only by loadCurGem, so calling saveCurGem before any load dereferences null and throws a
	 * NullPointerException.
	 */
	public static SharedPreferences sharedpreferences;

	public static void loadCurGem() {
		sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES,
				Context.MODE_PRIVATE);
		curNumGem = sharedpreferences.getInt(KEY_CUR_GEM, 10);
		X2Logger.e(LOG_TAG, "Load Gem Value : " + curNumGem);
	}

	public static void saveCurGem() {
		Editor editor = sharedpreferences.edit();
		editor.putInt(KEY_CUR_GEM, curNumGem);
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		editor.commit();
		X2Logger.e(LOG_TAG, "Save Gem Value : " + curNumGem);
	}

	public static int currentBet;
	public static int totalBet;
	public static int totalProfit;
	public static int maximalBalance;
	public static int gamesWon;
	public static int gamesLost;
	public static int gamesPushed;
	public static int playerBlackjacks;
	public static int dealerBlackjacks;
	public static boolean soundToggle;
	public static boolean adviceToggle;
	public static int numberOfDecks;
	public static boolean showFacebookBonusDialog;
	public static boolean showRateDialog;
	public static int launchCount;
	public static long timeFirstLaunch;
	/**
	 * Shared by the statistics and settings methods; each of them fetches "blackjack_prefs" again
	 * before use, so none of them depends on an earlier load.
	 */
	private static SharedPreferences prefs;
	private static Editor prefsEditor;
	/**
	 * Ids passed to savePreference to choose the one field it writes; CURRENT_BALANCE and
	 * SHOW_RATE_DIALOG have no case there and reach its default branch, storing nothing.
	 */
	public static final int CURRENT_BET = 0;
	public static final int TOTAL_BET = 1;
	public static final int TOTAL_PROFIT = 2;
	public static final int CURRENT_BALANCE = 3;
	public static final int MAXIMAL_BALANCE = 4;
	public static final int GAMES_WON = 5;
	public static final int GAMES_LOST = 6;
	public static final int GAMES_PUSHED = 7;
	public static final int PLAYER_BLACKJACKS = 8;
	public static final int DEALER_BLACKJACKS = 9;
	public static final int SOUND_TOGGLE = 10;
	public static final int ADVICE_TOGGLE = 11;
	public static final int NUMBER_OF_DECKS = 12;
	public static final int SHOW_RATE_DIALOG = 13;

	public static int getAverageBet() {
		// The guard avoids integer division by zero before any game is counted; after that,
		// division truncates, so a totalBet of 250 over 3 games gives 83.
		if (getGamesPlayed() == 0)
			return 0;

		return totalBet / getGamesPlayed();
	}

	public static int getAverageProfit() {
		if (getGamesPlayed() == 0)
			return 0;

		// Profit can be negative and Java truncates toward zero, so a totalProfit of -250 over 3
		// games gives -83, not -84.
		return totalProfit / getGamesPlayed();
	}

	public static int getGamesPlayed() {
		// The count of games played is not stored; it is derived from the three outcome counters,
		// so the averages above change whenever any of them does.
		return gamesWon + gamesLost + gamesPushed;
	}

	public static void loadStatistics() {
		// Mode 0 is the value of Context.MODE_PRIVATE; missing keys read as 0, so a fresh install
		// starts every statistic at zero.
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);

		currentBet = prefs.getInt("currentBet", 0);
		totalBet = prefs.getInt("totalBet", 0);
		totalProfit = prefs.getInt("totalProfit", 0);
		maximalBalance = prefs.getInt("maximalBalance", 0);
		gamesWon = prefs.getInt("gamesWon", 0);
		gamesLost = prefs.getInt("gamesLost", 0);
		gamesPushed = prefs.getInt("gamesPushed", 0);
		playerBlackjacks = prefs.getInt("playerBlackjacks", 0);
		dealerBlackjacks = prefs.getInt("dealerBlackjacks", 0);
	}

	public static void saveStatistics() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		prefsEditor = prefs.edit();

		prefsEditor.putInt("currentBet", currentBet);
		prefsEditor.putInt("totalBet", totalBet);
		prefsEditor.putInt("totalProfit", totalProfit);
		prefsEditor.putInt("maximalBalance", maximalBalance);
		prefsEditor.putInt("gamesWon", gamesWon);
		prefsEditor.putInt("gamesLost", gamesLost);
		prefsEditor.putInt("gamesPushed", gamesPushed);
		prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
		prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);

		// All nine statistics go in one commit, so the file never holds only part of an update
		// made by this method.
		prefsEditor.commit();
	}

	public static void loadSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);

		// First-run defaults are sound and advice on, one deck, both dialogs shown, launchCount -1
		// and timeFirstLaunch 0.
		soundToggle = prefs.getBoolean("soundToggle", true);
		adviceToggle = prefs.getBoolean("adviceToggle", true);
		numberOfDecks = prefs.getInt("numberOfDecks", 1);
		showFacebookBonusDialog = prefs.getBoolean("showFacebookBonusDialog",
				true);
		showRateDialog = prefs.getBoolean("showRateDialog", true);
		launchCount = prefs.getInt("launchCount", -1);
		timeFirstLaunch = prefs.getLong("timeFirstLaunch", 0L);
	}

	public static void saveSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		prefsEditor = prefs.edit();

		prefsEditor.putBoolean("soundToggle", soundToggle);
		prefsEditor.putBoolean("adviceToggle", adviceToggle);
		prefsEditor.putInt("numberOfDecks", numberOfDecks);
		prefsEditor.putBoolean("showFacebookBonusDialog",
				showFacebookBonusDialog);
		prefsEditor.putBoolean("showRateDialog", showRateDialog);
		prefsEditor.putInt("launchCount", launchCount);
		prefsEditor.putLong("timeFirstLaunch", timeFirstLaunch);

		// Writes the same seven keys that loadSettings reads, so a save followed by a load
		// restores each value.
		prefsEditor.commit();
	}

	public static void savePreference(int preference) {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		prefsEditor = prefs.edit();

		switch (preference) {
		case CURRENT_BET:
			prefsEditor.putInt("currentBet", currentBet);
			break;
		case TOTAL_BET:
			prefsEditor.putInt("totalBet", totalBet);
			break;
		case TOTAL_PROFIT:
			prefsEditor.putInt("totalProfit", totalProfit);
			break;
		case MAXIMAL_BALANCE:
			prefsEditor.putInt("maximalBalance", maximalBalance);
			break;
		case GAMES_WON:
			prefsEditor.putInt("gamesWon", gamesWon);
			break;
		case GAMES_LOST:
			prefsEditor.putInt("gamesLost", gamesLost);
			break;
		case GAMES_PUSHED:
			prefsEditor.putInt("gamesPushed", gamesPushed);
			break;
		case PLAYER_BLACKJACKS:
			prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
			break;
		case DEALER_BLACKJACKS:
			prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
			break;
		case SOUND_TOGGLE:
			prefsEditor.putBoolean("soundToggle", soundToggle);
			break;
		case ADVICE_TOGGLE:
			prefsEditor.putBoolean("adviceToggle", adviceToggle);
			break;
		case NUMBER_OF_DECKS:
			prefsEditor.putInt("numberOfDecks", numberOfDecks);
			break;
		default:
			break;
		}

		// Commits even when the switch stored nothing, which leaves the saved values unchanged.
		prefsEditor.commit();
	}
}
