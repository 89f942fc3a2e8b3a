package com.bridenix.player.app;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the stack trace that CrashHandler put in the "error" extra; the button closes it.
 */
public class DebugActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("An error occurred")
                .setMessage(getIntent().getStringExtra("error"))
                .setPositiveButton("End Application", new DebugFinishListener(this))
                .create().show();
    }
}
