/*
 * Keeps the dealer's hand and its card sprites on the game scene, and drives the dealer's side of
 * a round by calling back into the scene. dealNewCard slides one shared card-back sprite from the
 * deck and adds the card to the hand; when the slide ends it lays a face sprite over the back
 * unless the card is concealed. The hand size then picks the next step: deal to the player, start
 * the playing phase, or draw again below 17 and then settle the result. playTurn and revealCard
 * turn the second card face up, and resetHand clears sprites and hand on the update thread.
 */
package com.evdeza.blackspade.game.core;

import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.Preferences;
import com.evdeza.blackspade.game.Resources;
import com.evdeza.blackspade.game.constants.GameButton;
import com.evdeza.blackspade.game.constants.GameState;
import com.evdeza.blackspade.game.screens.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Dealer {
	private GameScene scene;
	/**
	 * Held so onPause can unregister a deal animation that is still running.
	 */
	private MoveModifier cardBackModifier;
	/**
	 * Face sprites attached to the scene in deal order; resetHand detaches them all.
	 */
	private ArrayList<Sprite> cards;
	private Sprite cardBack;
	private Hand hand;
	
	public Dealer(GameScene gameScene) {
		scene = gameScene;
		hand = new Hand();
		cards = new ArrayList<Sprite>();
		
		// Texture region 52 is the card back
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		// The card back stays hidden between deals and is reused for every card.
		cardBack.setVisible(false);
		scene.attachChild(cardBack);
	}
	
	public void onPause() {
		cardBack.unregisterEntityModifier(cardBackModifier);
		resetHand();
	}
	
	public int getCardValue(int pIndex) {
		return hand.get(pIndex).getValue();
	}
	
	public int getHandValue() {
		return hand.getBestValue();
	}
	
	public int getCardCount() {
		return hand.size();
	}
	
	/** With 2 cards starts the Hand, if one of them is an ACE and the other a 10-Value card,
	 * therefore the dealer has BlackJack. */
	public boolean hasBlackJack() {
		// getValue counts an ace as 1 and ten or face cards as 10, and it ignores concealment, so
		// a face-down second card still counts; for example, A and K give 1 and 10.
		return (hand.size() == 2) && ((hand.get(0).getValue() == 1 && hand.get(1).getValue() == 10) || (hand.get(0).getValue() == 10 && hand.get(1).getValue() == 1));
	}
	
	public boolean isBusted() {
		// getBestValue skips concealed cards, so while the second card is face-down only the first
		// card counts.
		return (hand.getBestValue() > 21);
	}
	
	public void dealNewCard(final Card card) {
		if (hand.size() == 1) {
			// The size is checked before the add below, so size 1 means this is the second card.
			card.concealCard();	// Second Dealer's card is initially concealed
		}
		
		// If the player has Split his Hand and both hands got busted, deal no more cards.
		if (scene.getPlayer().getNumberOfHands() != 2 || !scene.getPlayer().isBusted(0) || !scene.getPlayer().isBusted(1)) {
			// The target x moves 10 per card already held, so the first card lands at 180 and the
			// second at 190; the target y is just below the dealer counter.
			cardBackModifier = new MoveModifier(0.8f, scene.getDeckPosition().x, hand.size() * 10 + 180, scene.getDeckPosition().y, scene.getDealerCount().getY() + scene.getDealerCount().getHeight(), EaseQuartOut.getInstance());
			cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					scene.setGameState(GameState.DEALING_TO_DEALER);
					cardBack.setZIndex(100);	// Brings the card to front
					scene.sortChildren();
					if (Preferences.soundToggle) {
						Resources.cardDealingSound.play();
					}
				}
				
				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					if (!card.isConcealed()) {
						BlackJack.self.runOnUpdateThread(new Runnable() {
							@Override
							public void run() {
								Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[card.getIndex()]);
								cardFace.setCullingEnabled(true);
								scene.attachChild(cardFace);
								cards.add(cardFace);
								
								cardBack.setVisible(false);
								// The card was added before the animation ran, so size 1 hands the
								// turn to the player, size 2 starts play, and larger sizes
								// continue the dealer's draw.
								if (hand.size() < 2) {
									scene.dealToPlayer();
								} else if (hand.size() == 2) {
									scene.startPlayingPhase();
								} else {
									scene.updateCounters();
									if (getHandValue() < 17) {
										scene.dealToDealer();
									} else if (scene.getPlayer().getNumberOfHands() == 1) {
										scene.calculateResult();
									} else {
										scene.calculateResultAfterSplit();
									}
								}
							}
						});
					} else { // Concealed card stays face-down
						if (hand.size() < 2) {
							scene.dealToPlayer();
						} else if (hand.size() == 2) {
							scene.startPlayingPhase();
						}
					}
				}
			});
			cardBackModifier.setRemoveWhenFinished(true);
			cardBack.setPosition(352, scene.getDeckPosition().y);
			cardBack.setVisible(true);
			cardBack.registerEntityModifier(cardBackModifier);
			// The card is added before the animation finishes so the listener sees the updated
			// size.
			hand.add(card);
			
			// Move the previous cards to their new position in order to visually fill
			// the space for the new one and have an overlapping cards effect.
			for (int i = 0; i < cards.size(); i++) {
				// Existing face sprites shift left by 10 to keep the overlap with the new card.
				MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(i).getX(), cards.get(i).getX() - 10);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(i).registerEntityModifier(moveHandModifier);
			}
		}
	}
	
	public void playTurn(final boolean isPlayerBusted) {
		// Acts only while the second card is still face-down.
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			scene.setGameState(GameState.DEALING_TO_DEALER);
			if (isPlayerBusted) {
				revealCard();
			} else {
				// On DOUBLE the card is revealed and play resolves right away; otherwise the work
				// is deferred to the update thread and goes on only after STAND.
				if (scene.getButtonPressed() == GameButton.DOUBLE) {
					revealCard();
					if (getHandValue() < 17) {
						scene.dealToDealer();
					} else {
						scene.calculateResult();
					}
				} else {
					BlackJack.self.runOnUpdateThread(new Runnable() {
						@Override
						public void run() {
							revealCard();
							if (scene.getButtonPressed() == GameButton.STAND) {
								if (getHandValue() < 17) {
									scene.dealToDealer();
								} else if (scene.getPlayer().getNumberOfHands() == 1) {
									scene.calculateResult();
								} else {
									scene.calculateResultAfterSplit();
								}
							}
						}
					});
				}
			}
		}
	}
	
	public void revealCard() {
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			hand.get(1).revealCard();
			// The face sprite goes where the card back stopped, which is the concealed card's
			// spot.
			Sprite card = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[hand.get(1).getIndex()]);
			card.setCullingEnabled(true);
			cards.add(card);
			scene.attachChild(card);
			cardBack.setVisible(false);
			scene.updateCounters();
		}
	}
	
	public void resetHand() {
		BlackJack.self.runOnUpdateThread(new Runnable() {
			@Override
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
