/*
 * When webCheck becomes checked, this unchecks exoCheck and drmCheck and sets playerType to "web";
 * the unchecked boxes' own listeners ignore being unchecked, so the change does not cascade.
 */
package com.bridenix.player.app;

import android.widget.CompoundButton;

class WebCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ListviweActivity activity;

    WebCheckChangeListener(ListviweActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            activity.exoCheck.setChecked(false);
            activity.drmCheck.setChecked(false);
            activity.webCheck.setChecked(true);
            activity.playerType = "web";
        }
    }
}
