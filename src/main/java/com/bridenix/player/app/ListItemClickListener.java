/*
 * Opens a tapped channel by its type. "drm" goes to PlayActivity with player "drm", "web" goes to
 * WebViewActivity with only the URL, and any other type goes to PlayActivity with player "1".
 */
package com.bridenix.player.app;

import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListviweActivity activity;

    ListItemClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The entry must hold non-null "type", "Url", "txt", "user_agent", "referer" and "origin"
        // values, or toString throws NullPointerException.
        if (activity.channelList.get(i).get("type").toString().equals("drm")) {
            // activity.playIntent is shared across taps, so extras set on an earlier tap stay in
            // it unless overwritten. For example, after a drm tap, a later web tap still carries
            // name_channel and userAgent.
            activity.playIntent.setClass(activity.getApplicationContext(), PlayActivity.class);
            // Extras that only apply to server-based channels are sent as empty strings, so
            // PlayActivity always finds every key it reads.
            activity.playIntent.putExtra("image_channel", "");
            activity.playIntent.putExtra("uid_channel", "");
            activity.playIntent.putExtra("url", activity.channelList.get(i).get("Url").toString());
            activity.playIntent.putExtra("choose_playing", "");
            activity.playIntent.putExtra("name_channel", activity.channelList.get(i).get("txt").toString());
            activity.playIntent.putExtra("server_channel", "");
            activity.playIntent.putExtra("uid_group", "");
            activity.playIntent.putExtra("view_channel", "");
            activity.playIntent.putExtra("name_group", "");
            // The stored user agent, referer and origin go through unchanged, including the
            // "Player" and "Referer" values that the edit form shows as blank.
            activity.playIntent.putExtra("userAgent", activity.channelList.get(i).get("user_agent").toString());
            activity.playIntent.putExtra("referer", activity.channelList.get(i).get("referer").toString());
            activity.playIntent.putExtra("origin", activity.channelList.get(i).get("origin").toString());
            activity.playIntent.putExtra("player", "drm");
            activity.playIntent.putExtra("type", "channel");
            activity.playIntent.putExtra("hls", "");
        }else if (activity.channelList.get(i).get("type").toString().equals("web")) {
            activity.playIntent.setClass(activity.getApplicationContext(), WebViewActivity.class);
            activity.playIntent.putExtra("url", activity.channelList.get(i).get("Url").toString());
        }else{
            activity.playIntent.setClass(activity.getApplicationContext(), PlayActivity.class);
            activity.playIntent.putExtra("image_channel", "");
            activity.playIntent.putExtra("uid_channel", "");
            activity.playIntent.putExtra("url", activity.channelList.get(i).get("Url").toString());
            activity.playIntent.putExtra("choose_playing", "");
            activity.playIntent.putExtra("name_channel", activity.channelList.get(i).get("txt").toString());
            activity.playIntent.putExtra("server_channel", "");
            activity.playIntent.putExtra("uid_group", "");
            activity.playIntent.putExtra("view_channel", "");
            activity.playIntent.putExtra("name_group", "");
            activity.playIntent.putExtra("userAgent", activity.channelList.get(i).get("user_agent").toString());
            activity.playIntent.putExtra("referer", activity.channelList.get(i).get("referer").toString());
            activity.playIntent.putExtra("origin", activity.channelList.get(i).get("origin").toString());
            activity.playIntent.putExtra("player", "1");
            activity.playIntent.putExtra("type", "channel");
            activity.playIntent.putExtra("hls", "");
        }
        // The same intent object is started each time, with only the extras set above changed.
        activity.startActivity(activity.playIntent);
    }
}
