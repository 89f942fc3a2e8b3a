/*
 * When drmCheck becomes checked, this unchecks exoCheck and webCheck and sets playerType to "drm",
 * the value SaveButtonClickListener stores as an entry's type; unchecking it changes nothing.
 */
package com.bridenix.player.app;

import android.widget.CompoundButton;

class DrmCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ListviweActivity activity;

    DrmCheckChangeListener(ListviweActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            activity.exoCheck.setChecked(false);
            activity.webCheck.setChecked(false);
            activity.drmCheck.setChecked(true);
            activity.playerType = "drm";
        }
    }
}
