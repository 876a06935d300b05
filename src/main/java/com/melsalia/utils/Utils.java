/*
 * Maps the game's fixed design coordinates and images onto the real screen, using the screen size
 * that MelsaliaApplication holds, and draws bitmaps only when the canvas and bitmap are usable.
 * decode1280x and decode800 both go through decodeBgResource. That method decodes at native size
 * through decodeBgResource123, then scales by screen size over design size. The screen size must
 * be set on the application before any of this gives screen-sized results: decodeBgResource keeps
 * native size while the size is not positive, but changePix_X and changePix_Y then return 0.
 */
package com.melsalia.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.raldebex.mahjong.MelsaliaApplication;

/**
 * Static drawing and scaling helpers shared by the views. Coordinates are designed on an 800x480
 * grid; images are drawn for a 1280x720 screen (decode1280x) or the 800x480 set (decode800).
 */
public class Utils {

    /**
     * Scales an x value of the 800-wide design grid to the screen width, multiplying first and
     * truncating, e.g. 400 on a 1280-wide screen gives 640.
     */
    public static int changePix_X(int x) {
        // Multiplying before dividing keeps precision: 67 on a 640-wide screen gives 42880 / 800 =
        // 53, where dividing 67 / 800 first would give 0.
        return x * MelsaliaApplication.getInstance().screenWidth / 800;
    }

    /**
     * Same scaling for y against the 480-high grid.
     */
    public static int changePix_Y(int y) {
        return y * MelsaliaApplication.getInstance().screenHeight / 480;
    }

    /**
     * Draws the bitmap at (x, y). A null canvas and a null or recycled bitmap are skipped, so a
     * draw after destroyBitmap is harmless.
     */
    public static void JoyDraw(Canvas canvas, Bitmap bitmap, float x, float y, Paint paint) {
        if (canvas != null && bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, x, y, paint);
        }
    }

    /**
     * Decodes at the image's own size, for a screen of exactly the 1280x720 design.
     */
    public static Bitmap decodeBgResource123(Resources res, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Without this, BitmapFactory scales the image by the drawable folder's density against
        // the device density, and the screen/design ratio would then be applied on top of that.
        options.inScaled = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Decodes an image of the 1280x720 design and scales it to the screen size.
     */
    public static Bitmap decode1280x(Resources res, int resId) {
        return decodeBgResource(res, resId, 1280, 720);
    }

    /**
     * Decodes an image of the 800x480 design and scales it to the screen size.
     */
    public static Bitmap decode800(Resources res, int resId) {
        return decodeBgResource(res, resId, 800, 480);
    }

    /**
     * Decodes an image drawn for a designW x designH screen and scales it by screen/design. While
     * the screen size is unset (not positive) the image keeps its own size.
     */
    public static Bitmap decodeBgResource(Resources res, int resId, int designW, int designH) {
        Bitmap bitmap = decodeBgResource123(res, resId);
        int screenWidth = MelsaliaApplication.getInstance().screenWidth;
        int screenHeight = MelsaliaApplication.getInstance().screenHeight;
        if (bitmap == null || screenWidth <= 0 || screenHeight <= 0) {
            return bitmap;
        }
        // Both sides round down and never drop below 1, because createScaledBitmap rejects a zero
        // size. For example, a 1280x720 image on a 640x360 screen with a 1280x720 design becomes
        // 640x360.
        int width = Math.max(1, bitmap.getWidth() * screenWidth / designW);
        int height = Math.max(1, bitmap.getHeight() * screenHeight / designH);
        // When the size already matches, the decoded bitmap is returned as is, with no copy.
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        // createScaledBitmap can hand back the source itself, so the source is recycled only when
        // a new bitmap replaced it. The caller owns whichever bitmap is returned.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * App-private writable directory, used when external storage is not mounted.
     */
    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * A null array is ignored, and null or already recycled entries are skipped one by one, so
     * recycling the same array twice does no harm.
     */
    public static void recycle(Bitmap[] bitmaps) {
        if (bitmaps == null) {
            return;
        }
        for (Bitmap bitmap : bitmaps) {
            recycle(bitmap);
        }
    }
}
