/*
 * Keeps the game's saved state in public static fields and copies it to and from Android
 * SharedPreferences. The gem count lives in the "MyPrefs" file through loadCurGem and saveCurGem.
 * Statistics and settings live in "blackjack_prefs" and move either as whole groups through the
 * load/save pairs or one key at a time through savePreference, chosen by the int constants. Each
 * load replaces the fields with stored values or defaults, and each save commits synchronously;
 * saveCurGem reuses the handle set by loadCurGem, so loadCurGem has to run first.
 */
package com.lorvalio.x2blackjack.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvalio.x2blackjack.utils.X2Logger;

public class Preferences {
	// Object for getting the preferences data
	private static SharedPreferences prefs;
	/**
	 * Handle for the "MyPrefs" file, set by loadCurGem and reused by saveCurGem.
	 */
	public static SharedPreferences sharedpreferences;

	// Object for editing the preferences data
	private static SharedPreferences.Editor prefsEditor;
	// Prefs values
	public static final String MYPREFERENCES = "MyPrefs";
	public static final String KEY_CUR_GEM = "key_cur_gem";
	public static final String LOG_TAG = "Yolo";

	public static boolean isShowingAds = true;
	public static int countGamePlayed = 0;
	/**
	 * In-memory gem count; 10 is both its starting value and the default read when no gem value is
	 * stored.
	 */
	public static int curNumGem = 10;
	public static boolean isRateGame = false;

	public static void loadCurGem() {
		sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES,
				Context.MODE_PRIVATE);
			// Overwrites whatever count is in memory; if the key was never saved the result is 10.
			curNumGem = sharedpreferences.getInt(KEY_CUR_GEM, 10);
			X2Logger.e(LOG_TAG, "Load Gem Value : " + curNumGem);
	}

	public static void saveCurGem() {
		// Relies on the handle from loadCurGem; if that never ran, sharedpreferences is null and
		// edit() throws a NullPointerException.
		SharedPreferences.Editor editor = sharedpreferences.edit();

			editor.putInt(KEY_CUR_GEM, curNumGem);
			// commit writes synchronously on the calling thread and returns only after the value
			// is stored.
			editor.commit();
			X2Logger.e(LOG_TAG, "Save Gem Value : "+curNumGem);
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
	 * Ids for savePreference that select which single field is written; the stored keys themselves
	 * are the field names as strings, not these numbers.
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
		// Guards against division by zero before any game has been recorded.
		if (getGamesPlayed() == 0)
			return 0;
		else
			return totalBet / getGamesPlayed();
	}
	
	public static int getAverageProfit() {
		if (getGamesPlayed() == 0)
			return 0;
		else
			return totalProfit / getGamesPlayed();
	}
	
	/**
	 * Games played is derived, not stored: wins plus losses plus pushes, e.g. 4 + 2 + 1 = 7.
	 */
	public static int getGamesPlayed() {
		return gamesWon + gamesLost + gamesPushed;
	}
	
	/**
	 * Loads the various values it has saved
	 */
	public static void loadStatistics() {
		// Every statistic defaults to 0 when its key is missing, so a first run starts from an
		// empty record.
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		currentBet		= prefs.getInt("currentBet", 0);
		totalBet		= prefs.getInt("totalBet", 0);
		totalProfit		= prefs.getInt("totalProfit", 0);
		maximalBalance	= prefs.getInt("maximalBalance", 0);
		gamesWon		= prefs.getInt("gamesWon", 0);
		gamesLost		= prefs.getInt("gamesLost", 0);
		gamesPushed		= prefs.getInt("gamesPushed", 0);
		playerBlackjacks = prefs.getInt("playerBlackjacks", 0);
		dealerBlackjacks = prefs.getInt("dealerBlackjacks", 0);
	}
	
	/**
	 * Saves the various values in the preferences
	 */
	public static void saveStatistics() {
		prefs		= BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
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

		// All nine statistics go out in one edit, so they are committed together rather than one
		// by one.
		prefsEditor.commit();
	}
	
	/**
	 * Loads the various values it has saved
	 */
	public static void loadSettings() {
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		soundToggle		= prefs.getBoolean("soundToggle", true);
		adviceToggle	= prefs.getBoolean("adviceToggle", true);
		// Defaults when keys are absent: sound and advice on, one deck, both dialogs shown,
		// launchCount -1 and timeFirstLaunch 0.
		numberOfDecks	= prefs.getInt("numberOfDecks", 1);
		showFacebookBonusDialog = prefs.getBoolean("showFacebookBonusDialog", true);
		showRateDialog = prefs.getBoolean("showRateDialog", true);
		launchCount		= prefs.getInt("launchCount", -1);
		timeFirstLaunch	= prefs.getLong("timeFirstLaunch", 0);
	}
	
	/**
	 * Saves the various values in the preferences
	 */
	public static void saveSettings() {
		prefs		= BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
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
	 * Saves the value of the given preference
	 * 
	 * @param preference
	 */
	public static void savePreference(int preference) {
		prefs		= BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		// Only the chosen field is put; an id with no case here still commits, but the edit
		// changes nothing.
		switch (preference) {
			case CURRENT_BET:
				prefsEditor.putInt("currentBet", currentBet);		break;
			case TOTAL_BET:
				prefsEditor.putInt("totalBet", totalBet);			break;
			case TOTAL_PROFIT:
				prefsEditor.putInt("totalProfit", totalProfit);		break;
			case MAXIMAL_BALANCE:
				prefsEditor.putInt("maximalBalance", maximalBalance);break;
			case GAMES_WON:
				prefsEditor.putInt("gamesWon", gamesWon);			break;
			case GAMES_LOST:
				prefsEditor.putInt("gamesLost", gamesLost);			break;
			case GAMES_PUSHED:
				prefsEditor.putInt("gamesPushed", gamesPushed);		break;
			case PLAYER_BLACKJACKS:
				prefsEditor.putInt("playerBlackjacks", playerBlackjacks); break;
			case DEALER_BLACKJACKS:
				prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks); break;
			case ADVICE_TOGGLE:
				prefsEditor.putBoolean("adviceToggle", adviceToggle); break;
			case SOUND_TOGGLE:
				prefsEditor.putBoolean("soundToggle", soundToggle); break;
			case NUMBER_OF_DECKS:
				prefsEditor.putInt("numberOfDecks", numberOfDecks); break;
		}
		
		prefsEditor.commit();
	}
}
