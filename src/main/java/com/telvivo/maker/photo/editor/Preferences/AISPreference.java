/*
 * Keeps one shared instance over a directory in the app's external files folder. It turns bitmaps
 * into PNG bytes and back, and deletes stored entries kept as files named after their key plus
 * .txt. The directory and context are static, so each getInstance call rebinds them to the newest
 * context, even when the instance already exists.
 */
package com.telvivo.maker.photo.editor.Preferences;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class AISPreference {
    static File prefFile;
    static AISPreference aisPreference;
    private static Context context;


    public AISPreference(Context con) {
        context = con;
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
    }

    public static AISPreference getInstance(Context con) {
        context = con;
        if (aisPreference == null) {
            aisPreference = new AISPreference(context);
        }
        prefFile = new File(context.getExternalFilesDir(null), "aisPreferece");
        prefFile.mkdirs();
        return aisPreference;
    }

    public byte[] serializeBitmap(Bitmap bm) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 does not change the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    public Bitmap deserializeBitmap(byte[] bytes) {
        // Null input gives a null bitmap instead of an exception, and BitmapFactory also returns
        // null for bytes it cannot decode.
        if (bytes != null) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public void remove(String... key) {
        for (String aKey : key) {
            // A key such as "a" maps to the file a.txt inside the directory, and keys with no file
            // are skipped.
            File temp = new File(prefFile, aKey + ".txt");
            if (temp.exists()) {
                temp.delete();
            }
        }
    }

    public void clear() {
        // Deletes every file in the directory, not only the .txt entries that remove handles.
        File[] files = prefFile.listFiles();
        for (File file : files)
            file.delete();
    }
}
