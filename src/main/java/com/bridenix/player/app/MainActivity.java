/*
 * Shows the main layout; its back control finishes the activity the way the back key does.
 */
package com.bridenix.player.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        findViewById(R.id.back).setOnClickListener(new MainBackClickListener(this));
    }
}
