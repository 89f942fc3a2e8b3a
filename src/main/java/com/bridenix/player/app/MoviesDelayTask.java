/*
 * Timer task fired after the movie-item delay. It posts a MoviesRunnable to the UI thread, so
 * startPlayback does not run on the timer thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class MoviesDelayTask extends TimerTask {
    final PlaylistItemClickListener itemClickListener;

    MoviesDelayTask(PlaylistItemClickListener playlistItemClickListener) {
        itemClickListener = playlistItemClickListener;
    }

    @Override
    public void run() {
        itemClickListener.activity.runOnUiThread(new MoviesRunnable(MoviesDelayTask.this));
    }
}
