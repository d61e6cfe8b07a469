/*
 * Defines two callbacks, one for each button of a two-button dialog.
 */
package com.telvivo.maker.photo.editor.Interface;

public interface OnDialogButtonClickListener {

    void onPositiveButtonClicked();

    void onNegativeButtonClicked();

}
