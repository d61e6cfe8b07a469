/*
 * Declares one callback that reports a clicked menu item view and its position.
 */
package com.telvivo.maker.photo.editor.Interface;

import android.view.View;

public interface MenuItemClickListener {

    public void onItemClick(View itemView, int position);
}
