/*
 * Runs one blackjack table on an AndEngine scene: it builds the sprites, chip buttons and play
 * buttons, then moves each round through betting, dealing, player decisions, settlement and back
 * to betting. Control enters through touch handlers and onPlayButtonPressed and goes out to the
 * Shoe, Dealer and Player. It comes back through public methods such as checkBlackJack,
 * checkPlayerBusted and calculateResult. The int fields gameState, gameResult and buttonPressed
 * are the shared state that gates each step, while the bet and balance live in two CurrencyText
 * widgets mirrored into static Preferences fields. java.util.Timer tasks delay settlement and the
 * next round, and most of them hand the scene work back through runOnUpdateThread.
 */
package com.gardazo.chicablackjack.game.screens;

import static com.gardazo.chicablackjack.game.Resources.*;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.support.v4.content.LocalBroadcastManager;

import com.gardazo.chicablackjack.activity.InAppPurchaseActivity;
import com.gardazo.chicablackjack.adsdk.AdSdkConstant;
import com.gardazo.chicablackjack.adsdk.video.AdVideoFactory;
import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.SceneManager;
import com.gardazo.chicablackjack.game.Strategy;
import com.gardazo.chicablackjack.game.constants.GameButton;
import com.gardazo.chicablackjack.game.constants.GameResult;
import com.gardazo.chicablackjack.game.constants.GameState;
import com.gardazo.chicablackjack.game.constants.SceneType;
import com.gardazo.chicablackjack.game.core.Dealer;
import com.gardazo.chicablackjack.game.core.Player;
import com.gardazo.chicablackjack.game.core.Shoe;
import com.gardazo.chicablackjack.game.ui.ButtonSprite;
import com.gardazo.chicablackjack.game.ui.ChipSprite;
import com.gardazo.chicablackjack.game.ui.CurrencyText;
import com.gardazo.chicablackjack.game.ui.NumberText;
import com.gardazo.chicablackjack.utils.X2Helper;
import com.gardazo.chicablackjack.utils.X2Logger;

import java.util.Timer;
import java.util.TimerTask;

import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Every setup method reads texture regions, fonts and sounds from the statically imported
 * Resources, so those must be loaded before an instance is constructed.
 */
public class GameScene extends Scene {
    private static final String TAG = "GameScene";

    /**
     * Bets stay between these limits: increaseBet refuses to go above MAX_BET and DEAL needs at
     * least MIN_BET, so a bet of 0 never deals.
     */
    public static final float MIN_BET = 5f;
    public static final float MAX_BET = 500f;

    /**
     * Holds a GameState constant; increaseBet, the bet-panel touch, onPlayButtonPressed,
     * showMessageHint and startNextRound all check it before acting.
     */
    private int gameState;
    /**
     * Holds a GameResult constant; finishRound settles only when it is not STILL_PLAYING, and it
     * also picks the tile shown by gameResultMessage.
     */
    private int gameResult;
    /**
     * Last button passed to onPlayButtonPressed, written before that method's state check;
     * checkPlayerBusted and checkDidDouble read it to tell a double down from a plain hit.
     */
    private int buttonPressed;

    private Shoe shoe;
    private Dealer dealer;
    private Player player;

    private Sprite spBgGameBottomMenu;
    private CurrencyText balanceText;
    private CurrencyText betText;
    private NumberText dealerCount;
    /**
     * Two slots: index 0 shows the hand in play, and index 1 holds a finished split hand's count
     * after playNextHand moves it aside.
     */
    private NumberText[] playerCount;
    private ChipSprite[] chips;
    private ButtonSprite[] buttons;
    private Sprite spBtnHint;
    private TiledSprite messageHint;
    private TiledSprite gameResultMessage;

    /**
     * Where dealt cards start, set just below and to the left of the earn button in setUpTopMenu
     * and read by others through getDeckPosition.
     */
    private Point deckPosition;

    /**
     * Created in the constructor but registered only in onResume and unregistered in onPause, so
     * balance updates arrive only while the scene is resumed.
     */
    private BroadcastReceiver balanceTextChangedBroadcastReceiver;

    /**
     * The setup order matters: setUpTopMenu creates balanceText before setUpMiddleChipsAndBetValue
     * and setUpCardCountOfDealerAndPlayer read it, and setUpBgBottomMenu places spBgGameBottomMenu
     * before the chips, play buttons and hint are positioned against it. startBettingPhase comes
     * last because it touches every widget built above.
     */
    public GameScene() {
        setBackground(new SpriteBackground(new Sprite(0, 0, BlackJack.self.cameraWidth, BlackJack.self.cameraHeight, bgGameRoomTextureRegion)));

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

        // Listen and react when player touches a position.
        setTouchAreaBindingEnabled(true);

        startBettingPhase();
    }

    /**
     * Settings are loaded first because the shoe's deck count comes from
     * Preferences.numberOfDecks.
     */
    private void initGame() {
        Preferences.loadSettings();
        Preferences.loadStatistics();

        // Initialize the game state
        gameState = GameState.INITIALIZING_GAME;
        gameResult = GameResult.STILL_PLAYING;
        buttonPressed = GameButton.NONE;

        // Create the shoe
        shoe = new Shoe();
        shoe.init(Preferences.numberOfDecks);


        // Initialize the dealer and the player
        dealer = new Dealer(this);
        player = new Player(this);
    }

    /**
     * On a balance-update broadcast, the handler copies the stored gem count into balanceText and
     * halves the bet if the last button was DOUBLE. It then clamps the bet to the new balance and
     * re-centres both texts. It reads balanceText and betText, which exist by the time onResume
     * registers it.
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
        // ##### Back button ######
        Sprite spBtnBackGame = new Sprite(8, 15, btnBackGameTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Unlike the buy and earn buttons, this handler does not check the touch action,
                // so any touch event on it switches scenes and requests the interstitial.
                SceneManager.setSceneByID(SceneType.MENU_SCENE);
                BlackJack.self.showInterstitialAdAndGoToMenuScene();
                return true;
            }
        };
        attachChild(spBtnBackGame);
        registerTouchArea(spBtnBackGame);

        // ##### Balance label ###########
        int balanceTextMarginLeft = (BlackJack.self.cameraWidth - balanceValueFont.getStringWidth(String.valueOf(Preferences.curNumGem))) / 2;
        balanceTextMarginLeft += 10;

        balanceText = new CurrencyText(balanceTextMarginLeft, 27, balanceValueFont, "123,456,789,000", Preferences.curNumGem, true);

        balanceText.setCullingEnabled(true);
        this.attachChild(balanceText);

        // The buy and earn buttons share this x, right-aligned with a 5-pixel margin.
        int btnEarnMarginLeft = BlackJack.self.cameraWidth - btnBuyTextureRegion.getWidth() - 5;

        int btnBuyMarginLeft = btnEarnMarginLeft;
        Sprite spBtnBuy = new Sprite(btnBuyMarginLeft, 22, btnBuyTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Opens the purchase screen only on touch-down, so one press starts one activity.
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

        // The earn button's top sits three buy-button heights below the buy button's top.
        int btnEarnMarginTop = (int) (spBtnBuy.getY() + spBtnBuy.getHeight() * 3);

        Sprite spBtnEarn = new Sprite(btnEarnMarginLeft, btnEarnMarginTop, btnEarnTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionDown()) {
                    BlackJack.self.showAddGemDialog();
                }

                return true;
            }
        };


        spBtnEarn.setCullingEnabled(true);
        this.attachChild(spBtnEarn);
        registerTouchArea(spBtnEarn);

        // Deck origin: two thirds of a card width left of the earn button, and 1.5 button heights
        // below its top.
        deckPosition = new Point((int) (spBtnEarn.getX() - cardsTextureRegion[0].getWidth() / 1.5f), (int) (spBtnEarn.getY() + spBtnEarn.getHeight() * 1.5f));
    }

    private void setUpMiddleChipsAndBetValue() {
        int bgBetValueMarginTop = 550;
        // The bet panel is centred horizontally at a fixed y of 550.
        int bgBetValueMarginLeft = (BlackJack.self.cameraWidth - bgBetValueTextureRegion.getWidth()) / 2;
        Sprite spBgBetValueSprite = new Sprite(bgBetValueMarginLeft, bgBetValueMarginTop, bgBetValueTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Touches on the leftmost 100 local pixels of the panel are consumed without
                // effect; only the rest of the panel clears the bet, and only while bets are being
                // placed.
                if (pTouchAreaLocalX <= 100) return true;
                if (gameState != GameState.PLAYER_PLACING_BET) return true;

                // Everything is ok, remove the chips
                if (pSceneTouchEvent.isActionUp()) {

                    // On release, a non-zero bet is set to 0 and that 0 is saved as the current
                    // bet. Clearing an already empty bet only plays the empty-chip sound.
                    if (betText.getValue() != 0) {
                        betText.setValue(0);
                        resetBetTextPosition(0f);
                        if (Preferences.soundToggle) {
                            chipRemovingSound.play();
                        }

                        Preferences.currentBet = betText.getValue();
                        Preferences.savePreference(Preferences.CURRENT_BET);
                    } else {
                        if (Preferences.soundToggle) {
                            chipEmptySound.play();
                        }
                    }
                }
                return true;
            }
        };

        spBgBetValueSprite.setCullingEnabled(true);
        this.attachChild(spBgBetValueSprite);
        registerTouchArea(spBgBetValueSprite);

        // betString only sets the initial horizontal position. It is "0" when the balance is under
        // MIN_BET, while the text itself still starts at the saved current bet.
        String betString = balanceText.getValue() < GameScene.MIN_BET ? "0" : String.valueOf(Preferences.currentBet);
        // Places the text inside the panel, using the spare height (panel height minus line
        // height) divided by 1.5 as the top offset.
        int betTextMarginTop = (int) (spBgBetValueSprite.getY() + (spBgBetValueSprite.getHeight() - betValueFont.getLineHeight()) / 1.5f);
        int betTextMarginLeft = (BlackJack.self.cameraWidth - betValueFont.getStringWidth(betString)) / 2;
        betTextMarginLeft -= 10; // Keep the gem always at the center of the dialog
        betText = new CurrencyText(0, 0, betValueFont, "0123456789", Preferences.currentBet, false);
        betText.setPosition(betTextMarginLeft, betTextMarginTop);
        betText.setCullingEnabled(true);
        this.attachChild(betText);
    }

    private void setUpBgBottomMenu() {
        // Bottom bar sits flush with the bottom edge of the camera.
        int bgGameBottomMenuMarginTop = BlackJack.self.cameraHeight - bgGameBottomMenuTextureRegion.getHeight();

        spBgGameBottomMenu = new Sprite(0, bgGameBottomMenuMarginTop, bgGameBottomMenuTextureRegion);
        spBgGameBottomMenu.setCullingEnabled(true);
        this.attachChild(spBgGameBottomMenu);
    }

    private void setUpCardCountOfDealerAndPlayer() {
        // Initialize and place the card counts
        int dealerCountMarginTop = (int) (balanceText.getY() + betText.getHeight() * 2);

        dealerCount = new NumberText(0, dealerCountMarginTop, dealerCountFont, "1234567890", 0);
        dealerCount.setPosition((BlackJack.self.cameraWidth - dealerCount.getWidth()) / 2, dealerCount.getY());
        dealerCount.setCullingEnabled(true);
        attachChild(dealerCount);

        int playerCountMarginTop = dealerCountMarginTop + cardsTextureRegion[0].getHeight() + (2 * playerCountFont.getLineHeight());
        // Both player counters start at the same centred spot; playNextHand and
        // calculateResultAfterSplit later slide them apart.
        playerCount = new NumberText[2];
        for (int i = 0; i < 2; i++) {
            playerCount[i] = new NumberText(0, playerCountMarginTop, playerCountFont, "1234567890", 0);
            playerCount[i].setPosition((BlackJack.self.cameraWidth - playerCount[i].getWidth()) / 2, playerCount[i].getY());
            playerCount[i].setCullingEnabled(true);
            attachChild(playerCount[i]);
        }
    }

    private void setUpChips() {
        // Chips are centred vertically in the bottom bar and laid out left to right with 10-pixel
        // gaps, worth 5, 10 and 50.
        int chipMarginTop = (int) (spBgGameBottomMenu.getY() +
                ((spBgGameBottomMenu.getHeight() - chipsTextureRegion[0].getHeight()) / 2));
        int chipMarginGap = 10;

        chips = new ChipSprite[3];

        chips[0] = new ChipSprite(this, chipMarginGap, chipMarginTop, chipsTextureRegion[0], 5);
        chips[1] = new ChipSprite(this, chipMarginGap + (chips[0].getX() + chips[0].getWidth()), chipMarginTop, chipsTextureRegion[1], 10);
        chips[2] = new ChipSprite(this, chipMarginGap + (chips[1].getX() + chips[1].getWidth()), chipMarginTop, chipsTextureRegion[2], 50);

        // Chips start hidden and without touch areas; showChipButtons registers them when betting
        // opens.
        for (int i = 0; i < 3; i++) {
            chips[i].setCullingEnabled(true);
            chips[i].setVisible(false);
            this.attachChild(chips[i]);
        }
    }

    private void setUpPlayButtons() {
        // showPlayButton indexes this array by GameButton ID, so each slot's index must match the
        // ID given to its ButtonSprite, from DEAL at 0 to SURRENDER at 5.
        buttons = new ButtonSprite[playButtonsTextureRegion.length];

        int buttonMarginTop = (int) (spBgGameBottomMenu.getY() +
                ((spBgGameBottomMenu.getHeight() - playButtonsTextureRegion[0].getHeight()) / 2));
        buttonMarginTop += 5;

        // DEAL sits on the right of the bottom bar, 10 pixels from the edge, in the space the hit,
        // stand, double and split buttons use during play.
        int buttonDealMarginLeft = BlackJack.self.cameraWidth - playButtonsTextureRegion[0].getWidth() - 10;
        buttons[0] = new ButtonSprite(this, buttonDealMarginLeft, buttonMarginTop, playButtonsTextureRegion[0], GameButton.DEAL);

        // Spreads four buttons across the width. For example, a 480-pixel camera and 96-pixel
        // tiles give (480 - 384) / 4 = 24, so hit starts at 24 and each next button starts 24
        // pixels after the previous one ends.
        int buttonGap = (BlackJack.self.cameraWidth - (playButtonsTextureRegion[0].getTileWidth() * 4)) / 4;
        buttons[1] = new ButtonSprite(this, buttonGap, buttonMarginTop, playButtonsTextureRegion[1], GameButton.HIT);
        int buttonStayMarginLeft = (int) (buttons[1].getX() + buttons[1].getWidth() + buttonGap);
        buttons[2] = new ButtonSprite(this, buttonStayMarginLeft, buttonMarginTop, playButtonsTextureRegion[2], GameButton.STAND);
        int buttonDoubleMarginLeft = (int) (buttons[2].getX() + buttons[2].getWidth() + buttonGap);
        buttons[3] = new ButtonSprite(this, buttonDoubleMarginLeft, buttonMarginTop, playButtonsTextureRegion[3], GameButton.DOUBLE);
        int buttonSplitMarginLeft = (int) (buttons[3].getX() + buttons[3].getWidth() + buttonGap);
        buttons[4] = new ButtonSprite(this, buttonSplitMarginLeft, buttonMarginTop, playButtonsTextureRegion[4], GameButton.SPLIT);

        // Surrender sits at the left, above the bottom bar with a 20-pixel gap.
        int buttonSurrenderMarginTop = (int) (spBgGameBottomMenu.getY() - (playButtonsTextureRegion[5].getHeight() + 20));
        buttons[5] = new ButtonSprite(this, 20, buttonSurrenderMarginTop, playButtonsTextureRegion[5], GameButton.SURRENDER);

        // DEAL starts hidden and without a touch area. The other buttons start visible and
        // registered, and the constructor's startBettingPhase then hides and unregisters them
        // through showPlayButton.
        buttons[0].setCullingEnabled(true);
        buttons[0].setVisible(false);

        this.attachChild(buttons[0]);
        for (int i = 1; i < buttons.length; i++) {
            buttons[i].setCullingEnabled(true);

            this.attachChild(buttons[i]);
            registerTouchArea(buttons[i]);
        }
    }

    private void setUpBtnHintAndMessage() {
        // Hint button sits above the bottom bar at the right, 20 pixels from both.
        int btnHintMarginTop = (int) (spBgGameBottomMenu.getY() - btnHintTextureRegion.getHeight() - 20);
        int btnHintMarginLeft = BlackJack.self.cameraWidth - btnHintTextureRegion.getWidth() - 20;

        spBtnHint = new Sprite(btnHintMarginLeft, btnHintMarginTop, btnHintTextureRegion) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
                                         float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Acts on release; showMessageHint itself ignores touches outside
                // WAITING_USER_ACTION.
                if (pSceneTouchEvent.isActionUp()) {
                    showMessageHint();
                }

                return true;
            }
        };

        // Goes through changeBtnHintVisibleStatus, which changes visibility only while advice is
        // switched on; with advice off, the sprite keeps its default visibility.
        changeBtnHintVisibleStatus(false);
        spBtnHint.setCullingEnabled(true);
        this.attachChild(spBtnHint);
        registerTouchArea(spBtnHint);

        // Its tile is chosen from the advice code in showMessageHint.
        messageHint = new TiledSprite(3, 60, messageHintTextureRegion);
        messageHint.setCullingEnabled(true);
        messageHint.setVisible(false);
        this.attachChild(messageHint);
    }

    private void setUpGameMessage() {
        // Its tile is chosen from gameResult in finishRound.
        gameResultMessage = new TiledSprite(0, 207, gameResultTextureRegion);
        gameResultMessage.setCullingEnabled(true);
        gameResultMessage.setVisible(false);
        this.attachChild(gameResultMessage);
    }

    public int getGameState() {
        return gameState;
    }

    public void setGameState(int state) {
        gameState = state;
    }

    public void setGameResult(int result) {
        gameResult = result;
    }

    public int getButtonPressed() {
        return buttonPressed;
    }

    public Player getPlayer() {
        return player;
    }

    public NumberText getDealerCount() {
        return dealerCount;
    }

    public NumberText[] getPlayerCount() {
        return playerCount;
    }

    public Point getDeckPosition() {
        return deckPosition;
    }

    /**
     * Pauses the dealer and player, stops the four sounds, and unregisters the balance receiver
     * that onResume registers.
     */
    public void onPause() {
        dealer.onPause();
        player.onPause();

        // Stop sounds
        chipEmptySound.stop();
        cardDealingSound.stop();
        btnBuyingSound.stop();
        chipRemovingSound.stop();


        if (balanceTextChangedBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).unregisterReceiver(balanceTextChangedBroadcastReceiver);
    }

    /**
     * Resuming rebuilds the round from saved state: a fresh shoe, emptied hands, and bet and
     * balance reloaded from Preferences before betting restarts. A round interrupted by a pause is
     * abandoned rather than continued.
     */
    public void onResume() {
        if (balanceTextChangedBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(BlackJack.self.getApplicationContext()).registerReceiver((balanceTextChangedBroadcastReceiver), new IntentFilter(X2Helper.UPDATE_USER_BALANCE));
        }

        Preferences.loadSettings();
        Preferences.loadStatistics();
        Preferences.loadCurGem();

        // Recreate the shoe
        shoe = new Shoe();
        shoe.init(Preferences.numberOfDecks);

        dealer.resetHand();
        player.resetHand();

        // A player who resumes with no gems gets 10; addAdditionalChips updates both the displayed
        // balance and the stored count.
        if (Preferences.curNumGem == 0) {
            SceneManager.getGameScene().addAdditionalChips(10);
        }

        betText.setValue(Preferences.currentBet);
        balanceText.setValue(Preferences.curNumGem);

        startBettingPhase();


        // For Interstitial Ad
        BlackJack.self.showInterstitialAdAndGoToMenuScene(AdSdkConstant.REVMOB);

        // For Videos ADs

        AdVideoFactory.showAdBuddizInterstitialAds();
    }

    /**
     * Registration follows visibility, and the isVisible check keeps a chip from being registered
     * twice when betting restarts.
     */
    public void showChipButtons() {
        // Allow choosing the bet
        for (int i = 0; i < 3; i++) {
            if (!chips[i].isVisible()) {
                chips[i].setVisible(true);
                registerTouchArea(chips[i]);
            }
        }

        // The hint is hidden while bets are placed.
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
     * A button's touch area is registered only while it is visible, and the visibility checks make
     * repeated calls harmless. Showing any button except DEAL shows the hint button, and hiding
     * any button hides it, so a loop that hides several buttons leaves the hint hidden.
     */
    public void showPlayButton(int buttonID, boolean visible) {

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

    /**
     * With advice off, the call leaves the hint sprite as it is.
     */
    private void changeBtnHintVisibleStatus(boolean status) {
        if (Preferences.adviceToggle) {
            spBtnHint.setVisible(status);
        }
    }

    /**
     * Centres with fixed 480 and 240 rather than cameraWidth. With split hands, only
     * playerCount[0] is updated, and it shows the hand at player.currentHand.
     */
    public void updateCounters() {
        // Update dealer counter
        dealerCount.setValue(dealer.getHandValue());
        dealerCount.setPosition((480 - dealerCount.getWidth()) / 2, dealerCount.getY());

        if (player.getNumberOfHands() == 1) {

            playerCount[0].setValue(player.getHandValue(0));
            playerCount[0].setPosition(240 - playerCount[0].getWidth() / 2, playerCount[0].getY());
        } else {
            playerCount[0].setValue(player.getHandValue(player.currentHand));
            playerCount[0].setPosition(240 - playerCount[0].getWidth() / 2, playerCount[0].getY());
        }
    }

    /**
     * Both limits are checked on the sum. For example, a bet of 495 plus a 10 chip is 505, above
     * MAX_BET, and a bet of 25 plus 10 against a balance of 30 is also refused; both refusals play
     * the empty-chip sound. Accepted bets are saved at once.
     */
    public void increaseBet(int valueToAdd) {
        if (gameState != GameState.PLAYER_PLACING_BET) return;

        if ((betText.getValue() + valueToAdd <= GameScene.MAX_BET) && (balanceText.getValue() >= betText.getValue() + valueToAdd)) {
            betText.addValue(valueToAdd);
            this.resetBetTextPosition(betText.getValue());

            if (Preferences.soundToggle)
                btnBuyingSound.play();

            Preferences.currentBet = betText.getValue();
            Preferences.savePreference(Preferences.CURRENT_BET);
        } else {
            if (Preferences.soundToggle)
                chipEmptySound.play();
        }
    }

    /**
     * Each deal draws the next card from the shared shoe.
     */
    public void dealToDealer() {
        dealer.dealNewCard(shoe.dealCard());
    }

    public void dealToPlayer() {
        player.dealNewCard(shoe.dealCard());
    }

    /**
     * Resets the three phase fields and lets the shoe reshuffle before bets open. Chips and DEAL
     * are then shown and every other button is hidden. Counters and the result message are hidden,
     * and the bet is clamped to the balance before both texts are re-centred.
     */
    public void startBettingPhase() {
        X2Logger.e(TAG, "startBettingPhase");

        // Set the phase
        gameState = GameState.PLAYER_PLACING_BET;
        gameResult = GameResult.STILL_PLAYING;
        buttonPressed = GameButton.NONE;

        // Check shoe
        shoe.shuffleDeckIfNeeded();

        // Show bet buttons
        showChipButtons();

        showPlayButton(GameButton.DEAL, true);
        for (int i = 1; i < buttons.length; i++) {
            showPlayButton(i, false);
        }

        // Hide card counts
        dealerCount.setVisible(false);
        playerCount[0].setVisible(false);
        playerCount[1].setVisible(false);

        gameResultMessage.setVisible(false);

        checkBalanceEnoughAndSetBetText();

        resetBetTextPosition(betText.getValue());
        resetBalanceTextPosition(balanceText.getValue());
    }

    /**
     * Halves the bet when the last button was DOUBLE, reversing the doubling done in
     * onPlayButtonPressed; for example, 40 becomes 20.
     */
    private void checkDidDouble() {
        if (buttonPressed == GameButton.DOUBLE) {
            betText.setValue(betText.getValue() / 2);
        }
    }

    /**
     * Only a bet that reaches the balance is changed. A bet of 50 against a balance of 30 drops to
     * 30. A bet at or under MIN_BET is cleared instead, so a bet of 5 against a balance of 5
     * becomes 0.
     */
    private void checkBalanceEnoughAndSetBetText() {
        if (betText.getValue() >= balanceText.getValue()) {
            if (betText.getValue() <= GameScene.MIN_BET) {
                betText.setValue(0);
            } else {
                betText.setValue(balanceText.getValue());
            }
        }
    }

    /**
     * Hides DEAL and the chips so the bet can't change mid-round, then deals just the player's
     * first card.
     */
    public void startDealingPhase() {
        X2Logger.e(TAG, "startDealingPhase");

        // Hide bet buttons
        showPlayButton(GameButton.DEAL, false);

        hideChipButtons();

        // Deal cards for the player
        dealToPlayer();
    }

    /**
     * Double and split are offered only when the balance covers twice the bet; for example, a bet
     * of 20 needs a balance of 40. Both checks look at hand 0 only. checkBlackJack runs last so it
     * can end the round at once or move the state to WAITING_USER_ACTION.
     */
    public void startPlayingPhase() {
        X2Logger.e(TAG, "startPlayingPhase");
        // Reset the variable
        buttonPressed = GameButton.NONE;

        // Show hit and stay buttons
        showPlayButton(GameButton.HIT, true);
        showPlayButton(GameButton.STAND, true);

        // Maybe enable double down
        if (player.canDouble(0) && (balanceText.getValue() >= betText.getValue() * 2)) {
            showPlayButton(GameButton.DOUBLE, true);
        }

        // Maybe enable split
        if (player.canSplit(0) && balanceText.getValue() >= betText.getValue() * 2) {
            showPlayButton(GameButton.SPLIT, true);
        }

        // Maybe enable surrender
        if (player.canSurrender()) {
            showPlayButton(GameButton.SURRENDER, true);
        }

        // Show counters
        dealerCount.setVisible(true);
        playerCount[0].setVisible(true);
        updateCounters();

        // Check if the player has blackjack
        checkBlackJack();
    }

    public void finishRound() {
        X2Logger.e(TAG, "finishRound");

        // The result shows and the payout runs only when a result was set. The 50 ms timer runs
        // the work on the update thread, not the caller's thread. State 5 is what lets
        // startNextRound's delayed reset run.
        if (gameResult != GameResult.STILL_PLAYING) {
            // Set the phase for scene transition
            gameState = GameState.ROUND_FINISHED;

            // Each call makes its own Timer whose thread only forwards the work. On the update
            // thread the message is raised to z 110, above the hint's 90. sendResultPointToServer
            // moves the chips before addRoundEarnings reads the updated balance into the
            // statistics.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Shown and settled on the update thread
                    BlackJack.self.runOnUpdateThread(new Runnable() {
                        @Override
                        public void run() {
                            // Display the result of the round
                            gameResultMessage.setCurrentTileIndex(gameResult);
                            gameResultMessage.setVisible(true);
                            gameResultMessage.setZIndex(110);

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
     * The reset runs 3 seconds later on the timer's thread, and only if the state is still
     * ROUND_FINISHED. If finishRound saw STILL_PLAYING and left the state alone, no new round
     * starts from here.
     */
    public void startNextRound() {
        X2Logger.e(TAG, "startNextRound");

        // Begin a new round
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (gameState == GameState.ROUND_FINISHED) {
                    // Reset dealer's and player's hands
                    dealer.resetHand();
                    player.resetHand();

                    // Betting starts on the update thread, after the hands are cleared there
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

    public void onPlayButtonPressed(int button) {
        X2Logger.e(TAG, "onPlayButtonPressed");

        if (buttonPressed == GameButton.FACEBOOK) {}
        buttonPressed = button;
        // The nested conditions let through only DEAL during PLAYER_PLACING_BET, or any other
        // button during WAITING_USER_ACTION; everything else returns. buttonPressed has already
        // been overwritten by then.
        if (buttonPressed != GameButton.DEAL || gameState != GameState.PLAYER_PLACING_BET)
            if (buttonPressed == GameButton.DEAL || gameState != GameState.WAITING_USER_ACTION)
                return;

        if (buttonPressed == GameButton.DEAL) {
            // A low balance with an empty bet opens the add-gem dialog, but dealing still needs a
            // bet within MIN_BET and MAX_BET, so a bet of 0 never deals.
            if (balanceText.getValue() <= GameScene.MIN_BET && betText.getValue() == 0) {
                BlackJack.self.showAddGemDialog();
            }

            if (betText.getValue() >= GameScene.MIN_BET && betText.getValue() <= GameScene.MAX_BET) {
                startDealingPhase();
            }
        } else if (buttonPressed == GameButton.HIT) // Hit
        {
            // Hide hit, stay, double and split buttons
            for (int i = 1; i < buttons.length; i++) {
                showPlayButton(i, false);
            }

            // Deal a new card to the player
            dealToPlayer();
        } else if (buttonPressed == GameButton.STAND) // Stay
        {
            // Hide hit, stay, double and split buttons
            for (int i = 1; i < buttons.length; i++) {
                showPlayButton(i, false);
            }

            // Has the player finished all his hands?
            // Yes - play the dealer
            // No - play next hand
            if (!player.isLastHand()) {
                playNextHand();
            } else {
                dealer.playTurn(false);
            }
        } else if (buttonPressed == GameButton.DOUBLE) // Double down
        {
            // Do not allow playing if player doesn't have enough tokens
            if (balanceText.getValue() >= betText.getValue() * 2) {
                // Hide hit, stay, double and split buttons
                for (int i = 1; i < buttons.length; i++) {
                    showPlayButton(i, false);
                }

                // Double the bet and show the new bet
                betText.addValue(betText.getValue());
                resetBetTextPosition(betText.getValue());
                resetBalanceTextPosition(balanceText.getValue());
                // Deal a new card to the player
                dealToPlayer();
            }
        } else if (buttonPressed == GameButton.SPLIT) // Split
        {
            // Hide hit, stay, double and split buttons
            for (int i = 1; i < buttons.length; i++) {
                showPlayButton(i, false);
            }

            // Player has pressed the Split button
            onSplit();
        } else if (buttonPressed == GameButton.SURRENDER) // Surrender
        {
            // Player has pressed the Surrender button
            onSurrender();
        }
    }

    public void onSplit() {
        X2Logger.e(TAG, "onSplit");

        // The counter shows the first card's value before the hand splits; for a pair of 8s it
        // reads 8.
        playerCount[0].setValue(player.getHand(0).get(0).getValue());
        playerCount[0].setPosition(240 - playerCount[0].getWidth() / 2, playerCount[0].getY());

        // Split the hand
        player.splitHand();
    }

    /**
     * Surrender settles at once without setting gameResult or calling finishRound.
     * sendResultPointToServer takes half the bet, so a bet of 20 costs 10. The win, loss and push
     * counters are not touched, and betting reopens after 200 ms.
     */
    public void onSurrender() {
        X2Logger.e(TAG, "onSurrender");

        resetBalanceTextPosition(balanceText.getValue());

        // Player loses half of his bet
        sendResultPointToServer(GameResult.SURRENDER);
        // a surrender updates no other statistic, so its profit is saved here
        Preferences.savePreference(Preferences.TOTAL_PROFIT);

        for (int i = 1; i < buttons.length; i++) {
            showPlayButton(i, false);
        }

        dealer.resetHand();
        player.resetHand();

        // Begin a new round
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Betting starts on the update thread
                BlackJack.self.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        startBettingPhase();
                    }
                });
            }
        }, 200);
    }

    public void checkBlackJack() {
        X2Logger.e(TAG, "checkBlackJack");

        // Only a single hand is checked; with more hands the state is left unchanged.
        if (player.getNumberOfHands() == 1) {
            if (!player.hasBlackJack(0) && !dealer.hasBlackJack()) {
                // round can continue
                gameState = GameState.WAITING_USER_ACTION;
            } else // end round with the following result:
            {
                // Hide hit, stay, double and split buttons
                for (int i = 1; i < buttons.length; i++) {
                    showPlayButton(i, false);
                }

                // Is it a Push?
                if (player.hasBlackJack(0) && dealer.hasBlackJack()) {
                    gameResult = GameResult.PUSH;
                } // Is it a Dealer Blackjack?
                else if (dealer.hasBlackJack()) {
                    gameResult = GameResult.DEALER_GOT_BLACKJACK;
                } // Is it a Player Blackjack?
                else if (player.hasBlackJack(0)) {
                    gameResult = GameResult.PLAYER_GOT_BLACKJACK;
                }

                // Flip over the face-down card in the dealer's hand
                dealer.playTurn(false);

                finishRound();
                startNextRound();
            }
        }
    }

    public void checkPlayerBusted() {
        X2Logger.e(TAG, "checkPlayerBusted");

        // The hand being checked is player.currentHand, which with split hands may be the second
        // one.
        if (player.isBusted(player.currentHand)) {
            if (player.getNumberOfHands() == 1) {
                // Player busted
                gameResult = GameResult.PLAYER_BUSTED;

                // Flip the face-down card
                dealer.playTurn(true);
                // Finish the round
                finishRound();

                // Start a new round
                startNextRound();

            } else {
                // Is this the last hand?
                if (player.isLastHand() && player.isBusted(0)) {
                    // Calculate the result after the split
                    calculateResultAfterSplit();
                } else if (player.isLastHand()) {
                    // The other hand still stands: the dealer plays as after a stay
                    onPlayButtonPressed(GameButton.STAND);
                } else {
                    playNextHand();
                }
            }
        } else {
            if (player.getNumberOfHands() == 1) {
                // After a double down the hand takes no more cards, so the dealer plays instead of
                // hit and stand being shown again.
                if (buttonPressed == GameButton.DOUBLE) // Double down
                {
                    // Play dealer's turn
                    dealer.playTurn(false);
                } else {
                    // Display the hit and stay buttons
                    showPlayButton(GameButton.HIT, true);
                    showPlayButton(GameButton.STAND, true);
                }
            } else {
                // Display the hit and stay buttons
                showPlayButton(GameButton.HIT, true);
                showPlayButton(GameButton.STAND, true);
            }
        }

        // playerCount[0] is shown again after every branch, including after playNextHand hid it.
        playerCount[0].setVisible(true);
    }

    /**
     * Negative values subtract; settlement uses this for losses. Each call changes both the
     * displayed balance and Preferences.curNumGem and saves the count.
     */
    public void addAdditionalChips(int value) {
        X2Logger.e(TAG, "addAdditionalChips");

        balanceText.addValue(value);
        resetBalanceTextPosition(balanceText.getValue());

        // Add chips and save the count
        Preferences.curNumGem += value;
        Preferences.saveCurGem();
    }

    /**
     * For an earlier split hand the result is only stored; only the call for the last hand
     * finishes the round and schedules the next one.
     */
    public void calculateResult() {
        X2Logger.e(TAG, "calculateResult");
        // Calculate the result of the current hand
        setGameResult(getHandResult(player.currentHand));

        if (player.isLastHand()) {
            finishRound();
            startNextRound();
        }
    }

    public void calculateResultAfterSplit() {
        X2Logger.e(TAG, "calculateResultAfterSplit");

        // Flip the face-down card, if both hands busted before the dealer played
        dealer.revealCard();

        // Hand 1 is settled first, as a single hand of the same bet
        gameResult = getHandResult(1);
        finishRound();

        // After 3 seconds the message is hidden, play returns to the previous hand and that hand
        // is settled. After another 200 ms the two counters slide to the centre (240) and to the
        // right (420).
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // This task runs on the timer's thread rather than through runOnUpdateThread;
                // finishRound's own 50 ms timer still moves the display and settlement onto the
                // update thread. The second finishRound settles hand 0 after hand 1's message, and
                // the next round is scheduled only from here.
                gameResultMessage.setVisible(false);
                player.returnToPreviousHand();
                gameResult = getHandResult(0);
                finishRound();
                startNextRound();

                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        MoveXModifier countMoveModifier = new MoveXModifier(0.6f, playerCount[1].getX(), 240 - playerCount[1].getWidth() / 2);
                        countMoveModifier.setRemoveWhenFinished(true);
                        playerCount[1].registerEntityModifier(countMoveModifier);

                        MoveXModifier count2MoveModifier = new MoveXModifier(0.6f, playerCount[0].getX(), 420 - playerCount[1].getWidth() / 2);
                        count2MoveModifier.setRemoveWhenFinished(true);
                        playerCount[0].registerEntityModifier(count2MoveModifier);
                    }
                }, 200);
            }
        }, 3000);
    }

    /**
     * The checks run in order, so a player bust loses even if the dealer also busts: 22 against 23
     * gives PLAYER_BUSTED. 20 against 18 wins, and 19 against 19 is a push.
     */
    public int getHandResult(int hand) {
        if (player.isBusted(hand)) {
            return GameResult.PLAYER_BUSTED; // busted
        } else if (dealer.isBusted()) {
            return GameResult.DEALER_BUSTED; // dealer busted
        } else if (player.getHandValue(hand) > dealer.getHandValue()) {
            return GameResult.PLAYER_WON; // player won
        } else if (player.getHandValue(hand) < dealer.getHandValue()) {
            return GameResult.DEALER_WON; // dealer won
        } else {
            return GameResult.PUSH; // push
        }
    }

    /**
     * Moves the finished hand's count aside: its value and position are copied into
     * playerCount[1], playerCount[0] is hidden, and after 200 ms the copy slides until it is
     * centred on x = 50.
     */
    public void playNextHand() {
        X2Logger.e(TAG, "playNextHand");

        player.playNextHand();

        playerCount[1].setValue(playerCount[0].getValue());

        playerCount[1].setPosition(playerCount[0]);
        playerCount[1].setVisible(true);
        playerCount[0].setVisible(false);

        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                MoveXModifier countMoveModifier = new MoveXModifier(0.6f, playerCount[1].getX(), 50 - playerCount[1].getWidth() / 2);
                countMoveModifier.setRemoveWhenFinished(true);
                playerCount[1].registerEntityModifier(countMoveModifier);
            }
        }, 200);
    }

    /**
     * Only the statistics are updated here; the chips were already moved by
     * sendResultPointToServer just before this call.
     */
    public void addRoundEarnings() {
        X2Logger.e(TAG, "addRoundEarnings");

        updateStatistics();
    }

    /**
     * Chooses one of three tables by the current hand's shape, always comparing with the dealer's
     * card at index 0.
     */
    public int getAdvice() {
        int advice;
        // ##### Pair hand #####
        if (player.canSplit(player.currentHand)) {
            int playerCard = player.getHand(player.currentHand).get(0).getValue();
            int dealerCard = dealer.getCardValue(0);

            advice = Strategy.getPairHandAdvice(playerCard, dealerCard);
        } // ##### Useable ace #####
        else if (player.hasUseableAce(player.currentHand)) {
            // For a soft hand, the table gets the total minus the ace counted as 11; for example,
            // ace plus 6 is 17, which becomes 6.
            int playerCard = player.getHandValue(player.currentHand) - 11;
            int dealerCard = dealer.getCardValue(0);

            advice = Strategy.getSoftHandAdvice(playerCard, dealerCard);
        } // ##### Hard hand #####
        else {
            int playerCard = player.getHandValue(player.currentHand);
            int dealerCard = dealer.getCardValue(0);

            // Split the advice for Surrender. Is the Surrender option available?
            advice = Strategy.getHardHandAdvice(playerCard, dealerCard);
            // Advice code 4 stands only when the hand has exactly two cards; otherwise it becomes
            // 1 for 16 against 10 and 0 for every other hand.
            if (advice == 4 && player.getCardCount(player.currentHand) != 2) {
                // Can't Surrender now
                // 16 vs. 10 = HIT
                if (playerCard == 16 && dealerCard == 10)
                    advice = 1;
                else
                    advice = 0;
            }
        }

        return advice;
    }

    public void showMessageHint() {
        // Advice is shown only while the player can act, and an advice of -1 leaves the hint
        // hidden.
        if (gameState != GameState.WAITING_USER_ACTION) return;

        int advice = getAdvice();
        if (advice == -1) return;

        messageHint.setCurrentTileIndex(advice);
        messageHint.setVisible(true);
        // z 90 keeps the hint under the round result message, which uses 110.
        messageHint.setZIndex(90);
        sortChildren();

        // Hides the hint after 2 seconds, from the timer's thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                messageHint.setVisible(false);
            }
        }, 2000);
    }

    /**
     * Reads the widgets after settlement has changed the balance. The saved bet becomes 0 when the
     * balance is 0, so the next round opens with an empty bet. totalBet grows by the bet as shown,
     * which includes any doubling. SURRENDER and STILL_PLAYING fall to the default case and count
     * nothing.
     */
    public void updateStatistics() {
        X2Logger.e(TAG, "updateStatistics");

        // Player's current bet
        Preferences.currentBet = balanceText.getValue() == 0 ? 0 : betText.getValue();

        // Total
        Preferences.totalBet += betText.getValue();

        // Maximal tokens
        Preferences.curNumGem = balanceText.getValue();
        if (Preferences.maximalBalance < Preferences.curNumGem) {
            Preferences.maximalBalance = Preferences.curNumGem;
        }

        this.resetBetTextPosition(Preferences.currentBet);

        // Games won, lost and pushed
        switch (gameResult) {
            case GameResult.PLAYER_WON:
                Preferences.gamesWon++;
                break;
            case GameResult.DEALER_WON:
                Preferences.gamesLost++;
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
            case GameResult.DEALER_GOT_BLACKJACK:
                Preferences.gamesLost++;
                Preferences.dealerBlackjacks++;
                break;
            case GameResult.PUSH:
                Preferences.gamesPushed++;
                break;
            default:
                break;
        }

        // Save the statistics
        Preferences.saveStatistics();
    }

    /**
     * Centres by the rendered width of String.valueOf(betValue). It does not apply the 10-pixel
     * left shift used at setup, so the bet text moves off that offset after its first reposition.
     */
    private void resetBetTextPosition(float betValue) {
        int betTextMarginLeft = (BlackJack.self.cameraWidth - betValueFont.getStringWidth(String.valueOf(betValue))) / 2;
        betText.setPosition(betTextMarginLeft, betText.getY());
    }

    private void resetBalanceTextPosition(float balanceValue) {
        int balanceTextMarginLeft = (BlackJack.self.cameraWidth - balanceValueFont.getStringWidth(String.valueOf(balanceValue))) / 2;
        balanceTextMarginLeft += 10; // Keep the gem always at the center of the dialog
        balanceText.setPosition(balanceTextMarginLeft, balanceText.getY());
    }

    /**
     * Settles the round locally: the result becomes a sign and an amount, applied through
     * addAdditionalChips and totalProfit, and nothing here sends data over a network. The amount
     * comes from betText, so a doubled bet counts in full. With a bet of 10, a win gives 10, a
     * player blackjack gives 20 and a surrender costs 5.
     */
    private void sendResultPointToServer(int gameResult) {
        X2Logger.e(TAG, "sendResultPointToServer");

        String resultMessage = null;
        String arithmeticOperation = null;
        String resultPoint = null;

        switch (gameResult) {
            // Player has won
            case GameResult.PLAYER_WON:
                resultMessage = "PLAYER_WON";
                arithmeticOperation = "+";
                resultPoint = String.valueOf(betText.getValue());
                break;

            // Dealer has won
            case GameResult.DEALER_WON:
                resultMessage = "DEALER_WON";
                arithmeticOperation = "-";
                resultPoint = String.valueOf(betText.getValue());
                break;

            // Player busted
            case GameResult.PLAYER_BUSTED:
                resultMessage = "PLAYER_BUSTED";
                arithmeticOperation = "-";
                resultPoint = String.valueOf(betText.getValue());
                break;

            // Dealer busted
            case GameResult.DEALER_BUSTED:
                resultMessage = "DEALER_BUSTED";
                arithmeticOperation = "+";
                resultPoint = String.valueOf(betText.getValue());
                break;

            // Player blackjack
            case GameResult.PLAYER_GOT_BLACKJACK:
                resultMessage = "PLAYER_GOT_BLACKJACK";
                arithmeticOperation = "+";
                resultPoint = String.valueOf(betText.getValue() * 2);
                break;

            // Dealer blackjack
            case GameResult.DEALER_GOT_BLACKJACK:
                resultMessage = "DEALER_GOT_BLACKJACK";
                arithmeticOperation = "-";
                resultPoint = String.valueOf(betText.getValue());
                break;

            // Push
            case GameResult.PUSH:
                resultMessage = "PUSH";
                resultPoint = "0";
                break;

            // Surrender
            case GameResult.SURRENDER:
                resultMessage = "SURRENDER";
                arithmeticOperation = "-";
                resultPoint = String.valueOf(betText.getValue() / 2);
                break;

            // Default
            default:
                break;
        }

        X2Logger.e(TAG, "resultMessage " + resultMessage + " arithmeticOperation " + arithmeticOperation + " resultPoint " + resultPoint);

        // A push leaves arithmeticOperation unset, so skipping it keeps equalsIgnoreCase from
        // running on null and leaves balance and profit unchanged.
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
