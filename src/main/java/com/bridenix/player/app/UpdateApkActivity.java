/*
 * Shows the version and news text from the "ver" and "new" extras, and gives the update button a
 * rounded dark blue fill with radius 30. UpdateApkClickListener receives this activity and handles
 * the tap that opens the "url" extra.
 */
package com.bridenix.player.app;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells of a newer version ("ver" and "new" extras); the button opens the "url" extra.
 */
public class UpdateApkActivity extends AppCompatActivity {
    Intent viewIntent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_apk);
        ((TextView) findViewById(R.id.ver)).setText(getIntent().getStringExtra("ver"));
        ((TextView) findViewById(R.id.news)).setText(getIntent().getStringExtra("new"));
        Button update = findViewById(R.id.update);
        update.setBackground(new UpdateApkBackgroundDrawable(this).configure(30, 0xFF1A237E));
        update.setOnClickListener(new UpdateApkClickListener(this));
    }
}
