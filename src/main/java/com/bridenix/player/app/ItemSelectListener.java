/*
 * When an entry is picked from the dialog, its stored fields are loaded into the edit form, the
 * list is swapped for the form, and one of the three player checkboxes is ticked to match the
 * entry's type.
 */
package com.bridenix.player.app;

import android.content.DialogInterface;
import android.view.View;

class ItemSelectListener implements DialogInterface.OnClickListener {
    final ChannelLongClickListener owner;
    private final int position;

    ItemSelectListener(ChannelLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // editIndex records which entry the form is editing, so a later save can target that
        // index.
        owner.activity.editIndex = position;
        // Each entry must hold non-null "txt", "Url", "user_agent", "referer", "origin" and "type"
        // values, or toString throws NullPointerException.
        owner.activity.nameEdit.setText(owner.activity.channelList.get(position).get("txt").toString());
        owner.activity.urlEdit.setText(owner.activity.channelList.get(position).get("Url").toString());
        // The stored values "Player" for the user agent and "Referer" for the referer show up as
        // empty fields in the form.
        if (owner.activity.channelList.get(position).get("user_agent").toString().equals("Player")) {
            owner.activity.searchEdit.setText("");
        } else {
            owner.activity.searchEdit.setText(owner.activity.channelList.get(position).get("user_agent").toString());
        }
        if (owner.activity.channelList.get(position).get("referer").toString().equals("Referer")) {
            owner.activity.groupEdit.setText("");
        } else {
            owner.activity.groupEdit.setText(owner.activity.channelList.get(position).get("referer").toString());
        }
        if (owner.activity.channelList.get(position).get("origin").toString().equals("")) {
            owner.activity.viewEdit.setText("");
        } else {
            owner.activity.viewEdit.setText(owner.activity.channelList.get(position).get("origin").toString());
        }
        // The channel list and the empty text are hidden so that only the edit form and notice
        // layout are visible.
        owner.activity.channelList2.setVisibility(View.GONE);
        owner.activity.emptyText.setVisibility(View.GONE);
        owner.activity.searchEdit.setVisibility(View.GONE);
        owner.activity.searchEdit.setVisibility(View.VISIBLE);
        owner.activity.noticeLayout.setVisibility(View.VISIBLE);
        // Exactly one checkbox ends up ticked. A type other than "Exo", "web" or "drm", such as
        // "hls", falls back to the Exo box.
        if (owner.activity.channelList.get(position).get("type").toString().equals("Exo")) {
            owner.activity.exoCheck.setChecked(true);
            owner.activity.webCheck.setChecked(false);
            owner.activity.drmCheck.setChecked(false);
        } else if (owner.activity.channelList.get(position).get("type").toString().equals("web")) {
            owner.activity.exoCheck.setChecked(false);
            owner.activity.webCheck.setChecked(true);
            owner.activity.drmCheck.setChecked(false);
        } else if (owner.activity.channelList.get(position).get("type").toString().equals("drm")) {
            owner.activity.exoCheck.setChecked(false);
            owner.activity.drmCheck.setChecked(true);
            owner.activity.webCheck.setChecked(false);
        } else {
            owner.activity.exoCheck.setChecked(true);
            owner.activity.webCheck.setChecked(false);
            owner.activity.drmCheck.setChecked(false);
        }
    }
}
