package com.bridenix.player.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class BackImageClickListener implements View.OnClickListener {
    final ListviweActivity activity;

    BackImageClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    /**
     * Reuses the activity's playIntent, overwriting its action and data and clearing the class a
     * channel tap set, to open the link in an external viewer.
     */
    public void onClick(View v) {
        activity.playIntent.setComponent(null);
        activity.playIntent.setAction(Intent.ACTION_VIEW);
        activity.playIntent.setData(Uri.parse("https://t.me/example_channel"));
        activity.startActivity(activity.playIntent);
    }
}
