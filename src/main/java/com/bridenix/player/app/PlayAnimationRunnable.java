/*
 * Runs four ObjectAnimators on the activity together: growView scales to twenty times its size on
 * both axes over 800 ms, and shrinkView collapses to zero over 300 ms. The animators are shared
 * fields, so each run sets target, property, values and duration again before starting.
 */
package com.bridenix.player.app;

class PlayAnimationRunnable implements Runnable {
    final EngTimerTask holder;

    PlayAnimationRunnable(EngTimerTask task) {
        this.holder = task;
    }

    @Override
    public void run() {
        // Scale the first view up and the second view down to nothing
        holder.activity.growXAnimator.setTarget(holder.activity.growView);
        // X and Y use separate animators with matching values and durations, so each view keeps
        // its proportions while it scales.
        holder.activity.growXAnimator.setPropertyName("scaleX");
        holder.activity.growXAnimator.setFloatValues(1.0f, 20.0f);
        holder.activity.growXAnimator.setDuration(800);
        holder.activity.growXAnimator.start();
        // At 300 ms shrinkView is already gone, while growView keeps scaling until 800 ms.
        holder.activity.shrinkXAnimator.setTarget(holder.activity.shrinkView);
        holder.activity.shrinkXAnimator.setPropertyName("scaleX");
        holder.activity.shrinkXAnimator.setFloatValues(1.0f, 0.0f);
        holder.activity.shrinkXAnimator.setDuration(300);
        holder.activity.shrinkXAnimator.start();
        holder.activity.shrinkYAnimator.setTarget(holder.activity.shrinkView);
        holder.activity.shrinkYAnimator.setPropertyName("scaleY");
        holder.activity.shrinkYAnimator.setFloatValues(1.0f, 0.0f);
        holder.activity.shrinkYAnimator.setDuration(300);
        holder.activity.shrinkYAnimator.start();
        // The last animator starts right after the others on the same thread, so all four begin in
        // the same frame.
        holder.activity.growYAnimator.setTarget(holder.activity.growView);
        holder.activity.growYAnimator.setPropertyName("scaleY");
        holder.activity.growYAnimator.setFloatValues(1.0f, 20.0f);
        holder.activity.growYAnimator.setDuration(800);
        holder.activity.growYAnimator.start();
    }
}
