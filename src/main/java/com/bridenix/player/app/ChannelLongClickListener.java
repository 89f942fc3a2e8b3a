/*
 * On a long press, the dialog is filled from the row at that position and shown. The chosen name
 * is stored on the activity first. The activity's one alertBuilder is reused, so each long press
 * replaces the title and all three buttons. Delete is the positive button, edit the negative, and
 * cancel the neutral.
 */
package com.bridenix.player.app;

import android.view.View;
import android.widget.AdapterView;

/**
 * Long-click listener on a channel list item. Shows a dialog
 * with options to delete or edit the channel, or cancel.
 */
class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {
    final ListviweActivity activity;

    ChannelLongClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Saved before the dialog opens so the delete or edit handler can read which channel was
        // picked.
        activity.selectedName = activity.channelList.get(position).get("txt").toString();
        activity.alertBuilder.setTitle("هل تريد حذف او تعديل قناة ".concat(activity.channelList.get(position).get("txt").toString().concat(".")));
        activity.alertBuilder.setPositiveButton("حذف", new RemoveItemClickListener(this, position));
        activity.alertBuilder.setNegativeButton("تعديل", new ItemSelectListener(this, position));
        activity.alertBuilder.setNeutralButton("الغاء", new EmptyDialogClickListener(this));
        activity.alertBuilder.create().show();
        // Returning true consumes the long press, so a normal item click does not also fire.
        return true;
    }
}
