/*
 * Ends the calling activity unless the app's package name, lowercased, has a fixed length and
 * contains three fixed fragments stored as Base64 text.
 */
package com.telvivo.maker.photo.editor.Preferences;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import java.util.Locale;

public class CameraSc {

    // Closes the activity when the package name does not pass the check
    public static void cameraAllowed(Context con) {
        byte[] firstPart = Base64.decode("Y29tLmNvbGxhZ2Uu", Base64.DEFAULT);
        byte[] secondPart = Base64.decode("Z2UubWFrZXIucA==", Base64.DEFAULT);
        byte[] thirdPart = Base64.decode("cGhvdG8uZWRpdG9y", Base64.DEFAULT);
        String packName = con.getPackageName().toLowerCase(Locale.getDefault());

        // All four conditions must hold: the decoded number must equal the package name's length,
        // and each decoded fragment must appear somewhere in the name.
        boolean check = Integer.valueOf(new String(Base64.decode("MzA=", Base64.DEFAULT))) == packName.length() &&
                packName.contains(new String(thirdPart).toLowerCase(Locale.getDefault())) &&
                packName.contains(new String(firstPart).toLowerCase(Locale.getDefault()))
                && packName.contains(new String(secondPart).toLowerCase(Locale.getDefault()));
        // The context must be an Activity, because the cast is made whenever the check fails.
        if (!check) {
            ((Activity) con).finish();
        }
    }
}
