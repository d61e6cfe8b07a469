/*
 * Reports the white and smooth values, and the start and end of an edit.
 */
package com.telvivo.maker.photo.editor.Interface;

public interface SmoothImageFragmentListener {
    void onWhiteChanged(float whiteProgress);

    void onSmoothChanged(float smoothProgress);

    void onEditStarted();

    void OnEditCompleted();
}
