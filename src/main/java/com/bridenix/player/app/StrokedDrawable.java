/*
 * Background builder for PlayActivity. It sets the corner radius, the stroke width and color, and
 * the fill, then returns this drawable for direct use with setBackground.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class StrokedDrawable extends GradientDrawable {
    final PlayActivity activity;

    StrokedDrawable(PlayActivity playActivity) {
        activity = playActivity;
    }

    public GradientDrawable withCornerStrokeColor(int corner, int width, int stroke, int color) {
        this.setCornerRadius(corner);
        this.setStroke(width, stroke);
        this.setColor(color);
        return this;
    }
}
