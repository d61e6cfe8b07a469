/*
 * Declares one callback that reports which bottom menu item view was clicked and its position.
 */
package com.telvivo.maker.photo.editor.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {

    public void onItemClick(View itemView, int position);
}
