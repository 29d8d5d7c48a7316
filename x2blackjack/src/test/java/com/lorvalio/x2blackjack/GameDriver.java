package com.lorvalio.x2blackjack;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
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

import com.lorvalio.x2blackjack.game.BlackJack;
import com.lorvalio.x2blackjack.game.SceneManager;
import com.lorvalio.x2blackjack.game.core.Card;
import com.lorvalio.x2blackjack.game.core.Shoe;
import com.lorvalio.x2blackjack.game.screens.GameScene;
import com.lorvalio.x2blackjack.game.ui.CurrencyText;

/**
 * Drives the app in a test as a player would: starts BlackJack, waits on the real time of the
 * engine's and the game's threads, and touches the render view in camera units.
 */
public final class GameDriver {
    /**
     * The BlackJack that launch() last started; it is paused before the next launch, so only one
     * game runs at a time.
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
        // The deadline is in wall-clock time because the engine's and the game's threads run in
        // real time, not in looper time.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            pause(20);
        }
    }

    /** Lets the given real time pass, running the main looper meanwhile. */
    public static void pause(long millis) {
        // Both steps are needed: idleFor moves the main looper's clock and runs its tasks, while
        // sleep gives the other threads real time to work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** A finger's down and up on the middle of the entity. */
    public static void tap(Entity entity) {
        // Scene position plus half the size, so a 100 by 40 sprite at 20,30 is tapped at 70,50.
        tap(entity.getSceneX() + entity.getWidth() / 2, entity.getSceneY() + entity.getHeight() / 2);
    }

    /** A finger's down and up at a point of the scene, in camera units. */
    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        pause(50);
    }

    private static void touch(int action, float x, float y) {
        BlackJack game = BlackJack.self;
        RenderSurfaceView view = renderView(game);
        long now = SystemClock.uptimeMillis();
        // Camera units are scaled to view pixels, so with a camera 800 wide and a view 1600 px
        // wide, x 70 becomes 140. The last argument is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x * view.getWidth() / game.cameraWidth,
                y * view.getHeight() / game.cameraHeight, 0);
        view.dispatchTouchEvent(event);
        // obtain() hands out pooled events, so each one goes back to the pool once it is
        // dispatched.
        event.recycle();
    }

    private static RenderSurfaceView renderView(BlackJack game) {
        ViewGroup content = game.findViewById(android.R.id.content);
        // This depends on the layout: the render view must be the first child of content's first
        // child, or the cast fails.
        return (RenderSurfaceView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** The first child of the scene that shows the given asset. */
    public static Sprite sprite(Scene scene, String asset) {
        for (int i = 0; i < scene.getChildCount(); i++) {
            Entity child = scene.getChild(i);
            // Matching is on the texture region's string form, which must equal the asset's file
            // name.
            if (child instanceof Sprite && asset.equals(String.valueOf(((Sprite) child).getTextureRegion()))) {
                return (Sprite) child;
            }
        }
        throw new AssertionError("no sprite of " + asset);
    }

    /** Opens the table with a touch on the menu's play button and lets its onResume work run. */
    public static GameScene openTable() {
        tap(sprite(SceneManager.getMenuScene(), "button_play.png"));
        pause(100);
        return SceneManager.getGameScene();
    }

    /**
     * Waits for the table's betting phase (game state 1) and for the update thread to have run
     * what was queued before it, such as clearing the hands.
     */
    public static void waitForBetting(GameScene table) {
        waitFor(() -> table.getGameState() == 1);
        AtomicBoolean ran = new AtomicBoolean();
        // The update thread runs queued tasks in order, so once this one has run, everything
        // queued before it has run too.
        BlackJack.self.runOnUpdateThread(() -> ran.set(true));
        waitFor(ran::get);
    }

    /** The balance the table shows. */
    public static int balance(GameScene table) {
        return ((CurrencyText) field(table, "balanceText")).getValue();
    }

    /** The value of an object's field, private ones too, by reflection. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        // The walk goes up the class chain so that a field declared in a superclass is found; the
        // first match from the subclass upward wins.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                // The cast is unchecked, so a wrong T fails only where the caller uses the result.
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                continue;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /**
     * Orders the table's shoe: the next cards dealt get the given ranks (CardRank values), in
     * turn, of suits hearts, diamonds, clubs, spades, hearts...
     */
    public static void stackShoe(GameScene table, int... ranks) {
        Shoe shoe = field(table, "shoe");
        // Writing starts at nextCard, so the stacked cards are the next ones dealt and the cards
        // already dealt stay as they are.
        int next = field(shoe, "nextCard");
        for (int i = 0; i < ranks.length; i++) {
            // The suit is i % 4, so the fifth stacked card is hearts again.
            shoe.set(next + i, new Card(ranks[i], i % 4));
        }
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
            // This is the local position cut to whole numbers, unlike the scene position that
            // tap() uses.
            screen.append(" at ").append((int) child.getX()).append(',').append((int) child.getY()).append('\n');
        }
        return screen.toString();
    }
}
