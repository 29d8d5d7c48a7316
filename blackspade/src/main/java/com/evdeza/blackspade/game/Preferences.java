/*
 * Keeps the blackjack game's statistics, settings and gem count in public static fields and copies
 * them to and from Android SharedPreferences. Statistics and settings share the "blackjack_prefs"
 * file. The load methods overwrite the fields from stored values or defaults, the save methods
 * write every field back, and savePreference writes one field chosen by an int code. The gem count
 * lives in a separate "MyPrefs" file. Every read and write goes through BlackJack.self, so that
 * activity must exist before any call.
 */
package com.evdeza.blackspade.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdeza.blackspade.utils.X2Logger;

public class Preferences
{
	public static SharedPreferences sharedpreferences;
	public static final String MYPREFERENCES = "MyPrefs";
	public static final String KEY_CUR_GEM = "key_cur_gem";

	public static boolean isShowingAds = true;

	public static int countGamePlayed = 0;

	/**
	 * Starts at 10, the same default loadCurGem falls back to when the key has never been stored.
	 */
	public static int curNumGem = 10;

	public static boolean isRateGame = false;

	/**
	 * Shared preferences.
	 */
	private static SharedPreferences prefs;
	/**
	 * Both handles are fetched again at the start of each load or save method, so they carry no
	 * state from one call to the next.
	 */
	private static SharedPreferences.Editor prefsEditor;

	/**
	 * Statistics.
	 */
	public static int currentBet;
	public static int totalBet;
	public static int totalProfit;
	public static int maximalBalance;
	public static int gamesWon;
	public static int gamesLost;
	public static int gamesPushed;
	public static int playerBlackjacks;
	public static int dealerBlackjacks;
	
	/**
	 * Integer division truncates: totalBet 250 over 3 games gives 83. With no games played it
	 * returns 0 rather than dividing by zero.
	 */
	public static int getAverageBet() {
		return (getGamesPlayed() == 0) ? 0 : (totalBet / getGamesPlayed());
	}

	public static int getAverageProfit() {
		return (getGamesPlayed() == 0) ? 0 : (totalProfit / getGamesPlayed());
	}
	
	/**
	 * Games played is derived, not stored: 4 wins, 2 losses and 1 push give 7.
	 */
	public static int getGamesPlayed() {
		return gamesWon + gamesLost + gamesPushed;
	}
	
	public static void loadStatistics() {
		// Mode 0 is Context.MODE_PRIVATE. A key that is missing falls back to 0, so a fresh
		// install starts with every statistic at zero.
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

		// commit writes to disk synchronously on the calling thread, and its boolean result is
		// ignored.
		prefsEditor.commit();
	}

	/**
	 * Codes 0 to 9 name statistics and 10 to 13 name settings. They form one number space, so
	 * savePreference can switch on a single int.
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

	/**
	 * Settings.
	 */
	public static boolean soundToggle;
	public static boolean adviceToggle;
	public static int numberOfDecks;
	public static boolean showFacebookBonusDialog;
	public static boolean showRateDialog;
	public static int launchCount;
	public static long timeFirstLaunch;

	public static final int SOUND_TOGGLE = 10;
	public static final int ADVICE_TOGGLE = 11;
	public static final int NUMBER_OF_DECKS = 12;
	public static final int SHOW_RATE_DIALOG = 13;
	
	public static final String LOG_TAG = "Yolo";

	public static void loadSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);

		// These defaults apply only when a key is absent: sound, advice and both dialogs on, one
		// deck, launchCount -1 and timeFirstLaunch 0.
		soundToggle = prefs.getBoolean("soundToggle", true);
		adviceToggle = prefs.getBoolean("adviceToggle", true);
		numberOfDecks = prefs.getInt("numberOfDecks", 1);
		showFacebookBonusDialog = prefs.getBoolean("showFacebookBonusDialog", true);
		showRateDialog = prefs.getBoolean("showRateDialog", true);
		launchCount = prefs.getInt("launchCount", -1);
		timeFirstLaunch = prefs.getLong("timeFirstLaunch", 0);
	}

	public static void saveSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		prefsEditor = prefs.edit();

		prefsEditor.putBoolean("soundToggle", soundToggle);
		prefsEditor.putBoolean("adviceToggle", adviceToggle);
		prefsEditor.putInt("numberOfDecks", numberOfDecks);
		prefsEditor.putBoolean("showFacebookBonusDialog", showFacebookBonusDialog);
		prefsEditor.putBoolean("showRateDialog", showRateDialog);
		prefsEditor.putInt("launchCount", launchCount);
		prefsEditor.putLong("timeFirstLaunch", timeFirstLaunch);

		prefsEditor.commit();
	}

	/**
	 * Puts only the key that matches the code and then commits, so every other stored value keeps
	 * its old value; for example, GAMES_WON (5) writes gamesWon alone.
	 */
	public static void savePreference(int preference) {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", 0);
		prefsEditor = prefs.edit();

		// A code with no case here, such as CURRENT_BALANCE (3) or SHOW_RATE_DIALOG (13), puts
		// nothing, and the commit leaves the file as it was.
		switch (preference) {
			case CURRENT_BET: {
				prefsEditor.putInt("currentBet", currentBet);
				break;
			}
			case TOTAL_BET: {
				prefsEditor.putInt("totalBet", totalBet);
				break;
			}
			case TOTAL_PROFIT: {
				prefsEditor.putInt("totalProfit", totalProfit);
				break;
			}
			case MAXIMAL_BALANCE: {
				prefsEditor.putInt("maximalBalance", maximalBalance);
				break;
			}
			case GAMES_WON: {
				prefsEditor.putInt("gamesWon", gamesWon);
				break;
			}
			case GAMES_LOST: {
				prefsEditor.putInt("gamesLost", gamesLost);
				break;
			}
			case GAMES_PUSHED: {
				prefsEditor.putInt("gamesPushed", gamesPushed);
				break;
			}
			case PLAYER_BLACKJACKS: {
				prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
				break;
			}
			case DEALER_BLACKJACKS: {
				prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
				break;
			}
			case SOUND_TOGGLE: {
				prefsEditor.putBoolean("soundToggle", soundToggle);
				break;
			}
			case ADVICE_TOGGLE: {
				prefsEditor.putBoolean("adviceToggle", adviceToggle);
				break;
			}
			case NUMBER_OF_DECKS: {
				prefsEditor.putInt("numberOfDecks", numberOfDecks);
				break;
			}
		}

		prefsEditor.commit();
	}

	public static void loadCurGem() {
		sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);
		curNumGem = sharedpreferences.getInt(KEY_CUR_GEM, 10);
		X2Logger.e(Preferences.LOG_TAG, "Load Gem Value : " + curNumGem);
	}

	public static void saveCurGem() {
		// Writes through the handle that loadCurGem caches. If loadCurGem has not run yet,
		// sharedpreferences is null and this line throws a NullPointerException.
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt(KEY_CUR_GEM, curNumGem);
		editor.commit();
		X2Logger.e(Preferences.LOG_TAG, "Save Gem Value : " + curNumGem);
	}
}
