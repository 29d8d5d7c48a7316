/*
 * Runs one blackjack table screen. It builds the sprites and then moves each round through
 * betting, dealing, playing and settling, while Dealer, Player and Shoe hold the cards. The int
 * gameState gates input: increaseBet, bet clearing and Deal act only in PLAYER_PLACING_BET, the
 * other play buttons only in WAITING_USER_ACTION, and ROUND_FINISHED lets the delayed next-round
 * task run. A round settles through finishRound, then sendResultPointToServer, which changes the
 * shown balance and Preferences.curNumGem, then updateStatistics, which saves totals. Delays use
 * java.util.Timer. A local broadcast, registered in onResume and removed in onPause, refreshes the
 * balance and clamps the bet.
 */
package com.nordania.simpleblackjackintheworld.game.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.support.v4.content.LocalBroadcastManager;

import com.nordania.simpleblackjackintheworld.activity.InAppPurchaseActivity;
import com.nordania.simpleblackjackintheworld.adsdk.AdSdkConstant;
import com.nordania.simpleblackjackintheworld.adsdk.video.AdVideoFactory;
import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.SceneManager;
import com.nordania.simpleblackjackintheworld.game.Strategy;
import com.nordania.simpleblackjackintheworld.game.constants.GameButton;
import com.nordania.simpleblackjackintheworld.game.constants.GameResult;
import com.nordania.simpleblackjackintheworld.game.constants.GameState;
import com.nordania.simpleblackjackintheworld.game.constants.SceneType;
import com.nordania.simpleblackjackintheworld.game.core.Dealer;
import com.nordania.simpleblackjackintheworld.game.core.Player;
import com.nordania.simpleblackjackintheworld.game.core.Shoe;
import com.nordania.simpleblackjackintheworld.game.ui.ButtonSprite;
import com.nordania.simpleblackjackintheworld.game.ui.ChipSprite;
import com.nordania.simpleblackjackintheworld.game.ui.CurrencyText;
import com.nordania.simpleblackjackintheworld.game.ui.NumberText;
import com.nordania.simpleblackjackintheworld.utils.X2Helper;
import com.nordania.simpleblackjackintheworld.utils.X2Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class GameScene extends Scene {
	private static final String TAG = "GameScene";

	/**
	 * Deal starts only with a bet from MIN_BET to MAX_BET inclusive, and increaseBet refuses any
	 * total above MAX_BET.
	 */
	public static final float MIN_BET = 5;
	public static final float MAX_BET = 500;

	/**
	 * Their values are the amounts the game logic reads and settles, not only labels: doubling
	 * changes betText, and settlement adds to balanceText.
	 */
	private CurrencyText balanceText, betText;
	private ChipSprite[] chips;
	/**
	 * playerCount[0] shows the hand being played; playerCount[1] keeps the counter of a hand set
	 * aside by playNextHand after a split.
	 */
	private NumberText dealerCount, playerCount[];
	/**
	 * showPlayButton indexes this array with GameButton values, and the loops from 1 treat slot 0
	 * as Deal, so the slot order built in setUpPlayButtons has to match the GameButton constants.
	 */
	private ButtonSprite[] buttons;
	private TiledSprite gameResultMessage, messageHint;
	private Sprite spBtnHint, spBgGameBottomMenu;
	/**
	 * Created in the constructor but registered only in onResume and removed in onPause, so it
	 * receives updates only while the scene is resumed.
	 */
	private BroadcastReceiver balanceTextChangedBroadcastReceiver;

	private Dealer dealer;
	private Player player;
	private Shoe shoe;

	private int gameState;
	/**
	 * Also used as the tile index of gameResultMessage, so GameResult values must follow the tile
	 * order of that texture.
	 */
	private int gameResult;
	/**
	 * The last play button pressed, recorded even when the press is then ignored;
	 * checkPlayerBusted and the balance broadcast read it to detect a double.
	 */
	private int buttonPressed;

	/**
	 * Point the cards are dealt from: two thirds of a card width left of the Earn button, and 1.5
	 * Earn heights below its top; set in setUpTopMenu and read through getDeckPosition.
	 */
	private Point deckPosition;

	/**
	 * Setup order matters. initGame loads Preferences before the texts read curNumGem and
	 * currentBet, balanceText and betText exist before the counters are placed from them, and
	 * spBgGameBottomMenu is placed before chips, buttons and hint align to it. startBettingPhase
	 * runs last because it needs every sprite.
	 */
	public GameScene() {

		Sprite spBgGameRoomSprite = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgGameRoomTextureRegion);
		this.setBackground(new SpriteBackground(spBgGameRoomSprite));
		
	
		this.initGame();
		this.registerBalanceTextChangedBroadCastListener();
		this.setUpTopMenu();
		this.setUpMiddleChipsAndBetValue();
		this.setUpBgBottomMenu();
		this.setUpCardCountOfDealerAndPlayer();
		this.setUpChips();
		this.setUpPlayButtons();
		this.setUpBtnHintAndMessage();
		this.setUpGameMessage();
		this.setTouchAreaBindingEnabled(true);

		this.startBettingPhase();
	}

	/**
	 * Loads settings and statistics, then builds a fresh Shoe of Preferences.numberOfDecks decks;
	 * the state stays INITIALIZING_GAME until startBettingPhase runs.
	 */
	private void initGame() {
		Preferences.loadSettings();
		Preferences.loadStatistics();
		this.gameState = GameState.INITIALIZING_GAME;
		this.gameResult = GameResult.STILL_PLAYING;
		this.buttonPressed = GameButton.NONE;
		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);
		this.dealer = new Dealer(this);
		this.player = new Player(this);

	}
	
	private void registerBalanceTextChangedBroadCastListener() {
		// On a balance-update broadcast the balance is reread from Preferences.curNumGem, a
		// doubled bet is halved back, the bet is clamped to the new balance, and both texts are
		// recentred.
		this.balanceTextChangedBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				GameScene.this.balanceText.setValue(Preferences.curNumGem);
				// Halving comes before the clamp, so checkBalanceEnoughAndSetBetText compares the
				// undoubled bet with the balance.
				GameScene.this.checkDidDouble();
				GameScene.this.checkBalanceEnoughAndSetBetText();
				GameScene.this.resetBetTextPosition(betText.getValue());
				GameScene.this.resetBalanceTextPosition(balanceText.getValue());
			}
		};
	}

	private void setUpTopMenu() {
		// back to start scene
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Reacts to every touch action, since the event type is not checked, and returns
				// true to consume it.
				SceneManager.setSceneByID(SceneType.MENU_SCENE);
				BlackJack.self.showInterstitialAdAndGoToMenuScene();
				return true;
			}
		};
		this.attachChild(spBtnBackGame);
		this.registerTouchArea(spBtnBackGame);

		// balance text
		int balanceTextMarginLeft = (BlackJack.self.cameraWidth
				- Resources.balanceValueFont.getStringWidth(String.valueOf(Preferences.curNumGem))) / 2 + 10;
		// Centred by the width of curNumGem's digits, then moved 10 px right, the same offset
		// resetBalanceTextPosition applies later.
		this.balanceText = new CurrencyText(balanceTextMarginLeft, 27, Resources.balanceValueFont, "123,456,789,000",
				Preferences.curNumGem, true);
		this.balanceText.setCullingEnabled(true);
		this.attachChild(balanceText);

		// add buy
		int btnEarnMarginLeft = BlackJack.self.cameraWidth - Resources.btnBuyTextureRegion.getWidth() - 5;
		// Buy and Earn share one column, right-aligned 5 px from the edge and sized by the Buy
		// texture.
		int btnBuyMarginLeft = btnEarnMarginLeft;
		Sprite spBtnBuy = new Sprite(btnBuyMarginLeft, 22, Resources.btnBuyTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Opens the purchase activity on touch down only; other actions are consumed with
				// no effect.
				if (pSceneTouchEvent.isActionDown()) {
					Intent i = new Intent(BlackJack.self, InAppPurchaseActivity.class);
					BlackJack.self.startActivity(i);
				}

				return true;
			}
		};

		spBtnBuy.setCullingEnabled(true);
		this.attachChild(spBtnBuy);
		this.registerTouchArea(spBtnBuy);

		// add earn button
		int btnEarnMarginTop = (int) (spBtnBuy.getY() + spBtnBuy.getHeight() * 3);
		// Earn sits in the same column, with its top three Buy heights below the top of Buy.
		Sprite spBtnEarn = new Sprite(btnEarnMarginLeft, btnEarnMarginTop, Resources.btnEarnTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BlackJack.self.showAddGemDialog();
				}
				return true;
			}
		};
		spBtnEarn.setCullingEnabled(true);
		this.attachChild(spBtnEarn);
		this.registerTouchArea(spBtnEarn);

		// deck of cards position
		this.deckPosition = new Point((int) (spBtnEarn.getX() - Resources.cardsTextureRegion[0].getWidth() / 1.5f),
				(int) (spBtnEarn.getY() + spBtnEarn.getHeight() * 1.5f));
	}

	private void setUpMiddleChipsAndBetValue() {
		// bet value
		int bgBetValueMarginTop = 550;
		int bgBetValueMarginLeft = (BlackJack.self.cameraWidth - Resources.bgBetValueTextureRegion.getWidth()) / 2;
		// Touches in the left 100 px of this background are ignored. Elsewhere, a release during
		// betting clears the bet and saves it, or plays the empty sound when the bet is already 0.
		Sprite spBgBetValueSprite = new Sprite(bgBetValueMarginLeft, bgBetValueMarginTop,
				Resources.bgBetValueTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// clear bet
				if (!(pTouchAreaLocalX <= 100)) {
					if (GameScene.this.gameState == GameState.PLAYER_PLACING_BET && pSceneTouchEvent.isActionUp()) {
						if (GameScene.this.betText.getValue() != 0) {
							GameScene.this.betText.setValue(0);
							GameScene.this.resetBetTextPosition(0);
							if (Preferences.soundToggle) {
								Resources.chipRemovingSound.play();
							}

							// Saving keeps Preferences.currentBet equal to the shown bet, which
							// onResume and setUpMiddleChipsAndBetValue read back.
							Preferences.currentBet = GameScene.this.betText.getValue();
							Preferences.savePreference(Preferences.CURRENT_BET);

						} else {
							if (Preferences.soundToggle) {
								Resources.chipEmptySound.play();
							}
						}
					}
				}
				return true;
			}
		};

		spBgBetValueSprite.setCullingEnabled(true);
		this.attachChild(spBgBetValueSprite);
		this.registerTouchArea(spBgBetValueSprite);

		// bet value text

		String betString = this.balanceText.getValue() < MIN_BET ? "0" : String.valueOf(Preferences.currentBet);
		// Puts the text two thirds of the spare height into its background: a 60 px background
		// with a 30 px line places it 20 px below the top.
		int betTextMarginTop = (int) (spBgBetValueSprite.getY()
				+ (spBgBetValueSprite.getHeight() - Resources.betValueFont.getLineHeight()) / 1.5f);
		// Centred by the width of betString and moved 10 px left. betString only measures: with a
		// balance under MIN_BET it is "0", but the value shown is still Preferences.currentBet.
		int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont.getStringWidth(betString)) / 2 - 10;
		this.betText = new CurrencyText(0, 0, Resources.betValueFont, "0123456789", Preferences.currentBet, false);
		this.betText.setPosition(betTextMarginLeft, betTextMarginTop);
		this.betText.setCullingEnabled(true);
		this.attachChild(this.betText);
	}

	private void setUpBgBottomMenu() {
		// Anchors the bottom bar to the screen bottom; chips, play buttons, hint and Surrender are
		// placed relative to it.
		int bgGameBottomMenuMarginTop = BlackJack.self.cameraHeight
				- Resources.bgGameBottomMenuTextureRegion.getHeight();
		this.spBgGameBottomMenu = new Sprite(0, bgGameBottomMenuMarginTop, Resources.bgGameBottomMenuTextureRegion);
		this.spBgGameBottomMenu.setCullingEnabled(true);
		this.attachChild(spBgGameBottomMenu);
	}

	private void setUpCardCountOfDealerAndPlayer() {
		// dealer's counter
		int dealerCountMarginTop = (int) (this.balanceText.getY() + betText.getHeight() * 2);
		this.dealerCount = new NumberText(0, dealerCountMarginTop, Resources.dealerCountFont, "1234567890", 0);
		this.dealerCount.setPosition((BlackJack.self.cameraWidth - dealerCount.getWidth()) / 2, this.dealerCount.getY());
		this.dealerCount.setCullingEnabled(true);
		this.attachChild(dealerCount);

		// player's counter
		int playerCountMarginTop = Resources.cardsTextureRegion[0].getHeight() + dealerCountMarginTop
				+ Resources.playerCountFont.getLineHeight() * 2;
		// Both counters start at the same spot, one card height plus two line heights below the
		// dealer counter; the second is shown only when a split hand is set aside.
		this.playerCount = new NumberText[2];

		for (int i = 0; i < 2; i++) {
			this.playerCount[i] = new NumberText(0, playerCountMarginTop, Resources.playerCountFont, "1234567890", 0);
			this.playerCount[i].setPosition((BlackJack.self.cameraWidth - this.playerCount[i].getWidth()) / 2,
					this.playerCount[i].getY());
			this.playerCount[i].setCullingEnabled(true);
			this.attachChild(this.playerCount[i]);
		}
	}

	private void setUpChips() {
		// chips
		int chipMarginTop = (int) (spBgGameBottomMenu.getY()
				+ (this.spBgGameBottomMenu.getHeight() - Resources.chipsTextureRegion[0].getHeight()) / 2);
		int chipMarginGap = 10;
		// Chips are centred vertically in the bottom bar and laid left to right with 10 px gaps,
		// worth 5, 10 and 50.
		this.chips = new ChipSprite[3];
		this.chips[0] = new ChipSprite(this, chipMarginGap, chipMarginTop, Resources.chipsTextureRegion[0],
				5);

		this.chips[1] = new ChipSprite(this, chipMarginGap + (this.chips[0].getX() + this.chips[0].getWidth()),
				chipMarginTop, Resources.chipsTextureRegion[1], 10);

		this.chips[2] = new ChipSprite(this, chipMarginGap + (this.chips[1].getX() + this.chips[1].getWidth()),
				chipMarginTop, Resources.chipsTextureRegion[2], 50);

		// Chips start hidden and without touch areas. showChipButtons registers them when betting
		// starts, which keeps visibility and registration in step.
		for (int i = 0; i < 3; i++) {
			this.chips[i].setCullingEnabled(true);
			this.chips[i].setVisible(false);
			this.attachChild(this.chips[i]);
		}
	}

	private void setUpPlayButtons() {
		// play buttons
		this.buttons = new ButtonSprite[Resources.playButtonsTextureRegion.length];
		// Centres the buttons vertically in the bottom bar, then shifts them 5 px down.
		int buttonMarginTop = (int) (spBgGameBottomMenu.getY()
				+ (this.spBgGameBottomMenu.getHeight() - Resources.playButtonsTextureRegion[0].getHeight()) / 2) + 5;

		// deal button
		int buttonDealMarginLeft = BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getWidth() - 10;
		// Deal is right-aligned 10 px from the edge in the same row; it is shown while the other
		// play buttons are hidden during betting.
		this.buttons[0] = new ButtonSprite(this, buttonDealMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[0], GameButton.DEAL);

		// hit button
		int buttonGap = (BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getTileWidth() * 4) / 4;
		// buttonGap splits the width left after four button tiles into four gaps, one before each
		// button from Hit to Split. With a width of 480 and a tile of 90 the gap is 30, Hit sits
		// at 30 and Stand at 150.
		this.buttons[1] = new ButtonSprite(this, buttonGap, buttonMarginTop, Resources.playButtonsTextureRegion[1],
				GameButton.HIT);

		// stand button
		int buttonStayMarginLeft = (int) (this.buttons[1].getX() + this.buttons[1].getWidth() + buttonGap);
		this.buttons[2] = new ButtonSprite(this, buttonStayMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[2], GameButton.STAND);

		// double down button
		int buttonDoubleMarginLeft = (int) (this.buttons[2].getX() + this.buttons[2].getWidth() + buttonGap);
		this.buttons[3] = new ButtonSprite(this, buttonDoubleMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[3], GameButton.DOUBLE);

		// split button
		int buttonSplitMarginLeft = (int) (this.buttons[3].getX() + this.buttons[3].getWidth() + buttonGap);
		this.buttons[4] = new ButtonSprite(this, buttonSplitMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[4], GameButton.SPLIT);

		// surrender button
		int buttonSurrenderMarginTop = (int) (spBgGameBottomMenu.getY()
				- (Resources.playButtonsTextureRegion[5].getHeight() + 20));

		// Surrender sits at the left, 20 px above the bottom bar.
		this.buttons[5] = new ButtonSprite(this, 20f, buttonSurrenderMarginTop,
				Resources.playButtonsTextureRegion[5], GameButton.SURRENDER);

		// Deal starts hidden and unregistered, so the first showPlayButton(DEAL, true) registers
		// it. The others start visible and registered until startBettingPhase hides them.
		this.buttons[0].setCullingEnabled(true);
		this.buttons[0].setVisible(false);
		this.attachChild(this.buttons[0]);

		for (int i = 1; i < this.buttons.length; i++) {
			this.buttons[i].setCullingEnabled(true);
			this.attachChild(this.buttons[i]);
			this.registerTouchArea(this.buttons[i]);

		}
	}

	private void setUpBtnHintAndMessage() {

		// hint button
		int btnHintMarginTop = (int) (spBgGameBottomMenu.getY() - Resources.btnHintTextureRegion.getHeight() - 20);
		// The hint sits at the right, 20 px from the edge and 20 px above the bar.
		int btnHintMarginLeft = BlackJack.self.cameraWidth - Resources.btnHintTextureRegion.getWidth() - 20;

		this.spBtnHint = new Sprite(btnHintMarginLeft, btnHintMarginTop, Resources.btnHintTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					GameScene.this.showMessageHint();
				}
				return true;
			}
		};
		// changeBtnHintVisibleStatus acts only when adviceToggle is on, so otherwise the sprite
		// keeps its default visibility.
		this.changeBtnHintVisibleStatus(false);

		this.spBtnHint.setCullingEnabled(true);
		this.attachChild(this.spBtnHint);
		this.registerTouchArea(this.spBtnHint);

		// advice message
		this.messageHint = new TiledSprite(3, 60, Resources.messageHintTextureRegion);
		this.messageHint.setCullingEnabled(true);
		this.messageHint.setVisible(false);
		this.attachChild(this.messageHint);
	}

	private void setUpGameMessage() {
		// game message
		this.gameResultMessage = new TiledSprite(0, 207, Resources.gameResultTextureRegion);
		this.gameResultMessage.setCullingEnabled(true);
		this.gameResultMessage.setVisible(false);
		this.attachChild(this.gameResultMessage);
	}

	public int getGameState() {
		return this.gameState;
	}

	public void setGameState(int state) {
		this.gameState = state;
	}

	public void setGameResult(int result) {
		this.gameResult = result;
	}

	public int getButtonPressed() {
		return this.buttonPressed;
	}

	public Player getPlayer() {
		return this.player;
	}

	public NumberText getDealerCount() {
		return this.dealerCount;
	}

	public NumberText[] getPlayerCount() {
		return this.playerCount;
	}

	public Point getDeckPosition() {
		return this.deckPosition;
	}

	/**
	 * Lets dealer and player pause first, stops the sounds, and unregisters the balance receiver
	 * so no broadcast updates the scene while it is paused.
	 */
	public void onPause() {
		this.dealer.onPause();
		this.player.onPause();
		Resources.chipEmptySound.stop();
		Resources.cardDealingSound.stop();
		Resources.btnBuyingSound.stop();
		Resources.chipRemovingSound.stop();
		
		if (this.balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).unregisterReceiver(this.balanceTextChangedBroadcastReceiver);
		}
	}

	/**
	 * Reregisters the receiver, reloads preferences and starts a fresh Shoe with empty hands, so
	 * any round in progress is dropped and betting restarts.
	 */
	public void onResume() {
		if (this.balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).registerReceiver(
					this.balanceTextChangedBroadcastReceiver, new IntentFilter(X2Helper.UPDATE_USER_BALANCE));
		}
		
		
		Preferences.loadSettings();
		Preferences.loadStatistics();
		Preferences.loadCurGem();
		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);
		this.dealer.resetHand();
		this.player.resetHand();

		// An empty balance gets 10 through addAdditionalChips on the scene SceneManager returns,
		// before both texts are refreshed from Preferences.
		if (Preferences.curNumGem == 0) {
			SceneManager.getGameScene().addAdditionalChips(10);
		}
		this.betText.setValue(Preferences.currentBet);
		this.balanceText.setValue(Preferences.curNumGem);
		this.startBettingPhase();
		
		// show interstitial ad or video ad
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.REVMOB);
		AdVideoFactory.showAdBuddizInterstitialAds();
	}

	/**
	 * A chip is registered only when it turns visible, so repeated calls do not register it twice;
	 * the hint is hidden while betting.
	 */
	public void showChipButtons() {
		for (int i = 0; i < 3; i++) {
			if (!this.chips[i].isVisible()) {
				this.chips[i].setVisible(true);
				this.registerTouchArea(this.chips[i]);
			}
		}
		this.changeBtnHintVisibleStatus(false);
	}

	public void hideChipButtons() {
		for (int i = 0; i < 3; i++) {
			if (this.chips[i].isVisible()) {
				this.chips[i].setVisible(false);
				this.unregisterTouchArea(this.chips[i]);
			}
		}
	}

	/**
	 * Visibility guards registration, as with the chips. Showing any button except Deal shows the
	 * hint, and hiding any button hides it, so hiding the play buttons one by one leaves the hint
	 * hidden.
	 */
	public void showPlayButton(int buttonID, boolean visible) {
		if (visible && !this.buttons[buttonID].isVisible()) {
			this.buttons[buttonID].setVisible(true);
			this.registerTouchArea(this.buttons[buttonID]);

			if (buttonID != GameButton.DEAL) {
				this.changeBtnHintVisibleStatus(true);
			}

		} else if (!visible && this.buttons[buttonID].isVisible()) {
			this.buttons[buttonID].setVisible(false);
			this.unregisterTouchArea(this.buttons[buttonID]);

			this.changeBtnHintVisibleStatus(false);
		}
	}

	/**
	 * Does nothing while adviceToggle is off, which leaves the hint as it was.
	 */
	private void changeBtnHintVisibleStatus(boolean visible) {
		if (Preferences.adviceToggle) {
			this.spBtnHint.setVisible(visible);
		}
	}

	/**
	 * Centres the counters on a fixed width of 480 (x = 240) rather than on cameraWidth: a counter
	 * 30 px wide goes to x = 225. After a split, counter 0 shows player.currentHand.
	 */
	public void updateCounters() {
		this.dealerCount.setValue(this.dealer.getHandValue());
		this.dealerCount.setPosition((480 - this.dealerCount.getWidth()) / 2, this.dealerCount.getY());

		if (this.player.getNumberOfHands() == 1) {
			this.playerCount[0].setValue(this.player.getHandValue(0));
			this.playerCount[0].setPosition(240 - this.playerCount[0].getWidth() / 2, this.playerCount[0].getY());
		} else {
			this.playerCount[0].setValue(this.player.getHandValue(this.player.currentHand));
			this.playerCount[0].setPosition(240 - this.playerCount[0].getWidth() / 2, this.playerCount[0].getY());
		}
	}

	public void increaseBet(int valueToAdd) {
		if (this.gameState == GameState.PLAYER_PLACING_BET) {
			// Both limits hold for the new total. A bet of 490 plus a 10 chip reaches 500 and is
			// accepted if the balance is at least 500; 480 plus a 50 chip makes 530 and only plays
			// the empty sound.
			if (betText.getValue() + valueToAdd <= MAX_BET && balanceText.getValue() >= betText.getValue() + valueToAdd) {
				betText.addValue(valueToAdd);
				this.resetBetTextPosition(betText.getValue());

				if (Preferences.soundToggle) {
					Resources.btnBuyingSound.play();
				}

				Preferences.currentBet = betText.getValue();
				Preferences.savePreference(Preferences.CURRENT_BET);

			} else {
				if (Preferences.soundToggle) {
					Resources.chipEmptySound.play();
				}
			}
		}
	}

	/**
	 * Each takes the next card from the shoe; the order of dealing comes from the callers.
	 */
	public void dealToDealer() {
		this.dealer.dealNewCard(this.shoe.dealCard());
	}

	public void dealToPlayer() {
		this.player.dealNewCard(this.shoe.dealCard());
	}

	/**
	 * Resets the per-round state and shuffles only if the shoe needs it. It then shows chips and
	 * Deal, hides the other buttons, the counters and the result, and clamps the bet, so a loss
	 * cannot leave a bet above the balance.
	 */
	public void startBettingPhase() {
		X2Logger.e(GameScene.TAG, "startBettingPhase");
		this.gameState = GameState.PLAYER_PLACING_BET; // betting
		this.gameResult = GameResult.STILL_PLAYING;
		this.buttonPressed = GameButton.NONE;

		this.shoe.shuffleDeckIfNeeded();
		this.showChipButtons();
		this.showPlayButton(GameButton.DEAL, true);

		for (int i = 1; i < this.buttons.length; i++) {
			this.showPlayButton(i, false);
		}

		this.dealerCount.setVisible(false);
		this.playerCount[0].setVisible(false);
		this.playerCount[1].setVisible(false);
		this.gameResultMessage.setVisible(false);
		this.checkBalanceEnoughAndSetBetText();

		this.resetBetTextPosition(betText.getValue());
		this.resetBalanceTextPosition(balanceText.getValue());
	}

	/**
	 * Undoes the DOUBLE branch of onPlayButtonPressed, which added the bet to itself: 40 goes back
	 * to 20. It acts only while buttonPressed is still DOUBLE, that is until the next press or
	 * until startBettingPhase or startPlayingPhase clears it.
	 */
	private void checkDidDouble() {
		if (this.buttonPressed == GameButton.DOUBLE) {
			this.betText.setValue(this.betText.getValue() / 2);
		}
	}

	/**
	 * If the balance no longer covers the bet, lower the bet to the balance,
	 * or clear it when it is not above the minimum bet.
	 */
	private void checkBalanceEnoughAndSetBetText() {
		// Balance 30 with bet 50 gives 30; balance 5 with bet 5 gives 0; bet 20 with balance 100
		// is left alone.
		if (this.betText.getValue() >= this.balanceText.getValue()) {
			
			if (this.betText.getValue() <= MIN_BET) {
				this.betText.setValue(0);
			} else {
				this.betText.setValue(this.balanceText.getValue());
			}
		}
	}

	/**
	 * Hides Deal and unregisters the chips so they stop taking touches, then deals the first card
	 * to the player; the rest of the deal is not driven from here.
	 */
	public void startDealingPhase() {
		X2Logger.e(GameScene.TAG, "startDealingPhase");
		this.showPlayButton(GameButton.DEAL, false);
		this.hideChipButtons();

		this.dealToPlayer();
	}

	/**
	 * Clears buttonPressed so an earlier double no longer counts, then shows Hit and Stand. Double
	 * and Split are offered only when the balance covers twice the bet: a balance of 100 allows
	 * them for a bet of 50 but not 60. checkBlackJack then decides whether play waits for the
	 * user.
	 */
	public void startPlayingPhase() {

		X2Logger.e(GameScene.TAG, "startPlayingPhase");
		this.buttonPressed = GameButton.NONE;
		this.showPlayButton(GameButton.HIT, true);
		this.showPlayButton(GameButton.STAND, true);

		if (this.player.canDouble(0) && this.balanceText.getValue() >= this.betText.getValue() * 2) {
			this.showPlayButton(GameButton.DOUBLE, true);
		}

		if (this.player.canSplit(0) && this.balanceText.getValue() >= this.betText.getValue() * 2) {
			this.showPlayButton(GameButton.SPLIT, true);
		}

		if (this.player.canSurrender()) {
			this.showPlayButton(GameButton.SURRENDER, true);
		}

		this.dealerCount.setVisible(true);
		this.playerCount[0].setVisible(true);

		this.updateCounters();
		this.checkBlackJack();
	}

	/**
	 * Does nothing while gameResult is STILL_PLAYING. Otherwise it sets ROUND_FINISHED at once, so
	 * the check in startNextRound passes. 50 ms later, on the update thread, it shows the result
	 * tile at z-index 110, settles the balance, re-sorts children for the z-index and saves
	 * statistics.
	 */
	public void finishRound() {
		X2Logger.e(GameScene.TAG, "finishRound");
		if (gameResult != GameResult.STILL_PLAYING) {
			this.gameState = GameState.ROUND_FINISHED; // showing result
			// show result message
			new Timer().schedule(new TimerTask() {
				public void run() {
					// shown and settled on the update thread
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							GameScene.this.gameResultMessage.setCurrentTileIndex(GameScene.this.gameResult);
							GameScene.this.gameResultMessage.setVisible(true);
							GameScene.this.gameResultMessage.setZIndex(110);
					
							// apply the result to the balance
							GameScene.this.sendResultPointToServer(GameScene.this.gameResult);
							GameScene.this.sortChildren();
							// update statistics
							GameScene.this.addRoundEarnings();
						}
					});
				}
			}, 50);
		}
	}

	/**
	 * After 3 s it resets the hands and restarts betting only if the state is still
	 * ROUND_FINISHED; any other state at that moment skips the restart.
	 */
	public void startNextRound() {
		X2Logger.e(GameScene.TAG, "startNextRound");
		// start a new hand
		new Timer().schedule(new TimerTask() {
			public void run() {
				if (GameScene.this.gameState == GameState.ROUND_FINISHED) {
					GameScene.this.dealer.resetHand();
					GameScene.this.player.resetHand();

					// betting starts on the update thread, after the hands are cleared there
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							GameScene.this.startBettingPhase();
						}
					});
	
				}
			}
		}, 3000);
	}

	public void onPlayButtonPressed(int button) {
		X2Logger.e(GameScene.TAG, "onPlayButtonPressed");
		if (this.buttonPressed == GameButton.FACEBOOK) {
		}

		// Stored before the state check below, so an ignored press still replaces the last one.
		// Dealing is accepted only in PLAYER_PLACING_BET, and every other button only in
		// WAITING_USER_ACTION.
		this.buttonPressed = button;
		// deal only while betting, the other buttons only while playing
		if ((this.buttonPressed != GameButton.DEAL || this.gameState == GameState.PLAYER_PLACING_BET)
				&& (this.buttonPressed == GameButton.DEAL || this.gameState == GameState.WAITING_USER_ACTION)) {
			if (this.buttonPressed == GameButton.DEAL) {
				// With a balance of MIN_BET or less and no bet, the user is offered more gems. The
				// deal below still needs a bet from 5 to 500, so a bet of 0 does not deal.
				if (this.balanceText.getValue() <= MIN_BET && this.betText.getValue() == 0) {
					BlackJack.self.showAddGemDialog();
				} 
				
				if (this.betText.getValue() >= MIN_BET && this.betText.getValue() <= MAX_BET){
					this.startDealingPhase();
				}

			} else if (this.buttonPressed == GameButton.HIT) {
				// Every play button is hidden before the card arrives; checkPlayerBusted shows Hit
				// and Stand again if the hand survives.
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}
				this.dealToPlayer();

			} else if (this.buttonPressed == GameButton.STAND) {
				// After a split, an earlier hand moves play to the next hand; after the last hand
				// the dealer plays.
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}

				// we check if this was the last hand
				if (!this.player.isLastHand()) {
					this.playNextHand();
				} else {
					this.dealer.playTurn(false);
				}
			} else if (this.buttonPressed == GameButton.DOUBLE) {
				// Doubling doubles betText, so with a bet of 20 the result pays or takes 40.
				if (this.balanceText.getValue() >= this.betText.getValue() * 2) {
					for (int i = 1; i < this.buttons.length; i++) {
						this.showPlayButton(i, false);
					}
					// Adding the bet to itself doubles it. The single card dealt next ends the
					// hand, because checkPlayerBusted sends a doubled single hand that survives
					// straight to the dealer.
					this.betText.addValue(this.betText.getValue());
					this.resetBetTextPosition(this.betText.getValue());
					this.resetBalanceTextPosition(this.balanceText.getValue());
					this.dealToPlayer();
				}
			} else if (this.buttonPressed == GameButton.SPLIT) {
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}
				this.onSplit();
			} else if (this.buttonPressed == GameButton.SURRENDER) {
				// No hiding is done here, because onSurrender hides the buttons itself.
				this.onSurrender();
			}
		}
	}

	/**
	 * The counter shows the first card's value, because the hand is split afterwards.
	 */
	public void onSplit() {
		X2Logger.e(GameScene.TAG, "onSplit");
		// For a pair of 8s totalling 16 the counter shows 8.
		this.playerCount[0].setValue(this.player.getHand(0).get(0).getValue());
		this.playerCount[0].setPosition(240 - this.playerCount[0].getWidth() / 2, this.playerCount[0].getY());

		this.player.splitHand();
	}

	/**
	 * Settles a loss of half the bet (20 becomes 10), hides the buttons, clears both hands at once
	 * and restarts betting 200 ms later. finishRound is skipped, so no result tile appears and the
	 * win and loss counters stay as they are.
	 */
	public void onSurrender() {
		X2Logger.e(GameScene.TAG, "onSurrender");
		this.resetBalanceTextPosition(this.balanceText.getValue());

		this.sendResultPointToServer(GameResult.SURRENDER);
		// a surrender updates no other statistic, so its profit is saved here
		Preferences.savePreference(Preferences.TOTAL_PROFIT);

		for (int i = 1; i < this.buttons.length; i++) {
			this.showPlayButton(i, false);
		}

		// start a new hand
		this.dealer.resetHand();
		this.player.resetHand();

		new Timer().schedule(new TimerTask() {
			public void run() {
				// betting starts on the update thread
				BlackJack.self.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						GameScene.this.startBettingPhase();
					}
				});
			}
		}, 200);

	}

	/**
	 * Acts only with one hand. If neither side has blackjack the state becomes
	 * WAITING_USER_ACTION, which opens the play buttons to input. Otherwise the result is fixed at
	 * once, the dealer plays, and the round settles and restarts.
	 */
	public void checkBlackJack() {
		X2Logger.e(GameScene.TAG, "checkBlackJack");
		if (this.player.getNumberOfHands() == 1) {
			if (!this.player.hasBlackJack(0) && !this.dealer.hasBlackJack()) {
				this.gameState = GameState.WAITING_USER_ACTION; // playing
			} else {
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}

				// Both blackjacks count as a push before the one-sided checks run.
				if (this.player.hasBlackJack(0) && this.dealer.hasBlackJack()) {
					this.gameResult = GameResult.PUSH; // draw
				} else if (this.dealer.hasBlackJack()) {
					this.gameResult = GameResult.DEALER_GOT_BLACKJACK;
				} else if (this.player.hasBlackJack(0)) {
					this.gameResult = GameResult.PLAYER_GOT_BLACKJACK;
				}

				this.dealer.playTurn(false);
				this.finishRound();
				this.startNextRound();
			}
		}
	}

	/**
	 * Checks player.currentHand after a card. Busting a single hand settles the round at once;
	 * after a split, play moves on to the next hand, or settles once the last hand is done.
	 */
	public void checkPlayerBusted() {
		X2Logger.e(GameScene.TAG, "checkPlayerBusted");
		if (this.player.isBusted(this.player.currentHand)) {
			if (this.player.getNumberOfHands() == 1) {
				this.gameResult = GameResult.PLAYER_BUSTED;
				this.dealer.playTurn(true);
				this.finishRound();
				this.startNextRound();
			} else {
				// When the last hand and hand 0 are both busted, the round settles without the
				// dealer drawing. If only the last hand busted, play goes to the dealer through
				// the Stand branch, which acts only in WAITING_USER_ACTION.
				if (this.player.isLastHand() && this.player.isBusted(0)) {
					this.calculateResultAfterSplit();
				} else if (this.player.isLastHand()) {
					// hand 0 still stands: the dealer plays as after a stay
					this.onPlayButtonPressed(GameButton.STAND);
				} else {
					playNextHand();
				}
			}
		} else {
			// hand not busted
			if (this.player.getNumberOfHands() == 1 && this.buttonPressed == GameButton.DOUBLE) {
				// A doubled single hand that survives gets no more cards, and the dealer plays.
				this.dealer.playTurn(false);
			} else {
				// Only Hit and Stand come back; Double, Split and Surrender stay hidden after the
				// first action.
				this.showPlayButton(GameButton.HIT, true);
				this.showPlayButton(GameButton.STAND, true);
			}
		}
		// Shown whatever the outcome, because playNextHand hides counter 0 when it moves on.
		this.playerCount[0].setVisible(true);
	}

	/**
	 * Negative values subtract, as settlement passes losses: a lost bet of 20 arrives as -20.
	 * Balance text and Preferences.curNumGem change together, and the gem count is saved.
	 */
	public void addAdditionalChips(int value) {
		X2Logger.e(GameScene.TAG, "addAdditionalChips");
		this.balanceText.addValue(value);
		this.resetBalanceTextPosition(this.balanceText.getValue());
		Preferences.curNumGem += value;
		Preferences.saveCurGem();
	}

	/**
	 * Stores the result of the current hand. The round settles and restarts only after the last
	 * hand; for an earlier hand only gameResult is set.
	 */
	public void calculateResult() {
		X2Logger.e(GameScene.TAG, "calculateResult");
		this.setGameResult(this.getHandResult(this.player.currentHand));

		if (this.player.isLastHand()) {
			this.finishRound();
			this.startNextRound();
		}
	}

	/**
	 * Settles a split round with two hands, each as a single hand of the same bet: hand 1 first,
	 * hand 0 once play is back on it.
	 */
	public void calculateResultAfterSplit() {
		X2Logger.e(GameScene.TAG, "calculateResultAfterSplit");
		// Both hands busted: the dealer only reveals
		this.dealer.revealCard();
		// Hand 1 settles first, and its message stays for 3 s before hand 0 is settled.
		this.gameResult = this.getHandResult(1);
		this.finishRound();

		// go back to the first hand and settle it, then start the next round 3 s later
		new Timer().schedule(new TimerTask() {
			public void run() {
				GameScene.this.gameResultMessage.setVisible(false);
				GameScene.this.player.returnToPreviousHand();
				GameScene.this.gameResult = GameScene.this.getHandResult(0);
				GameScene.this.finishRound();
				GameScene.this.startNextRound();
				// 200 ms later both counters slide over 0.6 s: counter 1 to centre on 240, and
				// counter 0 to 420 minus half the width of counter 1.
				new Timer().schedule(new TimerTask() {
					public void run() {
						// slide the hand counters to their new places
						MoveXModifier countMoveModifier = new MoveXModifier(0.6f,
								GameScene.this.playerCount[1].getX(),
								240 - GameScene.this.playerCount[1].getWidth() / 2);
						countMoveModifier.setRemoveWhenFinished(true);
						GameScene.this.playerCount[1].registerEntityModifier(countMoveModifier);

						countMoveModifier = new MoveXModifier(0.6f, GameScene.this.playerCount[0].getX(), 420
								- GameScene.this.playerCount[1].getWidth() / 2);
						countMoveModifier.setRemoveWhenFinished(true);
						GameScene.this.playerCount[0].registerEntityModifier(countMoveModifier);
					}
				}, 200);
			}
		}, 3000);
	}

	/**
	 * The checks run in this order, so a busted player loses even when the dealer also busts: 22
	 * against 23 gives PLAYER_BUSTED, and 19 against 19 gives PUSH.
	 */
	public int getHandResult(int hand) {
		if (this.player.isBusted(hand)) {
			return GameResult.PLAYER_BUSTED;
		} else if (this.dealer.isBusted()) {
			return GameResult.DEALER_BUSTED;
		} else if (this.player.getHandValue(hand) > this.dealer.getHandValue()) {
			return GameResult.PLAYER_WON;
		} else if (this.player.getHandValue(hand) < this.dealer.getHandValue()) {
			return GameResult.DEALER_WON;
		} else {
			return GameResult.PUSH;
		}
	}

	/**
	 * Moves play to the next hand and hands its counter over. Counter 1 takes the value and place
	 * of counter 0, then 200 ms later slides for 0.6 s until it centres on x = 50. Counter 0 stays
	 * hidden until it is shown for the new hand.
	 */
	public void playNextHand() {
		X2Logger.e(GameScene.TAG, "playNextHand");
		this.player.playNextHand();
		this.playerCount[1].setValue(this.playerCount[0].getValue());
		this.playerCount[1].setPosition(this.playerCount[0]);
		this.playerCount[1].setVisible(true);
		this.playerCount[0].setVisible(false);

		new Timer().schedule(new TimerTask() {
			public void run() {
				// slide the finished hand's counter to the left
				MoveXModifier countMoveModifier = new MoveXModifier(0.6f, GameScene.this.playerCount[1].getX(), 50
						- GameScene.this.playerCount[1].getWidth() / 2);
				countMoveModifier.setRemoveWhenFinished(true);
				GameScene.this.playerCount[1].registerEntityModifier(countMoveModifier);
			}
		}, 200);
	}

	public void addRoundEarnings() {
		X2Logger.e(GameScene.TAG, "addRoundEarnings");
		this.updateStatistics();
	}

	/**
	 * Advice comes from Strategy. Pair advice applies when the hand in play can split. Soft hands
	 * pass the total minus 11, so a soft 17 becomes 6. The dealer's first card is the up card.
	 */
	public int getAdvice() {
		// showMessageHint uses the result as a tile index of messageHint, and -1 means no hint is
		// shown.
		int advice = 0;
		if (this.player.canSplit(this.player.currentHand)) {
			advice = Strategy.getPairHandAdvice(this.player.getHand(this.player.currentHand).get(0).getValue(),
					this.dealer.getCardValue(0));
		} else {
			if (this.player.hasUseableAce(this.player.currentHand)) {
				advice = Strategy.getSoftHandAdvice(this.player.getHandValue(this.player.currentHand) - 11,
						this.dealer.getCardValue(0));
			} else {
				advice = Strategy.getHardHandAdvice(this.player.getHandValue(this.player.currentHand),
						this.dealer.getCardValue(0));
				// A hard-hand 4 is kept only with exactly two cards; otherwise it becomes 1 for 16
				// against a dealer 10, else 0.
				if (advice == 4) {

					// doubling is only offered on the first two cards
					if (this.player.getCardCount(this.player.currentHand) != 2) {
						if ((this.player.getHandValue(this.player.currentHand) == 16)
								&& (this.dealer.getCardValue(0) == 10)) {
							advice = 1;
						} else {
							advice = 0;
						}
					}
				}
			}
		}
		return advice;
	}

	/**
	 * Acts only during WAITING_USER_ACTION. The hint is raised to z-index 90, under the 110 of the
	 * result tile, and a Timer hides it 2 s later.
	 */
	public void showMessageHint() {
		if (this.gameState == GameState.WAITING_USER_ACTION) {
			int advice = this.getAdvice();
			if (advice != -1) {
				this.messageHint.setCurrentTileIndex(advice);
				this.messageHint.setVisible(true);
				this.messageHint.setZIndex(90);
				this.sortChildren();

				new Timer().schedule(new TimerTask() {
					public void run() {
						GameScene.this.messageHint.setVisible(false);
					}
				}, 2000);
			}
		}
	}

	/**
	 * Stores the balance shown on screen as curNumGem. A zero balance also resets the remembered
	 * bet to 0.
	 */
	public void updateStatistics() {
		X2Logger.e(GameScene.TAG, "updateStatistics");
		Preferences.currentBet = this.balanceText.getValue() == 0 ? 0 : this.betText.getValue();
		
		// Adds the bet as betText shows it; a split round settled by calculateResultAfterSplit
		// passes here once per hand.
		Preferences.totalBet += this.betText.getValue();
		Preferences.curNumGem = this.balanceText.getValue();

		if (Preferences.maximalBalance < Preferences.curNumGem) {
			Preferences.maximalBalance = Preferences.curNumGem;
		}

		// Recentres the bet text for the stored bet, which is 0 once the balance has run out.
		this.resetBetTextPosition(Preferences.currentBet);

		// Surrender has no case, and any other result leaves the counters unchanged.
		switch (this.gameResult) {
		case GameResult.PLAYER_WON: // player won
			Preferences.gamesWon++;
			break;
		case GameResult.DEALER_WON: // dealer won
			Preferences.gamesLost++;
			break;
		case GameResult.PLAYER_BUSTED: // player busted
			Preferences.gamesLost++;
			break;
		case GameResult.DEALER_BUSTED: // dealer busted
			Preferences.gamesWon++;
			break;
		case GameResult.PLAYER_GOT_BLACKJACK: // player got blackjack
			Preferences.gamesWon++;
			Preferences.playerBlackjacks++;
			break;
		case GameResult.DEALER_GOT_BLACKJACK: // dealer got blackjack
			Preferences.gamesLost++;
			Preferences.dealerBlackjacks++;
			break;
		case GameResult.PUSH: // push
			Preferences.gamesPushed++;
			break;
		}

		Preferences.saveStatistics();
	}

	/**
	 * Centres by the width of String.valueOf(betValue), without the 10 px left shift used at
	 * setup.
	 */
	private void resetBetTextPosition(float betValue) {
		int betTextMarginLeft = (BlackJack.self.cameraWidth
				- Resources.betValueFont.getStringWidth(String.valueOf(betValue))) / 2;
		this.betText.setPosition(betTextMarginLeft, this.betText.getY());
	}

	/**
	 * The same centring as at setup, 10 px right of centre.
	 */
	private void resetBalanceTextPosition(float balanceValue) {
		int balanceTextMarginLeft = (BlackJack.self.cameraWidth
				- Resources.balanceValueFont.getStringWidth(String.valueOf(balanceValue))) / 2 + 10;
		this.balanceText.setPosition(balanceTextMarginLeft, this.balanceText.getY());
	}

	/**
	 * Turns a result into a sign and an amount of the current bet, then applies it to the balance
	 * through addAdditionalChips and to Preferences.totalProfit. For a bet of 20: a win or a
	 * dealer bust gives +20, a loss -20, a player blackjack +40, a surrender -10, and a push 0.
	 */
	private void sendResultPointToServer(int gameResult) {
		X2Logger.e(GameScene.TAG, "sendResultPointToServer");
		String resultMessage = null;
		String arithmeticOperation = null;
		String resultPoint = null;

		switch (gameResult) {
		case GameResult.PLAYER_WON:
			resultMessage = "PLAYER_WON";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(this.betText.getValue());
			break;
		case GameResult.DEALER_WON:
			resultMessage = "DEALER_WON";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(this.betText.getValue());
			break;
		case GameResult.PLAYER_BUSTED:
			resultMessage = "PLAYER_BUSTED";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(this.betText.getValue());
			break;
		case GameResult.DEALER_BUSTED:
			resultMessage = "DEALER_BUSTED";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(this.betText.getValue());
			break;
		case GameResult.PLAYER_GOT_BLACKJACK:
			resultMessage = "PLAYER_GOT_BLACKJACK";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(this.betText.getValue() * 2);
			break;
		case GameResult.DEALER_GOT_BLACKJACK:
			resultMessage = "DEALER_GOT_BLACKJACK";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(this.betText.getValue());
			break;
		case GameResult.PUSH:
			resultMessage = "PUSH";
			resultPoint = "0";
			break;

		case GameResult.SURRENDER:
			resultMessage = "SURRENDER";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(this.betText.getValue() / 2);
			break;
		}
		X2Logger.e(GameScene.TAG,"resultMessage " + resultMessage
				+ " arithmeticOperation " + arithmeticOperation
				+ " resultPoint " + resultPoint);

		// PUSH is skipped, because it sets no sign.
		if (gameResult != GameResult.PUSH) {
			if (arithmeticOperation.equalsIgnoreCase("+")) {
				this.addAdditionalChips(Integer.parseInt(resultPoint));
				Preferences.totalProfit += Integer.parseInt(resultPoint);
			} else {
				this.addAdditionalChips(Integer.parseInt(resultPoint) * -1);
				Preferences.totalProfit -= Integer.parseInt(resultPoint);
			}
		}
	}
}
