/*
 * Tracks the player's cards as a list of Hand objects and a parallel list of on-screen sprites
 * that share the same index, with currentHand marking the hand in play. dealNewCard adds the card
 * to the hand at once. It adds the face sprite only after a card-back sprite has flown from the
 * deck, and then hands control back to the scene to deal to the dealer or wait for input.
 * splitHand, playNextHand and returnToPreviousHand slide and scale sprites between a full-size
 * spot at x 180 and smaller parked spots at x 0 and 360, and move currentHand only when the
 * animation ends.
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
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Player
{
	private GameScene scene;
	
	/**
	 * Kept in step with cards: every insert or clear here has a matching one there, so
	 * hands.get(i) and cards.get(i) describe the same hand.
	 */
	private ArrayList<Hand> hands;
	/**
	 * Face sprites for each hand, in deal order; a sprite is added only when its flight ends, so a
	 * hand can briefly hold one more card than its sprite list.
	 */
	private ArrayList<ArrayList<Sprite>> cards;
	
	/**
	 * One sprite reused for every deal; it is hidden between deals.
	 */
	private Sprite cardBack;
	/**
	 * The latest flight, kept so onPause can unregister it mid-flight.
	 */
	private MoveModifier cardBackModifier;
	
	/**
	 * Index into hands and cards of the hand being played; the animation listeners in playNextHand
	 * and returnToPreviousHand change it.
	 */
	public int currentHand;
	
	public Player(GameScene playScene)
	{
		scene = playScene;
		
		hands = new ArrayList<Hand>();
		hands.add(new Hand());
		
		cards = new ArrayList<ArrayList<Sprite>>();
		cards.add(new ArrayList<Sprite>());
		
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		cardBack.setVisible(false);
		// Attached once here; resetHand only hides it, so it stays attached for the life of the
		// scene.
		scene.attachChild(cardBack);
		
		currentHand = 0;
	}
	
	public void onPause()
	{
		// Stopping the flight in progress keeps its finish listener from adding a sprite or
		// driving the scene after the reset.
		cardBack.unregisterEntityModifier(cardBackModifier);
		
		resetHand();
	}
	
	public int getCardValue(int handIndex, int cardIndex)
	{
		return hands.get(handIndex).get(cardIndex).getValue();
	}
	
	public int getCardCount(int index)
	{
		return hands.get(index).size();
	}
	
	public int getHandValue(int index)
	{
		return hands.get(index).getBestValue();
	}
	
	public Hand getHand(int index)
	{
		return hands.get(index);
	}
	
	public int getNumberOfHands()
	{
		return hands.size();
	}
	
	public boolean isLastHand()
	{
		// With a single hand at index 0 this is true, so unsplit play counts as being on the last
		// hand.
		return currentHand == hands.size() - 1;
	}
	
	public void resetHand()
	{
		// The clearing is posted to the update thread so sprites are not detached while the engine
		// walks them; until it runs, the lists and currentHand keep their old contents.
		BlackJack.self.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{	
				cardBack.setVisible(false);
				
				for (int i = 0; i < cards.size(); i++)
				{
					for (int j = 0; j < cards.get(i).size(); j++)
					{
						scene.detachChild(cards.get(i).get(j));
					}
				}
				 
				cards.clear();
				// A fresh empty sprite list and hand keep index 0 valid straight after the reset.
				cards.add(new ArrayList<Sprite>());
				
				hands.clear();
				hands.add(new Hand());
				
				currentHand = 0;
			}
		});
	}
	
	public boolean hasUseableAce(int index)
	{
		return hands.get(index).hasUseableAce();
	}
	
	public boolean hasBlackJack(int index)
	{
		// Only a two-card hand with one card valued 1 and one valued 10, in either order, counts;
		// values 1 and 9, or a 21 made of three cards, give false.
		return hands.get(index).size() == 2 && (
				(hands.get(index).get(0).getValue() == 1 && hands.get(index).get(1).getValue() == 10) ||
				(hands.get(index).get(0).getValue() == 10 && hands.get(index).get(1).getValue() == 1));
	}
	
	public boolean canSplit(int index)
	{
		// Compares getValue of the two cards, not the cards themselves.
		return getCardCount(index) == 2 && hands.get(index).get(0).getValue() == hands.get(index).get(1).getValue();
	}
	
	public boolean canDouble(int index)
	{
		// A two-card blackjack cannot be doubled.
		return getCardCount(index) == 2 && !hasBlackJack(index);
	}
	
	public boolean canSurrender()
	{
		// Allowed only before any split, while the single hand holds exactly its first two cards.
		return hands.size() == 1 && hands.get(0).size() == 2;
	}

	public boolean isBusted(int index)
	{
		return hands.get(index).getBestValue() > 21;
	}
	
	public void dealNewCard(final Card card)
	{
		cardBack.setPosition(scene.getDeckPosition().x, scene.getDeckPosition().y);
		cardBack.setVisible(true);
		
		// Target x is 180 plus 10 for each sprite already in the hand, read before the new sprite
		// exists. With sprites at 170 and 190, the card lands at 200 while the loop below shifts
		// those two to 160 and 180, keeping cards 20 apart.
		cardBackModifier = new MoveModifier(1.5f, scene.getDeckPosition().x, cards.get(currentHand).size() * 10 + 180, scene.getDeckPosition().y, scene.getPlayerCount()[0].getY() + scene.getPlayerCount()[0].getHeight(), EaseQuartOut.getInstance());
		cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
		{
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
			{
				scene.setGameState(GameState.DEALING_TO_PLAYER);
				// Z index 101 and a re-sort draw the flying card over sprites with a lower z
				// index.
				cardBack.setZIndex(101);
				scene.sortChildren();
				if (Preferences.soundToggle)
					Resources.cardDealingSound.play();
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
			{
				// Posted to the update thread because it attaches a new sprite to the scene.
				BlackJack.self.runOnUpdateThread(new Runnable()
				{
					@Override
					public void run()
					{
						Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[card.getIndex()]);
						cardFace.setCullingEnabled(true);
						// Goes into the sprite list of whatever currentHand is when the flight
						// ends.
						cards.get(currentHand).add(cardFace);
						scene.attachChild(cardFace);
				    	
						cardBack.setVisible(false);
						
						// The hand already counts the new card, added further down before the
						// flight. Sizes 1 and 2 of an unsplit hand therefore alternate with the
						// dealer, while a third card, or any card after a split, falls through.
						if (hands.size() == 1 && hands.get(0).size() <= 2) {
							scene.dealToDealer();
						}
						else if (scene.getButtonPressed() == GameButton.DOUBLE) {
							scene.updateCounters();
							scene.checkPlayerBusted();
						}
						else {
							scene.setGameState(GameState.WAITING_USER_ACTION);
					    	scene.updateCounters();
					    	scene.checkPlayerBusted();
						}
					}
				});
			}
		});
		cardBackModifier.setRemoveWhenFinished(true);
        cardBack.registerEntityModifier(cardBackModifier);
		
		// The hand takes the card before the flight starts, so values and rule checks already
		// include it during the animation.
		hands.get(currentHand).add(card);
        // Only sprites already shown are shifted left by 10, because the new one is not in the
        // list yet.
        for (int i = 0; i < cards.get(currentHand).size(); i++)
        {
        	MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(i).getX(), cards.get(currentHand).get(i).getX() - 10);
    		moveHandModifier.setRemoveWhenFinished(true);
        	cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
        }
	}
	
	public void splitHand() 
	{
		if (canSplit(currentHand))
		{
			// The hand and sprite lists get the same insert so their indexes still line up.
			hands.add(currentHand + 1, new Hand());
			// The second card moves to a new hand inserted at currentHand + 1, before any hand
			// split off earlier.
			hands.get(currentHand + 1).add(hands.get(currentHand).get(1));
			hands.get(currentHand).remove(1);
			
			cards.add(currentHand + 1, new ArrayList<Sprite>());
			cards.get(currentHand + 1).add(cards.get(currentHand).get(1));
			cards.get(currentHand).remove(1);
 
	        // The remaining card returns to 180 as the only card of the hand in play.
	        MoveXModifier firstCardModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
			
	        // The split-off card slides to 360 and shrinks to two-thirds (540/810), its parked
	        // spot, and the scene deals again only when it arrives.
	        MoveXModifier secondCardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 360);
	        secondCardMoveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
	        {
				@Override
		        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
	 
				@Override
		        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	            	scene.dealToPlayer();
				}
	        });
			secondCardMoveModifier.setRemoveWhenFinished(true);
	        cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardMoveModifier);
	        
	 
		    ScaleModifier secondCardScaleModifier = new ScaleModifier(0.6f, 1, 540f/810f);
	        secondCardScaleModifier.setRemoveWhenFinished(true);
			cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardScaleModifier);
		}
	}
	
	public void playNextHand() 
	{
		// Does nothing on the last hand.
		if (currentHand < cards.size() - 1)
		{
	        // The current hand first collapses onto x 180 in 0.2 s, this card plus the loop below,
	        // and the listener runs the rest once this card lands.
	        MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
	        firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
	        {
				@Override
		        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
	 
				@Override
		        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	            	// Runs before currentHand++, so currentHand still names the hand being left.
	            	for (int i = 0; i < cards.get(currentHand).size(); i++)
	            	{
	          	       // The finished hand parks at x 0 at two-thirds scale with all but its last
	          	       // card hidden, so one card shows there.
	          	       MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 0);
	          	       cardMoveModifier.setRemoveWhenFinished(true);
	                   cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);
	                   
	                   ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 540f/810f);
	                   cardScaleModifier.setRemoveWhenFinished(true);
		               cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);
		               
		               if (i != cards.get(currentHand).size() - 1)
		            	   cards.get(currentHand).get(i).setVisible(false);
	            	}
	 
	            	 
	        	       // Only the first card of the next hand is moved, from its parked spot back
	        	       // to 180 at full scale.
	        	       MoveXModifier nextHandModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 180);
	        	       nextHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
	        	       {
	        				@Override
	        		        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
	        	 
	        				@Override
	        		        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
	        				{
	        	                // currentHand advances only here, after the animation, and then
	        	                // the next deal is requested.
	        	                currentHand++;
	        					scene.dealToPlayer();
	        				}
	        	       });
	        	       nextHandModifier.setRemoveWhenFinished(true);
	                   cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandModifier);
	                   
	                   ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 540f / 810f, 1);
	                   nextHandScaleModifier.setRemoveWhenFinished(true);
	                   cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandScaleModifier);
				}
	        });
	        firstCardModifier.setRemoveWhenFinished(true);
	        cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
	        
	        // Starts at 1 because card 0 has its own modifier that carries the listener.
	        for (int i = 1; i < cards.get(currentHand).size(); i++)
	        {
	        	MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
	        	moveHandModifier.setRemoveWhenFinished(true);
	        	cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
	        }
		}
	}
	
	public void returnToPreviousHand() 
	{
		// Does nothing on the first hand.
		if (currentHand != 0)
		{
	        MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
	        firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
	        {
				@Override
		        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
	 
				@Override
		        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
	            	for (int i = 0; i < cards.get(currentHand).size(); i++)
	            	{
	          	       // Mirrors playNextHand, except the hand being left parks at 360 instead of
	          	       // 0, with only its last card visible.
	          	       MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 360);
	          	       cardMoveModifier.setRemoveWhenFinished(true);
	                   cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);
	                   
	                   ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 540f/810f);
	                   cardScaleModifier.setRemoveWhenFinished(true);
		               cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);
		               
		               if (i != cards.get(currentHand).size() - 1)
		            	   cards.get(currentHand).get(i).setVisible(false);
	            	}
	 
	            	
	       	       	MoveXModifier prevHandModifier = new MoveXModifier(0.6f, cards.get(currentHand - 1).get(0).getX(), 180);
	       	       	prevHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>()
	       	       	{
	       				@Override
	       		        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {}
	       	 
	       				@Override
	       		        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
	       				{
	       	                // Unlike playNextHand, no deal follows; only the index moves back.
	       	                currentHand--;
	       				}
	       	       	});
	       	       	prevHandModifier.setRemoveWhenFinished(true);
	                cards.get(currentHand - 1).get(0).registerEntityModifier(prevHandModifier);
	                   
	                // Every card of the previous hand, parked at x 0 by playNextHand, comes back
	                // shown at full scale.
	                for (int i = 0; i < cards.get(currentHand - 1).size(); i++)
	                {
	                	Sprite card = cards.get(currentHand - 1).get(i);
	                	if (i != 0)
	                	{
	                		// Card 0 is moved by prevHandModifier, so only the rest move here, all
	                		// to 180, which stacks them rather than spacing them 20 apart.
	                		MoveXModifier prevCardModifier = new MoveXModifier(0.6f, card.getX(), 180);
	                		prevCardModifier.setRemoveWhenFinished(true);
	                		card.registerEntityModifier(prevCardModifier);
	                	}
	                	
	                	ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 540f / 810f, 1);
	                	nextHandScaleModifier.setRemoveWhenFinished(true);
	                	card.registerEntityModifier(nextHandScaleModifier);
	                	card.setVisible(true);
	                }
				}
	        });
	        firstCardModifier.setRemoveWhenFinished(true);
	        cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
	        
	        for (int i = 1; i < cards.get(currentHand).size(); i++)
	        {
	        	MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
	        	moveHandModifier.setRemoveWhenFinished(true);
	        	cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
	        }
		}
	}
}
