/*
 * Adapter that renders one card per row for ListviweActivity, with a title, link, user agent and
 * referer. The row count comes from the list passed in, but row text is read from
 * activity.channelList at the same position. Both lists must therefore hold the same entries in
 * the same order, or get(position) fails.
 */
package com.bridenix.player.app;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ListItemAdapter extends BaseAdapter {

    /**
     * The list is kept by reference, not copied, so the activity's changes to it appear after
     * notifyDataSetChanged.
     */
    ArrayList<HashMap<String, Object>> items;
    final ListviweActivity activity;

    public ListItemAdapter( ListviweActivity ac, ArrayList<HashMap<String, Object>> arr) {
        activity = ac;
        items = arr;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemMap(position);
    }

    public HashMap<String, Object> getItemMap(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View mView = view;
        LayoutInflater mInflater = activity.getLayoutInflater();
        // A recycled row is reused as it is; only when none is offered is list_item inflated, with
        // no parent.
        if (mView == null) {
            mView = mInflater.inflate(R.layout.list_item, null);
        }

        final LinearLayout allCardsLayout = mView.findViewById(R.id.linear1);
        final TextView title = mView.findViewById(R.id.title);
        final TextView link = mView.findViewById(R.id.link);
        final LinearLayout row = mView.findViewById(R.id.linear2);
        final TextView userAgent = mView.findViewById(R.id.userAgent);
        final TextView referer = mView.findViewById(R.id.referer);

        // Both drawables are built new on every call, with a 20-pixel corner radius and fixed ARGB
        // fills.
        GradientDrawable w = new CardBackgroundDrawable(ListItemAdapter.this).withCornerAndColor(20, 0xFF1A237E);
        allCardsLayout.setBackground(w);
        GradientDrawable rowDrawable = new RowBackgroundDrawable(ListItemAdapter.this).withCornerAndColor(20, 0xFFFFFFFF);
        row.setBackground(rowDrawable);

        // The font is loaded from assets on every call, once for each of the two text views.
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(),"fonts/neosansarabic.ttf"), Typeface.BOLD);
        link.setTypeface(Typeface.createFromAsset(activity.getAssets(),"fonts/neosansarabic.ttf"), Typeface.BOLD);
        // Each of txt, Url, user_agent and referer must be present in the row map; a missing key
        // makes toString throw.
        title.setText(activity.channelList.get(position).get("txt").toString());
        link.setText(activity.channelList.get(position).get("Url").toString());

        userAgent.setText(activity.channelList.get(position).get("user_agent").toString());
        referer.setText(activity.channelList.get(position).get("referer").toString());
        return mView;
    }
}
