/*
 * Sets the application's screen size directly and checks two things: that changePix_X and
 * changePix_Y scale the 800x480 grid, and that the application's From1280 decode shrinks with the
 * screen.
 */
package com.melsalia.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.mahjong.nb.R;
import com.raldebex.mahjong.MelsaliaApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void scalesTheDesignToTheScreenThatIsSet() {
        MelsaliaApplication app = (MelsaliaApplication) RuntimeEnvironment.getApplication();
        app.screenWidth = 1280;
        app.screenHeight = 720;
        assertEquals(640, Utils.changePix_X(400));
        assertEquals(1280, Utils.changePix_X(800));
        assertEquals(360, Utils.changePix_Y(240));
        Bitmap design = app.From1280(app.getResources(), R.drawable.loading800);

        app.screenWidth = 640;
        app.screenHeight = 360;
        // 67 * 640 / 800 = 53.6, truncated to 53.
        assertEquals(53, Utils.changePix_X(67));
        // On a screen exactly half the size, each side is expected to be half the size decoded for
        // 1280x720.
        Bitmap half = app.From1280(app.getResources(), R.drawable.loading800);
        assertEquals(design.getWidth() / 2, half.getWidth());
        assertEquals(design.getHeight() / 2, half.getHeight());
    }
}
