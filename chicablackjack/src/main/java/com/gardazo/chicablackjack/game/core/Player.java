/*
 * Tracks the player's blackjack hands and draws their cards on the game scene. Two parallel lists
 * hold the state: each Hand model has a matching list of card sprites at the same index, and
 * currentHand selects the active hand in both. dealNewCard adds the card to the model at once,
 * flies a shared card-back sprite from the deck, and only when that animation ends attaches the
 * face sprite and hands control back to the scene. splitHand, playNextHand and
 * returnToPreviousHand rearrange sprites with chained animations, and currentHand changes only
 * when the last animation in the chain finishes. resetHand clears everything on the engine's
 * update thread.
 */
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
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Player {

	//---------------------------------------------
	// Hands and Cards data structures
	//---------------------------------------------	
	private GameScene scene;
	/**
	 * Index i of hands and index i of cards describe the same hand; splitHand and resetHand always
	 * change both at the same index, and both start with one empty entry so index 0 is valid.
	 */
	private ArrayList<Hand> hands;
	private ArrayList<ArrayList<Sprite>> cards;
	/**
	 * Changed by resetHand and by the finish listeners in playNextHand and returnToPreviousHand,
	 * so during their animations it still points at the hand being left.
	 */
	public int currentHand;
	/**
	 * One sprite reused for every deal: it is moved to the deck, animated, then hidden once the
	 * face sprite replaces it.
	 */
	private Sprite cardBack;
	/**
	 * Kept so onPause can unregister a deal animation that is still running.
	 */
	private MoveModifier cardBackModifier;
	
	
	//---------------------------------------------
	// Constructor
	//---------------------------------------------
	public Player(GameScene playScene) {
		// Set scene
		scene = playScene;
		// Hands Manager
		hands = new ArrayList<Hand>();
		hands.add(new Hand());
		// Cards
		cards = new ArrayList<ArrayList<Sprite>>();
		cards.add(new ArrayList<Sprite>());
		// Card Back
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		cardBack.setVisible(false);
		scene.attachChild(cardBack);
		// Index to context hand
		currentHand = 0;
	}
	
	//---------------------------------------------
	// Handle activity lifecycle events
	//---------------------------------------------	
	public void onPause() {
    	// Unregistering the running deal animation stops its finish listener from attaching a face
    	// sprite or calling back into the scene after the reset below.
    	cardBack.unregisterEntityModifier(cardBackModifier);
    	resetHand();
	}
	
	//---------------------------------------------
	// Accessor methods
	//---------------------------------------------
	public int getCardValue(int handIndex, int cardIndex) {
		return hands.get(handIndex).get(cardIndex).getValue();
	}
	
	public int getCardCount(int index) {
		return hands.get(index).size();
	}
	
	public int getHandValue(int index) {
		return hands.get(index).getBestValue();
	}
	
	public Hand getHand(int index) {
		return hands.get(index);
	}
	
	public int getNumberOfHands() {
		return hands.size();
	}
	
	public boolean isLastHand() {
		// With a single hand, currentHand 0 is both the first and the last hand.
		return currentHand == hands.size()-1;
	}
	
	//---------------------------------------------
	// Methods to manage hands
	//---------------------------------------------	
	public void resetHand() {	
		// The work is posted to the update thread so sprites are not detached while the engine is
		// iterating the scene; it runs later, so hands and currentHand keep their old values right
		// after this call returns.
		BlackJack.self.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				// Hide card back
				cardBack.setVisible(false);
				// Remove cards from screen
				for (int i = 0; i < cards.size(); i++) {
					for (int j = 0; j < cards.get(i).size(); j++) {
						scene.detachChild(cards.get(i).get(j));
					}
				}
				// Instantiate new manager
				cards.clear();
				cards.add(new ArrayList<Sprite>());
				// Both lists are rebuilt with one empty entry to restore the starting shape the
				// rest of the class indexes into.
				hands.clear();
				hands.add(new Hand());
				currentHand = 0;
			}
		});		
	}
	
	//---------------------------------------------
	// Methods to check hand info before deal
	//---------------------------------------------	
	public boolean hasUseableAce(int index) {
		return hands.get(index).hasUseableAce();
	}
	
	/**
	 * True only for exactly two cards whose values are 1 and 10, in either order; it checks only
	 * the given hand, so a two-card hand made by a split can also pass.
	 */
	public boolean hasBlackJack(int index) {
		return hands.get(index).size() == 2 && 
				((hands.get(index).get(0).getValue() == 1 && 
				hands.get(index).get(1).getValue() == 10) || 
				(hands.get(index).get(0).getValue() == 10 && 
				hands.get(index).get(1).getValue() == 1));
	}
	
	/**
	 * Compares the two cards' values, not their indexes, and needs exactly two cards.
	 */
	public boolean canSplit(int index) {
		return getCardCount(index) == 2 && 
			hands.get(index).get(0).getValue() == 
			hands.get(index).get(1).getValue();
	}

	public boolean canDouble(int index) {
		return getCardCount(index) == 2 && !hasBlackJack(index);
	}
	
	/**
	 * Allowed only before any split and while the single hand still has its first two cards.
	 */
	public boolean canSurrender() {
		return hands.size() == 1 && hands.get(0).size() == 2;
	}
	
	public boolean isBusted(int index) {
		return hands.get(index).getBestValue() > 21;
	}
	
	//---------------------------------------------
	// Methods to deal
	//---------------------------------------------
	public void dealNewCard(final Card card) {
		cardBack.setPosition(scene.getDeckPosition().x, scene.getDeckPosition().y);
		cardBack.setVisible(true);
		
		// Target x is 180 plus 10 per face sprite already in the hand, and the new card's sprite
		// is not counted yet; y is just below the first player count label.
		cardBackModifier = new MoveModifier(
				1.5f, scene.getDeckPosition().x, 
				cards.get(currentHand).size()*10 + 180, 
				scene.getDeckPosition().y, 
				scene.getPlayerCount()[0].getY() + scene.getPlayerCount()[0].getHeight(),
				EaseQuartOut.getInstance());
		
		cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
			@Override
			public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
				scene.setGameState(GameState.DEALING_TO_PLAYER);
				// A z-index of 101 followed by sortChildren draws the flying card above the cards
				// already on the table.
				cardBack.setZIndex(101);
				scene.sortChildren();
				if (Preferences.soundToggle) Resources.cardDealingSound.play();
			}
			@Override
			public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
	    		// Posted to the update thread because it attaches a new sprite to the scene.
	    		BlackJack.self.runOnUpdateThread(new Runnable() {
					@Override public void run() {
						Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[card.getIndex()]);
						cardFace.setCullingEnabled(true);
						cards.get(currentHand).add(cardFace);
						scene.attachChild(cardFace);
						cardBack.setVisible(false);
						// hands already holds the new card, so during the first deal the sizes
						// here are 1 and 2 and control alternates to the dealer; a third card, or
						// any card after a split, takes the other branch. After a DOUBLE the state
						// is not set back to WAITING_USER_ACTION.
						if (hands.size() == 1 && hands.get(0).size() <= 2) {
							scene.dealToDealer();
						} else {
							if (scene.getButtonPressed() == GameButton.DOUBLE) {
								scene.updateCounters();
								scene.checkPlayerBusted();
							} else {
								scene.setGameState(GameState.WAITING_USER_ACTION);
								scene.updateCounters();
								scene.checkPlayerBusted();
							}
						}
					}
	    		});
			}
		});	
		cardBackModifier.setRemoveWhenFinished(true);
		cardBack.registerEntityModifier(cardBackModifier);
		// The model is updated before the animation runs, so hand values already include this card
		// while it is still flying.
		hands.get(currentHand).add(card);
		// Every face sprite already shown slides 10 left while the new card lands 10 further
		// right. Example: the first card lands at 180; the second targets 190 while the first
		// moves to 170; the third targets 200 while the others move to 160 and 180, so the cards
		// end up 20 apart.
		for (int i =0; i < cards.get(currentHand).size(); i++) {
			MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(i).getX(), cards.get(currentHand).get(i).getX() - 10);
			moveHandModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
		}
	}
	
	public void splitHand() {
		if (canSplit(currentHand)) {
			hands.add(currentHand+1, new Hand());
			// Moves the second card into the new hand inserted at currentHand+1, before any hand
			// split off earlier.
			hands.get(currentHand+1).add(hands.get(currentHand).get(1));
			hands.get(currentHand).remove(1);
			// Moves the second card's sprite the same way, keeping the sprite lists aligned with
			// the hands.
			cards.add(currentHand+1, new ArrayList<Sprite>());
			cards.get(currentHand+1).add(cards.get(currentHand).get(1));
			cards.get(currentHand).remove(1);
			// Animation of first card
			MoveXModifier firstCardModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
			// Animation of second card
			MoveXModifier secondCardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand+1).get(0).getX(), 360);
			secondCardMoveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					
				}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					// Control returns to the scene only after the moved card has reached its
					// parked spot.
					scene.dealToPlayer();
				}					
			});
			secondCardMoveModifier.setRemoveWhenFinished(true);
			cards.get(currentHand+1).get(0).registerEntityModifier(secondCardMoveModifier);
			ScaleModifier secondCardScaleModifier = new ScaleModifier(0.6f, 1, 0.66666667f);
			secondCardScaleModifier.setRemoveWhenFinished(true);
			cards.get(currentHand+1).get(0).registerEntityModifier(secondCardScaleModifier);			
		}
	}
	
	public void playNextHand() {
		// Does nothing when the current hand is already the last one.
		if (currentHand < cards.size()-1) {
			// Animation of first card
			MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					
				}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					// currentHand has not been incremented yet, so it still names the hand being
					// parked and currentHand+1 names the next one.
					for (int i = 0; i < cards.get(currentHand).size(); i++) {
						// Animate the other cards
						MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 0);
						cardMoveModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);
						// Scale the other cards
						ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 0.66666667f);
						cardScaleModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);
						// Hide other cards
						if (i != cards.get(currentHand).size()-1) {
							cards.get(currentHand).get(i).setVisible(false);
						}
					}
					// Get next hand to context
					MoveXModifier nextHandModifier = new MoveXModifier(0.6f, cards.get(currentHand+1).get(0).getX(), 180);
					nextHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							
						}
						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							// Increments only when the next hand has arrived, so the scene deals
							// into it.
							currentHand++;
							scene.dealToPlayer();
						}					
					});
					nextHandModifier.setRemoveWhenFinished(true);
					cards.get(currentHand+1).get(0).registerEntityModifier(nextHandModifier);
					ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 0.66666667f, 1);
					nextHandScaleModifier.setRemoveWhenFinished(true);
					cards.get(currentHand+1).get(0).registerEntityModifier(nextHandScaleModifier);
				}					
			});			
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);				
			// Animate the other cards in the hand
			for (int i = 1; i < cards.get(currentHand).size(); i++) {
				MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
			}
		}
	}
	
	public void returnToPreviousHand() {
		// Does nothing on the first hand.
		if (currentHand != 0) {
			// Animation of first card
			MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
				@Override
				public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
					
				}
				@Override
				public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
					for (int i = 0; i < cards.get(currentHand).size(); i++) {
						// Animate the other cards
						MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 360);
						cardMoveModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);
						// Scale the other cards
						ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 0.66666667f);
						cardScaleModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);
						// Hide other cards
						if (i != cards.get(currentHand).size()-1) {
							cards.get(currentHand).get(i).setVisible(false);
						}
					}
					// Get previous hand to context
					MoveXModifier prevHandModifier = new MoveXModifier(0.6f, cards.get(currentHand-1).get(0).getX(), 180);
					prevHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {					
						@Override
						public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							
						}
						@Override
						public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
							currentHand--;
						}					
					});
					prevHandModifier.setRemoveWhenFinished(true);
					cards.get(currentHand-1).get(0).registerEntityModifier(prevHandModifier);
					// Bring back, shown and scaled up, every card that playNextHand parked at 0
					for (int i = 0; i < cards.get(currentHand-1).size(); i++) {
						Sprite card = cards.get(currentHand-1).get(i);
						// The first card is skipped here because prevHandModifier already moves
						// it; all cards are still scaled back up and made visible.
						if (i != 0) {
							MoveXModifier prevCardModifier = new MoveXModifier(0.6f, card.getX(), 180);
							prevCardModifier.setRemoveWhenFinished(true);
							card.registerEntityModifier(prevCardModifier);
						}
						ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 0.66666667f, 1);
						nextHandScaleModifier.setRemoveWhenFinished(true);
						card.registerEntityModifier(nextHandScaleModifier);
						card.setVisible(true);
					}
				}					
			});			
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);				
			// Animate the other cards in the hand
			for (int i = 1; i < cards.get(currentHand).size(); i++) {
				MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);				
			}
		}
	}
}
