/*
 * Runs the dealer's side of a round: it holds the dealer's hand, animates each dealt card from the
 * deck with one reused card-back sprite, and keeps the second card face down until it is revealed.
 * After each deal animation finishes, the dealer asks the scene for the next step: deal to the
 * player, start the playing phase, draw again or settle the result. playTurn reveals the hole card
 * once the player is done, and resetHand clears the sprites and the hand together on the update
 * thread.
 */
package com.nordania.simpleblackjackintheworld.game.core;

import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.constants.CardRank;
import com.nordania.simpleblackjackintheworld.game.constants.GameButton;
import com.nordania.simpleblackjackintheworld.game.constants.GameState;
import com.nordania.simpleblackjackintheworld.game.screens.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Dealer { 
  private GameScene scene;
  
  private Hand hand;
  /**
   * One face-down sprite reused for every deal; it shows while moving and is hidden once a face
   * sprite takes its place.
   */
  private Sprite cardBack;
  
  /**
   * Face sprites in deal order, kept so they can be shifted left and detached on reset.
   */
  private ArrayList<Sprite> cards;
  
  private MoveModifier cardBackModifier;
  
  public Dealer(GameScene gameScene) {
    this.scene = gameScene;
    this.hand = new Hand();
    
    this.cards = new ArrayList<Sprite>();
    
    this.cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
    this.cardBack.setCullingEnabled(true);
    this.cardBack.setVisible(false);
    this.scene.attachChild(this.cardBack);
  }
  
  public void onPause() {
    // Removes the running deal animation before the hand is cleared, so its finish handler does
    // not act on an emptied hand.
    this.cardBack.unregisterEntityModifier(this.cardBackModifier);
    this.resetHand();
  }
  
  public int getCardValue(int pIndex) {
    return this.hand.get(pIndex).getValue();
  }
  
  public int getHandValue() {
    return this.hand.getBestValue();
  }
  
  public int getCardCount() {
    return this.hand.size();
  }
  
  /**
   * True only for two cards worth 1 and 10, in either order; it reads the cards directly, so a
   * still-concealed hole card counts.
   */
  public boolean hasBlackJack() {
    return this.hand.size() == 2 && (
      (this.hand.get(0).getValue() == CardRank.ACE + 1 && this.hand.get(1).getValue() == 10)
      || (this.hand.get(0).getValue() == 10 && this.hand.get(1).getValue() == CardRank.ACE + 1));
  }
  
  public boolean isBusted() {
    return this.hand.getBestValue() > 21;
  }
  
  public void dealNewCard(final Card card) {
    // The card dealt while the hand holds one card, which is the dealer's second, goes face down.
    if (this.hand.size() == 1) {
      card.concealCard();
    }
    
    // When both split hands are busted, the card is neither animated nor added to the hand.
    if (this.scene.getPlayer().getNumberOfHands() == 2 && this.scene.getPlayer().isBusted(0) && this.scene.getPlayer().isBusted(1)) {
      return;
    }
    
    // Card back animation
    this.cardBackModifier = new MoveModifier(0.8f, this.scene.getDeckPosition().x, this.hand.size() * 10 + 180,
        this.scene.getDeckPosition().y, this.scene.getDealerCount().getY() + this.scene.getDealerCount().getHeight(),
        EaseQuartOut.getInstance());
    this.cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
      public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)  {
        Dealer.this.scene.setGameState(GameState.DEALING_TO_DEALER);
        
        Dealer.this.cardBack.setZIndex(100);
        Dealer.this.scene.sortChildren();
        
        if (Preferences.soundToggle) {
          Resources.cardDealingSound.play();
        }
      }

      // The hand already holds this card by now, because it is added right after the animation is
      // registered, so a size of 1 means this was the first card.
      public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)  {
        if (!card.isConcealed()) {
          BlackJack.self.runOnUpdateThread(new Runnable() {
            public void run() {
              Sprite cardFace = new Sprite(Dealer.this.cardBack.getX(), Dealer.this.cardBack.getY(),
                Resources.cardsTextureRegion[card.getIndex()]);
              cardFace.setCullingEnabled(true);
              Dealer.this.scene.attachChild(cardFace);
              Dealer.this.cards.add(cardFace);
              
              Dealer.this.cardBack.setVisible(false);
              
              // First card: the player is dealt next; second card: play starts; later cards: the
              // dealer draws again below 17, otherwise the result is settled, per hand after a
              // split. For example, 10 + 6 = 16 draws and 10 + 7 = 17 stands.
              if (Dealer.this.hand.size() < 2) {
                Dealer.this.scene.dealToPlayer();
              }
              else if (Dealer.this.hand.size() == 2) {
                Dealer.this.scene.startPlayingPhase();
              }
              else {
                Dealer.this.scene.updateCounters();
                
                if (Dealer.this.getHandValue() < 17) {
                  Dealer.this.scene.dealToDealer();
                }
                else if (Dealer.this.scene.getPlayer().getNumberOfHands() == 1) {
                  Dealer.this.scene.calculateResult();
                }
                else {
                  Dealer.this.scene.calculateResultAfterSplit();
                }
              }
            }
          });
        }
        else {
          // Only the second card is concealed, so this branch starts the playing phase and leaves
          // the back sprite visible as the hole card.
          if (Dealer.this.hand.size() < 2) {
            Dealer.this.scene.dealToPlayer();
          }
          else if (Dealer.this.hand.size() == 2) {
            Dealer.this.scene.startPlayingPhase();
          }
        }
      }
    });
    this.cardBackModifier.setRemoveWhenFinished(true);

    this.cardBack.setPosition(352, this.scene.getDeckPosition().y);
    this.cardBack.setVisible(true);
    this.cardBack.registerEntityModifier(this.cardBackModifier);
    
    this.hand.add(card);
    
    // Dealer cards animation
    for (int i = 0; i < this.cards.size(); ++i) {
      MoveXModifier moveHandModifier = new MoveXModifier(0.3f, this.cards.get(i).getX(), this.cards.get(i).getX() - 10);
      moveHandModifier.setRemoveWhenFinished(true);
      this.cards.get(i).registerEntityModifier(moveHandModifier);
    }
  }
  
  /**
   * Acts only while the hole card is hidden. A busted player only sees it revealed. After a
   * double, the card is revealed at once and the dealer draws below 17 or calls calculateResult.
   * Otherwise both steps run on the update thread, and drawing or settling happens only if the
   * last button pressed was STAND.
   */
  public void playTurn(boolean isPlayerBusted) {
    if (this.hand.size() == 2 && this.hand.get(1).isConcealed()) {
      this.scene.setGameState(GameState.DEALING_TO_DEALER);
      
      if (isPlayerBusted) {
        this.revealCard();
      }
      else if (this.scene.getButtonPressed() == GameButton.DOUBLE) {
        this.revealCard();
      
        if (this.getHandValue() < 17) {
          this.scene.dealToDealer();
        }
        else {
          this.scene.calculateResult();
        }
      }
      else {
        BlackJack.self.runOnUpdateThread(new Runnable() {
          public void run() {
            Dealer.this.revealCard();
            
            if (Dealer.this.scene.getButtonPressed() == GameButton.STAND) {
              if (Dealer.this.getHandValue() < 17) {
                Dealer.this.scene.dealToDealer();
              }
              else if (Dealer.this.scene.getPlayer().getNumberOfHands() == 1) {
                Dealer.this.scene.calculateResult();
              }
              else {
                Dealer.this.scene.calculateResultAfterSplit();
              }
            }
          }
        });
      }
    }
  }
  
  /**
   * Draws the hole card's face where the back sprite sits, which is where the second deal
   * animation left it, then hides the back and refreshes the counters.
   */
  public void revealCard() {
    if (this.hand.size() == 2 && this.hand.get(1).isConcealed()) {
      this.hand.get(1).revealCard();
      
      Sprite card = new Sprite(this.cardBack.getX(), this.cardBack.getY(),
        Resources.cardsTextureRegion[this.hand.get(1).getIndex()]);
      card.setCullingEnabled(true);
      this.cards.add(card);
      this.scene.attachChild(card);
      
      this.cardBack.setVisible(false);
      
      this.scene.updateCounters();
    }
  }
  
  public void resetHand() {
    // Clearing is deferred to the update thread, so the cards and the hand are still full when
    // this returns.
    BlackJack.self.runOnUpdateThread(new Runnable() {
      public void run() {
        Dealer.this.cardBack.setVisible(false);
        
        for (int i = 0; i < Dealer.this.cards.size(); ++i) {
          Dealer.this.scene.detachChild(Dealer.this.cards.get(i));
        }
        
        Dealer.this.cards.clear();
        Dealer.this.hand.clear();
      }
    });
  }
}
