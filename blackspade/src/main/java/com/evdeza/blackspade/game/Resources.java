/*
 * Holds the game's images, fonts and sounds in public static fields so any scene can reach them
 * without passing references around. Nothing here creates or loads them, and every field stays
 * null until other code assigns it. Most images come as a BitmapTextureAtlas (the texture) paired
 * with one or more regions cut from it. Array fields hold several regions, fonts or atlases under
 * one name.
 */
package com.evdeza.blackspade.game;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Resources
{
	public static BitmapTextureAtlas splashTextureAtlas;
	public static TextureRegion splashTextureRegion;

	public static BitmapTextureAtlas bgTitleTextureAtlas;
	public static TextureRegion bgTitleTextureRegion;

	public static BitmapTextureAtlas bgSceneMenuTextureAtlas;
	public static TextureRegion bgSceneMenuTextureRegion;

	public static BitmapTextureAtlas menuButtonsTextureAtlas;
	/**
	 * A TiledTextureRegion divides its area into equal tiles that a sprite can switch between, and
	 * this array holds several of them, one per index.
	 */
	public static TiledTextureRegion[] menuButtonsTextureRegion;

	public static BitmapTextureAtlas bgGameRoomTextureAtlas;
	public static TextureRegion bgGameRoomTextureRegion;

	public static BitmapTextureAtlas bgCommonTextureAtlas;
	public static TextureRegion bgCommonTextureRegion;

	public static BitmapTextureAtlas bgGameBottomMenuTextureAtlas;
	public static TextureRegion bgGameBottomMenuTextureRegion;

	public static BitmapTextureAtlas btnBackTextureAtlas;
	public static TextureRegion btnBackTextureRegion;

	public static BitmapTextureAtlas btnBackGameTextureAtlas;
	public static TextureRegion btnBackGameTextureRegion;

	public static BitmapTextureAtlas btnEarnTextureAtlas;
	public static TextureRegion btnEarnTextureRegion;

	public static BitmapTextureAtlas btnExitTextureAtlas;
	public static TextureRegion btnExitTextureRegion;

	public static BitmapTextureAtlas btnBuyTextureAtlas;
	public static TextureRegion btnBuyTextureRegion;

	public static BitmapTextureAtlas btnHintTextureAtlas;
	public static TextureRegion btnHintTextureRegion;

	public static BitmapTextureAtlas cardsTextureAtlas;
	/**
	 * Unlike the tiled arrays, these are plain TextureRegions, each showing a single frame.
	 */
	public static TextureRegion[] cardsTextureRegion;

	public static BitmapTextureAtlas gameResultTextureAtlas;
	public static TiledTextureRegion gameResultTextureRegion;

	public static BitmapTextureAtlas chipsTextureAtlas;
	public static TiledTextureRegion[] chipsTextureRegion;

	public static BitmapTextureAtlas playButtonsTextureAtlas;
	public static TiledTextureRegion[] playButtonsTextureRegion;

	public static BitmapTextureAtlas numDecksSelectorTextureAtlas;
	public static TextureRegion numDecksSelectorTextureRegion;

	public static BitmapTextureAtlas numberOfDecksTextureAtlas;
	public static TextureRegion[] numberOfDecksTextureRegion;
	
	/**
	 * These atlases, like the profile, count and hint atlases below, have no plain image region
	 * beside them. An AndEngine Font draws its glyphs into a texture, which is a role such an
	 * atlas can fill for the Font fields further down.
	 */
	public static BitmapTextureAtlas betValueTextureAtlas;
	public static BitmapTextureAtlas bgBetValueTextureAtlas;
	public static BitmapTextureAtlas balanceValueTextureAtlas;
	public static TextureRegion bgBetValueTextureRegion;

	public static BitmapTextureAtlas profileNameTextureAtlas;
	
	public static BitmapTextureAtlas playerCountTextureAtlas;
	public static BitmapTextureAtlas dealerCountTextureAtlas;
	public static BitmapTextureAtlas messageHintTextureAtlas;
	public static TiledTextureRegion messageHintTextureRegion;

	/**
	 * Fonts draw text that changes at run time from glyphs kept in a texture.
	 */
	public static Font betValueFont;
	public static Font playerCountFont;
	public static Font dealerCountFont;
	public static Font balanceValueFont; 
	public static Font profileNameFont;

	/**
	 * Statistics.
	 */
	public static BitmapTextureAtlas[] statisticsTextTextureAtlas;
	/**
	 * Statistics text uses arrays of both atlases and fonts, and nothing here fixes their lengths
	 * or links the two arrays.
	 */
	public static Font[] statisticsTextFont;
	public static BitmapTextureAtlas statisticsRowTextureAtlas;
	public static TextureRegion[] statisticsRowTextureRegion;

	/**
	 * Settings.
	 */
	public static Font[] settingsTextFont;
	public static BitmapTextureAtlas[] settingsTextTextureAtlas;


	public static BitmapTextureAtlas smallButtonsTextureAtlas;
	public static TiledTextureRegion[] smallButtonsTextureRegion;

	public static BitmapTextureAtlas checkboxTextureAtlas;
	public static TiledTextureRegion[] checkboxTextureRegion;
	
	/**
	 * sound
	 */
	public static Sound btnBuyingSound;
	public static Sound cardDealingSound;
	public static Sound chipEmptySound;
	public static Sound chipRemovingSound;
}
