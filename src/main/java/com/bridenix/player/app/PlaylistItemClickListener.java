/*
 * Handles a tap in the player's playlist. It copies the chosen item's stream details into the
 * activity, pauses the player, and schedules playback to start 200 ms later on activity.timer. It
 * then refreshes the list.
 */
package com.bridenix.player.app;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

class PlaylistItemClickListener implements AdapterView.OnItemClickListener {
    final PlayActivity activity;

    PlaylistItemClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The intent must carry a "type" extra; without one, getStringExtra returns null and the
        // equals call throws.
        if (activity.getIntent().getStringExtra("type").equals("movies")) {
            // The movie URL joins its URL and params with "&", so "A" and "b" give "A&b".
            activity.currentUrl = activity.movieUrls.get(i).concat("&".concat(activity.movieParams.get(i)));
            // selectedId keeps the bare movie URL, without the params joined above.
            activity.selectedId = activity.movieUrls.get(i);
            activity.mediaUrl = activity.currentUrl;
            // Pausing now stops the current stream for the 200 ms before the delayed task calls
            // startPlayback.
            activity.player.setPlayWhenReady(false);
            activity.pendingTask = new MoviesDelayTask(PlaylistItemClickListener.this);
            activity.timer.schedule(activity.pendingTask, 200);
        } else {
            // Each channel map must hold uid_server, url_channel, userAgent, referer and origin,
            // or toString throws. trackType is also reset to "".
            activity.serverId = activity.channelItems.get(i).get("uid_server").toString();
            activity.currentUrl = activity.channelItems.get(i).get("url_channel").toString();
            activity.mediaUrl = activity.currentUrl;
            activity.userAgent = activity.channelItems.get(i).get("userAgent").toString();
            activity.referer = activity.channelItems.get(i).get("referer").toString();
            activity.origin = activity.channelItems.get(i).get("origin").toString();
            activity.trackType = "";
            activity.player.setPlayWhenReady(false);
            activity.pendingTask = new ChannelDelayTask(PlaylistItemClickListener.this);
            activity.timer.schedule(activity.pendingTask, 200);
        }
        ((BaseAdapter) activity.listView.getAdapter()).notifyDataSetChanged();
    }
}
