/*
 * Holds the game's AndEngine textures, texture regions, fonts and sounds as public static fields,
 * so any scene can reach them by class name. The class has no methods and sets no field, so every
 * field is null until some code assigns it. Array fields such as chipsTextureRegion must also be
 * created and filled before an index is read, because no length is fixed here.
 */
package com.gardazo.chicablackjack.game;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources {

	// ======================================================
	// Textures
	// ======================================================

	public static BitmapTextureAtlas splashTextureAtlas;
	/**
	 * A BitmapTextureAtlas is a block of texture memory that images are packed into; the
	 * TextureRegion fields below name areas of such atlases so sprites can draw them.
	 */
	public static BitmapTextureAtlas bgSceneMenuTextureAtlas;
	public static BitmapTextureAtlas btnExitTextureAtlas;
	public static BitmapTextureAtlas btnBackTextureAtlas;
	public static BitmapTextureAtlas btnHintTextureAtlas;
	public static BitmapTextureAtlas btnEarnTextureAtlas;
	public static BitmapTextureAtlas btnBuyTextureAtlas;
	public static BitmapTextureAtlas btnBackGameTextureAtlas;

	public static BitmapTextureAtlas bgCommonTextureAtlas;

	public static BitmapTextureAtlas menuButtonsTextureAtlas;

	public static BitmapTextureAtlas bgTitleTextureAtlas;
	public static BitmapTextureAtlas chipsTextureAtlas;
	public static BitmapTextureAtlas cardsTextureAtlas;
	public static BitmapTextureAtlas playButtonsTextureAtlas;
	public static BitmapTextureAtlas bgGameBottomMenuTextureAtlas;
	public static BitmapTextureAtlas smallButtonsTextureAtlas;
	public static BitmapTextureAtlas gameResultTextureAtlas;
	/**
	 * The dealerCount and playerCount atlases have no region field. They share their stems with
	 * dealerCountFont and playerCountFont, and an AndEngine Font draws its glyphs into a texture
	 * atlas it is given.
	 */
	public static BitmapTextureAtlas dealerCountTextureAtlas;
	public static BitmapTextureAtlas playerCountTextureAtlas;
	public static BitmapTextureAtlas statisticsRowTextureAtlas;
	public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
	public static BitmapTextureAtlas checkboxTextureAtlas;
	public static BitmapTextureAtlas numberOfDecksTextureAtlas;
	public static BitmapTextureAtlas bgGameRoomTextureAtlas;

	public static BitmapTextureAtlas betValueTextureAtlas;
	public static BitmapTextureAtlas balanceValueTextureAtlas;
	public static BitmapTextureAtlas profileNameTextureAtlas;

	public static BitmapTextureAtlas bgBetValueTextureAtlas;
	public static BitmapTextureAtlas messageHintTextureAtlas;
	/**
	 * Array fields whose length is not set here; an index is valid only after the array has been
	 * created with enough slots.
	 */
	public static BitmapTextureAtlas[] statisticsTextTextureAtlas;
	public static BitmapTextureAtlas[] settingsTextTextureAtlas;

	// ======================================================
	// TextureRegions
	// ======================================================

	public static TextureRegion splashTextureRegion;
	public static TextureRegion bgSceneMenuTextureRegion;
	public static TextureRegion btnExitTextureRegion;
	public static TextureRegion btnBackTextureRegion;
	public static TextureRegion btnHintTextureRegion;
	public static TextureRegion btnEarnTextureRegion;
	public static TextureRegion btnBuyTextureRegion;
	public static TextureRegion btnBackGameTextureRegion;

	public static TextureRegion bgCommonTextureRegion;

	/**
	 * A TiledTextureRegion splits its area into equal tiles, so one sprite can switch between
	 * frames, such as a normal look and a pressed look, by changing its tile index.
	 */
	public static TiledTextureRegion[] menuButtonsTextureRegion;

	public static TextureRegion bgTitleTextureRegion;
	public static TiledTextureRegion[] chipsTextureRegion;
	/**
	 * A plain TextureRegion array, so each index is a separate region rather than a tile within
	 * one region.
	 */
	public static TextureRegion[] cardsTextureRegion;
	public static TiledTextureRegion[] playButtonsTextureRegion;
	public static TextureRegion bgGameBottomMenuTextureRegion;
	public static TiledTextureRegion[] smallButtonsTextureRegion;
	/**
	 * A single tiled region, so different results can be shown by changing the tile index of one
	 * sprite instead of swapping sprites.
	 */
	public static TiledTextureRegion gameResultTextureRegion;
	public static TextureRegion[] numberOfDecksTextureRegion;
	public static TextureRegion[] statisticsRowTextureRegion;
	public static TextureRegion numDecksSelectorTextureRegion;
	public static TiledTextureRegion[] checkboxTextureRegion;
	public static TextureRegion bgGameRoomTextureRegion;

	public static TiledTextureRegion messageHintTextureRegion;

	public static TextureRegion bgBetValueTextureRegion;

	// ======================================================
	// Fonts
	// ======================================================

	public static Font[] statisticsTextFont;
	/**
	 * A font draws text only after it and its texture have been loaded into the engine's font and
	 * texture managers.
	 */
	public static Font[] settingsTextFont;
	public static Font betValueFont;
	public static Font balanceValueFont;
	public static Font profileNameFont;
	public static Font playerCountFont;
	public static Font dealerCountFont;

	// ======================================================
	// Sounds
	// ======================================================

	public static Sound cardDealingSound;
	/**
	 * Each Sound stays null until loaded, so calling play on one before then throws a
	 * NullPointerException.
	 */
	public static Sound btnBuyingSound;
	public static Sound chipEmptySound;
	public static Sound chipRemovingSound;
}
