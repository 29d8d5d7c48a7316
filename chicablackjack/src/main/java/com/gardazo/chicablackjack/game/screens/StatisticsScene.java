/*
 * Shows a table of ten game statistics read from Preferences, each row a background strip, a label
 * and a right-aligned value, plus a back button. The constructor loads the statistics and
 * allocates the value array before building rows, since setStatisticsRow stores each value text
 * into it. onResume rewrites every value from the current Preferences fields and aligns it again,
 * then asks the activity for an interstitial.
 */
package com.gardazo.chicablackjack.game.screens;

import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.Resources;
import com.gardazo.chicablackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene {
	/**
	 * One value text per row, slots 0 to 9 in table order.
	 */
	private ChangeableText stats[];
	
	public StatisticsScene() {
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgCommonTextureRegion)));

	    float tableYPosition = 150;
		
		stats = new ChangeableText[10];
		
		Preferences.loadStatistics();

		setUpTableStatistics(tableYPosition);

		setUpBtnBack();

		// Enable touch area binding
		setTouchAreaBindingEnabled(true);
	}

	/**
	 * Rows start at tableYPosition and step 55 pixels, so the last of the ten starts at 150 + 495
	 * = 645.
	 */
	private void setUpTableStatistics(float tableYPosition) {
        setStatisticsRow(0, "Games Played", String.valueOf(Preferences.getGamesPlayed()), tableYPosition);
        setStatisticsRow(2, "Games Won", String.valueOf(Preferences.gamesWon), tableYPosition + 55);
        setStatisticsRow(4, "Games Lost", String.valueOf(Preferences.gamesLost), tableYPosition + 110);
        setStatisticsRow(6, "Games Pushed", String.valueOf(Preferences.gamesPushed), tableYPosition + 165);
        setStatisticsRow(8, "Player Blackjacks", String.valueOf(Preferences.playerBlackjacks), tableYPosition + 220);
        setStatisticsRow(10, "Dealer Blackjacks", String.valueOf(Preferences.dealerBlackjacks), tableYPosition + 275);
        setStatisticsRow(12, "Balance", String.valueOf(Preferences.curNumGem), tableYPosition + 330);
        setStatisticsRow(14, "Max Balance", String.valueOf(Preferences.maximalBalance), tableYPosition + 385);
        setStatisticsRow(16, "Average Bet", String.valueOf(Preferences.getAverageBet()), tableYPosition + 440);
        setStatisticsRow(18, "Average Profit", String.valueOf(Preferences.getAverageProfit()), tableYPosition + 495);
	}

	public void onResume() {
		
		// Games played is taken here as the sum of won, lost and pushed.
		stats[0].setText(String.valueOf(Preferences.gamesWon + Preferences.gamesLost + Preferences.gamesPushed));
		
		stats[1].setText(String.valueOf(Preferences.gamesWon));
        stats[2].setText(String.valueOf(Preferences.gamesLost));
        stats[3].setText(String.valueOf(Preferences.gamesPushed));
        stats[4].setText(String.valueOf(Preferences.playerBlackjacks));
        stats[5].setText(String.valueOf(Preferences.dealerBlackjacks));
        stats[6].setText(String.valueOf(Preferences.curNumGem));
        stats[7].setText(String.valueOf(Preferences.maximalBalance));
        stats[8].setText(String.valueOf(Preferences.getAverageBet()));
        stats[9].setText(String.valueOf(Preferences.getAverageProfit()));
        
        // Text width changes with the number of digits, so each value is right-aligned again after
        // setText.
        for(int i = 0; i < 10; i++)
        	stats[i].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[i].getWidth(), stats[i].getY());
        
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.AIRPUSH);
	}
	
	/**
	 * The rows built here pass even indexes 0 to 18: index / 2 picks the row slot and row texture,
	 * index picks the label font and index + 1 the value font, so statisticsTextFont needs 20
	 * entries. E.g. index 6 gives slot 3 with fonts 6 and 7.
	 */
	public void setStatisticsRow(int index, String description, String value, float yPosition){
		// Centres the row strip, e.g. a 480-wide camera and a 440-wide strip give 20, and the
		// label sits 10 pixels in from it.
		final int bgRowMarginLeft = (BlackJack.self.cameraWidth - Resources.statisticsRowTextureRegion[0].getWidth()) / 2;
		final int tfMarginLeft = bgRowMarginLeft + 10;
		
		attachChild(new Sprite(bgRowMarginLeft, yPosition, Resources.statisticsRowTextureRegion[index / 2]));
		attachChild(new Text(tfMarginLeft, yPosition + 10, Resources.statisticsTextFont[index], description));
		
		// X is set to 0 here and corrected below, once the text width is known. Room is kept for
		// any int, so a value that gains digits later still fits.
		stats[index / 2] = new ChangeableText(0, yPosition + 10, Resources.statisticsTextFont[index + 1], value, String.valueOf(Integer.MIN_VALUE).length());
		
		// Puts the value's right edge at x equal to the row texture's width, e.g. width 440 and a
		// 60-wide text give x = 380.
		stats[index / 2].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[index / 2].getWidth(), stats[index / 2].getY());
		stats[index / 2].setCullingEnabled(true);
		
		attachChild(stats[index / 2]);
	}
	
	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Same back behaviour as the settings screen: menu scene on touch down, then an
				// interstitial.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();
					
					BlackJack.self.showInterstitialAdAndGoToMenuScene();
				}
				
				return true;
			}
		};
		
		spBtnBackGame.setCullingEnabled(true);
		
		attachChild(spBtnBackGame);
		
		registerTouchArea(spBtnBackGame);
	}
}
