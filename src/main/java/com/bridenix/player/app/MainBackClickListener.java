/*
 * Click handler that sends a button press to MainActivity.onBackPressed, so the button behaves
 * like the system back key.
 */
package com.bridenix.player.app;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity mainActivity;

    MainBackClickListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        mainActivity.onBackPressed();
    }
}
