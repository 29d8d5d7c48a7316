/*
 * Statistics screen showing ten rows, each a background strip, a label and a right-aligned value
 * read from Preferences. The constructor loads the statistics first, then builds the rows. It
 * keeps each value text in stats so onResume can overwrite and re-align it without rebuilding the
 * scene. onResume ends by calling the activity's interstitial-ad method with an ad SDK constant.
 */
package com.evdeza.blackspade.game.screens;

import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.Resources;
import com.evdeza.blackspade.game.SceneManager;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

public class StatisticsScene extends Scene{
	
	/**
	 * Value texts, one per row: slot i belongs to the row built with index 2 * i.
	 */
	private ChangeableText[] stats;
	
	public StatisticsScene(){
	    setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgCommonTextureRegion)));
	    stats = new ChangeableText[10];
	    
	    Preferences.loadStatistics();
	    
	    // Rows are spaced 55 px apart from here, so the tenth row starts at 150 + 495 = 645.
	    float tableYPosition = 150;
	    setUpTableStatistics(tableYPosition);
	    
	    setUpBtnBack();         
	    setTouchAreaBindingEnabled(true);			
	}
	
	private void setUpTableStatistics(float tableYPosition){
        
        // Indexes go up in twos because each row uses two fonts, the label at index and the value
        // at index + 1, while stats and the row backgrounds use index / 2.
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
	
	public void onResume(){
		// Games played is computed here as the sum of won, lost and pushed games.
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
        
        // Width changes with the digit count, so each value is re-aligned. If the row region is
        // 400 px wide and a value grows from 30 to 40 px, its X moves from 370 to 360, keeping the
        // right edge fixed.
        for(int i = 0; i < 10; i++)		
        	stats[i].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[i].getWidth(), stats[i].getY());
        
        BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.AIRPUSH);
	}
	  
	// index is even: the label uses font [index], the value font [index + 1]
	public void setStatisticsRow(int index, String description, String value, float yPosition)
	{
		// Centres the row strip horizontally; the label is inset 10 px from its left edge and 10
		// px below its top.
		int bgRowMarginLeft = (BlackJack.self.cameraWidth - Resources.statisticsRowTextureRegion[0].getWidth()) / 2;
        int tfMarginLeft = bgRowMarginLeft + 10;
        
        attachChild(new Sprite(bgRowMarginLeft, yPosition, Resources.statisticsRowTextureRegion[index/2]));    
    	attachChild(new Text(tfMarginLeft, yPosition + 10,  Resources.statisticsTextFont[index], description));
    	// X is set to 0 here because the right-aligned position depends on the text width, known
    	// only after creation. It has room for any int, so a value that gains digits still fits.
    	stats[index/2] = new ChangeableText(0, 10 + yPosition, Resources.statisticsTextFont[index+1], value, String.valueOf(Integer.MIN_VALUE).length());
    	// The right edge goes at the row region's width, measured from X 0 rather than from the
    	// strip's left margin.
    	stats[index/2].setPosition(Resources.statisticsRowTextureRegion[0].getWidth() - stats[index/2].getWidth(), stats[index/2].getY());
    	stats[index/2].setCullingEnabled(true);
    	attachChild(stats[index/2]);
	}
	
    private void setUpBtnBack(){
    	Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion){
            @Override public boolean onAreaTouched( final TouchEvent pSceneTouchEvent,
                                                     final float pTouchAreaLocalX,
                                                     final float pTouchAreaLocalY) { 
                // Acts on the press, switching to the menu scene before calling the activity's
                // interstitial method with no constant.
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
