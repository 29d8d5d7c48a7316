/*
 * Holds the game's shared graphics and audio handles as public static fields, so any scene can
 * reach them without references being passed around. Nothing in the class loads or frees them;
 * each field stays null until some caller assigns it, and every reader depends on that having
 * happened first. Most entries come in pairs: a BitmapTextureAtlas that owns the texture memory,
 * plus a TextureRegion, TiledTextureRegion or Font that draws from it.
 */
package com.lorvalio.x2blackjack.game;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources {
	
	/**
	 * Each atlas/region pair follows one pattern: the region only describes an area of an atlas,
	 * so it can be drawn only while that atlas is loaded.
	 */
	public static BitmapTextureAtlas bgTitleTextureAtlas;
	public static TextureRegion bgTitleTextureRegion;
	
	public static BitmapTextureAtlas bgSceneMenuTextureAtlas;
	public static TextureRegion bgSceneMenuTextureRegion;
	
	public static BitmapTextureAtlas bgGameRoomTextureAtlas;
	public static TextureRegion bgGameRoomTextureRegion;
	
	public static BitmapTextureAtlas splashTextureAtlas;
	public static TextureRegion splashTextureRegion;
	
	public static BitmapTextureAtlas bgCommonTextureAtlas;
	public static TextureRegion bgCommonTextureRegion;
	
	public static BitmapTextureAtlas bgGameBottomMenuTextureAtlas;
	public static TextureRegion bgGameBottomMenuTextureRegion;
	
	/**
	 * An AndEngine Font renders text from glyphs stored in a texture atlas, which is why each font
	 * sits beside an atlas field.
	 */
	public static Font 				profileNameFont;
	public static BitmapTextureAtlas profileNameTextureAtlas;

	
	public static BitmapTextureAtlas[] statisticsTextTextureAtlas;
	public static Font[] statisticsTextFont;
	
	// Button Sets
	public static BitmapTextureAtlas menuButtonsTextureAtlas;
	/**
	 * A tiled region splits one image into equal frames, so a button can switch its look by frame
	 * index instead of by separate textures.
	 */
	public static TiledTextureRegion[] menuButtonsTextureRegion;
	
	// Player Statistics
	public static BitmapTextureAtlas statisticsRowTextureAtlas;
	public static TextureRegion[] statisticsRowTextureRegion;
	
	public static BitmapTextureAtlas playerCountTextureAtlas;
	public static Font playerCountFont;
	
	public static BitmapTextureAtlas dealerCountTextureAtlas;
	public static Font dealerCountFont;
	
	public static Font[] settingsTextFont;
	public static BitmapTextureAtlas[] settingsTextTextureAtlas;
	
	// Checkboxes
	public static BitmapTextureAtlas checkboxTextureAtlas;
	/**
	 * Checkboxes use tiled regions as well, so checked and unchecked states can be shown by
	 * switching frames.
	 */
	public static TiledTextureRegion[] checkboxTextureRegion;
	
	public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
	public static TextureRegion numDecksSelectorTextureRegion;
	public static TextureRegion[] numberOfDecksTextureRegion;
	
	public static BitmapTextureAtlas numberOfDecksTextureAtlas;
	
	public static BitmapTextureAtlas betValueTextureAtlas;
	public static Font betValueFont;
	
	public static BitmapTextureAtlas bgBetValueTextureAtlas;
	public static TextureRegion bgBetValueTextureRegion;
	
	public static BitmapTextureAtlas btnExitTextureAtlas;
	public static TextureRegion btnExitTextureRegion;
	
	
	public static BitmapTextureAtlas btnBackGameTextureAtlas;
	public static TextureRegion btnBackGameTextureRegion;
	
	public static BitmapTextureAtlas btnEarnTextureAtlas;
	public static TextureRegion btnEarnTextureRegion;
	
	public static BitmapTextureAtlas btnBackTextureAtlas;
	public static TextureRegion btnBackTextureRegion;
	
	// Dealing sets
	public static BitmapTextureAtlas playButtonsTextureAtlas;
	/**
	 * Arrays hold several button regions of the same kind, one element per button, chosen by
	 * index.
	 */
	public static TiledTextureRegion[] playButtonsTextureRegion;
	
	public static BitmapTextureAtlas smallButtonsTextureAtlas;
	public static TiledTextureRegion[] smallButtonsTextureRegion;
	
	public static BitmapTextureAtlas messageHintTextureAtlas;
	public static TiledTextureRegion messageHintTextureRegion;
	
	public static BitmapTextureAtlas gameResultTextureAtlas;
	public static TiledTextureRegion gameResultTextureRegion;
	
	public static BitmapTextureAtlas balanceValueTextureAtlas;
	public static Font balanceValueFont;
	
	public static BitmapTextureAtlas btnBuyTextureAtlas;
	public static TextureRegion btnBuyTextureRegion;
	
	public static BitmapTextureAtlas btnHintTextureAtlas;
	public static TextureRegion btnHintTextureRegion;
	
	public static BitmapTextureAtlas cardsTextureAtlas;
	/**
	 * Card images are kept as an array of regions, so a card is drawn by picking its region by
	 * index.
	 */
	public static TextureRegion[] cardsTextureRegion;
	
	public static BitmapTextureAtlas chipsTextureAtlas;
	public static TiledTextureRegion[] chipsTextureRegion;
	/**
	 * Sound effects are AndEngine Sound objects and, like the textures, are null until assigned.
	 */
	public static Sound chipRemovingSound;
	public static Sound cardDealingSound;
	public static Sound btnBuyingSound;
	public static Sound chipEmptySound;
}
