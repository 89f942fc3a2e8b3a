/*
 * Timer task that posts a ChannelRunnable to the activity's UI thread, so playback starts there
 * rather than on the timer's thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class ChannelDelayTask extends TimerTask {
    final PlaylistItemClickListener clickListener;

    ChannelDelayTask(PlaylistItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void run() {
        clickListener.activity.runOnUiThread(new ChannelRunnable(ChannelDelayTask.this));
    }
}
