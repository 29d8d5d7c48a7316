// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (org.anddev.andengine): no registry serves the engine.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Makes regions from the app's image assets, under the base path set before. A region takes the
 * real pixel size of its asset; a missing asset throws.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		final TextureRegion region = new TextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight);
		region.setAssetPath(pAssetPath);
		return region;
	}

	public static TiledTextureRegion createTiledFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTexturePositionX, final int pTexturePositionY, final int pTileColumns, final int pTileRows) {
		final BitmapFactory.Options size = readSize(pContext, pAssetPath);
		final TiledTextureRegion region = new TiledTextureRegion(pBitmapTextureAtlas, pTexturePositionX, pTexturePositionY, size.outWidth, size.outHeight, pTileColumns, pTileRows);
		region.setAssetPath(pAssetPath);
		return region;
	}

	private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try {
			final InputStream in = pContext.getAssets().open(sAssetBasePath + pAssetPath);
			try {
				BitmapFactory.decodeStream(in, null, options);
			} finally {
				in.close();
			}
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + sAssetBasePath + pAssetPath, e);
		}
		return options;
	}
}
