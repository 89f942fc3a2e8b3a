/*
 * Runs on the UI thread after ChannelDelayTask posts it, and starts playback in the activity
 * reached through the click listener.
 */
package com.bridenix.player.app;

class ChannelRunnable implements Runnable {
    final ChannelDelayTask task;

    ChannelRunnable(ChannelDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.clickListener.activity.startPlayback();
    }
}
