/*
 * Rounded, solid background for the inner row of each list card. withCornerAndColor sets the
 * radius and fill, then returns this drawable.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class RowBackgroundDrawable extends GradientDrawable {
    final ListItemAdapter adapter;

    RowBackgroundDrawable(ListItemAdapter listItemAdapter) {
        adapter = listItemAdapter;
    }

    public GradientDrawable withCornerAndColor(int corner, int color) {
        this.setCornerRadius(corner);
        this.setColor(color);
        return this;
    }
}
