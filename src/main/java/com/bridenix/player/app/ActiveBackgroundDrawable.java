/*
 * Rounded, bordered background for a list row: configure sets corner radius, stroke width and
 * color, and fill color, then returns this drawable so it can be built and set up in one
 * expression.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class ActiveBackgroundDrawable extends GradientDrawable {
    final ChannelListAdapter adapter;

    ActiveBackgroundDrawable(ChannelListAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable configure(int cornerRadius, int borderWidth, int borderColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(borderWidth, borderColor);
        setColor(fillColor);
        return this;
    }
}
