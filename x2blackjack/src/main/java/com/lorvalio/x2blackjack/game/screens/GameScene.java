package com.lorvalio.x2blackjack.game.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.support.v4.content.LocalBroadcastManager;

import com.lorvalio.x2blackjack.activity.InAppPurchaseActivity;
import com.lorvalio.x2blackjack.adsdk.AdSdkConstant;
import com.lorvalio.x2blackjack.adsdk.video.AdVideoFactory;
import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.Resources;
import com.lorvalio.x2blackjack.game.SceneManager;
import com.lorvalio.x2blackjack.game.Strategy;
import com.lorvalio.x2blackjack.game.constants.GameButton;
import com.lorvalio.x2blackjack.game.constants.GameResult;
import com.lorvalio.x2blackjack.game.constants.GameState;
import com.lorvalio.x2blackjack.game.constants.SceneType;
import com.lorvalio.x2blackjack.game.core.Dealer;
import com.lorvalio.x2blackjack.game.core.Player;
import com.lorvalio.x2blackjack.game.core.Shoe;
import com.lorvalio.x2blackjack.game.ui.ButtonSprite;
import com.lorvalio.x2blackjack.game.ui.ChipSprite;
import com.lorvalio.x2blackjack.game.ui.CurrencyText;
import com.lorvalio.x2blackjack.game.ui.NumberText;
import com.lorvalio.x2blackjack.utils.X2Helper;
import com.lorvalio.x2blackjack.utils.X2Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Blackjack table scene. gameState runs 1 betting, 4 player's turn, 5 showing results. Results use
 * codes 0 to 7 and buttons use 0 deal to 5 surrender.
 */
public class GameScene extends Scene {
	private static final String TAG = "GameScene";

	public static final float MAX_BET = 500;
	public static final float MIN_BET = 5;

	// =======================================
	// FIELDS
	// =======================================

	// game values
	private int gameState;
	private int gameResult;
	private int buttonPressed;

	// game elements
	private Shoe shoe;
	private Dealer dealer;
	private Player player;

	// ui
	private CurrencyText balanceText;
	private CurrencyText betText;
	private NumberText dealerCount;
	private NumberText[] playerCount;
	private ButtonSprite[] buttons;
	private ChipSprite[] chips;
	private Point deckPosition;
	private Sprite spBgGameBottomMenu;
	private Sprite spBtnHint;
	private TiledSprite messageHint;
	private TiledSprite gameResultMessage;

	private BroadcastReceiver balanceTextChangedBroadcastReceiver;

	/**
	 * Setup order matters: the balance text, bet text and bottom menu must exist before the
	 * counters, chips and buttons are placed from their positions, and the betting phase needs all
	 * of them.
	 */
	public GameScene() {

		final Sprite spBgGameRoomSprite = new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, Resources.bgGameRoomTextureRegion);
		this.setBackground(new SpriteBackground(spBgGameRoomSprite));

		// init new game
		this.initGame();

		// register balance changed broadcast receiver
		this.registerBalanceTextChangedBroadCastListener();

		// draw top menu
		this.setUpTopMenu();

		// draw bet value and chip
		this.setUpMiddleChipsAndBetValue();

		// draw bg bottom menu
		this.setUpBgBottomMenu();

		// draw card count
		this.setUpCardCountOfDealerAndPlayer();

		// draw chip setting buttons
		this.setUpChips();

		// draw play button sprite
		this.setUpPlayButtons();

		// draw message hint and it's button
		this.setUpBtnHintAndMessage();

		// draw game message
		this.setUpGameMessage();

		// Lets each touch stay bound to the area it started on.
		this.setTouchAreaBindingEnabled(true);

		// start betting phase
		this.startBettingPhase();
	}

	// =======================================
	// GETTERS & SETTERS
	// =======================================

	// getGameState
	public int getGameState() {
		return gameState;
	}

	// setGameState
	public void setGameState(final int gameState) {
		this.gameState = gameState;
	}

	// setGameResult
	public void setGameResult(final int gameResult) {
		this.gameResult = gameResult;
	}

	// getButtonPressed
	public int getButtonPressed() {
		return buttonPressed;
	}

	// getPlayer
	public Player getPlayer() {
		return player;
	}

	// getDealerCount
	public NumberText getDealerCount() {
		return dealerCount;
	}

	// getPlayerCount
	public NumberText[] getPlayerCount() {
		return playerCount;
	}

	// getDeckPosition
	public Point getDeckPosition() {
		return deckPosition;
	}

	// =======================================
	// METHOD - initGame
	// =======================================
	private void initGame() {
		// load settings
		Preferences.loadSettings();

		// load statistics
		Preferences.loadStatistics();

		// reset game values
		this.gameState = GameState.INITIALIZING_GAME;
		this.gameResult = GameResult.STILL_PLAYING;
		this.buttonPressed = GameButton.NONE;

		// init shoe
		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);

		// create dealer and player entities
		this.dealer = new Dealer(this);
		this.player = new Player(this);
	}

	private void registerBalanceTextChangedBroadCastListener() {
		this.balanceTextChangedBroadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(final Context context, final Intent intent) {
				// When the balance changes, a doubled bet is halved first, then the bet is capped
				// to the new balance, then both texts are re-centred.
				GameScene.this.balanceText.setValue(Preferences.curNumGem);
				GameScene.this.checkDidDouble();
				GameScene.this.checkBalanceEnoughAndSetBetText();
				GameScene.this.resetBetTextPosition(GameScene.this.betText.getValue());
				GameScene.this.resetBalanceTextPosition(GameScene.this.balanceText.getValue());
			}
		};
	}

	// =======================================
	// METHOD - setUpTopMenu
	// =======================================
	private void setUpTopMenu() {
		// create back button and add to scene
		final Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// The scene ID is set before the ad call, which also moves to the menu.
				SceneManager.setSceneByID(SceneType.MENU_SCENE);
				BlackJack.self.showInterstitialAdAndGoToMenuScene();
				return true;
			}
		};

		this.attachChild(spBtnBackGame);
		this.registerTouchArea(spBtnBackGame);

		// gem balance
		final int balanceTextMarginLeft = (BlackJack.self.cameraWidth - Resources.balanceValueFont.getStringWidth(String.valueOf(Preferences.curNumGem))) / 2 + 10;
		this.balanceText = new CurrencyText(balanceTextMarginLeft, 27, Resources.balanceValueFont, "123,456,789,000", Preferences.curNumGem, true);
		this.balanceText.setCullingEnabled(true);

		this.attachChild(this.balanceText);

		// create Buy button
		final int btnEarnMarginLeft = BlackJack.self.cameraWidth - Resources.btnBuyTextureRegion.getWidth() - 5;

		int btnBuyMarginLeft = btnEarnMarginLeft;
		final Sprite spBtnBuy = new Sprite(btnBuyMarginLeft, 22, Resources.btnBuyTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					final Intent i = new Intent(BlackJack.self, InAppPurchaseActivity.class);
					BlackJack.self.startActivity(i);
				}
				return true;
			}
		};
		spBtnBuy.setCullingEnabled(true);
		this.attachChild(spBtnBuy);
		this.registerTouchArea(spBtnBuy);

		// create Earn gems button
		final int btnEarnMarginTop = (int) (spBtnBuy.getY() + (spBtnBuy.getHeight() * 3));
		final Sprite spBtnEarn = new Sprite(btnEarnMarginLeft, btnEarnMarginTop, Resources.btnEarnTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					BlackJack.self.showAddGemDialog();
				}
				return true;
			}
		};
		spBtnEarn.setCullingEnabled(true);
		this.attachChild(spBtnEarn);
		this.registerTouchArea(spBtnEarn);

		// deck position on scene
		this.deckPosition = new Point((int) (spBtnEarn.getX() - (Resources.cardsTextureRegion[0].getWidth() / 1.5f)), (int) (spBtnEarn.getY() + (spBtnEarn.getHeight() * 1.5f)));
	}

	// =======================================
	// METHOD - setUpMiddleChipsAndBetValue
	// =======================================
	private void setUpMiddleChipsAndBetValue() {
		// create chip bg sprite and add to scene
		final int bgBetValueMarginTop = 550;
		final int bgBetValueMarginLeft = (BlackJack.self.cameraWidth - Resources.bgBetValueTextureRegion.getWidth()) / 2;
		final Sprite spBgBetValueSprite = new Sprite(bgBetValueMarginLeft, bgBetValueMarginTop, Resources.bgBetValueTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				// Touches within 100 pixels of the left edge of the bet box are taken but ignored.
				// Elsewhere, lifting a finger while betting clears the bet.
				if (pTouchAreaLocalX <= 100) {
					return true;
				}

				if (GameScene.this.gameState == GameState.PLAYER_PLACING_BET) {
					if (pSceneTouchEvent.isActionUp()) {
						if (GameScene.this.betText.getValue() != 0) {
							// reset bet value
							GameScene.this.betText.setValue(0);

							// reset bet position
							GameScene.this.resetBetTextPosition(0);

							// play remove sound
							if (Preferences.soundToggle) {
								Resources.chipRemovingSound.play();
							}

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

		String betString;
		// A balance below MIN_BET centres the bet for "0", though betText still starts at the
		// saved bet.
		if (this.balanceText.getValue() < GameScene.MIN_BET) {
			betString = "0";
		} else {
			betString = String.valueOf(Preferences.currentBet);
		}

		// create bet value text and add to scene
		final int betTextMarginTop = (int) (spBgBetValueSprite.getY() + ((spBgBetValueSprite.getHeight() - Resources.betValueFont.getLineHeight()) / 1.5f));
		final int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont.getStringWidth(betString)) / 2 - 10;
		this.betText = new CurrencyText(0, 0, Resources.betValueFont, "0123456789", Preferences.currentBet, false);
		this.betText.setPosition(betTextMarginLeft, betTextMarginTop);
		this.betText.setCullingEnabled(true);
		this.attachChild(this.betText);
	}

	// =======================================
	// METHOD - setUpBgBottomMenu
	// =======================================
	private void setUpBgBottomMenu() {
		final int bgGameBottomMenuMarginTop = BlackJack.self.cameraHeight - Resources.bgGameBottomMenuTextureRegion.getHeight();
		this.spBgGameBottomMenu = new Sprite(0, bgGameBottomMenuMarginTop, Resources.bgGameBottomMenuTextureRegion);
		this.spBgGameBottomMenu.setCullingEnabled(true);
		this.attachChild(this.spBgGameBottomMenu);
	}

	// =======================================
	// METHOD - setUpCardCountOfDealerAndPlayer
	// =======================================
	private void setUpCardCountOfDealerAndPlayer() {
		// create dealer card count number and add to scene
		final int dealerCountMarginTop = (int) (this.balanceText.getY() + (this.betText.getHeight() * 2));
		this.dealerCount = new NumberText(0, dealerCountMarginTop, Resources.dealerCountFont, "1234567890", 0);

		this.dealerCount.setPosition((BlackJack.self.cameraWidth - this.dealerCount.getWidth()) / 2, this.dealerCount.getY());
		this.dealerCount.setCullingEnabled(true);

		this.attachChild(this.dealerCount);

		// create player card count number and add to scene
		final int playerCountMarginTop = dealerCountMarginTop + Resources.cardsTextureRegion[0].getHeight() + (Resources.playerCountFont.getLineHeight() * 2);
		this.playerCount = new NumberText[2];
		for (int i = 0; i < 2; i++) {
			this.playerCount[i] = new NumberText(0, playerCountMarginTop, Resources.playerCountFont, "1234567890", 0);
			this.playerCount[i].setPosition((BlackJack.self.cameraWidth - this.playerCount[i].getWidth()) / 2, this.playerCount[i].getY());
			this.playerCount[i].setCullingEnabled(true);
			this.attachChild(this.playerCount[i]);
		}
	}

	// =======================================
	// METHOD - setUpChips
	// =======================================
	private void setUpChips() {
		final int chipMarginTop = (int) (this.spBgGameBottomMenu.getY() + (this.spBgGameBottomMenu.getHeight() - Resources.chipsTextureRegion[0].getHeight()) / 2);
		final int chipMarginGap = 10;

		this.chips = new ChipSprite[3];
		// The three chips are worth 5, 10 and 50; each is placed 10 pixels to the right of the one
		// before.
		this.chips[0] = new ChipSprite(this, chipMarginGap, chipMarginTop, Resources.chipsTextureRegion[0], 5);
		this.chips[1] = new ChipSprite(this, chipMarginGap + (this.chips[0].getX() + this.chips[0].getWidth()), chipMarginTop, Resources.chipsTextureRegion[1], 10);
		this.chips[2] = new ChipSprite(this, chipMarginGap + (this.chips[1].getX() + this.chips[1].getWidth()), chipMarginTop, Resources.chipsTextureRegion[2],
				50);

		for (int i = 0; i < this.chips.length; i++) {
			this.chips[i].setCullingEnabled(true);
			this.chips[i].setVisible(false);
			this.attachChild(this.chips[i]);
		}
	}

	// =======================================
	// METHOD - setUpPlayButtons
	// =======================================
	private void setUpPlayButtons() {
		this.buttons = new ButtonSprite[Resources.playButtonsTextureRegion.length];

		// calculating button margin top
		final int buttonMarginTop = (int) (this.spBgGameBottomMenu.getY() + (this.spBgGameBottomMenu.getHeight() - Resources.playButtonsTextureRegion[0].getHeight()) / 2) + 5;

		// deal button
		final int buttonDealMarginLeft = BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getWidth() - 10;
		this.buttons[0] = new ButtonSprite(this, buttonDealMarginLeft, buttonMarginTop, Resources.playButtonsTextureRegion[0], GameButton.DEAL);

		// hit button
		final int buttonGap = (BlackJack.self.cameraWidth - (Resources.playButtonsTextureRegion[0].getTileWidth() * 4)) / 4;
		this.buttons[1] = new ButtonSprite(this, buttonGap, buttonMarginTop, Resources.playButtonsTextureRegion[1], GameButton.HIT);

		// stand button
		final int buttonStayMarginLeft = (int) (this.buttons[1].getX() + this.buttons[1].getWidth() + buttonGap);
		this.buttons[2] = new ButtonSprite(this, buttonStayMarginLeft, buttonMarginTop, Resources.playButtonsTextureRegion[2], GameButton.STAND);

		// double button
		final int buttonDoubleMarginLeft = (int) (this.buttons[2].getX() + this.buttons[2].getWidth() + buttonGap);
		this.buttons[3] = new ButtonSprite(this, buttonDoubleMarginLeft, buttonMarginTop, Resources.playButtonsTextureRegion[3], GameButton.DOUBLE);

		// split button
		final int buttonSplitMarginLeft = (int) (this.buttons[3].getX() + this.buttons[3].getWidth() + buttonGap);
		this.buttons[4] = new ButtonSprite(this, buttonSplitMarginLeft, buttonMarginTop, Resources.playButtonsTextureRegion[4], GameButton.SPLIT);

		// surrender button
		final int buttonSurrenderMarginTop = (int) (this.spBgGameBottomMenu.getY() - (Resources.playButtonsTextureRegion[5].getHeight() + 20));
		this.buttons[5] = new ButtonSprite(this, 20, buttonSurrenderMarginTop, Resources.playButtonsTextureRegion[5], GameButton.SURRENDER);

		// deal button starts hidden without a touch area
		this.buttons[0].setCullingEnabled(true);
		this.buttons[0].setVisible(false);
		this.attachChild(this.buttons[0]);

		for (int i = 1; i < this.buttons.length; i++) {
			this.buttons[i].setCullingEnabled(true);
			this.attachChild(this.buttons[i]);
			this.registerTouchArea(this.buttons[i]);
		}
	}

	// =======================================
	// METHOD - setUpBtnHintAndMessage
	// =======================================
	private void setUpBtnHintAndMessage() {
		// create btn hint button
		final int btnHintMarginTop = (int) (this.spBgGameBottomMenu.getY() - Resources.btnHintTextureRegion.getHeight() - 20);
		final int btnHintMarginLeft = BlackJack.self.cameraWidth - Resources.btnHintTextureRegion.getWidth() - 20;
		this.spBtnHint = new Sprite(btnHintMarginLeft, btnHintMarginTop, Resources.btnHintTextureRegion) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					showMessageHint();
				}
				return true;
			}
		};
		this.changeBtnHintVisibleStatus(false);
		this.spBtnHint.setCullingEnabled(true);
		this.attachChild(this.spBtnHint);
		this.registerTouchArea(this.spBtnHint);

		// create message hint
		this.messageHint = new TiledSprite(3, 60, Resources.messageHintTextureRegion);
		this.messageHint.setCullingEnabled(true);
		this.messageHint.setVisible(false);
		this.attachChild(this.messageHint);
	}

	// =======================================
	// METHOD - setUpGameMessage
	// =======================================
	private void setUpGameMessage() {
		// game result message
		this.gameResultMessage = new TiledSprite(0, 207, Resources.gameResultTextureRegion);
		this.gameResultMessage.setCullingEnabled(true);
		this.gameResultMessage.setVisible(false);
		this.attachChild(this.gameResultMessage);
	}

	public void onPause() {
		this.dealer.onPause();
		this.player.onPause();

		Resources.chipEmptySound.stop();
		Resources.cardDealingSound.stop();
		Resources.btnBuyingSound.stop();
		Resources.chipRemovingSound.stop();

		// The sounds are stopped so none keeps playing while paused.
		if (this.balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).unregisterReceiver(this.balanceTextChangedBroadcastReceiver);
		}
	}

	public void onResume() {
		// The receiver is registered here, and unregistered in onPause, so balance updates only
		// reach a scene that is showing.
		if (this.balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).registerReceiver(
					this.balanceTextChangedBroadcastReceiver, new IntentFilter(X2Helper.UPDATE_USER_BALANCE));
		}

		// load settings
		Preferences.loadSettings();

		// load statistics
		Preferences.loadStatistics();

		Preferences.loadCurGem();

		// init new shoe and set number of decks used
		this.shoe = new Shoe();
		this.shoe.init(Preferences.numberOfDecks);

		// reset dealer and player hand
		this.dealer.resetHand();
		this.player.resetHand();

		// A player resuming with zero gems gets 10 free gems before the bet is loaded.
		if (Preferences.curNumGem == 0) {
			SceneManager.getGameScene().addAdditionalChips(10);
		}

		// load bet value
		// update balance text
		this.betText.setValue(Preferences.currentBet);
		this.balanceText.setValue(Preferences.curNumGem);

		this.startBettingPhase();

		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.REVMOB);

		// show video ad
		AdVideoFactory.showAdBuddizInterstitialAds();
	}

	// =======================================
	// METHOD - showChipButtons
	// =======================================
	public void showChipButtons() {
		for (int i = 0; i < this.chips.length; i++) {
			if (this.chips[i].isVisible() == false) {
				this.chips[i].setVisible(true);
				this.registerTouchArea(this.chips[i]);
			}
		}

		this.changeBtnHintVisibleStatus(false);
	}

	// =======================================
	// METHOD - hideChipButtons
	// =======================================
	public void hideChipButtons() {
		for (int i = 0; i < this.chips.length; i++) {
			if (this.chips[i].isVisible()) {
				this.chips[i].setVisible(false);
				this.unregisterTouchArea(this.chips[i]);
			}
		}
	}

	// =======================================
	// METHOD - showPlayButton
	// =======================================
	public void showPlayButton(final int buttonID, final boolean setVisible) {
		// Visibility and touch registration change together, and only on a real state change, so a
		// touch area is never registered twice.
		if (setVisible && this.buttons[buttonID].isVisible() == false) {
			this.buttons[buttonID].setVisible(true);
			this.registerTouchArea(this.buttons[buttonID]);

			// Any visible play button other than deal also shows the hint button; hiding any
			// button hides the hint.
			if (buttonID != GameButton.DEAL) {
				this.changeBtnHintVisibleStatus(true);
			}
		} else if (setVisible == false && this.buttons[buttonID].isVisible()) {
			this.buttons[buttonID].setVisible(false);
			this.unregisterTouchArea(this.buttons[buttonID]);
			this.changeBtnHintVisibleStatus(false);
		}
	}

	private void changeBtnHintVisibleStatus(final boolean visible) {
		// With advice turned off the hint button's visibility is never changed.
		if (Preferences.adviceToggle) {
			this.spBtnHint.setVisible(visible);
		}
	}

	// =======================================
	// METHOD - updateCounters
	// =======================================
	public void updateCounters() {

		this.dealerCount.setValue(this.dealer.getHandValue());
		// Centring here assumes a 480-wide screen, not cameraWidth.
		this.dealerCount.setPosition((480.0f - this.dealerCount.getWidth()) / 2, this.dealerCount.getY());

		if (this.player.getNumberOfHands() == 1) {
			this.playerCount[0].setValue(this.player.getHandValue(0));
			this.playerCount[0].setPosition(240.0f - (this.playerCount[0].getWidth() / 2), this.playerCount[0].getY());
		} else {
			// With split hands only the hand in play is shown on playerCount[0]; playerCount[1]
			// holds the finished one.
			this.playerCount[0].setValue(this.player.getHandValue(this.player.currentHand));
			this.playerCount[0].setPosition(240.0f - (this.playerCount[0].getWidth() / 2), this.playerCount[0].getY());
		}
	}

	public void increaseBet(final int value) {
		if (this.gameState == GameState.PLAYER_PLACING_BET) {
			// A chip is added only while betting, if the new total stays within MAX_BET and the
			// balance covers it; otherwise the empty-chip sound plays.
			if (this.betText.getValue() + value <= MAX_BET && this.balanceText.getValue() >= this.betText.getValue() + value) {
				this.betText.addValue(value);
				this.resetBetTextPosition(this.betText.getValue());

				if (Preferences.soundToggle) {
					Resources.btnBuyingSound.play();
				}

				Preferences.currentBet = this.betText.getValue();
				Preferences.savePreference(Preferences.CURRENT_BET);

			} else {
				if (Preferences.soundToggle) {
					Resources.chipEmptySound.play();
				}
			}
		}
	}

	// =======================================
	// METHOD - dealToDealer
	// =======================================
	public void dealToDealer() {
		this.dealer.dealNewCard(this.shoe.dealCard());
	}

	// =======================================
	// METHOD - dealToPlayer
	// =======================================
	public void dealToPlayer() {
		this.player.dealNewCard(this.shoe.dealCard());
	}

	// =======================================
	// METHOD - startBettingPhase
	// =======================================
	public void startBettingPhase() {
		X2Logger.e(TAG, "startBettingPhase");

		// set current state to be PLACING_BETS
		this.gameState = GameState.PLAYER_PLACING_BET;
		this.gameResult = GameResult.STILL_PLAYING;
		this.buttonPressed = GameButton.NONE;

		// shuffle deck if needed
		this.shoe.shuffleDeckIfNeeded();

		// show chips buttons and the deal button
		this.showChipButtons();
		this.showPlayButton(GameButton.DEAL, true);

		// hide other buttons
		for (int i = 1; i < this.buttons.length; i++) {
			this.showPlayButton(i, false);
		}

		// hide counters
		this.dealerCount.setVisible(false);
		this.playerCount[0].setVisible(false);
		this.playerCount[1].setVisible(false);

		// hide game result message
		this.gameResultMessage.setVisible(false);

		// update bet value
		this.checkBalanceEnoughAndSetBetText();

		// reset bet value & balance text position
		this.resetBetTextPosition(this.betText.getValue());
		this.resetBalanceTextPosition(this.balanceText.getValue());
	}

	/**
	 * After a double, betText holds twice the stake; halving restores the original bet when the
	 * balance changes.
	 */
	private void checkDidDouble() {
		if (this.buttonPressed == GameButton.DOUBLE) {
			this.betText.setValue(this.betText.getValue() / 2);
		}
	}

	private void checkBalanceEnoughAndSetBetText() {
		// A bet that is not below the balance is cut to the whole balance, or to 0 if it is at
		// most MIN_BET; e.g. bet 50 with balance 30 becomes 30.
		if (this.betText.getValue() >= this.balanceText.getValue()) {
			if (this.betText.getValue() <= GameScene.MIN_BET) {
				this.betText.setValue(0);
			} else {
				this.betText.setValue(this.balanceText.getValue());
			}
		}
	}

	// =======================================
	// METHOD - startDealingPhase
	// =======================================
	public void startDealingPhase() {
		X2Logger.e(TAG, "startDealingPhase");

		// hide the deal button and chip buttons
		this.showPlayButton(GameButton.DEAL, false);
		this.hideChipButtons();

		// deal the first card to the player
		this.dealToPlayer();
	}

	// =======================================
	// METHOD - startPlayingPhase
	// =======================================
	public void startPlayingPhase() {
		X2Logger.e(TAG, "startPlayingPhase");

		// reset button pressed
		this.buttonPressed = GameButton.NONE;

		// show hit and stay buttons
		this.showPlayButton(GameButton.HIT, true);
		this.showPlayButton(GameButton.STAND, true);

		// show double
		if (this.player.canDouble(0) && this.balanceText.getValue() >= this.betText.getValue() * 2) {
			this.showPlayButton(GameButton.DOUBLE, true);
		}

		// show split
		if (this.player.canSplit(0) && this.balanceText.getValue() >= this.betText.getValue() * 2) {
			this.showPlayButton(GameButton.SPLIT, true);
		}

		// show surrender
		if (this.player.canSurrender()) {
			this.showPlayButton(GameButton.SURRENDER, true);
		}

		// show counters
		this.dealerCount.setVisible(true);
		this.playerCount[0].setVisible(true);
		this.updateCounters();

		// check if player has Blackjack
		this.checkBlackJack();
	}

	// =======================================
	// METHOD - finishRound
	// =======================================
	public void finishRound() {
		X2Logger.e(TAG, "finishRound");

		// A round with no result (-1) ends without showing a message or settling gems.
		if (this.gameResult != GameResult.STILL_PLAYING) {
			// set state to be Show Results
			this.gameState = GameState.ROUND_FINISHED;

			// open a thread to wait a moment before showing the result
			final Timer timer = new Timer();
			// The result is shown and settled 50 ms later on the update thread, not on the caller's
			// thread.
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					// shown and settled on the update thread
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {

							// show the game result message
							GameScene.this.gameResultMessage.setCurrentTileIndex(GameScene.this.gameResult);
							GameScene.this.gameResultMessage.setVisible(true);
							GameScene.this.gameResultMessage.setZIndex(110);

							// apply result points to balance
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

	// =======================================
	// METHOD - startNextRound
	// =======================================
	public void startNextRound() {
		X2Logger.e(TAG, "startNextRound");
		// open a thread to wait 3 seconds before starting next round
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				// if game is displaying results then start a new round
				if (GameScene.this.gameState == GameState.ROUND_FINISHED) {

					// reset dealer and player
					GameScene.this.dealer.resetHand();
					GameScene.this.player.resetHand();

					// start a new round on the update thread, after the hands are cleared there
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

	// =======================================
	// METHOD - onPlayButtonPressed
	// =======================================
	public void onPlayButtonPressed(final int button) {
		X2Logger.e(TAG, "onPlayButtonPressed");
		if (this.buttonPressed == GameButton.FACEBOOK) {
		}

		// change button pressed
		this.buttonPressed = button;

		// ensuring a button press was wanted in this state
		if (!(this.buttonPressed != GameButton.DEAL || this.gameState == GameState.PLAYER_PLACING_BET)) {
			return;
		} else if (!(this.buttonPressed == GameButton.DEAL || this.gameState == GameState.WAITING_USER_ACTION)) {
			return;
		}

		// if it was the the Deal button then start a new round
		if (this.buttonPressed == GameButton.DEAL) {
			// With a balance of MIN_BET or less and no bet placed, the gem dialog is offered.
			// Dealing still requires a bet between MIN_BET and MAX_BET.
			if (this.balanceText.getValue() <= MIN_BET && this.betText.getValue() == 0) {
				BlackJack.self.showAddGemDialog();
			}
			if (this.betText.getValue() >= MIN_BET && this.betText.getValue() <= MAX_BET){
				this.startDealingPhase();
			}
		}
		// if it was the the hit button
		else if (this.buttonPressed == GameButton.HIT) {
			// hide the play buttons (so they are not double clicked)
			for (int i = 1; i < this.buttons.length; i++) {
				this.showPlayButton(i, false);
			}

			// deal a card to the player
			this.dealToPlayer();
		}
		// if it was the the STAY button
		else if (this.buttonPressed == GameButton.STAND) {
			// hide the play buttons
			for (int i = 1; i < this.buttons.length; i++) {
				this.showPlayButton(i, false);
			}

			// if no hands left to play then change game state to revealing
			// dealer's turn, otherwise play the next player hand
			if (this.player.isLastHand()) {
				this.dealer.playTurn(false);
			} else {
				this.playNextHand();
			}
		}
		// if it was the the Double button
		else if (this.buttonPressed == GameButton.DOUBLE) {
			// Double needs the balance to cover twice the current bet. It then doubles betText, e.g.
			// bet 20 becomes 40, and the result pays or takes the doubled bet.
			if (this.balanceText.getValue() >= this.betText.getValue() * 2) {
				// hide the play buttons
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}

				// add new bet to the bet amount
				this.betText.addValue(this.betText.getValue());

				// reset the bet position
				this.resetBetTextPosition(this.betText.getValue());

				// reset balance position
				this.resetBalanceTextPosition(this.balanceText.getValue());

				// deal a card to the player
				this.dealToPlayer();
			}
		}
		// if it was the the Split button
		else if (this.buttonPressed == GameButton.SPLIT) {
			// hide the play buttons
			for (int i = 1; i < this.buttons.length; i++) {
				this.showPlayButton(i, false);
			}

			this.onSplit();
		}
		// if it was the the Surrender button
		else if (this.buttonPressed == GameButton.SURRENDER) {
			this.onSurrender();
		}
	}

	// =======================================
	// METHOD - onSplit
	// =======================================
	public void onSplit() {
		X2Logger.e(TAG, "onSplit");
		// update the number count
		this.playerCount[0].setValue(this.player.getHand(0).get(0).getValue());
		this.playerCount[0].setPosition(240.0f - (this.playerCount[0].getWidth() / 2), this.playerCount[0].getY());

		// make the player split the hand
		this.player.splitHand();
	}

	// =======================================
	// METHOD - onSurrender
	// =======================================
	public void onSurrender() {
		X2Logger.e(TAG, "onSurrender");

		// This repositions using the balance before the surrender deduction; addAdditionalChips
		// repositions again afterwards.
		this.resetBalanceTextPosition(this.balanceText.getValue());

		// deduct half of the bet from balance
		this.sendResultPointToServer(GameResult.SURRENDER);
		// a surrender updates no other statistic, so its profit is saved here
		Preferences.savePreference(Preferences.TOTAL_PROFIT);

		// hide the play buttons
		for (int i = 1; i < this.buttons.length; i++) {
			this.showPlayButton(i, false);
		}

		// remove all cards from dealer and player hands
		this.dealer.resetHand();
		this.player.resetHand();

		// start new round
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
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

	// =======================================
	// METHOD - checkBlackJack
	// =======================================
	public void checkBlackJack() {
		X2Logger.e(TAG, "checkBlackJack");

		// see if player or dealer has a Blackjack
		if (this.player.getNumberOfHands() == 1) {
			// Only a single, unsplit hand checks for blackjack. With no blackjack on either side,
			// state 4 (player's turn) enables play buttons.
			if (this.player.hasBlackJack(0) == false && this.dealer.hasBlackJack() == false) {
				this.gameState = GameState.WAITING_USER_ACTION;
			} else {
				// hide the play buttons
				for (int i = 1; i < this.buttons.length; i++) {
					this.showPlayButton(i, false);
				}

				// determine game result
				if (this.player.hasBlackJack(0) && this.dealer.hasBlackJack()) {
					this.gameResult = GameResult.PUSH;
				} else if (this.dealer.hasBlackJack()) {
					this.gameResult = GameResult.DEALER_GOT_BLACKJACK;
				} else if (this.player.hasBlackJack(0)) {
					this.gameResult = GameResult.PLAYER_GOT_BLACKJACK;
				}

				// Dealer's turn runs first so the hole card is shown before the result and the
				// 3-second next-round timer.
				this.dealer.playTurn(false);
				this.finishRound();
				this.startNextRound();
			}
		}
	}

	// =======================================
	// METHOD - checkPlayerBusted
	// =======================================
	public void checkPlayerBusted() {
		X2Logger.e(TAG, "checkPlayerBusted");
		// see if player has busted
		if (this.player.isBusted(this.player.currentHand)) {
			// single hand: round is lost
			if (this.player.getNumberOfHands() == 1) {
				this.gameResult = GameResult.PLAYER_BUSTED;
				// The dealer's playTurn receives true when the player has already lost by busting.
				this.dealer.playTurn(true);
				this.finishRound();
				this.startNextRound();
			}
			// last split hand: with hand 0 still standing the dealer plays as after a stay
			else if (this.player.isLastHand() && this.player.isBusted(0)) {
				this.calculateResultAfterSplit();
			} else if (this.player.isLastHand()) {
				this.onPlayButtonPressed(GameButton.STAND);
			} else {
				this.playNextHand();
			}
		} else { // player is still in play
			// After a double on a single hand the player gets exactly one card, so the turn passes
			// straight to the dealer.
			if (this.player.getNumberOfHands() == 1 && this.buttonPressed == GameButton.DOUBLE) {
				// after a double the player gets only one card
				this.dealer.playTurn(false);
			} else {
				this.showPlayButton(GameButton.HIT, true);
				this.showPlayButton(GameButton.STAND, true);
			}
		}

		this.playerCount[0].setVisible(true);
	}

	// =======================================
	// METHOD - addAdditionalChips
	// =======================================
	// add chips to current balance
	public void addAdditionalChips(final int numGem) {
		X2Logger.e(TAG, "addAdditionalChips");
		this.balanceText.addValue(numGem);
		this.resetBalanceTextPosition(this.balanceText.getValue());
		// Adds to both the display and the stored gem count and persists it. A negative numGem
		// deducts gems.
		Preferences.curNumGem += numGem;
		Preferences.saveCurGem();
	}

	// =======================================
	// METHOD - calculateResult
	// =======================================
	public void calculateResult() {
		X2Logger.e(TAG, "calculateResult");
		this.setGameResult(this.getHandResult(this.player.currentHand));

		// With split hands, only the last hand finishes the round; for earlier hands the result is
		// set here but the round continues.
		if (this.player.isLastHand()) {
			this.finishRound();
			this.startNextRound();
		}
	}

	// =======================================
	// METHOD - calculateResultAfterSplit
	// =======================================
	public void calculateResultAfterSplit() {
		X2Logger.e(TAG, "calculateResultAfterSplit");
		// With both hands busted the dealer only turns the hole card.
		this.dealer.revealCard();

		// hand 1 is settled first, as a single hand of the same bet
		this.gameResult = this.getHandResult(1);
		this.finishRound();

		// open a thread to wait a few seconds to return back to previous hand
		final Timer timer = new Timer();
		// After 3 seconds the result message is cleared, play returns to hand 0 and it is
		// settled in turn; the next round starts 3 seconds after that.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {

				// hide the message result
				GameScene.this.gameResultMessage.setVisible(false);

				// go back to the previous hand
				GameScene.this.player.returnToPreviousHand();
				GameScene.this.gameResult = GameScene.this.getHandResult(0);
				GameScene.this.finishRound();
				GameScene.this.startNextRound();

				// open a thread to wait a moment before moving the counters
				final Timer counterTimer = new Timer();
				counterTimer.schedule(new TimerTask() {
					@Override
					public void run() {

						// The hand now in play is centred at x 240, and the finished hand
						// slides to x 420. Both positions use playerCount[1]'s width.
						MoveXModifier countMoveModifier = new MoveXModifier(0.6f, GameScene.this.playerCount[1].getX(), 240.0f - (GameScene.this.playerCount[1].getWidth() / 2));

						countMoveModifier.setRemoveWhenFinished(true);
						GameScene.this.playerCount[1].registerEntityModifier(countMoveModifier);

						countMoveModifier = new MoveXModifier(0.6f, GameScene.this.playerCount[0].getX(), 420.0f - (GameScene.this.playerCount[1].getWidth() / 2));
						countMoveModifier.setRemoveWhenFinished(true);
						GameScene.this.playerCount[0].registerEntityModifier(countMoveModifier);
					}
				}, 200);
			}
		}, 3000);
	}

	// =======================================
	// METHOD - getHandResult
	// =======================================
	public int getHandResult(final int hand) {
		if (this.player.isBusted(hand)) {
			return GameResult.PLAYER_BUSTED;
		} else if (this.dealer.isBusted()) {
			return GameResult.DEALER_BUSTED;
		} else if (this.player.getHandValue(hand) > this.dealer.getHandValue()) {
			return GameResult.PLAYER_WON;
		} else if (this.player.getHandValue(hand) < this.dealer.getHandValue()) {
			return GameResult.DEALER_WON;
		}
		return GameResult.PUSH;
	}

	// =======================================
	// METHOD - playNextHand
	// =======================================
	public void playNextHand() {
		X2Logger.e(TAG, "playNextHand");
		// move onto the next hand
		this.player.playNextHand();

		// update split count
		this.playerCount[1].setValue(this.playerCount[0].getValue());
		this.playerCount[1].setPosition(this.playerCount[0]);
		this.playerCount[1].setVisible(true);
		this.playerCount[0].setVisible(false);

		// open a thread to wait a moment before moving the counter
		final Timer timer = new Timer();
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				MoveXModifier countMoveModifier = new MoveXModifier(0.6f, GameScene.this.playerCount[1].getX(), 50.0f - (GameScene.this.playerCount[1].getWidth() / 2));
				countMoveModifier.setRemoveWhenFinished(true);
				GameScene.this.playerCount[1].registerEntityModifier(countMoveModifier);
			}
		}, 200);
	}

	// =======================================
	// METHOD - addRoundEarnings
	// =======================================
	public void addRoundEarnings() {
		X2Logger.e(TAG, "addRoundEarnings");
		this.updateStatistics();
	}

	// =======================================
	// METHOD - getAdvice
	// =======================================
	public int getAdvice() {
		int advice;

		if (this.player.canSplit(this.player.currentHand)) {
			advice = Strategy.getPairHandAdvice(this.player.getHand(this.player.currentHand).get(0).getValue(), this.dealer.getCardValue(0));
		} else if (this.player.hasUseableAce(this.player.currentHand)) {
			// A soft hand is passed as its non-ace part, e.g. A+6 reads 17 and is sent as 6.
			advice = Strategy.getSoftHandAdvice(this.player.getHandValue(this.player.currentHand) - 11, this.dealer.getCardValue(0));
		} else {
			advice = Strategy.getHardHandAdvice(this.player.getHandValue(this.player.currentHand), this.dealer.getCardValue(0));
			// Advice 4 is only honoured on a two-card hand; on larger hands it becomes 1, but only
			// for hard 16 against a dealer 10, and becomes 0 otherwise.
			if (advice == 4 && this.player.getCardCount(this.player.currentHand) != 2) {
				if (this.player.getHandValue(this.player.currentHand) == 16 && this.dealer.getCardValue(0) == 10) {
					advice = 1;
				} else {
					advice = 0;
				}
			}
		}

		return advice;
	}

	// =======================================
	// METHOD - showMessageHint
	// =======================================
	public void showMessageHint() {
		// Hints are only shown while gameState is 4, the player's turn.
		if (this.gameState == GameState.WAITING_USER_ACTION) {
			final int advice = this.getAdvice();
			// An advice of -1 shows no hint.
			if (advice != -1) {
				this.messageHint.setCurrentTileIndex(advice);
				this.messageHint.setVisible(true);
				this.messageHint.setZIndex(90);
				this.sortChildren();

				final Timer timer = new Timer();
				// The hint hides itself again after 2 seconds.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						GameScene.this.messageHint.setVisible(false);

					}
				}, 2000);
			}
		}
	}

	// =======================================
	// METHOD - updateStatistics
	// =======================================

	public void updateStatistics() {
		X2Logger.e(TAG, "updateStatistics");
		// update current bet
		Preferences.currentBet = this.balanceText.getValue() == 0 ? 0 : this.betText.getValue();

		// update total bet
		Preferences.totalBet += this.betText.getValue();

		// update current number of gems
		Preferences.curNumGem = this.balanceText.getValue();

		// update maximal balance
		if (Preferences.maximalBalance < Preferences.curNumGem) {
			Preferences.maximalBalance = Preferences.curNumGem;
		}

		// reset bet text position
		this.resetBetTextPosition(Preferences.currentBet);

		// update game counters
		switch (this.gameResult) {
		case GameResult.PUSH:
			Preferences.gamesPushed++;
			break;

		case GameResult.PLAYER_BUSTED:
			Preferences.gamesLost++;
			break;

		case GameResult.DEALER_BUSTED:
			Preferences.gamesWon++;
			break;

		case GameResult.PLAYER_GOT_BLACKJACK:
			Preferences.gamesWon++;
			Preferences.playerBlackjacks++;
			break;

		case GameResult.PLAYER_WON:
			Preferences.gamesWon++;
			break;

		case GameResult.DEALER_GOT_BLACKJACK:
			Preferences.gamesLost++;
			Preferences.dealerBlackjacks++;
			break;

		case GameResult.DEALER_WON:
			Preferences.gamesLost++;
			break;
		}

		Preferences.saveStatistics();
	}

	private void resetBetTextPosition(final float value) {
		final int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont.getStringWidth(String.valueOf(value))) / 2;
		this.betText.setPosition(betTextMarginLeft, this.betText.getY());
	}

	private void resetBalanceTextPosition(final float value) {
		final int balanceTextMarginLeft = (BlackJack.self.cameraWidth - Resources.balanceValueFont.getStringWidth(String.valueOf(value))) / 2 + 10;
		this.balanceText.setPosition(balanceTextMarginLeft, this.balanceText.getY());
	}

	/**
	 * Maps a result code to a signed gem change and applies it through addAdditionalChips, which
	 * updates both the on-screen balance and the saved gem count.
	 */
	private void sendResultPointToServer(final int gameResult) {
		X2Logger.e(TAG, "sendResultPointToServer");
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
			// A player blackjack credits twice the bet, e.g. a bet of 20 adds 40 gems.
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
			// Surrender deducts half the bet, e.g. a bet of 25 deducts 12.5, which must still
			// parse as an int in the call below.
			resultPoint = String.valueOf(this.betText.getValue() / 2);
			break;
		}

		X2Logger.e(TAG, "resultMessage " + resultMessage + " arithmeticOperation " + arithmeticOperation + " resultPoint " + resultPoint);
		// Push changes no balance, and its arithmeticOperation stays null, so this guard must run
		// before the equalsIgnoreCase call; any result code outside 0 to 7 leaves both strings
		// null and would fail here.
		if (gameResult != GameResult.PUSH) {
			if (arithmeticOperation.equalsIgnoreCase("+")) {
				// Integer.parseInt needs a whole-number string; this assumes betText.getValue()
				// renders without a fraction, otherwise parsing throws NumberFormatException.
				this.addAdditionalChips(Integer.parseInt(resultPoint));
				Preferences.totalProfit += Integer.parseInt(resultPoint);
			} else {
				this.addAdditionalChips(Integer.parseInt(resultPoint) * -1);
				Preferences.totalProfit -= Integer.parseInt(resultPoint);
			}
		}
	}
}
