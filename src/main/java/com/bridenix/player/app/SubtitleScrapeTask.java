/*
 * Timer task that posts a ScrapeRunnable to the UI thread, where the activity's page HTML is read.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class SubtitleScrapeTask extends TimerTask {
    final PlayActivity activity;

    SubtitleScrapeTask(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ScrapeRunnable(SubtitleScrapeTask.this));
    }
}
