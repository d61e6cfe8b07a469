/*
 * Robolectric tests for helpers in this package, all built from the shared application context.
 * AISPreference turns bitmaps into bytes and back without loss, and removes or clears files in its
 * "aisPreferece" folder. Utils fits a width:height ratio inside a parent size and converts dp and
 * colors. CameraSc.cameraAllowed finishes the activity it is given. AISPreference and Utils are
 * obtained through getInstance rather than constructed.
 */
package com.telvivo.maker.photo.editor.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.telvivo.maker.photo.editor.activities.HomeScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bitmapRoundTripsThroughPngAndBadBytesGiveNull() {
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(0, 0, Color.RED);
        bitmap.setPixel(2, 1, Color.BLUE);
        AISPreference preference = AISPreference.getInstance(context);

        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        // Six ints hold the 3 by 2 pixels row by row; stride 3 equals the width.
        int[] expected = new int[6], actual = new int[6];
        bitmap.getPixels(expected, 0, 3, 0, 0, 3, 2);
        back.getPixels(actual, 0, 3, 0, 0, 3, 2);
        assertArrayEquals(expected, actual);
        // Both null and three arbitrary bytes must come back as null rather than throw.
        assertNull(preference.deserializeBitmap(null));
        assertNull(preference.deserializeBitmap(new byte[]{1, 2, 3}));
    }

    @Test
    public void removeDeletesOnlyTheNamedKeysAndClearEmptiesTheFolder() throws Exception {
        AISPreference preference = AISPreference.getInstance(context);
        File folder = new File(context.getExternalFilesDir(null), "aisPreferece");
        File a = new File(folder, "a.txt"), b = new File(folder, "b.txt"), c = new File(folder, "c.txt");
        // Relies on getInstance having created the folder: createNewFile throws if the parent is
        // missing and gives false if the file already exists.
        assertTrue(a.createNewFile() && b.createNewFile() && c.createNewFile());

        // Keys are given without the .txt ending, so key "a" maps to file a.txt.
        preference.remove("a", "b");
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        preference.clear();
        // The folder itself must survive clear; list() would be null if it were gone.
        assertEquals(0, folder.list().length);
    }

    /**
     * Parent and ratio are both {width, height}; returns the Utils so callers can check further
     * values.
     */
    private Utils assertFits(int[] parent, int[] ratio, int width, int height) {
        Utils utils = Utils.getInstance(context, parent, ratio);
        assertEquals(width, utils.getLayoutWidth());
        assertEquals(height, utils.getLayoutHeight());
        return utils;
    }

    @Test
    public void ratioFitsInsideTheParent() {
        // 4:3 in 1080x1920: full width gives 1080*3/4 = 810 high, which fits.
        assertFits(new int[]{1080, 1920}, new int[]{4, 3}, 1080, 810);
        // 9:16 in 1080x1600: full width would need 1920 high, too tall, so the height 1600 gives
        // width 1600*9/16 = 900.
        assertFits(new int[]{1080, 1600}, new int[]{9, 16}, 900, 1600);
        Utils square = assertFits(new int[]{1080, 1600}, new int[]{1, 1}, 1080, 1080);
        // Percentages apply to the fitted size: 25% of 1080 is 270, 50% of 1080 is 540.
        assertEquals(270f, square.getPercentageRelativeToLayoutWidth(25), 0f);
        assertEquals(540f, square.getPercentageRelativeToLayoutHeight(50), 0f);
        assertFits(new int[]{1080, 1600}, new int[]{3, 4}, 1080, 1440);
        // A square in landscape is bounded by the height: 1080x1080.
        assertFits(new int[]{1920, 1080}, new int[]{1, 1}, 1080, 1080);
        assertFits(new int[]{1920, 1080}, new int[]{16, 9}, 1920, 1080);
    }

    @Test
    public void dpToPxUsesDensityAndColorDropsAlpha() {
        // Density 2 turns 10 dp into 20 px; the change is made on the shared application
        // resources.
        context.getResources().getDisplayMetrics().density = 2;
        assertEquals(20, Utils.dpToPx(context, 10));
        // 0xFF00FF00 is opaque green; only #RRGGBB comes back, the alpha byte dropped.
        assertEquals("#00FF00", Utils.getInstance(context, new int[]{1, 1}, new int[]{1, 1}).getColor(0xFF00FF00));
    }

    @Test
    public void cameraAllowedClosesAnActivityOfThisApp() {
        // setup() runs the activity through create, start and resume before the call.
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class).setup().get();
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
