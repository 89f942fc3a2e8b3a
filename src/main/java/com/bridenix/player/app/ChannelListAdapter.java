package com.bridenix.player.app;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the movie or server list.
 * Displays entry names with visual highlighting for the currently used link.
 */
public class ChannelListAdapter extends BaseAdapter {
    final PlayActivity activity;
    ArrayList<HashMap<String, Object>> items;

    public ChannelListAdapter(PlayActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Throws IndexOutOfBoundsException for i outside 0 to getCount() - 1.
     */
    public HashMap<String, Object> getRow(int i) {
        return this.items.get(i);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return getRow(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when rows are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = activity.getLayoutInflater();
        GradientDrawable backgroundDrawable = null;
        if (view == null) {
            // Inflated only when no recycled row is passed in.
            view = inflater.inflate(R.layout.txt, null);
        }
        LinearLayout container = view.findViewById(R.id.linear);
        TextView txt = view.findViewById(R.id.txt);
        // A missing "type" extra or a missing key throws into the catch below, which hides the row
        // instead of crashing. A recycled row may have been hidden, so each row starts visible.
        container.setVisibility(View.VISIBLE);
        try {
            // Determine drawable style based on list type (movies vs. servers)
            if (activity.getIntent().getStringExtra("type").equals("movies")) {
                // In movie mode, rows come from movieList, movieUrls and movieParams by position.
                // Each must hold at least getCount() entries.
                txt.setText(activity.movieList.get(i).get("name").toString());
                // A row is active when currentUrl equals its URL plus "&" plus its params. For
                // example, "a?x=1" and "y=2" give "a?x=1&y=2".
                if (activity.currentUrl.equals(activity.movieUrls.get(i)
                        .concat("&".concat(activity.movieParams.get(i))))) {
                    backgroundDrawable = new ActiveBackgroundDrawable(this).configure(50, 5, Color.WHITE, -16121);
                } else {
                    backgroundDrawable = new InactiveBackgroundDrawable(this).configure(50, 5, Color.WHITE, -4342339);
                }
            } else {
                // Server rows are labelled from "uid_server", so uid 3 shows "server 3".
                txt.setText("server ".concat(items.get(i).get("uid_server").toString()));
                // A server row is active only on an exact match with its "url_channel".
                if (activity.currentUrl.equals(items.get(i).get("url_channel").toString())) {
                    backgroundDrawable = new ActiveServerBackgroundDrawable(this).configure(50, 5, Color.WHITE, -16121);
                } else {
                    backgroundDrawable = new RoundedStrokeDrawable(this).applyRoundedStroke(50, 5, Color.WHITE, -4342339);
                }
            }
            container.setBackground(backgroundDrawable);
            txt.setTextColor(Color.BLACK);
        } catch (Exception e) {
            // A row whose data cannot be read takes up no space.
            container.setVisibility(View.GONE);
        }
        return view;
    }
}
