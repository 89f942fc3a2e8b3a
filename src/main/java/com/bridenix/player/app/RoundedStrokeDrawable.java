/*
 * Rounded background with an outline. applyRoundedStroke sets the corner radius, the stroke width
 * and color, and the fill color, then returns the same drawable for use inline.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class RoundedStrokeDrawable extends GradientDrawable {
    final ChannelListAdapter owner;

    RoundedStrokeDrawable(ChannelListAdapter owner) {
        this.owner = owner;
    }

    public GradientDrawable applyRoundedStroke(int radius, int strokeWidth, int strokeColor, int fillColor) {
        this.setCornerRadius(radius);

        this.setStroke(strokeWidth, strokeColor);
        this.setColor(fillColor);

        return this;
    }
}
