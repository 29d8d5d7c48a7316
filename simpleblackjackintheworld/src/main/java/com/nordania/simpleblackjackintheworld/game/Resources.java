/*
 * Shared static holder for the AndEngine textures, fonts and sounds that the scenes draw and play.
 * Nothing here loads anything: every field starts null until other code assigns it, and scenes
 * read the fields directly. Each image pairs a BitmapTextureAtlas, the texture that holds the
 * pixels, with a TextureRegion or TiledTextureRegion that marks an area within it. A tiled region
 * splits that area into equal frames a tiled sprite can switch between. Arrays hold several
 * regions or fonts that belong together, often on one atlas.
 */
package com.nordania.simpleblackjackintheworld.game;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources
{
	
	/**
	 * Per-row fonts for the statistics screen, each backed by its own atlas in the parallel atlas
	 * array.
	 */
	public static BitmapTextureAtlas[] statisticsTextTextureAtlas;
	public static Font[] statisticsTextFont;
	public static TextureRegion[] statisticsRowTextureRegion;
	public static BitmapTextureAtlas statisticsRowTextureAtlas;
	
	public static BitmapTextureAtlas[] settingsTextTextureAtlas;
	public static Font[] settingsTextFont;
	
	/**
	 * Tiled regions whose frames a tiled sprite switches between; here the frames live on
	 * checkboxTextureAtlas.
	 */
	public static TiledTextureRegion[] checkboxTextureRegion;
	public static BitmapTextureAtlas checkboxTextureAtlas;
	
	public static TiledTextureRegion gameResultTextureRegion;
	public static BitmapTextureAtlas gameResultTextureAtlas;
	
	public static TiledTextureRegion[] smallButtonsTextureRegion;
	public static BitmapTextureAtlas smallButtonsTextureAtlas;
	
	public static TiledTextureRegion[] menuButtonsTextureRegion;
	public static BitmapTextureAtlas menuButtonsTextureAtlas;
	
	/**
	 * One atlas holds every card image, and the array gives one region per card.
	 */
	public static BitmapTextureAtlas cardsTextureAtlas;
	public static TextureRegion[] cardsTextureRegion;
	
	public static BitmapTextureAtlas playerCountTextureAtlas;
	/**
	 * Each Font draws its glyphs onto its own atlas, which is why every font here has a matching
	 * atlas field.
	 */
	public static Font playerCountFont;
	
	public static BitmapTextureAtlas dealerCountTextureAtlas;
	public static Font dealerCountFont;
	
	public static BitmapTextureAtlas betValueTextureAtlas;
	public static Font betValueFont;
	
	public static BitmapTextureAtlas balanceValueTextureAtlas;
	public static Font balanceValueFont;
	
	public static BitmapTextureAtlas profileNameTextureAtlas;
	public static Font profileNameFont;
	
	public static BitmapTextureAtlas messageHintTextureAtlas;
	public static TiledTextureRegion messageHintTextureRegion;
	
	public static TiledTextureRegion[] playButtonsTextureRegion;
	public static BitmapTextureAtlas playButtonsTextureAtlas;
	
	public static BitmapTextureAtlas numberOfDecksTextureAtlas;
	public static TextureRegion[] numberOfDecksTextureRegion;
	
	/**
	 * Sound fields are null until assigned, so playing one before loading throws a
	 * NullPointerException.
	 */
	public static Sound cardDealingSound;
	public static Sound btnBuyingSound;
	public static Sound chipRemovingSound;
	public static Sound chipEmptySound;
	
	/**
	 * Chip images as tiled regions, several frames per chip on one shared atlas.
	 */
	public static TiledTextureRegion[] chipsTextureRegion;
	public static BitmapTextureAtlas chipsTextureAtlas;
	
	/**
	 * Splash image, needed before the other resources because the splash scene is shown first.
	 */
	public static TextureRegion splashTextureRegion;
	public static BitmapTextureAtlas splashTextureAtlas;
	
	public static TextureRegion bgSceneMenuTextureRegion;
	public static BitmapTextureAtlas bgSceneMenuTextureAtlas;

	public static TextureRegion btnBackTextureRegion;
	public static BitmapTextureAtlas btnBackTextureAtlas;
	
	public static TextureRegion btnBuyTextureRegion;
	public static BitmapTextureAtlas btnBuyTextureAtlas;
	
	public static TextureRegion btnHintTextureRegion;
	public static BitmapTextureAtlas btnHintTextureAtlas;
	
	public static TextureRegion btnExitTextureRegion;
	public static BitmapTextureAtlas btnExitTextureAtlas;
	
	public static TextureRegion btnEarnTextureRegion;
	public static BitmapTextureAtlas btnEarnTextureAtlas;
	
	public static TextureRegion btnBackGameTextureRegion;
	public static BitmapTextureAtlas btnBackGameTextureAtlas;
	
	public static TextureRegion bgBetValueTextureRegion;
	public static BitmapTextureAtlas bgBetValueTextureAtlas;
	
	public static TextureRegion bgTitleTextureRegion;
	public static BitmapTextureAtlas bgTitleTextureAtlas;
	
	public static TextureRegion bgGameBottomMenuTextureRegion;
	public static BitmapTextureAtlas bgGameBottomMenuTextureAtlas;
	
	public static TextureRegion bgGameRoomTextureRegion;
	public static BitmapTextureAtlas bgGameRoomTextureAtlas;
	
	public static TextureRegion numDecksSelectorTextureRegion;
	public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
	
	/**
	 * Common background shared by several screens.
	 */
	public static TextureRegion bgCommonTextureRegion;
	public static BitmapTextureAtlas bgCommonTextureAtlas;
	
}
