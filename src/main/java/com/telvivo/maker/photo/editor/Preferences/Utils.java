package com.telvivo.maker.photo.editor.Preferences;

import android.content.Context;
import android.util.DisplayMetrics;

public class Utils {
    static int layoutWidth, layoutHeight;
    static int xRatio = 1, yRatio = 1;
    private static Utils utils;
    private static int parentLayoutWidth;
    private static int parentLayoutHeight;


    /**
     * Overwrites the shared static size and ratio on every call, so every holder of the instance
     * sees the latest values. Both arrays need at least two entries.
     */
    public static Utils getInstance(Context context, int[] dimensions, int[] ratio) {
        if (utils == null)
            utils = new Utils();

        parentLayoutWidth = dimensions[0];
        parentLayoutHeight = dimensions[1];
        xRatio = ratio[0];
        yRatio = ratio[1];
        init(context);
        return utils;
    }

    private static void init(Context context) {

        // Fits the ratio inside the parent: a ratio wider than the parent takes the full width, a
        // taller one takes the full height. For example, width 1080 with ratio 4:3 gives height 810.
        if (xRatio * parentLayoutHeight > yRatio * parentLayoutWidth) {
            layoutWidth = parentLayoutWidth;
            layoutHeight = (layoutWidth * yRatio) / xRatio;
        } else if (xRatio * parentLayoutHeight < yRatio * parentLayoutWidth) {
            layoutHeight = parentLayoutHeight;
            layoutWidth = (layoutHeight * xRatio) / yRatio;
        } else {
            // A ratio of the parent's own shape fills the parent.
            layoutWidth = parentLayoutWidth;
            layoutHeight = parentLayoutHeight;
        }

    }

    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Uses the logical density, so a density of 2 (320 dpi) turns 10 dp into 20 px.
        return Math.round(dp * displayMetrics.density);
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    public float getPercentageRelativeToLayoutWidth(float percentage) {
        return (layoutWidth * percentage) / 100f;
    }

    public float getPercentageRelativeToLayoutHeight(float percentage) {
        return (layoutHeight * percentage) / 100f;
    }

    public String getColor(int color) {
        // Drops alpha and prints six hex digits, so 0xFF00FF00 becomes "#00FF00".
        return String.format("#%06X", (0xFFFFFF & color));
    }
}
