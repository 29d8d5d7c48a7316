package com.lorvalio.x2blackjack.game.core;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The cards dealt so far are the ones before nextCard; the list is never emptied, so init is
 * expected once per shoe.
 */
public class Shoe extends ArrayList<Card> {

    private static final long serialVersionUID = 1L;

    private int nextCard;
    private int numDecks;

    /**
     * Fills the shoe with the given number of decks and shuffles it.
     */
    public void init(int pDecks) {
        numDecks = pDecks;
        nextCard = 0;

        for (int i = 0; i < numDecks; i++) {
            for (int j = 0; j < 52; j++) {
                // j % 13 gives the rank and j / 13 the suit, 0 to 12 and 0 to 3.
                add(new Card(j % 13, j / 13));
            }
        }

        Collections.shuffle(this);
    }

    /**
     * Deals the next card, starting over from the top once the shoe is used up.
     *
     * @return the dealt card
     */

    public Card dealCard() {
        // When every card has been dealt, dealing wraps to the start without shuffling.
        if (nextCard == numDecks * 52)
            nextCard = 0;

        return get(nextCard++);
    }

    public void shuffleDeckIfNeeded() {
        // With 6 decks this fires at card 234 of 312; it checks for exact equality, so it must be
        // called after every card dealt.
        if (nextCard == numDecks * 39) {//reshuffle once three quarters of the shoe has been dealt
            Collections.shuffle(this);
            nextCard = 0;
        }
    }
}
