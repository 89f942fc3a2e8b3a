/*
 * Rounded, borderless background for UpdateApkActivity; configure sets the corner radius and fill
 * color and returns this drawable for use in one expression.
 */
package com.bridenix.player.app;

import android.graphics.drawable.GradientDrawable;

class UpdateApkBackgroundDrawable extends android.graphics.drawable.GradientDrawable {
    final UpdateApkActivity activity;

    UpdateApkBackgroundDrawable(UpdateApkActivity updateApkActivity) {
        this.activity = updateApkActivity;
    }

    public GradientDrawable configure(int cornerRadius, int fillColor) {
        setCornerRadius(cornerRadius);
        setColor(fillColor);
        return this;
    }
}
