/*
 * Swaps a view's rounded, stroked background as a finger goes down and up, building a new
 * GradientDrawable on each touch from the radius, widths and hex colors given at construction. On
 * press the stroke uses the normal color and the fill uses the pressed color; on release both use
 * the pressed color, with the pressed stroke width.
 */
package com.bridenix.player.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

class ButtonTouchListener implements View.OnTouchListener {
    final PlayActivity activity;

    private final View target;

    private final double cornerRadius;

    private final double strokeWidth;

    private final String normalColor;

    private final String pressedColor;

    private final double pressedStrokeWidth;

    ButtonTouchListener(PlayActivity activity, View view, double radius, double stroke, String normalHex, String pressedHex, double pressedStroke) {
        this.activity = activity;
        this.target = view;
        this.cornerRadius = radius;
        this.strokeWidth = stroke;
        this.normalColor = normalHex;
        this.pressedColor = pressedHex;
        this.pressedStrokeWidth = pressedStroke;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN and ACTION_UP change the background; moves and every other action keep
        // the current one.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Casting the double sizes to int truncates them, so a radius of 12.9 becomes 12.
                // Color.parseColor throws on a malformed hex string.
                target.setBackground(new PressedDrawable(ButtonTouchListener.this).withCornerStrokeColor((int) cornerRadius, (int) strokeWidth, Color.parseColor(normalColor), Color.parseColor(pressedColor)));
                break;
            case MotionEvent.ACTION_UP:
                target.setBackground(new ReleasedDrawable(ButtonTouchListener.this).withCornerStrokeColor((int) cornerRadius, (int) pressedStrokeWidth, Color.parseColor(pressedColor), Color.parseColor(pressedColor)));
                break;
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // receives it.
        return false;
    }
}
