package com.gardazo.chicablackjack.game.core;

import com.gardazo.chicablackjack.game.BlackJack;
import com.gardazo.chicablackjack.game.Preferences;
import com.gardazo.chicablackjack.game.Resources;
import com.gardazo.chicablackjack.game.constants.GameButton;
import com.gardazo.chicablackjack.game.constants.GameState;
import com.gardazo.chicablackjack.game.screens.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Dealer {

	private GameScene scene;
	private Sprite cardBack;
	private Hand hand;
	private ArrayList<Sprite> cards;	
	private MoveModifier cardBackModifier;
	
	public Dealer(GameScene pScene) {
		scene = pScene;
		hand = new Hand();
		cards = new ArrayList<Sprite>();
		// One shared card-back sprite is animated for each deal and hidden once the face sprite
		// takes its place.
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		cardBack.setVisible(false);
		scene.attachChild(cardBack);
	}
	
	/**
	 * Called when application is paused
	 * Unregisters the card back modifier and resets hand
	 */
	public void onPause() {
		// The modifier is removed before the hand is cleared so that a pending finish callback
		// does not act on a reset hand.
		cardBack.unregisterEntityModifier(cardBackModifier);
		resetHand();
	}
	
	/**
	 * Gets the value of the card on the specified index
	 * @param pIndex the index of the card (1st card index is 0)
	 * @return the value of the card on the specified index
	 */
	public int getCardValue(int pIndex) {
		return hand.get(pIndex).getValue();
	}
	
	/**
	 * Gets the (best) value of the dealer's hand
	 * @return the (best) value of the dealer's hand
	 */
	public int getHandValue() {
		return hand.getBestValue();
	}
	
	/**
	 * Gets the number of cards in the dealer's hand
	 * @return the number of cards in the dealer's hand
	 */
	public int getCardCount() {
		return hand.size();
	}
	
	/**
	 * Checks if the dealer got a BlackJack, ie 2 cards with one being an ace and the other being worth 10 points
	 * @return true if the dealer got a BlackJack, false if not
	 */
	public boolean hasBlackJack() {
		if (hand.size() == 2) {
			// Value 10 covers TEN to KING and value 1 covers only the ace. A concealed second card
			// still counts here.
			if ((hand.get(0).getValue() == 1 && hand.get(1).getValue() == 10) || (hand.get(0).getValue() == 10 && hand.get(1).getValue() == 1))
				return true;
			else
				return false;
		}
		return false;
	}
	
	/**
	 * Checks if the dealer's hand is bust, i.e. total value is greater than 21
	 * @return true if dealer is busted, false if not
	 */
	public boolean isBusted() {
		// Concealed cards are skipped by getBestValue, so before the reveal this checks only the
		// visible cards.
		if (hand.getBestValue() > 21)
			return true;
		else
			return false;
	}
	
	/**
	 * Deals a new card to the dealer
	 */
	public void dealNewCard(final Card pCard) {
		
		// second card is always concealed
		if (hand.size() == 1)
			pCard.concealCard();

		// skip dealing when both split hands of the player are busted
		if (!(scene.getPlayer().getNumberOfHands() == 2 && scene.getPlayer().isBusted(0) && scene.getPlayer().isBusted(1))) {
		
			// The card slides from the deck to x = 180 + 10 per card already held, just below the
			// dealer counter.
			cardBackModifier = new MoveModifier(0.8f, scene.getDeckPosition().x, 180 + hand.size() * 10, scene.getDeckPosition().y, scene.getDealerCount().getY() + scene.getDealerCount().getHeight(), EaseQuartOut.getInstance());
				
			cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {	
					scene.setGameState(GameState.DEALING_TO_DEALER);
					
					// keeps the moving card above other scene children
					cardBack.setZIndex(100);
					scene.sortChildren();
					
					if (Preferences.soundToggle)
						Resources.cardDealingSound.play();
				}
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// A concealed card gets no face sprite here, and revealCard adds it later from
					// the card back's final position.
					if (!pCard.isConcealed()) {
						BlackJack.self.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[pCard.getIndex()]);
								cardFace.setCullingEnabled(true);
								scene.attachChild(cardFace);
								
								cards.add(cardFace);
								cardBack.setVisible(false);
						
								// hand.add has already run by the time this callback fires, so
								// size 1 means the first card, size 2 means the hole card, and
								// size 3 or more means the dealer is drawing.
								if (hand.size() < 2) {
									scene.dealToPlayer();
								} else if (hand.size() == 2) {
									scene.startPlayingPhase();
								} else {
									scene.updateCounters();
									// The dealer stands on any 17, including a soft 17, because
									// getBestValue counts the ace as 11.
									if (getHandValue() < 17)
										scene.dealToDealer();
									else {
										if (scene.getPlayer().getNumberOfHands() == 1)
											scene.calculateResult();
										else
											scene.calculateResultAfterSplit();
									}
								}
							}
						});
					} else {
						if (hand.size() < 2) {
							scene.dealToPlayer();
						} else if (hand.size() == 2) {
							scene.startPlayingPhase();
						}
					}
				}
			});
				
			cardBackModifier.setRemoveWhenFinished(true);
			// The card back starts at the fixed x of 352, not at the deck's x; the modifier moves
			// it from the deck position.
			cardBack.setPosition(352.0f, scene.getDeckPosition().y);
			cardBack.setVisible(true);
			cardBack.registerEntityModifier(cardBackModifier);
				
			// The card is added after the modifier is registered, but before the modifier's
			// callbacks can run, so they see the new size.
			hand.add(pCard);
			
			// Every existing face card shifts 10 pixels left to make room for the new card.
			for (int i = 0; i < cards.size(); i++) {
				MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(i).getX(), cards.get(i).getX() - 10.0f);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(i).registerEntityModifier(moveHandModifier);
			}
		}
	}
	
	/**
	 * Plays out dealer's turn
	 * @param pIsPlayerBusted true if player busted, false otherwise
	 */
	public void playTurn(boolean pIsPlayerBusted) {
		// The turn plays out only while the hole card is still hidden, so calling this a second
		// time does nothing.
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			
			scene.setGameState(GameState.DEALING_TO_DEALER);
								
			if (pIsPlayerBusted) { // if player is busted, don't bother playing the dealer's turn...
				revealCard();
			} else {
								
				// Doubling skips the update-thread post and the STAND check below.
				if (scene.getButtonPressed() == GameButton.DOUBLE) {
					revealCard();
								
					// dealer plays out after player doubles
					if (getHandValue() < 17) {
						scene.dealToDealer();
					} else {
						scene.calculateResult();
					}
				} else {
					BlackJack.self.runOnUpdateThread(new Runnable() {
						public void run() {
							revealCard();
					
							// dealer plays out after player goes to stand
							if (scene.getButtonPressed() == GameButton.STAND) {
								if (getHandValue() < 17) {
									scene.dealToDealer();
								} else {
									if (scene.getPlayer().getNumberOfHands() == 1)
										scene.calculateResult();
									else
										scene.calculateResultAfterSplit();
								}
							}
						}
					});
				}
			}
		}
	} 

	/**
	 * Reveals dealer's second card (initially concealed)
	 */
	public void revealCard() {
		// Only a two-card hand with a hidden second card is revealed, so repeat calls add no
		// duplicate sprite.
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			hand.get(1).revealCard();
	
			Sprite card = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[hand.get(1).getIndex()]);
			card.setCullingEnabled(true);
			cards.add(card);		
			scene.attachChild(card);
					
			cardBack.setVisible(false);
				
			scene.updateCounters();
		}
	}
	
	/**
	 * Resets hand to let dealer start a new round
	 */
	public void resetHand() {
		// Sprites are detached on the update thread because detaching them from another thread
		// while the scene updates is not allowed.
		BlackJack.self.runOnUpdateThread(new Runnable() {
			public void run() {
				cardBack.setVisible(false);
				for (int i = 0; i < cards.size(); i++) {
					scene.detachChild(cards.get(i));
				}
				cards.clear();
				hand.clear();
			}
		});
	}
}
