/*
 * Runs one blackjack table screen on an AndEngine scene: it builds the table sprites, takes bets,
 * deals from a shoe, reacts to the play buttons, settles each result into the shown balance and
 * saves statistics through Preferences. The round moves through phases held in gameState:
 * startBettingPhase, then startDealingPhase, then startPlayingPhase and checkBlackJack, then
 * finishRound and startNextRound, which returns to betting. Dealer and Player get a reference to
 * this scene; public methods such as checkPlayerBusted and calculateResult, which nothing here
 * calls, let other classes report back. The shown balance (balanceText) and wager (betText) are
 * the working values: most rules read them, and they are copied into Preferences when a round is
 * settled. Delays use java.util.Timer, and some of those callbacks hand their work to the engine's
 * update thread with runOnUpdateThread.
 */
package com.evdeza.blackspade.game.screens;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.support.v4.content.LocalBroadcastManager;

import com.evdeza.blackspade.activity.InAppPurchaseActivity;
import com.evdeza.blackspade.adsdk.AdSdkConstant;
import com.evdeza.blackspade.adsdk.video.AdVideoFactory;
import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.Resources;
import com.evdeza.blackspade.game.SceneManager;
import com.evdeza.blackspade.game.Strategy;
import com.evdeza.blackspade.game.constants.GameButton;
import com.evdeza.blackspade.game.constants.GameResult;
import com.evdeza.blackspade.game.constants.GameState;
import com.evdeza.blackspade.game.constants.SceneType;
import com.evdeza.blackspade.game.core.Dealer;
import com.evdeza.blackspade.game.core.Player;
import com.evdeza.blackspade.game.core.Shoe;
import com.evdeza.blackspade.game.ui.ButtonSprite;
import com.evdeza.blackspade.game.ui.ChipSprite;
import com.evdeza.blackspade.game.ui.CurrencyText;
import com.evdeza.blackspade.game.ui.NumberText;
import com.evdeza.blackspade.utils.X2Helper;
import com.evdeza.blackspade.utils.X2Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * The scene owns every on-screen control and the game state, so one instance serves as the hub
 * that Dealer, Player, ChipSprite and ButtonSprite are given in their constructors.
 */
public class GameScene extends Scene {
	private static final String TAG = "GameScene";

	/**
	 * Inclusive limits: the deal is accepted only for a bet from 5 to 500, and increaseBet turns
	 * down any chip that would take the bet past 500.
	 */
	public static final float MIN_BET = 5.0f;
	public static final float MAX_BET = 500.0f;

	/**
	 * Every card dealt by dealToDealer and dealToPlayer comes from this shoe; onResume replaces it
	 * with a new one sized by Preferences.numberOfDecks.
	 */
	private Shoe shoe;

	private Dealer dealer;
	private Player player;

	// ui:
	private Sprite spBgGameBottomMenu;
	/**
	 * Live balance as shown; payouts change it through addAdditionalChips, and updateStatistics
	 * copies it into Preferences.curNumGem.
	 */
	private CurrencyText balanceText;
	/**
	 * Current wager; doubling adds it to itself, and the balance receiver and
	 * checkBalanceEnoughAndSetBetText adjust it between rounds.
	 */
	private CurrencyText betText;
	private NumberText dealerCount;
	/**
	 * Two counters: slot 0 shows the hand in play, and after a split slot 1 shows the hand already
	 * played while it slides aside.
	 */
	private NumberText[] playerCount;
	private Sprite spBtnHint;
	private TiledSprite messageHint;
	private TiledSprite gameResultMessage;

	private ChipSprite[] chips;
	private ButtonSprite[] buttons;
	/**
	 * Computed once in setUpTopMenu from the earn button's place and handed out by
	 * getDeckPosition.
	 */
	private Point deckPosition;

	/**
	 * Gates input: bet changes and the deal button need PLAYER_PLACING_BET, the other play buttons
	 * and the hint need WAITING_USER_ACTION, and startNextRound only proceeds from ROUND_FINISHED.
	 */
	private int gameState;
	/**
	 * Also serves as the tile index of gameResultMessage when a result is shown.
	 */
	private int gameResult;
	/**
	 * Last play button pressed; checkDidDouble and checkPlayerBusted read it after the press to
	 * tell a double from a hit.
	 */
	private int buttonPressed;

	/**
	 * Built in the constructor but registered only in onResume and unregistered in onPause.
	 */
	private BroadcastReceiver balanceTextChangedBroadcastReceiver;

	/**
	 * The order of the setup calls matters: setUpMiddleChipsAndBetValue reads balanceText from
	 * setUpTopMenu, the card counts are placed from balanceText and betText, and chips, buttons
	 * and the hint are placed from the bottom menu sprite, so setUpBgBottomMenu must precede them.
	 * startBettingPhase comes last because it uses the shoe, chips, buttons, counters and result
	 * message.
	 */
	public GameScene() {
		setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight,
				Resources.bgGameRoomTextureRegion)));

		initGame();

		registerBalanceTextChangedBroadCastListener();

		setUpTopMenu();
		setUpMiddleChipsAndBetValue();
		setUpBgBottomMenu();
		setUpCardCountOfDealerAndPlayer();
		setUpChips();
		setUpPlayButtons();
		setUpBtnHintAndMessage();
		setUpGameMessage();

		// With binding on, AndEngine keeps delivering a touch's later events to the area that
		// received its down event.
		setTouchAreaBindingEnabled(true);
		startBettingPhase();
	}

	public int getGameState() {
		return gameState;
	}

	public void setGameState(int gameState) {
		this.gameState = gameState;
	}

	public void setGameResult(int gameResult) {
		this.gameResult = gameResult;
	}

	public int getButtonPressed() {
		return buttonPressed;
	}

	/**
	 * Settings are loaded first because the shoe's deck count comes from
	 * Preferences.numberOfDecks.
	 */
	private void initGame() {
		Preferences.loadSettings();
		Preferences.loadStatistics();
		this.gameState = GameState.INITIALIZING_GAME;
		this.gameResult = GameResult.STILL_PLAYING;
		this.buttonPressed = GameButton.NONE;

		this.shoe = new Shoe();
		shoe.init(Preferences.numberOfDecks);

		this.dealer = new Dealer(this);
		this.player = new Player(this);
	}

	/**
	 * On each balance update the balance is refreshed first, then a doubled bet is halved (40 back
	 * to 20), then the bet is capped by the new balance, and only then are both texts re-centred,
	 * so the centring uses final values.
	 */
	private void registerBalanceTextChangedBroadCastListener() {
		balanceTextChangedBroadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				balanceText.setValue(Preferences.curNumGem);
				checkDidDouble();
				checkBalanceEnoughAndSetBetText();
				resetBetTextPosition(betText.getValue());
				resetBalanceTextPosition(balanceText.getValue());
			}
		};
	}

	private void setUpTopMenu() {
		// btn back
		Sprite spBtnBackGame = new Sprite(8, 15, Resources.btnBackGameTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Any touch event on the back button, not only a press, switches to the menu and
				// asks for an interstitial ad.
				SceneManager.setSceneByID(SceneType.MENU_SCENE);
				BlackJack.self.showInterstitialAdAndGoToMenuScene();
				return true;
			}
		};
		this.attachChild(spBtnBackGame);
		registerTouchArea(spBtnBackGame);

		// balance
		final int balanceTextMarginLeft = (BlackJack.self.cameraWidth - Resources.balanceValueFont
				.getStringWidth(String.valueOf(Preferences.curNumGem))) / 2 + 10;
		balanceText = new CurrencyText(balanceTextMarginLeft, 27, Resources.balanceValueFont, "123,456,789,000",
				Preferences.curNumGem, true);
		balanceText.setCullingEnabled(true);
		this.attachChild(balanceText);

		// buy btn
		final int btnEarnMarginLeft = BlackJack.self.cameraWidth - Resources.btnBuyTextureRegion.getWidth() - 5;
		// The buy and earn buttons share one left edge, 5 px in from the right side, so they stack
		// in a column.
		final int btnBuyMarginLeft = btnEarnMarginLeft;

		Sprite spBtnBuy = new Sprite(btnBuyMarginLeft, 22, Resources.btnBuyTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Only the press starts the purchase activity; other events are still consumed by
				// returning true.
				if (pSceneTouchEvent.isActionDown()) {
					Intent i = new Intent(BlackJack.self, InAppPurchaseActivity.class);
					BlackJack.self.startActivity(i);
				}
				return true;
			}
		};
		spBtnBuy.setCullingEnabled(true);
		this.attachChild(spBtnBuy);
		registerTouchArea(spBtnBuy);

		// earn btn
		final int btnEarnMarginTop = (int) (spBtnBuy.getY() + spBtnBuy.getHeight() * 3);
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
		registerTouchArea(spBtnEarn);

		// Dealer cards
		deckPosition = new Point(
				(int) (spBtnEarn.getX() - Resources.cardsTextureRegion[0].getWidth() / 1.5f),
				(int) (spBtnEarn.getY() + spBtnEarn.getHeight() * 1.5f));
	}

	private void setUpMiddleChipsAndBetValue() {
		// bg bet box
		final int bgBetValueMarginTop = 550;
		final int bgBetValueMarginLeft = (BlackJack.self.cameraWidth - Resources.bgBetValueTextureRegion.getWidth()) / 2;
		Sprite spBgBetValueSprite = new Sprite(bgBetValueMarginLeft, bgBetValueMarginTop,
				Resources.bgBetValueTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Touches within the first 100 px of the box do nothing; elsewhere a release
				// during betting clears the bet.
				if (pTouchAreaLocalX <= 100) {
					;
				} else if (gameState == GameState.PLAYER_PLACING_BET && pSceneTouchEvent.isActionUp()) {
					if (betText.getValue() != 0) {
						betText.setValue(0);
						resetBetTextPosition(0);

						if (Preferences.soundToggle) {
							Resources.chipRemovingSound.play();
						}

						// The cleared bet is saved at once so a restart keeps it.
						Preferences.currentBet = betText.getValue();
						Preferences.savePreference(Preferences.CURRENT_BET);
					} else {
						if (Preferences.soundToggle) {
							Resources.chipEmptySound.play();
						}
					}
				}
				return true;
			}
		};
		spBgBetValueSprite.setCullingEnabled(true);
		attachChild(spBgBetValueSprite);
		registerTouchArea(spBgBetValueSprite);

		// bet value
		String betString = "";
		// Below MIN_BET the text measured for centring is "0", though betText still starts with
		// Preferences.currentBet.
		if (balanceText.getValue() < MIN_BET) {
			betString = "0";
		} else {
			betString = String.valueOf(Preferences.currentBet);
		}
		// Vertically places the bet inside its box at the box top plus (box height − line height)
		// / 1.5.
		final int betTextMarginTop = (int) (spBgBetValueSprite.getY() + (spBgBetValueSprite.getHeight() - Resources.betValueFont
				.getLineHeight()) / 1.5f);
		final int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont.getStringWidth(betString)) / 2 - 10;
		betText = new CurrencyText(0, 0, Resources.betValueFont, "0123456789", Preferences.currentBet, false);
		betText.setPosition(betTextMarginLeft, betTextMarginTop);
		betText.setCullingEnabled(true);
		attachChild(betText);
	}

	private void setUpBgBottomMenu() {
		// Pins the bottom menu to the bottom edge of the camera.
		final int bgGameBottomMenuMarginTop = BlackJack.self.cameraHeight
				- Resources.bgGameBottomMenuTextureRegion.getHeight();
		spBgGameBottomMenu = new Sprite(0, bgGameBottomMenuMarginTop, Resources.bgGameBottomMenuTextureRegion);
		spBgGameBottomMenu.setCullingEnabled(true);
		attachChild(spBgGameBottomMenu);
	}

	private void setUpCardCountOfDealerAndPlayer() {
		// The dealer count sits two bet-text heights below the balance; the player count sits one
		// card height plus two line heights below that.
		final int dealerCountMarginTop = (int) (balanceText.getY() + betText.getHeight() * 2);
		dealerCount = new NumberText(0, dealerCountMarginTop, Resources.dealerCountFont, "1234567890", 0);
		dealerCount.setPosition((BlackJack.self.cameraWidth - dealerCount.getWidth()) / 2, dealerCount.getY());
		dealerCount.setCullingEnabled(true);
		attachChild(dealerCount);

		// player card count
		final int playerCountMarginTop = (int) (dealerCountMarginTop
				+ Resources.cardsTextureRegion[0].getHeight() + (Resources.playerCountFont.getLineHeight() * 2));

		// Both player counters start at the same centred spot; playNextHand and
		// calculateResultAfterSplit later move them apart.
		playerCount = new NumberText[2];
		for (int i = 0; i < 2; i++) {
			playerCount[i] = new NumberText(0, playerCountMarginTop, Resources.playerCountFont, "1234567890", 0);
			playerCount[i].setPosition((BlackJack.self.cameraWidth - playerCount[i].getWidth()) / 2,
					playerCount[i].getY());
			playerCount[i].setCullingEnabled(true);
			attachChild(playerCount[i]);
		}
	}

	private void setUpChips() {
		// 5$ chip, 10$ chip and 50$ chip
		final int chipMarginTop = (int) (spBgGameBottomMenu.getY() + ((spBgGameBottomMenu.getHeight() - Resources.chipsTextureRegion[0]
				.getHeight()) / 2));
		final int chipMarginGap = 10;

		chips = new ChipSprite[3];

		// 5$ chip
		chips[0] = new ChipSprite(this, chipMarginGap, chipMarginTop, Resources.chipsTextureRegion[0], 5);
		// 10$ chip
		chips[1] = new ChipSprite(this, chipMarginGap + (chips[0].getX() + chips[0].getWidth()), chipMarginTop,
				Resources.chipsTextureRegion[1], 10);
		// 50$ chip
		chips[2] = new ChipSprite(this, chipMarginGap + (chips[1].getX() + chips[1].getWidth()), chipMarginTop,
				Resources.chipsTextureRegion[2], 50);

		for (int i = 0; i < 3; i++) {
			chips[i].setCullingEnabled(true);
			// Chips start hidden and untouchable; showChipButtons makes them visible and registers
			// their touch areas.
			chips[i].setVisible(false);
			attachChild(chips[i]);
		}
	}

	private void setUpPlayButtons() {
		// showPlayButton indexes this array by GameButton id, and the hide loops pass plain
		// indexes from 1, so each button's slot must equal its id.
		buttons = new ButtonSprite[Resources.playButtonsTextureRegion.length];
		// Deal, Hit, Stay, Double Down, Split and Surrender
		final int buttonMarginTop = (int) (spBgGameBottomMenu.getY() + ((spBgGameBottomMenu.getHeight() - Resources.playButtonsTextureRegion[0]
				.getHeight()) / 2)) + 5;
		// 10 is the marginRight
		final int buttonDealMarginLeft = BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getWidth()
				- 10;
		buttons[0] = new ButtonSprite(this, buttonDealMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[0], GameButton.DEAL);

		// Spreads four buttons across the width with equal gaps: on a 480 px camera with 90 px
		// tiles the gap is (480 − 360) / 4 = 30, so Hit starts at 30, Stay at 150, Double at 270
		// and Split at 390 when each is 90 px wide.
		final int buttonGap = (BlackJack.self.cameraWidth - Resources.playButtonsTextureRegion[0].getTileWidth() * 4) / 4;

		buttons[1] = new ButtonSprite(this, buttonGap, buttonMarginTop, Resources.playButtonsTextureRegion[1], GameButton.HIT);
		final int buttonStayMarginLeft = (int) (buttons[1].getX() + buttons[1].getWidth() + buttonGap);
		buttons[2] = new ButtonSprite(this, buttonStayMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[2], GameButton.STAND);
		final int buttonDoubleMarginLeft = (int) (buttons[2].getX() + buttons[2].getWidth() + buttonGap);
		buttons[3] = new ButtonSprite(this, buttonDoubleMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[3], GameButton.DOUBLE);
		final int buttonSplitMarginLeft = (int) (buttons[3].getX() + buttons[3].getWidth() + buttonGap);
		buttons[4] = new ButtonSprite(this, buttonSplitMarginLeft, buttonMarginTop,
				Resources.playButtonsTextureRegion[4], GameButton.SPLIT);

		// Surrender sits 20 px above the bottom menu at x 20, apart from the row of four.
		final int buttonSurrenderMarginTop = (int) (spBgGameBottomMenu.getY() - (Resources.playButtonsTextureRegion[5]
				.getHeight() + 20));
		buttons[5] = new ButtonSprite(this, 20, buttonSurrenderMarginTop, Resources.playButtonsTextureRegion[5], GameButton.SURRENDER);

		// deal button (black_spade):
		buttons[0].setCullingEnabled(true);
		// The deal button is attached hidden and unregistered; startBettingPhase makes it visible,
		// and showPlayButton registers it then.
		buttons[0].setVisible(false);
		attachChild(buttons[0]);

		for (int i = 1; i < buttons.length; i++) {
			buttons[i].setCullingEnabled(true);
			attachChild(buttons[i]);
			// These start registered and visible; startBettingPhase hides and unregisters them
			// through showPlayButton.
			registerTouchArea(buttons[i]);
		}
	}

	private void setUpBtnHintAndMessage() {
		// button hint
		final int btnHintMarginTop = (int) (spBgGameBottomMenu.getY() - Resources.btnHintTextureRegion.getHeight() - 20);
		final int btnHintMarginLeft = BlackJack.self.cameraWidth - Resources.btnHintTextureRegion.getWidth() - 20;
		spBtnHint = new Sprite(btnHintMarginLeft, btnHintMarginTop, Resources.btnHintTextureRegion) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					showMessageHint();
				}

				return true;
			}
		};
		// changeBtnHintVisibleStatus changes visibility only while Preferences.adviceToggle is on;
		// otherwise the sprite keeps whatever visibility it has.
		changeBtnHintVisibleStatus(false);
		spBtnHint.setCullingEnabled(true);
		this.attachChild(spBtnHint);
		registerTouchArea(spBtnHint);

		// message hint
		messageHint = new TiledSprite(3, 60, Resources.messageHintTextureRegion);
		messageHint.setCullingEnabled(true);
		messageHint.setVisible(false);
		this.attachChild(messageHint);
	}

	private void setUpGameMessage() {
		// finishRound uses the gameResult value as this sprite's tile index.
		gameResultMessage = new TiledSprite(0, 207, Resources.gameResultTextureRegion);
		gameResultMessage.setCullingEnabled(true);
		gameResultMessage.setVisible(false);
		this.attachChild(gameResultMessage);
	}

	public NumberText getDealerCount() {
		return dealerCount;
	}

	public NumberText[] getPlayerCount() {
		return playerCount;
	}

	public Player getPlayer() {
		return player;
	}

	public Point getDeckPosition() {
		return deckPosition;
	}

	public void dealToDealer() {
		dealer.dealNewCard(shoe.dealCard());
	}

	public void dealToPlayer() {
		player.dealNewCard(shoe.dealCard());
	}

	/**
	 * Sounds are stopped and the balance receiver is unregistered so no balance update reaches the
	 * scene while paused.
	 */
	public void onPause() {
		dealer.onPause();
		player.onPause();

		Resources.chipEmptySound.stop();
		Resources.cardDealingSound.stop();
		Resources.btnBuyingSound.stop();
		Resources.chipRemovingSound.stop();

		if (balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).unregisterReceiver(
					balanceTextChangedBroadcastReceiver);
		}
	}

	/**
	 * Resuming discards any round in progress: settings, statistics and balance are reloaded, a
	 * new shoe is built, both hands are cleared and betting restarts.
	 */
	public void onResume() {
		if (balanceTextChangedBroadcastReceiver != null) {
			LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).registerReceiver(
					balanceTextChangedBroadcastReceiver, new IntentFilter(X2Helper.UPDATE_USER_BALANCE));
		}

		Preferences.loadSettings();
		Preferences.loadStatistics();
		Preferences.loadCurGem();

		this.shoe = new Shoe();
		shoe.init(Preferences.numberOfDecks);

		dealer.resetHand();
		player.resetHand();

		// A balance of exactly zero is topped up with 10, which also saves the new balance.
		if (Preferences.curNumGem == 0) {
			SceneManager.getGameScene().addAdditionalChips(10);
		}

		betText.setValue(Preferences.currentBet);
		balanceText.setValue(Preferences.curNumGem);
		startBettingPhase();
		
		// Revmob
		BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.REVMOB);
		AdVideoFactory.showAdBuddizInterstitialAds();
	}

	public void showChipButtons() {
		for (int i = 0; i < 3; i++) {
			// A chip is registered only when it turns visible, so repeated calls never register it
			// twice.
			if (!chips[i].isVisible()) {
				chips[i].setVisible(true);
				registerTouchArea(chips[i]);
			}
		}
		// The hint button is hidden while chips are shown, that is while betting.
		changeBtnHintVisibleStatus(false);
	}

	public void hideChipButtons() {
		for (int i = 0; i < 3; i++) {
			if (chips[i].isVisible()) {
				chips[i].setVisible(false);
				unregisterTouchArea(chips[i]);
			}
		}
	}

	/**
	 * Show or hide a button.
	 * 
	 * @param buttonID
	 *            The ID of the button to show or hide.
	 * @param visible
	 *            True, if the button should appear on the screen. Else, false.
	 */
	public void showPlayButton(int buttonID, boolean visible) {
		// Acts only on a real change of visibility, so each button is registered at most once and
		// unregistered only if it was showing. Showing any button but Deal shows the hint button;
		// hiding any button hides it.
		if (visible && !buttons[buttonID].isVisible()) {
			buttons[buttonID].setVisible(true);
			registerTouchArea(buttons[buttonID]);
			if (buttonID != GameButton.DEAL) {
				changeBtnHintVisibleStatus(true);
			}
		} else if (!visible && buttons[buttonID].isVisible()) {
			buttons[buttonID].setVisible(false);
			unregisterTouchArea(buttons[buttonID]);
			changeBtnHintVisibleStatus(false);
		}
	}

	private void changeBtnHintVisibleStatus(boolean visible) {
		if (Preferences.adviceToggle) {
			spBtnHint.setVisible(visible);
		}
	}

	/**
	 * Update all counters (player and dealer).
	 */
	public void updateCounters() {
		// The dealer count is centred on a 480 px width; the player count is centred on x 240.
		this.dealerCount.setValue(dealer.getHandValue());
		dealerCount.setPosition((480.0f - dealerCount.getWidth()) / 2, dealerCount.getY());

		if (player.getNumberOfHands() == 1) {
			playerCount[0].setValue(player.getHandValue(0));
			playerCount[0].setPosition(240.0f - (playerCount[0].getWidth() / 2), playerCount[0].getY());
		} else {
			// After a split, slot 0 shows the value of player.currentHand, not hand 0.
			playerCount[0].setValue(player.getHandValue(player.currentHand));
			playerCount[0].setPosition(240.0f - (playerCount[0].getWidth() / 2), playerCount[0].getY());
		}
	}

	/**
	 * Increase the current bet.
	 * 
	 * @param valueToAdd
	 *            The amount to add to the bet.
	 */
	public void increaseBet(int valueToAdd) {
		// Bets change only while betting; a chip is refused with the empty sound if the new bet
		// would pass 500 or the balance. With balance 30 and bet 25, adding 10 gives 35 > 30, so
		// it is refused; adding 5 gives 30 and is accepted and saved.
		if (gameState == GameState.PLAYER_PLACING_BET) {
			if (betText.getValue() + valueToAdd > MAX_BET || balanceText.getValue() < betText.getValue() + valueToAdd) {
				if (Preferences.soundToggle) {
					Resources.chipEmptySound.play();
				}
			} else {
				betText.addValue(valueToAdd);
				resetBetTextPosition(betText.getValue());

				if (Preferences.soundToggle) {
					Resources.btnBuyingSound.play();
				}

				Preferences.currentBet = betText.getValue();
				Preferences.savePreference(Preferences.CURRENT_BET);
			}
		}
	}

	/**
	 * Add the currency to the balance of the player and save it.
	 * 
	 * @param value
	 *            The amount of currency to add to the balance of the player.
	 */
	public void addAdditionalChips(int value) {
		X2Logger.e(TAG, "addAdditionalChips");
		// value may be negative; losses pass a negated amount here. The display and
		// Preferences.curNumGem change together and the balance is saved right away.
		balanceText.addValue(value);
		resetBalanceTextPosition(balanceText.getValue());

		Preferences.curNumGem += value;
		Preferences.saveCurGem();

	}

	/**
	 * Start a betting phase.
	 */
	public void startBettingPhase() {
		X2Logger.e(TAG, "startBettingPhase");
		
		// Clears the result and the last button so nothing from the previous round carries into
		// the new one.
		gameState = GameState.PLAYER_PLACING_BET;
		gameResult = GameResult.STILL_PLAYING;
		buttonPressed = GameButton.NONE;
		shoe.shuffleDeckIfNeeded();
		showChipButtons();

		// Deal button:
		showPlayButton(GameButton.DEAL, true);
		// Hides every button but Deal, which also hides the hint button.
		for (int i = 1; i < buttons.length; i++) {
			showPlayButton(i, false);
		}

		dealerCount.setVisible(false);
		playerCount[0].setVisible(false);
		playerCount[1].setVisible(false);
		gameResultMessage.setVisible(false);

		// The bet is capped against the balance before both texts are re-centred.
		checkBalanceEnoughAndSetBetText();
		resetBetTextPosition(betText.getValue());
		resetBalanceTextPosition(balanceText.getValue());
	}

	private void checkDidDouble() {
		// 3 is the double button
		if (buttonPressed == GameButton.DOUBLE) {
			// Halves a bet that was doubled during the round, so a 20 bet doubled to 40 returns to
			// 20.
			betText.setValue(betText.getValue() / 2);
		}
	}

	private void checkBalanceEnoughAndSetBetText() {
		// If the bet is at least the balance, a bet of 5 or less becomes 0 and a larger one
		// becomes the whole balance: balance 30 with bet 50 gives 30, balance 5 with bet 5 gives
		// 0, and balance 3 with bet 10 gives 3, which the deal check then refuses.
		if (betText.getValue() >= balanceText.getValue()) {
			if (betText.getValue() <= MIN_BET) {
				betText.setValue(0);
			} else {
				betText.setValue(balanceText.getValue());
			}
		}
	}

	/**
	 * Start a dealing phase: deal the cards to the player.
	 */
	public void startDealingPhase() {
		// Hides the deal button and the chips and deals a single card to the player; the rest of
		// the opening deal is not started from this method.
		X2Logger.e(TAG, "startDealingPhase");
		// Deal button:
		showPlayButton(GameButton.DEAL, false);
		hideChipButtons();
		dealToPlayer();
	}

	/**
	 * Start a playing phase: show the Hit, Stay and other buttons (if
	 * appropriate).
	 */
	public void startPlayingPhase() {
		X2Logger.e(TAG, "startPlayingPhase");
		// Clears the last button so a double from the earlier hand is not read by
		// checkPlayerBusted.
		buttonPressed = GameButton.NONE;
		showPlayButton(GameButton.HIT, true);
		showPlayButton(GameButton.STAND, true);

		// double button
		if (player.canDouble(0)) {
			// Double and Split need a balance of at least twice the bet, so a 20 bet needs 40.
			if (balanceText.getValue() >= betText.getValue() * 2) {
				showPlayButton(GameButton.DOUBLE, true);
			}
		}

		// split button
		if (player.canSplit(0) && balanceText.getValue() >= betText.getValue() * 2) {
			showPlayButton(GameButton.SPLIT, true);
		}

		// surrender button
		if (player.canSurrender()) {
			showPlayButton(GameButton.SURRENDER, true);
		}

		dealerCount.setVisible(true);
		playerCount[0].setVisible(true);

		updateCounters();
		// checkBlackJack either ends the round at once or moves the state to WAITING_USER_ACTION.
		checkBlackJack();
	}

	/**
	 * Display the message hint
	 */
	public void showMessageHint() {
		// 4: player's turn
		if (gameState == GameState.WAITING_USER_ACTION) {
			int advice = getAdvice();

			// An advice value of −1 shows nothing.
			if (advice != -1) {
				messageHint.setCurrentTileIndex(advice);
				messageHint.setVisible(true);
				// A z-index of 90 and a re-sort keep the hint above the other children.
				messageHint.setZIndex(90);
				sortChildren();

				// The hint hides itself after 2000 ms from the timer's thread.
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						messageHint.setVisible(false);
					}
				}, 2000);
			}
		}
	}

	/**
	 * Finish the current round. Update the statistics and show the game
	 * results.
	 */
	public void finishRound() {
		X2Logger.e(TAG, "finishRound");
		// Does nothing until a result other than STILL_PLAYING has been set.
		if (gameResult != GameResult.STILL_PLAYING) {
			gameState = GameState.ROUND_FINISHED;

			// The result tile, payout and statistics are applied 50 ms later on the update thread.
			// gameState is set to 5 first so that startNextRound's check passes.
			new Timer().schedule(new TimerTask() {
				@Override
				public void run() {
					// shown and settled on the update thread
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							gameResultMessage.setCurrentTileIndex(gameResult);
							gameResultMessage.setVisible(true);
							// A z-index of 110 draws the result above the hint, which uses 90.
							gameResultMessage.setZIndex(110);
							// The payout goes into balanceText before addRoundEarnings, because
							// updateStatistics copies that balance into Preferences and saves it.
							sendResultPointToServer(gameResult);
							sortChildren();
							addRoundEarnings();
						}
					});
				}
			}, 50);
		}
	}

	/**
	 * Start the next round. This method initiates the game start.
	 */
	public void startNextRound() {
		X2Logger.e(TAG, "startNextRound");
		// Waits 3000 ms so the result stays on screen; if the state has left ROUND_FINISHED by
		// then, nothing happens.
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				if (gameState == GameState.ROUND_FINISHED) {
					// The hands are cleared on the timer thread; only startBettingPhase is passed
					// to the update thread.
					dealer.resetHand();
					player.resetHand();
					// betting starts on the update thread, after the hands are cleared there
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							startBettingPhase();
						}
					});
				}
			}
		}, 3000);

	}

	/**
	 * React to a player pressing a button while playing. This method starts the
	 * appropriate action depending on the button pressed.
	 * 
	 * @param button
	 *            The button pressed by the player.
	 */
	public void onPlayButtonPressed(int button) {
		X2Logger.e(TAG, "onPlayButtonPressed");
		if (buttonPressed == GameButton.FACEBOOK) {
		}
		// The button is recorded before the state check, so even a press refused below replaces
		// buttonPressed.
		buttonPressed = button;

		// the deal button only works while betting, the others only on the player's turn
		if ((buttonPressed != GameButton.DEAL || gameState == GameState.PLAYER_PLACING_BET) && (buttonPressed == GameButton.DEAL || gameState == GameState.WAITING_USER_ACTION)) {
			if (buttonPressed == GameButton.DEAL) {
				// With a balance of 5 or less and no bet, the add-gem dialog is offered; the deal
				// itself starts only for a bet from 5 to 500.
				if (balanceText.getValue() <= MIN_BET
						&& betText.getValue() == 0) {
					BlackJack.self.showAddGemDialog();
				}

				if (betText.getValue() >= MIN_BET
						&& betText.getValue() <= MAX_BET) {
					startDealingPhase();
				}

			} else if (buttonPressed == GameButton.HIT) {
				// All play buttons are hidden before the card is dealt; checkPlayerBusted shows
				// Hit and Stay again if the hand goes on.
				for (int i = 1; i < buttons.length; i++) {
					showPlayButton(i, false);
				}
				dealToPlayer();
			} else if (buttonPressed == GameButton.STAND) {
				for (int i = 1; i < buttons.length; i++) {
					showPlayButton(i, false);
				}
				
				// After a split, Stay moves on to the next hand; on the last hand, or with a
				// single hand, the dealer plays.
				if (!player.isLastHand()) {
					playNextHand();
				} else {
					dealer.playTurn(false);
				}
			} else if (buttonPressed == GameButton.DOUBLE) {
				// Doubling needs the balance to cover twice the current bet. The bet is doubled,
				// for example a 20 bet becomes 40, and the result pays or takes 40. One more card
				// is then dealt.
				if (balanceText.getValue() >= betText.getValue() * 2) {
					for (int i = 1; i < buttons.length; i++) {
						showPlayButton(i, false);
					}
					betText.addValue(betText.getValue());
					resetBetTextPosition(betText.getValue());
					resetBalanceTextPosition(balanceText.getValue());
					dealToPlayer();
				}
			} else if (buttonPressed == GameButton.SPLIT) {
				for (int i = 1; i < buttons.length; i++) {
					showPlayButton(i, false);
				}
				onSplit();
			} else if (buttonPressed == GameButton.SURRENDER) {
				onSurrender();
			}
		}
	}

	/**
	 * Split the two player's cards.
	 */
	public void onSplit() {
		// No balance check is made here; startPlayingPhase shows Split only when the balance
		// covers twice the bet.
		X2Logger.e(TAG, "onSplit");
		// The first hand's count is reset to its first card before the hand is split.
		playerCount[0].setValue(player.getHand(0).get(0).getValue());
		playerCount[0].setPosition(240.0f - (playerCount[0].getWidth() / 2), playerCount[0].getY());

		player.splitHand();
	}

	/**
	 * Surrender the currentHand
	 */
	public void onSurrender() {
		// Surrender charges half the bet at once (a 20 bet loses 10), clears both hands and starts
		// betting again after 200 ms, without passing through finishRound or updateStatistics.
		X2Logger.e(TAG, "onSurrender");
		resetBalanceTextPosition(balanceText.getValue());
		sendResultPointToServer(GameResult.SURRENDER);
		// a surrender updates no other statistic, so its profit is saved here
		Preferences.savePreference(Preferences.TOTAL_PROFIT);
		for (int i = 1; i < buttons.length; i++) {
			showPlayButton(i, false);
		}
		dealer.resetHand();
		player.resetHand();

		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				// betting starts on the update thread
				BlackJack.self.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						startBettingPhase();
					}
				});
			}
		}, 200);
	}

	/**
	 * Check if there is a BlackJack to be dealt with. If so, determine the
	 * winner.
	 */
	public void checkBlackJack() {
		X2Logger.e(TAG, "checkBlackJack");
		// Blackjack is checked only while the player holds a single hand; with more hands the
		// state is left unchanged.
		if (player.getNumberOfHands() == 1) {
			if (player.hasBlackJack(0) || dealer.hasBlackJack()) {
				for (int i = 1; i < buttons.length; i++) {
					showPlayButton(i, false);
				}

				// Both holding blackjack is tested first, so it is a push rather than a win for
				// either side.
				if (player.hasBlackJack(0) && dealer.hasBlackJack()) {
					gameResult = GameResult.PUSH;
				} else if (dealer.hasBlackJack()) {
					gameResult = GameResult.DEALER_GOT_BLACKJACK;
				} else if (player.hasBlackJack(0)) {
					gameResult = GameResult.PLAYER_GOT_BLACKJACK;
				}

				// The dealer plays its turn before the result is shown and the next round is
				// scheduled.
				dealer.playTurn(false);
				finishRound();
				startNextRound();
			} else {
				gameState = GameState.WAITING_USER_ACTION;
			}
		}
	}

	/**
	 * Check if the player has gone bust and if the game has to continue.
	 */
	public void checkPlayerBusted() {
		X2Logger.e(TAG, "checkPlayerBusted");
		// Gone bust
		if (player.isBusted(player.currentHand)) {
			// A bust on a single hand ends the round as result 2. With split hands, either the
			// next hand is played or, after the last hand, the dealer plays as after a stay and
			// both hands are settled; with both busted it only reveals.
			if (player.getNumberOfHands() == 1) {
				gameResult = GameResult.PLAYER_BUSTED;

				dealer.playTurn(true);
				finishRound();
				startNextRound();
			} else {

				if (player.isLastHand() && player.isBusted(0)) {
					calculateResultAfterSplit();
				} else if (player.isLastHand()) {
					onPlayButtonPressed(GameButton.STAND);
				} else {
					playNextHand();
				}
			}
		} else if (player.getNumberOfHands() == 1 && buttonPressed == GameButton.DOUBLE) {
			dealer.playTurn(false);
		} else {
			// The hand goes on, so only Hit and Stay are offered again; Double, Split and
			// Surrender stay hidden.
			showPlayButton(GameButton.HIT, true);
			showPlayButton(GameButton.STAND, true);
		}
		playerCount[0].setVisible(true);
	}

	/**
	 * Determines the winner and scores points accordingly.
	 */
	public void calculateResult() {
		X2Logger.e(TAG, "calculateResult");
		// Settles the hand in play; the round ends and the next one is scheduled only when that
		// hand is the last.
		setGameResult(getHandResult(player.currentHand));

		if (player.isLastHand()) {
			finishRound();
			startNextRound();
		}
	}

	public void calculateResultAfterSplit() {
		X2Logger.e(TAG, "calculateResultAfterSplit");
		// With both split hands busted the dealer has not played; only the hidden card is
		// revealed.
		dealer.revealCard();

		// Hand 1 is compared with the dealer, shown and settled first, as a single hand of the
		// same bet. After 3 s the result is hidden, play returns to the previous hand, which is
		// settled in turn, and the two counts slide to swap places.
		gameResult = getHandResult(1);
		finishRound();

		// return lan luot dem 1
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				gameResultMessage.setVisible(false);
				player.returnToPreviousHand();
				gameResult = getHandResult(0);
				finishRound();
				startNextRound();
				// 200 ms later the counts slide for 0.6 s: slot 1 moves to be centred on x 240,
				// and slot 0 moves to 420 minus half of slot 1's width, so with a 40 px counter it
				// lands at 400.
				new Timer().schedule(new TimerTask() {
					@Override
					public void run() {
						MoveXModifier countMoveModifier = new MoveXModifier(0.6f, playerCount[1].getX(),
								240 - (playerCount[1].getWidth() / 2));
						countMoveModifier.setRemoveWhenFinished(true);
						playerCount[1].registerEntityModifier(countMoveModifier);

						MoveXModifier count2MoveModifier = new MoveXModifier(0.6f, playerCount[0].getX(),
								(480 - 60) - (playerCount[1].getWidth() / 2));
						count2MoveModifier.setRemoveWhenFinished(true);
						playerCount[0].registerEntityModifier(count2MoveModifier);

					}
				}, 200);
			}
		}, 3000);
	}

	/**
	 * The result of one hand against the dealer. A busted hand loses whatever the dealer holds; a
	 * busted dealer then loses whatever the player's total. Equal totals are a push (6).
	 */
	public int getHandResult(int hand) {
		// Hands are compared by total after the bust checks, so 19 against 18 is PLAYER_WON and 17
		// against 20 is DEALER_WON.
		if (player.isBusted(hand)) {
			return GameResult.PLAYER_BUSTED;
		} else if (dealer.isBusted()) {
			return GameResult.DEALER_BUSTED;
		} else if (player.getHandValue(hand) > dealer.getHandValue()) {
			return GameResult.PLAYER_WON;
		} else if (player.getHandValue(hand) < dealer.getHandValue()) {
			return GameResult.DEALER_WON;
		} else {
			return GameResult.PUSH;
		}
	}

	/**
	 * Proceed to play the next hand after splitting.
	 */
	public void playNextHand() {
		X2Logger.e(TAG, "playNextHand");

		// The finished hand's count moves to slot 1 and slot 0 is hidden; 200 ms later slot 1
		// slides for 0.6 s to be centred on x 50, so a 40 px counter ends at 30.
		player.playNextHand();
		playerCount[1].setValue(playerCount[0].getValue());
		playerCount[1].setPosition(playerCount[0]);
		playerCount[1].setVisible(true);
		playerCount[0].setVisible(false);
		new Timer().schedule(new TimerTask() {
			@Override
			public void run() {
				MoveXModifier countMoveModifier = new MoveXModifier(0.6f, playerCount[1].getX(), 50
						- (playerCount[1].getWidth() / 2));
				countMoveModifier.setRemoveWhenFinished(true);
				playerCount[1].registerEntityModifier(countMoveModifier);
			}
		}, 200);
	}

	/**
	 * The payout is applied earlier, in sendResultPointToServer; this only records statistics.
	 */
	public void addRoundEarnings() {
		X2Logger.e(TAG, "addRoundEarnings");
		updateStatistics();
	}

	/**
	 * Get advice for the next move.
	 * 
	 * @return The advice of the optimal play strategy.
	 */
	public int getAdvice() {
		// Pairs are checked first, then hands with a usable ace, then hard totals; each table gets
		// the dealer's first card.
		if (player.canSplit(player.currentHand)) {
			return Strategy.getPairHandAdvice(player.getHand(player.currentHand).get(0).getValue(),
					dealer.getCardValue(0));
		} else if (player.hasUseableAce(player.currentHand)) {
			// The soft table takes the total minus the ace's 11, so ace and 7 (18) is looked up as
			// 7.
			return Strategy.getSoftHandAdvice(player.getHandValue(player.currentHand) - 11, dealer.getCardValue(0));
		} else {
			int handAdvice = Strategy.getHardHandAdvice(player.getHandValue(player.currentHand), dealer.getCardValue(0));
			// surrender is only possible with the first two cards
			if (handAdvice == 4 && player.getCardCount(player.currentHand) != 2) {
				if (player.getHandValue(player.currentHand) == 16 && dealer.getCardValue(0) == 10) {
					return 1;
				} else {
					return 0;
				}
			} else {
				return handAdvice;
			}
		}
	}

	/**
	 * Update all statistical data after a round is finished.
	 */
	public void updateStatistics() {
		X2Logger.e(TAG, "updateStatistics");
		// With the balance at zero the saved bet becomes 0, so the next round starts without a
		// bet.
		Preferences.currentBet = (balanceText.getValue() == 0 ? 0 : betText.getValue());
		// totalBet grows by the bet as shown at settlement, so a doubled 20 bet adds 40.
		Preferences.totalBet += betText.getValue();
		// Makes the shown balance the saved one.
		Preferences.curNumGem = balanceText.getValue();

		// maximalBalance only rises: it tracks the highest balance seen.
		if (Preferences.maximalBalance < Preferences.curNumGem) {
			Preferences.maximalBalance = Preferences.curNumGem;
		}

		resetBetTextPosition(Preferences.currentBet);

		// Win, loss and push counts are driven by the single gameResult; SURRENDER and
		// STILL_PLAYING change no counter.
		switch (gameResult) {
		case GameResult.PLAYER_WON:
			Preferences.gamesWon++;
			break;
		case GameResult.PLAYER_BUSTED:
			Preferences.gamesLost++;
			break;
		case GameResult.PUSH:
			Preferences.gamesPushed++;
			break;
		case GameResult.PLAYER_GOT_BLACKJACK:
			Preferences.gamesWon++;
			Preferences.playerBlackjacks++;
			break;
		case GameResult.DEALER_BUSTED:
			Preferences.gamesWon++;
			break;
		case GameResult.DEALER_GOT_BLACKJACK:
			Preferences.gamesLost++;
			Preferences.dealerBlackjacks++;
			break;
		case GameResult.DEALER_WON:
			Preferences.gamesLost++;
			break;
		default:
			break;
		}

		Preferences.saveStatistics();
	}

	private void resetBetTextPosition(float betValue) {
		// Centres on the width of the float's text, so a bet of 20 is measured as "20.0".
		final int betTextMarginLeft = (BlackJack.self.cameraWidth - Resources.betValueFont.getStringWidth(String
				.valueOf(betValue))) / 2;
		betText.setPosition(betTextMarginLeft, betText.getY());
	}

	private void resetBalanceTextPosition(float balanceValue) {
		// Same centring as the balance setup, including its 10 px shift to the right.
		final int balanceTextMarginLeft = (BlackJack.self.cameraWidth - Resources.balanceValueFont
				.getStringWidth(String.valueOf(balanceValue))) / 2 + 10;
		balanceText.setPosition(balanceTextMarginLeft, balanceText.getY());
	}

	/**
	 * Apply the points won or lost for the given result to the balance.
	 * 
	 * @param gameResult
	 *            The result of the round.
	 */
	private void sendResultPointToServer(int gameResult) {
		X2Logger.e(TAG, "sendResultPointToServer");
		String resultMessage = null, arithmeticOperation = null, resultPoint = null;
		// Win and dealer bust pay the bet, player blackjack pays twice the bet (20 wins 40),
		// surrender loses half and every loss takes the bet; all of it goes through
		// addAdditionalChips, so balanceText and Preferences.curNumGem change together.
		switch (gameResult) {
		case GameResult.PLAYER_WON:
			resultMessage = "PLAYER_WON";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(betText.getValue());
			break;
		case GameResult.PLAYER_BUSTED:
			resultMessage = "PLAYER_BUSTED";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(betText.getValue());
			break;
		case GameResult.PUSH:
			resultMessage = "PUSH";
			resultPoint = "0";
			break;
		case GameResult.PLAYER_GOT_BLACKJACK:
			resultMessage = "PLAYER_GOT_BLACKJACK";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(betText.getValue() * 2);
			break;
		case GameResult.DEALER_BUSTED:
			resultMessage = "DEALER_BUSTED";
			arithmeticOperation = "+";
			resultPoint = String.valueOf(betText.getValue());
			break;
		case GameResult.DEALER_GOT_BLACKJACK:
			resultMessage = "DEALER_GOT_BLACKJACK";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(betText.getValue());
			break;
		case GameResult.SURRENDER:
			resultMessage = "SURRENDER";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(betText.getValue() / 2);
			break;
		case GameResult.DEALER_WON:
			resultMessage = "DEALER_WON";
			arithmeticOperation = "-";
			resultPoint = String.valueOf(betText.getValue());
			break;
		default:
			break;
		}

		X2Logger.e(TAG, "resultMessage " + resultMessage + " arithmeticOperation " + arithmeticOperation + " resultPoint " + resultPoint);
		// A push sets no operation and pays nothing, so it skips the balance and totalProfit
		// update entirely.
		if (gameResult != GameResult.PUSH) {
			if (arithmeticOperation.equalsIgnoreCase("+")) {
				addAdditionalChips(Integer.parseInt(resultPoint));
				Preferences.totalProfit += Integer.parseInt(resultPoint);
			} else {
				addAdditionalChips(Integer.parseInt(resultPoint) * -1);
				Preferences.totalProfit -= Integer.parseInt(resultPoint);
			}
		}
	}
}
