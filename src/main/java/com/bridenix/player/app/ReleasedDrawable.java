/*
 * Released-state background for ButtonTouchListener. withCornerStrokeColor applies the corner
 * radius, the stroke width and color, and the fill, then returns this same drawable for
 * setBackground.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class ReleasedDrawable extends GradientDrawable {
    final ButtonTouchListener listener;

    ReleasedDrawable(ButtonTouchListener buttonTouchListener) {
        listener = buttonTouchListener;
    }

    public GradientDrawable withCornerStrokeColor(int corner, int width, int stroke, int color) {
        this.setCornerRadius(corner);
        this.setStroke(width, stroke);
        this.setColor(color);
        return this;
    }
}
