package com.bridenix.player.app;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Timer;

/**
 * Splash screen: after a pause the circle grows over the screen while the name shrinks away, then
 * the channel list opens.
 */
public class EngActivity extends AppCompatActivity {
    View growView, shrinkView;
    ObjectAnimator growXAnimator = new ObjectAnimator();
    ObjectAnimator growYAnimator = new ObjectAnimator();
    ObjectAnimator shrinkXAnimator = new ObjectAnimator();
    ObjectAnimator shrinkYAnimator = new ObjectAnimator();
    Intent listIntent = new Intent();
    Timer timer = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eng);
        growView = findViewById(R.id.growView);
        shrinkView = findViewById(R.id.shrinkView);
        growView.setBackground(new EngDrawable(this).withCornerStrokeColor(100, 4, 0xFF3949AB, 0xFF1A237E));
        timer.schedule(new EngTimerTask(this), 1000);
        // The grow animation lasts 800 ms, so the list opens once it is over.
        timer.schedule(new NavigateTimerTask(this), 1800);
    }
}
