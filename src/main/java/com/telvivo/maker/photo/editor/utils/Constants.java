/*
 * Global, mutable ad settings: an on/off flag, the network type, and the banner and full-screen
 * unit ids.
 */
package com.telvivo.maker.photo.editor.utils;

public class Constants {
    public static boolean ADS_STATUS = true;
    public static String ADS_TYPE = "admob";
    // AdMob's public test unit ids.
    public static String ADS_ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static String ADS_ADMOB_FULLSCREEN_ID = "ca-app-pub-3940256099942544/1033173712";
}
