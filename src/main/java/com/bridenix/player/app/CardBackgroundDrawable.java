/*
 * Rounded, solid background for a list card. withCornerAndColor sets the radius and fill, then
 * returns this same drawable so it can go straight to setBackground.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class CardBackgroundDrawable extends GradientDrawable {
    final ListItemAdapter adapter;

    CardBackgroundDrawable(ListItemAdapter listItemAdapter) {
        adapter = listItemAdapter;
    }

    public GradientDrawable withCornerAndColor(int corner, int color) {
        this.setCornerRadius(corner);
        this.setColor(color);
        return this;
    }
}
