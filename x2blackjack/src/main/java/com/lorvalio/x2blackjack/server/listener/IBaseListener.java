/*
 * Callback that every server result listener inherits, receiving an error message when a call
 * fails.
 */
package com.lorvalio.x2blackjack.server.listener;

public interface IBaseListener {
    void onFailure(String errorMessage);
}
