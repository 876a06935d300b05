/*
 * Device stand-in: there is no phone, so this small program runs the app as Robolectric's guest the
 * way a device would. It starts MelsaliaApplication and the manifest's launcher activity on a
 * landscape 1280x720 screen, starts each activity that the app asks for, runs the main looper
 * between and during steps, creates and destroys the surfaces of the SurfaceViews on screen (see
 * ScreenSurfaceView) and reads a steps file, one step a line:
 *   tap X Y      a touch down and up at that screen pixel
 *   key NAME     BACK, VOLUME_UP or VOLUME_DOWN
 *   press TEXT   clicks the button with that text on the dialog that shows
 *   wait MS      lets the app run for that many milliseconds
 * After each step it writes the screen to a numbered PNG and prints what shows.
 * Run: mvn -q test -Dtest=Device -Dsteps=stubs/example.steps -Dscreens=target/screens
 */
package com.mahjong.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Device {
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 720;

    public Activity activity;
    public boolean closed;
    public String lastToast;
    private ActivityController<? extends Activity> controller;
    private File screens;
    private int stepCount;
    private int toastCount;

    /** The start command: runs the steps file that -Dsteps names. */
    @Test
    public void run() throws IOException {
        String steps = System.getProperty("steps");
        if (steps == null) {
            throw new IllegalArgumentException("give the steps file: -Dsteps=FILE");
        }
        start(new File(System.getProperty("screens", "target/screens")));
        for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#") && !closed) {
                step(line.trim());
            }
        }
        stop();
    }

    /** Powers on: the application is Robolectric's, then the launcher activity starts. */
    public Device start(File screens) {
        this.screens = screens;
        if (screens != null) {
            screens.mkdirs();
        }
        new File(System.getProperty("mahjong.savedir", "/tmp")).mkdirs();
        RuntimeEnvironment.setQualifiers("w" + WIDTH + "dp-h" + HEIGHT + "dp-land-mdpi");
        Context app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        run(500);
        report("start");
        return this;
    }

    public void step(String line) {
        String[] words = line.split("\\s+", 2);
        switch (words[0]) {
            case "tap":
                String[] xy = words[1].trim().split("\\s+");
                tap(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                break;
            case "key":
                key(words[1].trim());
                break;
            case "press":
                press(words[1].trim());
                break;
            case "wait":
                run(Integer.parseInt(words[1].trim()));
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
        run(300);
        report(line);
    }

    /** The whole gesture goes to the window that the touch went down on, as on a device. */
    public void tap(int x, int y) {
        Dialog dialog = dialog();
        View window = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        long down = SystemClock.uptimeMillis();
        touch(window, MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        run(50);
        touch(window, MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void touch(View window, MotionEvent event) {
        window.dispatchTouchEvent(event);
        event.recycle();
    }

    public void key(String name) {
        int code = KeyEvent.keyCodeFromString("KEYCODE_" + name);
        Dialog dialog = dialog();
        for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent event = new KeyEvent(action, code);
            if (dialog != null) {
                dialog.dispatchKeyEvent(event);
            } else {
                activity.dispatchKeyEvent(event);
            }
        }
    }

    public void press(String text) {
        Dialog dialog = dialog();
        TextView button = dialog == null ? null : button(dialog.getWindow().getDecorView(), text);
        if (button == null) {
            throw new IllegalStateException("no button " + text + " on screen");
        }
        if (button.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) button.getParent();
            int position = list.getPositionForView(button);
            list.performItemClick(button, position, list.getItemIdAtPosition(position));
        } else {
            button.performClick();
        }
    }

    public int musicVolume() {
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /** Lets the app run: real time for its threads, the main looper's clock alongside. */
    public void run(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            pump();
        } while (System.currentTimeMillis() < end && !closed);
    }

    /** Runs until the condition holds; false when it still does not after the time given. */
    public boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end || closed) {
                return false;
            }
            pump();
        }
        return true;
    }

    private void pump() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The looper's clock moves 10 ms per pump, while the sleep alone takes at least 10 ms of
        // real time, so main-looper timers fall behind the app's own threads; on a device both
        // share one clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An intent with no component is only printed and never resolved, whereas Android would
        // look for an activity that matches it.
        if (next != null && next.getComponent() == null) {
            System.out.println("    opens outside the app: " + next);
        } else if (next != null) {
            // An activity that starts another without finishing stays resumed and is never paused
            // or stopped, and a finishing one is paused only after the new one is set up. On
            // Android the old activity pauses before the new one resumes, and it stops once
            // hidden.
            ActivityController<? extends Activity> old = activity.isFinishing() ? controller : null;
            launch(next);
            if (old != null) {
                old.pause().stop().destroy();
            }
        } else if (activity.isFinishing() || ShadowProcess.wasKilled(android.os.Process.myPid())) {
            stop();
            controller.pause().stop().destroy();
            System.out.println("    the app closed" + (activity.isFinishing() ? "" : ": its process was killed"));
            return;
        }
        for (SurfaceView view : surfaces(activity.getWindow().getDecorView(), new ArrayList<>())) {
            ScreenSurfaceView.ScreenHolder holder = ((ScreenSurfaceView) Shadow.extract(view)).holder;
            if (!holder.created && view.isAttachedToWindow() && view.getWidth() > 0) {
                holder.create(view.getWidth(), view.getHeight());
            }
        }
    }

    /** Powers off: the screen's surfaces go, so the views stop their threads and timers. */
    public void stop() {
        closed = true;
        for (SurfaceView view : surfaces(activity.getWindow().getDecorView(), new ArrayList<>())) {
            ((ScreenSurfaceView) Shadow.extract(view)).holder.destroy();
        }
    }

    private void launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
            activity = controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The dialog that shows, or null. */
    public Dialog dialog() {
        // Only the newest dialog is looked at: if it has closed while an older one still shows,
        // this gives null and taps and keys go to the activity, though on a device the older
        // dialog would still be on top.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view that fills the screen: the content, or the single view inside its frame. */
    public View screenView() {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        while (view instanceof ViewGroup && !(view instanceof SurfaceView) && ((ViewGroup) view).getChildCount() > 0
                && view.getClass().getName().startsWith("android.")) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view;
    }

    /** What the screen shows: the last frame posted to the surface on screen, and any dialog. */
    public Bitmap screen() {
        Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        View view = screenView();
        if (view instanceof SurfaceView) {
            Bitmap shown = ((ScreenSurfaceView) Shadow.extract(view)).holder.shown;
            synchronized (shown) {
                canvas.drawBitmap(shown, 0, 0, null);
            }
        } else {
            activity.getWindow().getDecorView().draw(canvas);
        }
        Dialog dialog = dialog();
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            canvas.translate((WIDTH - decor.getWidth()) / 2f, (HEIGHT - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        return screen;
    }

    private void report(String step) {
        stepCount++;
        View view = closed ? null : screenView();
        System.out.println(String.format("[%d] %s | %s | %s", stepCount, step, activity.getClass().getSimpleName(),
                view == null ? "-" : view.getClass().getSimpleName()));
        Dialog dialog = closed ? null : dialog();
        if (dialog != null) {
            List<String> texts = new ArrayList<>();
            List<String> buttons = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), texts, buttons);
            if (dialog instanceof AlertDialog) {
                CharSequence title = shadowOf((AlertDialog) dialog).getTitle();
                CharSequence message = shadowOf((AlertDialog) dialog).getMessage();
                if (message != null && message.length() > 0) {
                    texts.clear();
                    texts.add(message.toString());
                }
                if (title != null && title.length() > 0) {
                    texts.remove(title.toString());
                    texts.add(0, title.toString());
                }
            }
            String words = String.join(" | ", texts);
            System.out.println("    dialog: " + (words.length() > 120 ? words.substring(0, 120) + "…" : words) + " " + buttons);
        }
        if (ShadowToast.shownToastCount() > toastCount) {
            toastCount = ShadowToast.shownToastCount();
            lastToast = ShadowToast.getTextOfLatestToast();
            System.out.println("    toast: " + lastToast);
        }
        if (step.startsWith("key VOLUME")) {
            System.out.println("    music volume: " + musicVolume());
        }
        if (screens != null && !closed) {
            try (FileOutputStream out = new FileOutputStream(new File(screens, String.format("%02d.png", stepCount)))) {
                screen().compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static List<SurfaceView> surfaces(View view, List<SurfaceView> found) {
        if (view instanceof SurfaceView) {
            found.add((SurfaceView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                surfaces(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static void collect(View view, List<String> texts, List<String> buttons) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            buttons.add(((Button) view).getText().toString());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, buttons);
            }
        }
    }

    private static TextView button(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
