/*
 * Failure callback that every request listener interface extends with its own typed onSuccess.
 */
package com.gardazo.chicablackjack.server.listener;

public interface IBaseListener {

	void onFailure(String errorMsg);

}
