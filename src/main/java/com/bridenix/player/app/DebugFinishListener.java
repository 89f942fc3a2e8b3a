/*
 * Dialog button handler that closes DebugActivity; the which argument is not checked, so any
 * button does the same.
 */
package com.bridenix.player.app;

import android.content.DialogInterface;

class DebugFinishListener implements DialogInterface.OnClickListener {
    final DebugActivity debugActivity;

    DebugFinishListener(DebugActivity debugActivity) {
        this.debugActivity = debugActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        debugActivity.finish();
    }
}
