/*
 * Plays the game's table on the Device's screen, reading the engine's state through reflection on
 * the view's fields and acting only through taps. Every lookup goes through field; game, seat,
 * count and button build on it to reach the engine object, the seat array and the button array
 * from the screen view. playHand loops on state(), choosing each round between a button press and
 * a tile discard, and lets the device run 20 ms after each action. Once the hand is over it calls
 * drawFrame, so that a drawing error fails the test.
 */
package com.raldebex.mahjong;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceView;
import android.view.View;

import com.mahjong.device.Device;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Plays the player's seat of the table on screen through taps, as a user would. */
final class TablePlayer {
    final Device device;
    final View view;
    /**
     * Counts how often button 0 was found showing inside playHand; it is never reset, so only the
     * first offer across every hand this instance plays gets button 3.
     */
    int passes;

    TablePlayer(Device device) {
        this.device = device;
        this.view = device.screenView();
    }

    /**
     * Walks from the runtime class up through each superclass, trying the names in the given order
     * within each class, so a later name declared in a subclass wins over an earlier name declared
     * higher up. A field that exists but holds null is skipped like a missing one, and null comes
     * back only when no name has a value anywhere. A null owner throws NullPointerException.
     */
    private static Object field(Object owner, String... names) {
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            for (String name : names) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    Object value = field.get(owner);
                    if (value != null) {
                        return value;
                    }
                } catch (NoSuchFieldException | IllegalAccessException e) {
                    // the next name
                }
            }
        }
        return null;
    }

    Object game() {
        return field(view, "game");
    }

    /** The state of the table: 1 playing, 2 the hand is over. */
    int state() {
        Object game = game();
        int state = 0;
        // Reads all four names and keeps the largest integer; a missing or non-Integer field
        // counts as 0, so gameState 2 beside state 1 gives 2, and nothing found gives 0.
        for (String name : new String[] {"gameState", "state", "status", "currentState"}) {
            Object value = field(game, name);
            state = Math.max(state, value instanceof Integer ? (Integer) value : 0);
        }
        return state;
    }

    Object seat(int i) {
        return ((Object[]) field(game(), "players"))[i];
    }

    int count(int seat, String name) {
        // Unboxing throws NullPointerException when the seat has no non-null field of that name.
        return (Integer) field(seat(seat), name);
    }

    BitButton button(int i) {
        return ((BitButtonArray) field(view, "buttons", "buttonArray")).GetButton(i);
    }

    boolean shown(int i) {
        BitButton button = button(i);
        // A button counts only when it is both visible and enabled.
        return button.Visibled && button.Enabled;
    }

    void press(int i) {
        BitButton button = button(i);
        // posX and posY are taken as the corner, so adding half the width and height taps the
        // button's centre.
        device.tap(button.posX + button.GetWidth() / 2, button.posY + button.GetHeight() / 2);
    }

    /** Taps the middle of the tile the player may give: the one held out, or else the first enabled. */
    boolean discard() {
        try {
            // getMethod finds only public methods, so GetChoose, like onDraw in drawFrame, must be
            // public on the view's class or the call ends in IllegalStateException.
            Method choose = view.getClass().getMethod("GetChoose", int.class, int.class);
            int held = count(0, "CardNum");
            boolean[] enabled = (boolean[]) field(seat(0), "m_bEnabled");
            int target = held;
            // Tries held first, then 0, 1, 2 and on up to held: with held 13 and only index 2
            // enabled, target goes 13, 0, 1, 2 and stops. If none is enabled, the last round sets
            // target back to held. enabled must have more than held entries.
            for (int i = held; !enabled[target] && i >= 0; i--) {
                target = held - i;
            }
            int left = Device.WIDTH, right = -1, top = Device.HEIGHT, bottom = -1;
            // Samples the lower half of the screen every 4 pixels, 320 by 90 points, growing a box
            // around each point whose GetChoose result equals target. If no point matches, right
            // stays -1 and nothing is tapped.
            for (int x = 0; x < Device.WIDTH; x += 4) {
                for (int y = Device.HEIGHT / 2; y < Device.HEIGHT; y += 4) {
                    if ((Integer) choose.invoke(view, x, y) == target) {
                        left = Math.min(left, x);
                        right = Math.max(right, x);
                        top = Math.min(top, y);
                        bottom = Math.max(bottom, y);
                    }
                }
            }
            if (right < 0) {
                return false;
            }
            device.tap((left + right) / 2, (top + bottom) / 2);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the view has loaded and taken the engine's table, and so takes touches. */
    boolean ready() {
        Object locked = field(view, "inputLocked", "isLoading", "loading");
        // The cast throws ClassCastException if the first non-null field found is not a Boolean.
        return (locked == null || !(Boolean) locked) && state() == 1;
    }

    /** Whether the player holds a tile out to discard. */
    boolean playing() {
        // bHand is read only when state is 1; a missing bHand then throws NullPointerException on
        // unboxing.
        return state() == 1 && (Boolean) field(seat(0), "bHand");
    }

    /** Plays until the hand is over: takes each win, passes the first pung offered, takes the rest. */
    boolean playHand(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (state() != 2) {
            if (System.currentTimeMillis() > end) {
                // A timeout returns false without drawing a frame.
                return false;
            }
            if (shown(2)) {
                press(2);
            } else if (shown(0) && passes++ == 0) {
                // passes++ runs only when shown(0) is true, so the count grows with offers, not
                // with loop rounds. Button 3 is pressed without checking that it shows.
                press(3);
            } else if (shown(0)) {
                press(0);
            } else if (playing()) {
                discard();
            }
            device.run(20);
        }
        drawFrame();
        return true;
    }

    /** Draws the table once through its own onDraw, as its draw thread does, so that a frame that throws fails. */
    void drawFrame() {
        Canvas canvas = new Canvas(Bitmap.createBitmap(Device.WIDTH, Device.HEIGHT, Bitmap.Config.ARGB_8888));
        Object holder = ((SurfaceView) view).getHolder();
        // Holding the holder's monitor keeps this onDraw from overlapping any code that
        // synchronizes on the same holder. The cast throws ClassCastException unless the view is a
        // SurfaceView.
        synchronized (holder) {
            try {
                view.getClass().getMethod("onDraw", Canvas.class).invoke(view, canvas);
            } catch (InvocationTargetException e) {
                // The cause is unwrapped so that the failure shows the view's own exception.
                throw new AssertionError("a frame of " + view.getClass().getSimpleName() + " throws", e.getCause());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
