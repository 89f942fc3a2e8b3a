/*
 * Rounded, filled background. applyRoundedFill sets the corner radius in pixels and the fill
 * color, then returns the same drawable so it can be built and assigned in one expression.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class RoundedFillDrawable extends GradientDrawable {
    final ListviweActivity activity;

    RoundedFillDrawable(ListviweActivity activity) {
        this.activity = activity;
    }

    public GradientDrawable applyRoundedFill(int radius, int fillColor) {
        this.setCornerRadius(radius);

        this.setColor(fillColor);

        return this;
    }
}
