/*
 * Takes no action on a dialog button click, so the tap has only the dialog's own default effect.
 */
package com.bridenix.player.app;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final ChannelLongClickListener owner;

    EmptyDialogClickListener(ChannelLongClickListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
