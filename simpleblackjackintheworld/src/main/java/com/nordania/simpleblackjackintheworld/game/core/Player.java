/*
 * Tracks the player's blackjack hands and animates their card sprites. Two lists are kept aligned
 * by index: hands holds the card logic and cards holds the sprites, and currentHand points into
 * both. A deal adds the card to the logic hand at once, then slides one shared back sprite from
 * the deck and swaps in a face sprite when it lands. After that, control returns to the scene,
 * which deals to the dealer, runs the busted check or waits for the user. Splitting and moving
 * between split hands slide and rescale sprites, and currentHand changes only in
 * animation-finished callbacks.
 */
package com.nordania.simpleblackjackintheworld.game.core;

import com.nordania.simpleblackjackintheworld.game.BlackJack;
import com.nordania.simpleblackjackintheworld.game.Preferences;
import com.nordania.simpleblackjackintheworld.game.Resources;
import com.nordania.simpleblackjackintheworld.game.constants.GameButton;
import com.nordania.simpleblackjackintheworld.game.constants.GameState;
import com.nordania.simpleblackjackintheworld.game.screens.GameScene;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseQuartOut;

public class Player {

	private GameScene scene;
	private MoveModifier cardBackModifier;
	/**
	 * Logic hands, where index i matches sprite list i in cards; both lists hold at least one
	 * entry after construction or reset.
	 */
	private ArrayList<Hand> hands;

	private ArrayList<ArrayList<Sprite>> cards; // holds the cards in the player's hands
	private Sprite cardBack;
	/**
	 * Index of the hand being played in both hands and cards; the split-hand animations change it
	 * only when they finish, so during motion it still names the old hand.
	 */
	public int currentHand;

	public Player(GameScene playScene) {
		scene = playScene;
		hands = new ArrayList<Hand>();
		hands.add(new Hand());
		cards = new ArrayList<ArrayList<Sprite>>();
		cards.add(new ArrayList<Sprite>());

		// One back sprite is reused for every deal animation; it stays attached for the player's
		// lifetime and is shown only while it moves.
		cardBack = new Sprite(0, 0, Resources.cardsTextureRegion[52]);
		cardBack.setCullingEnabled(true);
		cardBack.setVisible(false);
		scene.attachChild(cardBack);
		currentHand = 0;
	}

	public void onPause() {
		// Stops an in-flight deal so its finish listener does not add a face sprite or call into
		// the scene after the reset.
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
		return currentHand == hands.size() - 1;
	}

	public void resetHand() {
		// The clearing runs on the engine's update thread, so sprites are detached between frames;
		// the lists change only when this runnable runs, not when resetHand returns.
		BlackJack.self.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				cardBack.setVisible(false);
				for (int i = 0; i < cards.size(); i++)
					for (int j = 0; j < cards.get(i).size(); j++)
						scene.detachChild(cards.get(i).get(j));
				cards.clear();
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

	/**
	 * True only for exactly two cards valued 1 and 10 in either order; values 10 then 1 give true,
	 * while three cards summing to 21 give false.
	 */
	public boolean hasBlackJack(int index) {
		return (hands.get(index).size() == 2 &&
				((hands.get(index).get(0).getValue() == 1 && hands.get(index).get(1).getValue() == 10) ||
						(hands.get(index).get(0).getValue() == 10 && hands.get(index).get(1).getValue() == 1)));

	}

	public boolean canSplit(int index) {
		return getCardCount(index) == 2 && hands.get(index).get(0).getValue() == hands.get(index).get(1).getValue();
	}

	/**
	 * Doubling needs exactly two cards that are not a blackjack, so a pair valued 1 and 10 can't
	 * be doubled.
	 */
	public boolean canDouble(int index) {
		return getCardCount(index) == 2 && !hasBlackJack(index);
	}

	/**
	 * Ignores which hand is current: surrender is offered only before any split, while the single
	 * hand holds exactly two cards.
	 */
	public boolean canSurrender() {
		return hands.size() == 1 && hands.get(0).size() == 2;

	}

	public boolean isBusted(int index) {
		return hands.get(index).getBestValue() > 21;
	}

	public void dealNewCard(final Card card) {

		// The back restarts at the deck each time, since the previous deal left it where that card
		// landed.
		cardBack.setPosition(scene.getDeckPosition().x, scene.getDeckPosition().y);
		cardBack.setVisible(true);

		// Target x comes from the sprites already shown, before the new face exists: with two
		// cards on screen the back goes to 2*10+180 = 200. Target y is the bottom edge of the
		// first player counter.
		cardBackModifier = new MoveModifier(1.5f,
				scene.getDeckPosition().x, cards.get(currentHand).size() * 10 + 180,
				scene.getDeckPosition().y, scene.getPlayerCount()[0].getY() + scene.getPlayerCount()[0].getHeight(),
				EaseQuartOut.getInstance());
		cardBackModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				// Raising the back to z-index 101 and re-sorting draws it above the cards already
				// on the table while it travels.
				scene.setGameState(GameState.DEALING_TO_PLAYER);
				cardBack.setZIndex(101);
				scene.sortChildren();
				if (Preferences.soundToggle)
					Resources.cardDealingSound.play();
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				BlackJack.self.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// The face goes into whichever hand currentHand names when the animation
						// ends, at the spot where the back stopped.
						Sprite cardFace = new Sprite(cardBack.getX(), cardBack.getY(), Resources.cardsTextureRegion[card.getIndex()]);
						cardFace.setCullingEnabled(true);
						cards.get(currentHand).add(cardFace);
						scene.attachChild(cardFace);
						cardBack.setVisible(false);
						// The logic card was added when the deal started, so a size of 1 or 2 here
						// means the opening deal on an unsplit hand, which alternates with the
						// dealer; later cards and split hands go to the counter update and busted
						// check instead.
						if (hands.size() == 1 && hands.get(0).size() <= 2)
							scene.dealToDealer();
						else {
							// After a double the state is not set back to WAITING_USER_ACTION,
							// unlike the normal branch below.
							if(scene.getButtonPressed() == GameButton.DOUBLE) {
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

		// The logic hand gets the card before its sprite exists, so counts, values and split or
		// double checks include it during the animation.
		hands.get(currentHand).add(card);

		// Every shown card of this hand slides 10 pixels left over 0.3s, so the hand shifts left
		// as it grows while each new card lands 10 further right.
		for (int i = 0; i < cards.get(currentHand).size(); i++) {
			MoveXModifier moveHandModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(i).getX(), cards.get(currentHand).get(i).getX() - 10);
			moveHandModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
		}

	}

	public void splitHand() {
		// Does nothing unless the current hand is a two-card pair of equal value.
		if (canSplit(currentHand)) {
			hands.add(currentHand + 1, new Hand());
			// The new hand is inserted at currentHand + 1, the slot next to the current hand,
			// before any hand split off earlier.
			hands.get(currentHand + 1).add(hands.get(currentHand).get(1));
			// Copying index 1 and then removing it moves the second card; the sprite lists get the
			// same insert and removal so indices stay aligned.
			hands.get(currentHand).remove(1);

			cards.add(currentHand + 1, new ArrayList<Sprite>());
			cards.get(currentHand + 1).add(cards.get(currentHand).get(1));
			cards.get(currentHand).remove(1);

			// The kept card slides to x 180 while the split-off card slides to 360 and shrinks to
			// 0.6/0.9, about 0.67 scale, marking it as waiting.
			MoveXModifier firstCardModifier = new MoveXModifier(0.3f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);

			MoveXModifier secondCardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 360);
			secondCardMoveModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					// Once the split-off card is parked, the scene deals the second card to the
					// current hand.
					scene.dealToPlayer();
				}
			});
			secondCardMoveModifier.setRemoveWhenFinished(true);
			cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardMoveModifier);

			ScaleModifier secondCardScaleModifier = new ScaleModifier(0.6f, 1f, 0.6f / 0.9f);
			secondCardScaleModifier.setRemoveWhenFinished(true);
			cards.get(currentHand + 1).get(0).registerEntityModifier(secondCardScaleModifier);
		}
	}

	public void playNextHand() {
		// Runs only when a later hand exists; otherwise nothing moves.
		if (currentHand < cards.size() - 1) {
			// Step one gathers every card of the current hand onto x 180 over 0.2s; only the first
			// card's arrival starts step two.
			MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					for (int i = 0; i < cards.get(currentHand).size(); i++) { //hide current hand
						// The finished hand slides to x 0 and shrinks to about 0.67 scale; all but
						// its last card are hidden, so one card stands for the stack.
						MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 0);
						cardMoveModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);

						ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1f, 0.6f / 0.9f);
						cardScaleModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);

						if (i != cards.get(currentHand).size() - 1)
							cards.get(currentHand).get(i).setVisible(false);
					}

					// currentHand is still the old index here, so currentHand + 1 names the
					// waiting hand, whose first card returns to x 180 at full scale.
					MoveXModifier nextHandModifier = new MoveXModifier(0.6f, cards.get(currentHand + 1).get(0).getX(), 180);
					nextHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// The index advances only when the move ends, and then the scene deals
							// that hand its second card.
							currentHand++;
							scene.dealToPlayer();
						}
					});
					nextHandModifier.setRemoveWhenFinished(true);
					cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandModifier);

					ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 0.6f / 0.9f, 1f);
					nextHandScaleModifier.setRemoveWhenFinished(true);
					cards.get(currentHand + 1).get(0).registerEntityModifier(nextHandScaleModifier);
				}
			});
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
			for (int i = 1; i < cards.get(currentHand).size(); i++) {
				MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
			}
		}
	}


	public void returnToPreviousHand() {

		// Only moves back when an earlier hand exists.
		if (currentHand != 0) {
			MoveXModifier firstCardModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(0).getX(), 180);
			firstCardModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {
				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {

					for (int i = 0; i < cards.get(currentHand).size(); i++) { //hide current hand
						// Mirrors playNextHand, but the current hand is parked at x 360, the slot
						// where split-off hands wait.
						MoveXModifier cardMoveModifier = new MoveXModifier(0.6f, cards.get(currentHand).get(i).getX(), 360);
						cardMoveModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardMoveModifier);

						ScaleModifier cardScaleModifier = new ScaleModifier(0.5f, 1f, 0.6f / 0.9f);
						cardScaleModifier.setRemoveWhenFinished(true);
						cards.get(currentHand).get(i).registerEntityModifier(cardScaleModifier);

						if (i != cards.get(currentHand).size() - 1)
							cards.get(currentHand).get(i).setVisible(false);
					}

					MoveXModifier prevHandModifier = new MoveXModifier(0.6f, cards.get(currentHand - 1).get(0).getX(), 180);
					prevHandModifier.addModifierListener(new IModifier.IModifierListener<IEntity>() {

						@Override
						public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
						}

						@Override
						public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
							// Unlike playNextHand, no card is dealt after the index steps back.
							currentHand--;
						}
					});
					prevHandModifier.setRemoveWhenFinished(true);
					cards.get(currentHand - 1).get(0).registerEntityModifier(prevHandModifier);

					// every card that playNextHand parked comes back, shown at full scale
					for (int i = 0; i < cards.get(currentHand - 1).size(); i++) {
						Sprite card = cards.get(currentHand - 1).get(i);
						// The first card is skipped here because prevHandModifier already moves
						// it.
						if (i != 0) {
							MoveXModifier prevCardModifier = new MoveXModifier(0.6f, card.getX(), 180);
							prevCardModifier.setRemoveWhenFinished(true);
							card.registerEntityModifier(prevCardModifier);
						}

						ScaleModifier nextHandScaleModifier = new ScaleModifier(0.5f, 0.6f / 0.9f, 1f);
						nextHandScaleModifier.setRemoveWhenFinished(true);
						card.registerEntityModifier(nextHandScaleModifier);
						card.setVisible(true);
					}
				}
			});
			firstCardModifier.setRemoveWhenFinished(true);
			cards.get(currentHand).get(0).registerEntityModifier(firstCardModifier);
			for (int i = 1; i < cards.get(currentHand).size(); i++) {
				MoveXModifier moveHandModifier = new MoveXModifier(0.2f, cards.get(currentHand).get(i).getX(), 180);
				moveHandModifier.setRemoveWhenFinished(true);
				cards.get(currentHand).get(i).registerEntityModifier(moveHandModifier);
			}
		}
	}
}
