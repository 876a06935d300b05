/*
 * Part of the device stand-in (see Device): Robolectric's SurfaceView has no surface, so this
 * shadow gives each SurfaceView a holder whose lockCanvas draws into a screen-sized bitmap and whose
 * unlockCanvasAndPost shows that frame, and destroys the surface when the view leaves the window.
 */
package com.mahjong.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ScreenSurfaceView extends ShadowSurfaceView {
    @RealObject
    private SurfaceView realView;
    final ScreenHolder holder = new ScreenHolder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    /** A view leaving the window goes GONE first, and its surface with it, as on a device. */
    @Implementation
    protected void onWindowVisibilityChanged(int visibility) {
        if (visibility == android.view.View.GONE) {
            holder.destroy();
        }
    }

    @Implementation
    protected void onDetachedFromWindow() {
        holder.destroy();
    }

    /** A surface: the frame being drawn and the frame last posted, each the size of the screen. */
    public static class ScreenHolder extends FakeSurfaceHolder {
        private final Bitmap drawing = Bitmap.createBitmap(Device.WIDTH, Device.HEIGHT, Bitmap.Config.ARGB_8888);
        final Bitmap shown = Bitmap.createBitmap(Device.WIDTH, Device.HEIGHT, Bitmap.Config.ARGB_8888);
        private final java.util.concurrent.locks.ReentrantLock lock = new java.util.concurrent.locks.ReentrantLock();
        volatile boolean created;

        void create(int width, int height) {
            created = true;
            // Each callback gets surfaceCreated and then surfaceChanged before the next is told
            // anything, whereas Android's SurfaceView sends surfaceCreated to all callbacks first
            // and then surfaceChanged to all.
            for (Callback callback : getCallbacks().toArray(new Callback[0])) {
                callback.surfaceCreated(this);
                callback.surfaceChanged(this, android.graphics.PixelFormat.RGBA_8888, width, height);
            }
        }

        void destroy() {
            if (created) {
                created = false;
                for (Callback callback : getCallbacks().toArray(new Callback[0])) {
                    callback.surfaceDestroyed(this);
                }
            }
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            if (!created) {
                return null;
            }
            lock.lock();
            return new Canvas(drawing);
        }

        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            synchronized (shown) {
                new Canvas(shown).drawBitmap(drawing, 0, 0, null);
            }
            lock.unlock();
        }

        @Override
        public Rect getSurfaceFrame() {
            // Always the full screen, unlike Android, where it gives the surface's current size.
            return new Rect(0, 0, Device.WIDTH, Device.HEIGHT);
        }
    }
}
