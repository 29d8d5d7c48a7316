package com.evdeza.blackspade;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.sprite.TiledSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.evdeza.blackspade.game.BlackJack;
import com.evdeza.blackspade.game.SceneManager;
import com.evdeza.blackspade.game.core.Card;
import com.evdeza.blackspade.game.core.Shoe;
import com.evdeza.blackspade.game.screens.GameScene;
import com.evdeza.blackspade.game.ui.CurrencyText;

/**
 * Drives the app in a test as a player would: starts BlackJack, waits on the real time of the
 * engine's and the game's threads, and touches the render view in camera units.
 */
public final class GameDriver {
	/**
	 * The last launched controller, paused before the next launch.
	 */
	private static ActivityController<BlackJack> running;

	private GameDriver() {
	}

	/** Starts BlackJack (stopping the one before) and waits for its menu. */
	public static BlackJack launch() {
		if (running != null) {
			running.pause();
		}
		running = Robolectric.buildActivity(BlackJack.class).setup();
		waitFor(() -> SceneManager.sceneType == 1 && SceneManager.getMenuScene() != null);
		return running.get();
	}

	/** Runs the main looper and sleeps until the condition holds, failing after ten seconds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out");
			}
			// pause both runs the looper and sleeps, so main-thread work and the engine's own
			// threads both advance.
			pause(20);
		}
	}

	/** Lets the given real time pass, running the main looper meanwhile. */
	public static void pause(long millis) {
		// idleFor only moves the looper's clock; the sleep gives the real time the other threads
		// need.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	/** A finger's down and up on the middle of the entity. */
	public static void tap(Entity entity) {
		// The scene position is the top-left corner; for example, an 80x30 sprite at 100,40 is
		// tapped at 140,55.
		tap(entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
	}

	/** A finger's down and up at a point of the scene, in camera units. */
	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
		// Gives the engine's threads time to handle the touch before the caller checks the result.
		pause(50);
	}

	private static void touch(int action, float x, float y) {
		BlackJack game = BlackJack.self;
		RenderSurfaceView view = renderView(game);
		long now = SystemClock.uptimeMillis();
		// Scales camera units to view pixels; with a camera 800 wide and a view 1600 px wide, x
		// 100 becomes 200.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / game.cameraWidth,
				y * view.getHeight() / game.cameraHeight, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private static RenderSurfaceView renderView(BlackJack game) {
		ViewGroup content = game.findViewById(android.R.id.content);
		// Relies on the render view being the first child of the content's first child.
		return (RenderSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	/** The first child of the scene that shows the given asset. */
	public static Sprite sprite(Scene scene, String asset) {
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChild(i);
			// Matching uses the texture region's toString, so asset must equal exactly what the
			// region prints.
			if (child instanceof Sprite && asset.equals(String.valueOf(((Sprite) child).getTextureRegion()))) {
				return (Sprite) child;
			}
		}
		throw new AssertionError("no sprite of " + asset);
	}

	/** What the screen holds: the scene, its sprites by asset and its texts. */
	public static String describe(Scene scene) {
		StringBuilder screen = new StringBuilder(scene.getClass().getSimpleName()).append('\n');
		for (int i = 0; i < scene.getChildCount(); i++) {
			Entity child = scene.getChild(i);
			screen.append(child.isVisible() ? "  " : "  (hidden) ");
			if (child instanceof Text) {
				screen.append("text \"").append(((Text) child).getText()).append('"');
			} else if (child instanceof Sprite) {
				screen.append("sprite ").append(((Sprite) child).getTextureRegion());
				if (child instanceof TiledSprite) {
					screen.append(" tile ").append(((TiledSprite) child).getCurrentTileIndex());
				}
			} else {
				screen.append(child.getClass().getSimpleName());
			}
			// Coordinates are the child's own position, cut to whole units.
			screen.append(" at ").append((int) child.getX()).append(',').append((int) child.getY()).append('\n');
		}
		return screen.toString();
	}

	/** Taps play on the menu and waits for the table's betting phase. */
	public static GameScene play() {
		tap(sprite(SceneManager.getMenuScene(), "button_play.png"));
		GameScene table = SceneManager.getGameScene();
		waitForBetting(table);
		return table;
	}

	/** Waits until the table takes bets, with the deal button shown. */
	public static void waitForBetting(GameScene table) {
		waitFor(() -> table.getGameState() == 1 && sprite(table, "button_deal.png").isVisible());
		// The extra 100 ms lets the engine run on past the moment the condition first held.
		pause(100);
	}

	/** Waits for the player's turn with the play button of the given asset shown. */
	public static void waitForButton(GameScene table, String asset) {
		// State 4 is the player's turn.
		waitFor(() -> table.getGameState() == 4 && sprite(table, asset).isVisible());
		pause(100);
	}

	/** Waits for the round's result tile and returns the tile once the round is paid. */
	public static int waitForResult(GameScene table) {
		TiledSprite result = (TiledSprite) sprite(table, "game_result.png");
		waitFor(result::isVisible);
		pause(100);
		return result.getCurrentTileIndex();
	}

	/** Puts cards of the given ranks (CardRank) on top of the table's shoe, dealt in that order. */
	public static void stackShoe(GameScene table, int... ranks) {
		Shoe shoe = field(table, "shoe");
		int next = field(shoe, "nextCard");
		for (int i = 0; i < ranks.length; i++) {
			// Overwrites the cards from nextCard on, with suits cycling through i % 4; ranks 10, 6
			// become the next two cards dealt.
			shoe.set(next + i, new Card(ranks[i], i % 4));
		}
	}

	/** The balance the table shows. */
	public static int balance(GameScene table) {
		return ((CurrencyText) field(table, "balanceText")).getValue();
	}

	/** The value of a private field of the object or of one of its superclasses. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		// getDeclaredField sees only the class's own fields, hence the walk up the hierarchy.
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				// The cast is unchecked; a wrong type fails as ClassCastException where the caller
				// assigns the result.
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		// Reached when no class in the hierarchy declares the name.
		throw new AssertionError("no field " + name);
	}
}
