/*
 * Drives the dealer's side of a round. Each dealt card is added to a Hand and animated from the
 * deck as the shared card-back sprite. When the animation ends, a face sprite replaces the back,
 * except for the concealed second card, whose back stays in place. The finish callbacks hand
 * control back to the GameScene: after the first card the player is dealt, after the second the
 * playing phase starts, and later cards keep the dealer drawing below 17 before a result is
 * calculated. playTurn and revealCard expose the hidden card, and resetHand clears the sprites and
 * the hand together.
 */
package com.lorvalio.x2blackjack.game.core;

import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.Preferences;
import com.lorvalio.x2blackjack.game.Resources;
import com.lorvalio.x2blackjack.game.constants.GameButton;
import com.lorvalio.x2blackjack.game.constants.GameState;
import com.lorvalio.x2blackjack.game.screens.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.IModifier.IModifierListener;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

/**
 * The dealer class, used to represent the dealer in the game.
 * 
 *
 */
public class Dealer {
	private GameScene scene;
	private Hand hand;
	/**
	 * Face sprites in dealing order, kept beside hand so resetHand can detach them and each new
	 * deal can shift them left.
	 */
	private ArrayList<Sprite> cards; 
	private Sprite cardBack;
	/**
	 * The current deal animation, kept so onPause can unregister it.
	 */
	private MoveModifier cardBackModifier;
	
	public Dealer(GameScene gameScene) {
		scene = gameScene;
		hand = new Hand();
		cards = new ArrayList<Sprite>();
		
		// Face regions are 0 to 51 through Card.getIndex (suit * 13 + rank), so region 52 is used
		// for the back.
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		cardBack.setVisible(false);
		scene.attachChild(cardBack);
	}

	/**
	 * Unregistering stops the in-flight animation so its finish listener does not advance the
	 * round after the pause.
	 */
	public void onPause() {
		cardBack.unregisterEntityModifier(cardBackModifier);
		resetHand();	
	}
	
	public int getCardValue(int pIndex){
		return hand.get(pIndex).getValue();
	}
	
	public int getHandValue() {
		return hand.getBestValue();
	}
	
	public int getCardCount() {
		return hand.size();
	}
	
	public boolean hasBlackJack() {
		// Uses getValue directly, so unlike getHandValue it also counts the concealed card; an ace
		// (value 1) with any ten-valued card qualifies.
		return ((hand.size() == 2) && ((hand.get(0).getValue() == 1 && hand.get(1).getValue() == 10) || (hand.get(0).getValue() == 10 && hand.get(1).getValue() == 1)));
	}
	
	public boolean isBusted() {
		// getBestValue skips concealed cards, so while the hole card is hidden only the up card
		// counts.
		return (hand.getBestValue() > 21) ? true : false;
	}
	
	/** Move a card from the deck to the dealer's hand.
	 * @param card to be dealt
	 */
	public void dealNewCard(final Card card) {
		// With one card already held, this is the hole card; it stays concealed until revealCard.
		if (hand.size() == 1) {
			card.concealCard();
		}
		
		// Do not deal if player has busted with both hands.
		if (scene.getPlayer().getNumberOfHands() == 2
				&& scene.getPlayer().isBusted(0)
				&& scene.getPlayer().isBusted(1)) {
			// Returning here leaves the card out of the hand and starts no animation.
			return;
		}
		
		// Target x is 180 plus 10 per card already held, because hand.add runs later; the third
		// card lands at 200 while older sprites slide 10 left.
		cardBackModifier= new MoveModifier(0.8f, scene.getDeckPosition().x, 180 + (hand.size() * 10), scene.getDeckPosition().y, 
				scene.getDealerCount().getY() + scene.getDealerCount().getHeight() , EaseQuartOut.getInstance());
		cardBackModifier.addModifierListener(new IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				scene.setGameState(GameState.DEALING_TO_DEALER);
				cardBack.setZIndex(100);
            	scene.sortChildren();
            	if (Preferences.soundToggle)
            		Resources.cardDealingSound.play();
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
            	// hand.add ran before the animation ended, so the sizes checked below include this
            	// card.
            	if (!card.isConcealed()) {
            		BlackJack.self.runOnUpdateThread(new Runnable() {
	                	public void run() {
	                		Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), 
	                				Resources.cardsTextureRegion[card.getIndex()]);
	                		cardFace.setCullingEnabled(true);
	            			scene.attachChild(cardFace);
	            			cards.add(cardFace);
	    					cardBack.setVisible(false);
	    					if (hand.size() < 2) {
	    	            		scene.dealToPlayer();
	    	            	} else if (hand.size() == 2) {
	    	            		scene.startPlayingPhase();
	    	            	} else {
	    	            		scene.updateCounters();
	    	            		// Stands on 17 or more, soft 17 included, because getHandValue
	    	            		// counts an ace as 11 when it fits (A+6 gives 17).
	    	            		if (getHandValue() < 17) {
	    	                		scene.dealToDealer();
	    	                	}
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
	            	// The card back stays visible at its target as the face-down card, so no face
	            	// sprite is made.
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
		
		hand.add(card);
		for(int i = 0; i < cards.size(); i++){
			MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(i).getX(), cards.get(i).getX() - 10);
			moveHandModifier.setRemoveWhenFinished(true);
			cards.get(i).registerEntityModifier(moveHandModifier);
		}
	}
	
	/** Reveals the dealer's hidden card and continues the dealer's turn
	 *  depending on the player's last action.
	 */
	public void playTurn(boolean isPlayerBusted) {	
		// Acts only while the hole card is still hidden, so repeated calls do nothing.
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			scene.setGameState(GameState.DEALING_TO_DEALER);
			if (isPlayerBusted) {
				revealCard();
			} else if (scene.getButtonPressed() == GameButton.DOUBLE) {
				revealCard();
				if (getHandValue() < 17) {
                	scene.dealToDealer();
                }
                else {
                	scene.calculateResult();
                }
			} else {
				// For other buttons the reveal is queued on the update thread, and the dealer
				// keeps playing only if the last button was STAND.
				BlackJack.self.runOnUpdateThread(new Runnable() {
					public void run() {
						revealCard();
						if (scene.getButtonPressed() == GameButton.STAND) {
		                	if (getHandValue() < 17) {
		                		scene.dealToDealer();
		                	}
		                	else {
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
	
	public void revealCard() {
		if (hand.size() == 2 && hand.get(1).isConcealed()) {
			hand.get(1).revealCard();
			// The face sprite takes the card back's position, which is where the hole card's
			// animation ended.
			Sprite card = new Sprite(cardBack.getX(), cardBack.getY(),
					Resources.cardsTextureRegion[hand.get(1).getIndex()]);
			card.setCullingEnabled(true);
			cards.add(card);
			scene.attachChild(card);
			cardBack.setVisible(false);
			scene.updateCounters();	
        }
	}
	
	public void resetHand() {
		// Clearing is queued, so hand and cards keep the old round until the update thread runs
		// it.
		BlackJack.self.runOnUpdateThread(new Runnable() {
        	public void run() {
        		cardBack.setVisible(false);		
				for(int i = 0; i < cards.size(); i++){
        			scene.detachChild(cards.get(i));
        		}
        		cards.clear();
				hand.clear();
        	}
		});
	}
}
