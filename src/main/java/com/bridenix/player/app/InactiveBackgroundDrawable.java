/*
 * Rounded, bordered background for a movie row whose url differs from the current one; configure
 * applies radius, stroke and fill, then returns this drawable.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class InactiveBackgroundDrawable extends GradientDrawable {
    final ChannelListAdapter adapter;

    InactiveBackgroundDrawable(ChannelListAdapter adapter) {
        this.adapter = adapter;
    }

    public GradientDrawable configure(int cornerRadius, int borderWidth, int borderColor, int fillColor) {
        setCornerRadius(cornerRadius);
        setStroke(borderWidth, borderColor);
        setColor(fillColor);
        return this;
    }
}
