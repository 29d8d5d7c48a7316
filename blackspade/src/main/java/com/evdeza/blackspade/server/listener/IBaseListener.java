package com.evdeza.blackspade.server.listener;

/**
 * Common failure callback shared by every request listener; it receives only the server's message
 * text.
 */
public interface IBaseListener {

	void onFailure(String responseMessage);
}
