/*
 * Keeps the game's statistics, settings and gem count in static fields and copies them to and from
 * Android SharedPreferences. Statistics and settings share the "blackjack_prefs" store and are
 * loaded or saved as whole groups, while savePreference writes one entry picked by an integer
 * code. The gem count lives in the separate "MyPrefs" store. Every call reaches the store through
 * BlackJack.self, so that must be set first, and saveCurGem writes through the sharedpreferences
 * field that loadCurGem assigns, so loadCurGem must run before it. Averages and games played are
 * computed from the loaded counters and are never stored.
 */
package com.nordania.simpleblackjackintheworld.game;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordania.simpleblackjackintheworld.utils.X2Logger;

public class Preferences
{
	public static final String LOG_TAG = "Yolo";
	private static SharedPreferences prefs;
	private static SharedPreferences.Editor prefsEditor;
	public static final String MYPREFERENCES = "MyPrefs";
	public static SharedPreferences sharedpreferences;
	
	/**
	 * Codes that select the entry savePreference writes; CURRENT_BALANCE and SHOW_RATE_DIALOG
	 * match no case there, so passing them writes nothing.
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
    /**
     * Key for the gem count, kept in the MyPrefs store rather than in "blackjack_prefs".
     */
    public static final String KEY_CUR_GEM = "key_cur_gem";
	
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
    public static boolean isShowingAds = true;
    public static int countGamePlayed = 0;
    /**
     * Starts at 10, the same fallback loadCurGem uses when no gem count has been saved.
     */
    public static int curNumGem = 10;
    public static boolean isRateGame = false;

    public static void loadCurGem() {
        sharedpreferences = BlackJack.self.getSharedPreferences(MYPREFERENCES, Context.MODE_PRIVATE);
        curNumGem = sharedpreferences.getInt(KEY_CUR_GEM, 10);
        X2Logger.e(LOG_TAG, "Load Gem Value : " + curNumGem);
    }

    public static void saveCurGem(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(KEY_CUR_GEM, curNumGem);
        editor.commit();
        X2Logger.e(LOG_TAG, "Save Gem Value : " + curNumGem);
    }
	
	public static int getAverageBet()
	{
		// Returns 0 when no games have been played, which avoids division by zero.
		if (getGamesPlayed() == 0)
			return 0;
		
		// Integer division truncates, so a totalBet of 25 over 2 games gives 12.
		return totalBet / getGamesPlayed();
	}
	
	public static int getAverageProfit()
	{
		if (getGamesPlayed() == 0)
			return 0;
		
		// Profit can be negative and Java truncates toward zero, so -5 over 2 games gives -2, not
		// -3.
		return totalProfit / getGamesPlayed();
	}
	
	public static int getGamesPlayed()
	{
		// Pushes count as played games, so a push lowers both averages.
		return gamesWon + gamesLost + gamesPushed;
	}
	
	public static void loadStatistics()
	{
		// Missing keys default to 0, so a store that was never saved loads every counter as zero.
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		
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
	
	public static void saveStatistics()
	{
		// The store is reopened on each save, so saving works even if loadStatistics was never
		// called.
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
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
		
		// commit writes synchronously on the calling thread and stores all nine counters in one
		// edit.
		prefsEditor.commit();
	}
	
	public static void loadSettings()
	{
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		
		// Defaults for a fresh store: sound and advice on, one deck, and both dialogs enabled.
		soundToggle = prefs.getBoolean("soundToggle", true);
		adviceToggle = prefs.getBoolean("adviceToggle", true);
		
		numberOfDecks = prefs.getInt("numberOfDecks", 1);
		
		showFacebookBonusDialog = prefs.getBoolean("showFacebookBonusDialog", true);
		showRateDialog = prefs.getBoolean("showRateDialog", true);
		
		// -1 is the value read when no launch count has ever been saved.
		launchCount = prefs.getInt("launchCount", -1);
		timeFirstLaunch = prefs.getLong("timeFirstLaunch", 0);
	}
	
	public static void saveSettings()
	{
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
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
	 * Save selected preference to the corresponding shared preference entry
	 * @param preference Integer specifying which preference that should be saved
	 */
	public static void savePreference(int preference)
	{
		// Each call commits its own edit; a code that matches no case commits an empty edit.
		prefs = BlackJack.self.getSharedPreferences("blackjack_prefs", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		switch(preference)
		{
		case Preferences.CURRENT_BET:
			prefsEditor.putInt("currentBet", currentBet);
			break;
		case Preferences.TOTAL_BET:
			prefsEditor.putInt("totalBet", totalBet);
			break;
		case Preferences.TOTAL_PROFIT:
			prefsEditor.putInt("totalProfit", totalProfit);
			break;
		case Preferences.MAXIMAL_BALANCE:
			prefsEditor.putInt("maximalBalance", maximalBalance);
			break;
		case Preferences.GAMES_WON:
			prefsEditor.putInt("gamesWon", gamesWon);
			break;
		case Preferences.GAMES_LOST:
			prefsEditor.putInt("gamesLost", gamesLost);
			break;
		case Preferences.GAMES_PUSHED:
			prefsEditor.putInt("gamesPushed", gamesPushed);
			break;
		case Preferences.PLAYER_BLACKJACKS:
			prefsEditor.putInt("playerBlackjacks", playerBlackjacks);
			break;
		case Preferences.DEALER_BLACKJACKS:
			prefsEditor.putInt("dealerBlackjacks", dealerBlackjacks);
			break;
		case Preferences.SOUND_TOGGLE:
			prefsEditor.putBoolean("soundToggle", soundToggle);
			break;
		case Preferences.ADVICE_TOGGLE:
			prefsEditor.putBoolean("adviceToggle", adviceToggle);
			break;
		case Preferences.NUMBER_OF_DECKS:
			prefsEditor.putInt("numberOfDecks", numberOfDecks);
			break;
		}
		
		prefsEditor.commit();
	}
}
