package com.evdeza.blackspade.game.constants;

public class GameButton {
	/** In-game buttons state representation. These are the possible states that the desired button can be in. */
	public static final int NONE      = -1;
	public static final int DEAL      = 0;
	public static final int HIT       = 1;
	public static final int STAND     = 2;
	public static final int DOUBLE    = 3;
	public static final int SPLIT     = 4;
	public static final int SURRENDER = 5;
	public static final int FACEBOOK  = 6;
}
