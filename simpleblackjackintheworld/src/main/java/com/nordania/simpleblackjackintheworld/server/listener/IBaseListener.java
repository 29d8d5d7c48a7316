package com.nordania.simpleblackjackintheworld.server.listener;

/**
 * BaseListener
 */

public interface IBaseListener {
    /* Request Failure */
    void onFailure(String errMsg);
}
