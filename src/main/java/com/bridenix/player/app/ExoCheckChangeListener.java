/*
 * When exoCheck becomes checked, this unchecks webCheck and drmCheck and sets playerType to "Exo",
 * the value SaveButtonClickListener stores as an entry's type; unchecking it changes nothing.
 */
package com.bridenix.player.app;

import android.widget.CompoundButton;

class ExoCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ListviweActivity activity;

    ExoCheckChangeListener(ListviweActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton view, boolean isChecked) {
        if (isChecked) {
            activity.exoCheck.setChecked(true);
            activity.webCheck.setChecked(false);
            activity.drmCheck.setChecked(false);
            activity.playerType = "Exo";
        }
    }
}
