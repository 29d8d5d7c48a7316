/*
 * Shows a ten-row statistics table built from static fields and averages in Preferences, which are
 * loaded once on construction. Each row is a background sprite, a fixed label and a ChangeableText
 * value kept in stats. onResume rewrites those texts from Preferences, aligns them again and then
 * calls the activity's interstitial method. A back button returns to the menu.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene {

	/**
	 * One value text per row, indexed by row number 0–9.
	 */
	private ChangeableText[] stats;

	public StatisticsScene() {
		super();
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgCommonTextureRegion)));
		stats = new ChangeableText[10];
		// load the current statistics stuff
		Preferences.loadStatistics();
		float tableYPosition = 150.0f;
		setUpTableStatistics(tableYPosition);
		setUpBtnBack();
		setTouchAreaBindingEnabled(true);
	}

	private void setUpTableStatistics(float tableYPosition) {
		// The index argument is twice the row number: index/2 picks the row texture and the stats
		// slot, and index and index+1 pick the label and value fonts, so each row uses its own
		// pair of fonts.
		setStatisticsRow(0, "Games Played", String.valueOf(Preferences.getGamesPlayed()), tableYPosition);
		setStatisticsRow(2, "Games Won", String.valueOf(Preferences.gamesWon), tableYPosition + 55.0f);
		setStatisticsRow(4, "Games Lost", String.valueOf(Preferences.gamesLost), tableYPosition + 55.0f * 2);
		setStatisticsRow(6, "Games Pushed", String.valueOf(Preferences.gamesPushed), tableYPosition + 55.0f * 3);
		setStatisticsRow(8, "Player Blackjacks", String.valueOf(Preferences.playerBlackjacks),
				tableYPosition + 55.0f * 4);
		setStatisticsRow(10, "Dealer Blackjacks", String.valueOf(Preferences.dealerBlackjacks),
				tableYPosition + 55.0f * 5);
		setStatisticsRow(12, "Balance", String.valueOf(Preferences.curNumGem), tableYPosition + 55.0f * 6);
		setStatisticsRow(14, "Max Balance", String.valueOf(Preferences.maximalBalance), tableYPosition + 55.0f * 7);
		// set the average
		setStatisticsRow(16, "Average Bet", String.valueOf(Preferences.getAverageBet()), tableYPosition + 55.0f * 8);
		setStatisticsRow(18, "Average Profit", String.valueOf(Preferences.getAverageProfit()), tableYPosition + 55.0f
				* 9);
	}

	public void onResume() {

		// Here games played is the sum of won, lost and pushed, rather than the getGamesPlayed()
		// value used on construction.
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

		// Text widths change with the new values, so the right alignment is recomputed for every
		// row.
		for (int i = 0; i < 10; i++) {
			stats[i].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[i].getWidth(), stats[i]
					.getY());

		}

		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.AIRPUSH);
	}

	public void setStatisticsRow(int index, String description, String value, float yPosition) {
		// Centres the row background horizontally; the label starts 10 pixels inside the row and
		// 10 pixels below its top.
		int bgRowMarginLeft = (BlackJack.self.cameraWidth - Resources.statisticsRowTextureRegion[0].getWidth()) / 2;
		int tfMarginLeft = bgRowMarginLeft + 10;
		// Row
		attachChild(new Sprite(bgRowMarginLeft, yPosition, Resources.statisticsRowTextureRegion[index / 2]));
		// description text
		attachChild(new Text(tfMarginLeft, yPosition + 10, Resources.statisticsTextFont[index], description));
		// value text, with room for any int, so a value that gains digits later still fits
		stats[index / 2] = new ChangeableText(0f, 10f + yPosition, Resources.statisticsTextFont[index + 1], value,
				String.valueOf(Integer.MIN_VALUE).length());
		// The capacity passed above is 11 characters, the length of "-2147483648". The value's
		// right edge is placed at the row texture's width, which can only be done after
		// construction because the width depends on the starting text.
		stats[index / 2].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[index / 2].getWidth(),
				stats[index / 2].getY());
		stats[index / 2].setCullingEnabled(true);
		attachChild(stats[index / 2]);
	}

	private void setUpBtnBack() {
		// Button position
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {
				// Acts on the down event: it switches to the menu scene through SceneManager and
				// then calls the activity's interstitial method, the same as the settings back
				// button.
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
