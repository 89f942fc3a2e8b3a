/*
 * The UI-thread step of the movie delay: starts playback in the activity reached through the
 * task's item click listener.
 */
package com.bridenix.player.app;

class MoviesRunnable implements Runnable {
    final MoviesDelayTask moviesDelayTask;

    MoviesRunnable(MoviesDelayTask moviesDelayTask) {
        this.moviesDelayTask = moviesDelayTask;
    }

    @Override
    public void run() {
        moviesDelayTask.itemClickListener.activity.startPlayback();
    }
}
