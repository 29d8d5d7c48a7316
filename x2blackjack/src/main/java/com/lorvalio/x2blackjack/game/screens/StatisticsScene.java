package com.lorvalio.x2blackjack.game.screens;

import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.Resources;
import com.lorvalio.x2blackjack.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * This class created to store the statistics scene, where out the number of victories,
 * defeats, draws, an average bet and the profit of the player
 *
 */

public class StatisticsScene extends Scene {
	
	/**
	 * Holds one value text per table row, ten in all, so onResume can update the values without
	 * rebuilding the rows.
	 */
	private ChangeableText[] stats;
	
	/**
	 * Constructor of class StatisticsScene. It creates the scene, loads statistics, loads table
	 * statistics and loads back button.
	 */
	public StatisticsScene() {
		float tableYPosition = 150;
		this.setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, 
				Resources.bgCommonTextureRegion)));
		
		stats = new ChangeableText[10];
		
		// Statistics must be loaded before the table is built, because each row takes its initial
		// value from Preferences.
		Preferences.loadStatistics();
				
		// Setting up the table statistics
        this.setUpTableStatistics(tableYPosition);
		
		// creating back btn
		this.setUpBtnBack();
		
		this.setTouchAreaBindingEnabled(true);	
	}
	
	/**
	 * Creates the table statistics
	 * 
	 * @param tableYPosition The top of the table
	 */
	private void setUpTableStatistics(float tableYPosition) {
        // Row indexes are even (0 to 18) because each row uses two fonts, index for the label and
        // index + 1 for the value. The row slot is index / 2, so the font array needs 20 entries
        // and the row region and value arrays need 10. Each row is placed 55 pixels below the
        // previous one.
        this.setStatisticsRow(0, "Games Played", String.valueOf(Preferences.getGamesPlayed()), tableYPosition);
        this.setStatisticsRow(2, "Games Won", String.valueOf(Preferences.gamesWon), tableYPosition + 55);
        this.setStatisticsRow(4, "Games Lost", String.valueOf(Preferences.gamesLost), tableYPosition + 110);
        this.setStatisticsRow(6, "Games Pushed", String.valueOf(Preferences.gamesPushed), tableYPosition + 165);
        this.setStatisticsRow(8, "Player Blackjacks", String.valueOf(Preferences.playerBlackjacks), tableYPosition + 220);
        this.setStatisticsRow(10, "Dealer Blackjacks", String.valueOf(Preferences.dealerBlackjacks), tableYPosition + 275);
        this.setStatisticsRow(12, "Balance", String.valueOf(Preferences.curNumGem), tableYPosition + 330);
        this.setStatisticsRow(14, "Max Balance", String.valueOf(Preferences.maximalBalance), tableYPosition + 385);
        this.setStatisticsRow(16, "Average Bet", String.valueOf(Preferences.getAverageBet()), tableYPosition + 440);
        this.setStatisticsRow(18, "Average Profit", String.valueOf(Preferences.getAverageProfit()), tableYPosition + 495);
	}
	
	public void onResume() {
		// The games played figure is recomputed here as won + lost + pushed. For example, 5 + 3 +
		// 2 gives 10.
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
		// Values are re-aligned after every text change, because the right alignment depends on
		// the new text width.
		for(int i=0; i < 10; i++) {
			// Right-aligns each value: x = row texture width − text width. For example, a
			// 400-pixel row with a 60-pixel value gives x = 340.
			stats[i].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[i].getWidth(), stats[i].getY());
		}
	
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.AIRPUSH);
	}
	/**
	 * Creates one row table
	 * 
	 * @param index The identifier for a table row
	 * @param description Some description
	 * @param value The value statistics
	 * @param yPosition The top of the row
	 */
	public void setStatisticsRow(int index, String description, String value, float yPosition) {
		// The row background is centered horizontally, and the label is inset 10 pixels from the
		// row's left edge.
		int bgRowMarginLeft = (BlackJack.self.cameraWidth - Resources.statisticsRowTextureRegion[0].getWidth()) / 2;
		int tfMarginLeft = bgRowMarginLeft + 10;
		
		this.attachChild(new Sprite(bgRowMarginLeft, yPosition, Resources.statisticsRowTextureRegion[index / 2]));
		this.attachChild(new Text(tfMarginLeft, yPosition + 10, Resources.statisticsTextFont[index], description));		
		// The value is created at x = 0 and moved on the next line, since its width is only known
		// after the text is built. It has room for any int, so a value that gains digits still fits.
		stats[index/2] = new ChangeableText(0, yPosition + 10, Resources.statisticsTextFont[index+1], value, String.valueOf(Integer.MIN_VALUE).length());
		stats[index/2].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[index/2].getWidth(), stats[index/2].getY());
		stats[index/2].setCullingEnabled(true);
		this.attachChild(stats[index/2]);
	}
	
	/**
	 * Creates button "back"
	 */
	private void setUpBtnBack() {
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The menu scene is set before the interstitial call, and both happen on the
				// press.
				if (pSceneTouchEvent.isActionDown()) {
					SceneManager.setMenuScene();
					BlackJack.self.showInterstitialAdAndGoToMenuScene();
				}
				return true;
			}
			
		};
		spBtnBackGame.setCullingEnabled(true);
		this.attachChild(spBtnBackGame);
		this.registerTouchArea(spBtnBackGame);
	}

}
