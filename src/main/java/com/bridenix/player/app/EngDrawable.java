/*
 * Background builder for EngActivity. withCornerStrokeColor sets the corner radius, the stroke
 * width and color, and the fill, then returns itself for setBackground.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class EngDrawable extends GradientDrawable {
    final EngActivity activity;

    EngDrawable(EngActivity engActivity) {
        activity = engActivity;
    }

    public GradientDrawable withCornerStrokeColor(int corner, int width, int stroke, int color) {
        this.setCornerRadius(corner);
        this.setStroke(width, stroke);
        this.setColor(color);
        return this;
    }
}
