/*
 * Opens the update download: the "url" extra, which VersionCheckListener fills from the update
 * entry, goes into the activity's shared viewIntent as an ACTION_VIEW request.
 */
package com.bridenix.player.app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class UpdateApkClickListener implements View.OnClickListener {
    final UpdateApkActivity activity;

    UpdateApkClickListener(UpdateApkActivity updateApkActivity) {
        this.activity = updateApkActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewIntent.setAction(Intent.ACTION_VIEW);
        // A missing "url" extra passes null to Uri.parse, which throws.
        this.activity.viewIntent.setData(Uri.parse(this.activity.getIntent().getStringExtra("url")));
        this.activity.startActivity(this.activity.viewIntent);
    }
}
