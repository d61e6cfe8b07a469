package com.telvivo.maker.photo.editor;

/**
 * Stores class-level Strings to ensure consistent values from the manifest
 * file.
 */
public final class Manifest {

    /**
     * Permission names declared by this package, grouped as nested string constants.
     */
    public static final class permission {
        /**
         * Permission required to receive C2DM messages.
         */
        public static final String C2D_MESSAGE = "com.telvivo.maker.photo.editor.permission.C2D_MESSAGE";
    }
}
