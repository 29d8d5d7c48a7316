/*
 * Keeps the player's blackjack hands and the card sprites that show them as two parallel lists,
 * where index i of each is the same hand and currentHand marks the one in play. dealNewCard flies
 * one shared card-back sprite from the deck to the hand, then swaps in a face sprite and passes
 * control back to GameScene: the dealer's turn, a bust check, or waiting for input. splitHand,
 * playNextHand and returnToPreviousHand reorder the lists and slide hands between the play
 * position at x 180 and parked slots at x 0 and x 360. They change currentHand only when the
 * animation ends. resetHand and onPause clear everything back to one empty hand on the engine's
 * update thread.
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
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.IModifier.IModifierListener;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Player {
    private GameScene scene;
    /**
     * hands.get(i) and cards.get(i) describe the same hand; splitHand inserts at the same index in
     * both lists and resetHand clears both together.
     */
    private ArrayList<Hand> hands;
    private ArrayList<ArrayList<Sprite>> cards;
    /**
     * A single card-back sprite reused for every deal; dealNewCard shows it for the flight and
     * hides it again once the face sprite is attached.
     */
    private Sprite cardBack;
    /**
     * Kept so onPause can unregister a flight that is still in progress.
     */
    private MoveModifier cardBackModifier;

    /**
     * Changes only when the hand-switch animations finish, so while they run it still names the
     * hand being left.
     */
    public int currentHand;

    public Player(final GameScene playScene) {
        scene = playScene;

        hands = new ArrayList<Hand>();
        hands.add(new Hand());

        cards = new ArrayList<ArrayList<Sprite>>();
        cards.add(new ArrayList<Sprite>());

        // Starts at the origin and hidden; dealNewCard moves it to the deck before each flight.
        cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);//FIXME change 0 to positions
        cardBack.setCullingEnabled(true);
        cardBack.setVisible(false);
        scene.attachChild(cardBack);

        currentHand = 0;
    }

    public void onPause() {
        // Stopping the flight means its finish callback cannot add a face sprite to lists that
        // resetHand is about to clear.
        cardBack.unregisterEntityModifier(cardBackModifier);
        resetHand();
    }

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
        return (currentHand == hands.size() - 1);
    }

    public void resetHand() {
        // Posted to the update thread so sprites are detached between engine updates. The clearing
        // therefore happens after this method returns, not during it.
        BlackJack.self.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                cardBack.setVisible(false);
                for (int i = 0; i < cards.size(); i++) {
                    for (int j = 0; j < cards.get(i).size(); j++) {
                        scene.detachChild(cards.get(i).get(j));
                    }
                }
                cards.clear();
                // Restores the starting shape of one empty hand and one empty sprite list, which
                // dealNewCard and the getters reach through currentHand 0.
                cards.add(new ArrayList<Sprite>());

                hands.clear();
                hands.add(new Hand());
                currentHand = 0;
            }
        });

    }

    public boolean hasUseableAce(int index) {
        return hands.get(index).hasUseableAce();
    }

    public boolean hasBlackJack(int index) {
        // An ace then a king gives values 1 and 10, so this is true. Ace, five, five totals 21 but
        // has three cards, so it is false. The number of hands is not checked, so a split hand
        // with an ace and a ten also counts.
        return (hands.get(index).size() == 2 && (
                ((hands.get(index).get(0).getValue() == 1 && hands.get(index).get(1).getValue() == 10)
                        || (hands.get(index).get(0).getValue() == 10 && hands.get(index).get(1).getValue() == 1)))); //an ace and a ten-value card, in either order
    }

    public boolean canSplit(int index) {
        // Compares values, not ranks, so a king and a ten (both 10) may split; any third card
        // rules a split out.
        return (getCardCount(index) == 2 && hands.get(index).get(0).getValue() == hands.get(index).get(1).getValue());
    }

    public boolean canDouble(int index) {
        return (getCardCount(index) == 2 && !hasBlackJack(index));
    }

    public boolean canSurrender() {
        // Allowed only on the opening two cards before any split.
        return hands.size() == 1 && hands.get(0).size() == 2;
    }

    public boolean isBusted(int index) {
        return hands.get(index).getBestValue() > 21;
    }

    public void dealNewCard(final Card card) {
        cardBack.setPosition(scene.getDeckPosition().x, scene.getDeckPosition().y);
        cardBack.setVisible(true);

        // The target x is 180 plus 10 per face sprite already shown, so with two shown the new
        // card lands at 200; y is just below the player's counter. The sprite count grows only
        // when the flight ends, so the next deal must wait for that or both cards aim at the same
        // x.
        cardBackModifier = new MoveModifier(1.5f,
                scene.getDeckPosition().x, cards.get(currentHand).size() * 10 + 180,
                scene.getDeckPosition().y, (scene.getPlayerCount()[0].getY() + scene.getPlayerCount()[0].getHeight()),
                EaseQuartOut.getInstance());
        cardBackModifier.addModifierListener(new IModifierListener<IEntity>() {
            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                scene.setGameState(GameState.DEALING_TO_PLAYER);
                // Raises the card back to z 101 and re-sorts so the flying card is drawn above the
                // table sprites.
                cardBack.setZIndex(101);
                scene.sortChildren();
                if (Preferences.soundToggle) {
                    Resources.cardDealingSound.play();
                }
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                // Attaching happens on the update thread, like the detaching in resetHand.
                BlackJack.self.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        // The face sprite is placed exactly where the back landed.
                        Sprite cardFace = new Sprite(
                                cardBack.getX(),
                                cardBack.getY(),
                                Resources.cardsTextureRegion[card.getIndex()]);
                        cardFace.setCullingEnabled(true);

                        // The sprite joins whatever hand is current when the flight ends.
                        cards.get(currentHand).add(cardFace);

                        scene.attachChild(cardFace);
                        cardBack.setVisible(false);

                        // hands.get(0) already includes this card, so at most two cards with no
                        // split means the opening deal, which alternates with the dealer.
                        if (hands.size() == 1 && hands.get(0).size() <= 2) {
                            scene.dealToDealer();
                        } else if (scene.getButtonPressed() == GameButton.DOUBLE) {
                            scene.updateCounters();
                            scene.checkPlayerBusted();
                        } else {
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

        // The card joins the logical hand at once, before its face appears, so counts and values
        // include it during the flight.
        hands.get(currentHand).add(card);

        // Shifts the cards already shown 10 pixels left over 0.3 seconds; together with the +10
        // per card target, this keeps 10-pixel spacing as the hand grows.
        for (int i = 0; i < cards.get(currentHand).size(); i++) {
            MoveXModifier moveHandModifier = new MoveXModifier(.3f, cards.get(currentHand).get(i).getX(),
                    (cards.get(currentHand).get(i).getX() - 10));
            moveHandModifier.setRemoveWhenFinished(true);
            cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
        }
    }

    public void splitHand() {
        if (canSplit(currentHand)) {
            // The new hand goes right after the current one, so hands still waiting keep their
            // order and both lists stay aligned by index.
            hands.add(currentHand + 1, new Hand());
            // The second card moves, as a value and as a sprite, into the new hand, leaving each
            // hand one card.
            hands.get(currentHand + 1).add(hands.get(currentHand).get(1));
            hands.get(currentHand).remove(1);

            cards.add(currentHand + 1, new ArrayList<Sprite>());
            cards.get(currentHand + 1).add(cards.get(currentHand).get(1));
            cards.get(currentHand).remove(1);

            // The remaining card slides back to the play position at x 180.
            MoveXModifier firstCardModifier = new MoveXModifier(.3f, cards.get(currentHand).get(0).getX(), 180);
            firstCardModifier.setRemoveWhenFinished(true);
            cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);

            // The split-off card slides to the parked slot at x 360 and shrinks to two thirds;
            // when it arrives, the scene deals the current hand its second card.
            MoveXModifier secondCardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 360);
            secondCardMoveModifier.addModifierListener(new IModifierListener<IEntity>() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

                    scene.dealToPlayer();
                }
            });
            secondCardMoveModifier.setRemoveWhenFinished(true);
            cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardMoveModifier);

            ScaleModifier secondCardScaleModifier = new ScaleModifier(0.6f, 1.0f, 2 / 3f);
            secondCardScaleModifier.setRemoveWhenFinished(true);
            cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardScaleModifier);
        }
    }

    public void playNextHand() {
        // Does nothing on the last hand.
        if (currentHand < cards.size() - 1) {

            // Step one gathers every card of the finished hand at x 180 over 0.2 seconds, with the
            // loop below moving the others. This card's listener starts step two.
            MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
            firstCardModifier.addModifierListener(new IModifierListener<IEntity>() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    // Parks the finished hand at x 0 at two-thirds scale and hides all but the top
                    // card, so it shows as one small card.
                    for (int i = 0; i < cards.get(currentHand).size(); i++) {
                        MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 0);
                        cardMoveModifier.setRemoveWhenFinished(true);
                        cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);

                        ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 2 / 3f);
                        cardScaleModifier.setRemoveWhenFinished(true);
                        cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);

                        if (i != cards.get(currentHand).size() - 1) {
                            cards.get(currentHand).get(i).setVisible(false);
                        }
                    }

                    // After a split the next hand holds a single card, so only that sprite slides
                    // to 180 and grows back to full scale.
                    MoveXModifier nextHandModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 180);
                    nextHandModifier.addModifierListener(new IModifierListener<IEntity>() {
                        @Override
                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                            // Incrementing and dealing wait until the next hand is in place; until
                            // then currentHand + 1 above still points at it.
                            currentHand++;
                            scene.dealToPlayer();
                        }
                    });
                    nextHandModifier.setRemoveWhenFinished(true);
                    cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandModifier);

                    ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 2 / 3f, 1.0f);
                    nextHandScaleModifier.setRemoveWhenFinished(true);
                    cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandScaleModifier);
                }
            });
            firstCardModifier.setRemoveWhenFinished(true);
            cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);

            for (int i = 1; i < cards.get(currentHand).size(); i++) {
                MoveXModifier moveHandModifier = new MoveXModifier(.2f, cards.get(currentHand).get(i).getX(), 180);
                moveHandModifier.setRemoveWhenFinished(true);
                cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
            }
        }
    }

    public void returnToPreviousHand() {
        // Mirrors playNextHand in the other direction; does nothing on the first hand.
        if (currentHand != 0) {

            MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
            firstCardModifier.addModifierListener(new IModifierListener<IEntity>() {
                @Override
                public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                }

                @Override
                public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                    for (int i = 0; i < cards.get(currentHand).size(); i++) {
                        // Parks the hand being left in the right slot at x 360, where splitHand
                        // puts a waiting hand.
                        MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 360);
                        cardMoveModifier.setRemoveWhenFinished(true);
                        cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);

                        ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1, 2 / 3f);
                        cardScaleModifier.setRemoveWhenFinished(true);
                        cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);

                        if (i != cards.get(currentHand).size() - 1) {
                            cards.get(currentHand).get(i).setVisible(false);
                        }
                    }

                    MoveXModifier prevHandModifier = new MoveXModifier(0.6f, cards.get(currentHand - 1).get(0).getX(), 180);
                    prevHandModifier.addModifierListener(new IModifierListener<IEntity>() {
                        @Override
                        public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                        }

                        @Override
                        public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                            // Only the index moves; unlike playNextHand, no card is dealt.
                            currentHand--;
                        }
                    });
                    prevHandModifier.setRemoveWhenFinished(true);
                    cards.get(currentHand - 1).get(0).registerEntityModifier(prevHandModifier);

                    // Every card that playNextHand parked comes back, shown at full scale.
                    for (int i = 0; i < cards.get(currentHand - 1).size(); i++) {
                        Sprite card = cards.get(currentHand - 1).get(i);
                        // The first card is already sliding by prevHandModifier, so only the
                        // others get a move here.
                        if (i != 0) {
                            MoveXModifier prevCardModifier = new MoveXModifier(0.6f, card.getX(), 180);
                            prevCardModifier.setRemoveWhenFinished(true);
                            card.registerEntityModifier(prevCardModifier);
                        }

                        ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 2 / 3f, 1.0f);
                        nextHandScaleModifier.setRemoveWhenFinished(true);
                        card.registerEntityModifier(nextHandScaleModifier);
                        card.setVisible(true);
                    }
                }
            });
            firstCardModifier.setRemoveWhenFinished(true);
            cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);

            for (int i = 1; i < cards.get(currentHand).size(); i++) {
                MoveXModifier moveHandModifier = new MoveXModifier(.2f, cards.get(currentHand).get(i).getX(), 180);
                moveHandModifier.setRemoveWhenFinished(true);
                cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
            }
        }
    }
}
