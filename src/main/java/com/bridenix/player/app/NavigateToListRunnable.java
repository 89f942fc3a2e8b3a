/*
 * On the UI thread, opens ListviweActivity with a fade and finishes EngActivity, so Back does not
 * return to it.
 */
package com.bridenix.player.app;

class NavigateToListRunnable implements Runnable {
    final NavigateTimerTask owner;

    NavigateToListRunnable(NavigateTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.listIntent.setClass(owner.activity.getApplicationContext(), ListviweActivity.class);
        owner.activity.startActivity(owner.activity.listIntent);
         // This must follow startActivity, so the fade replaces the default transition for this
         // switch.
         owner.activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        owner.activity.finish();
    }
}
