/*
 * Validates the entry form, builds a channel map from its fields and the chosen playerType, and
 * either appends it to the activity's channelList or replaces the entry at editIndex. After each
 * save, the whole list is written as JSON to prefs under "data", the form is hidden, the list view
 * is shown with a fresh ListItemAdapter, and every text field is cleared. An editIndex of 0.5
 * marks a new entry; a whole number marks the row being edited.
 */
package com.bridenix.player.app;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;

import java.util.HashMap;

class SaveButtonClickListener implements View.OnClickListener {
    final ListviweActivity activity;

    SaveButtonClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Name and URL are checked in that order; an empty field gets an error and nothing is
        // built or saved, so only the first empty field is flagged per tap.
        if (activity.nameEdit.getText().toString().equals("")) {
            activity.nameEdit.setError("Please Entre a Valid URL");
        } else if (activity.urlEdit.getText().toString().equals("")) {
            activity.urlEdit.setError("Please Entre a Valid URL");
        } else if (activity.editIndex == 0.5) {
            // searchEdit supplies the user_agent value; when it is empty, a new entry gets the
            // fixed "Vip Player" agent instead.
            if (activity.searchEdit.getText().toString().equals("")) {
                activity.extras = new HashMap<>();
                activity.extras.put("txt", activity.nameEdit.getText().toString());
                activity.extras.put("Url", activity.urlEdit.getText().toString());
                activity.extras.put("referer", activity.groupEdit.getText().toString());
                activity.extras.put("user_agent", "Vip Player");
                activity.extras.put("origin", activity.viewEdit.getText().toString());
                activity.extras.put("type", activity.playerType);
                // A fresh map is built for each save, so entries already in channelList do not
                // share one map.
                activity.channelList.add(activity.extras);
                // commit() writes synchronously and the full list is re-serialized each time, so
                // after a save the stored JSON matches channelList as a whole.
                activity.prefs.edit().putString("data", new Gson().toJson(activity.channelList)).commit();
                activity.noticeLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.GONE);
                // Hiding then showing searchEdit leaves it visible.
                activity.searchEdit.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.channelList2.setVisibility(View.VISIBLE);
                // A new adapter is built over channelList on each save, so the list view reflects
                // the added or edited entry.
                activity.channelList2.setAdapter(new ListItemAdapter(activity, activity.channelList));
                ((BaseAdapter) activity.channelList2.getAdapter()).notifyDataSetChanged();
                activity.nameEdit.setText("");
                activity.urlEdit.setText("");
                activity.searchEdit.setText("");
                activity.groupEdit.setText("");
                activity.viewEdit.setText("");
            } else {
                activity.extras = new HashMap<>();
                activity.extras.put("txt", activity.nameEdit.getText().toString());
                activity.extras.put("Url", activity.urlEdit.getText().toString());
                activity.extras.put("referer", activity.groupEdit.getText().toString());
                // Here the typed user agent is stored as given.
                activity.extras.put("user_agent", activity.searchEdit.getText().toString());
                activity.extras.put("origin", activity.viewEdit.getText().toString());
                activity.extras.put("type", activity.playerType);
                activity.channelList.add(activity.extras);
                activity.prefs.edit().putString("data", new Gson().toJson(activity.channelList)).commit();
                activity.noticeLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.channelList2.setVisibility(View.VISIBLE);
                activity.channelList2.setAdapter(new ListItemAdapter(activity, activity.channelList));
                ((BaseAdapter) activity.channelList2.getAdapter()).notifyDataSetChanged();
                activity.nameEdit.setText("");
                activity.urlEdit.setText("");
                activity.searchEdit.setText("");
                activity.groupEdit.setText("");
                activity.viewEdit.setText("");
            }
        } else {
            // In edit mode an empty user-agent field stores an empty string, not the fixed agent a
            // new entry gets.
            if (activity.searchEdit.getText().toString().equals("")) {
                activity.extras = new HashMap<>();
                activity.extras.put("txt", activity.nameEdit.getText().toString());
                activity.extras.put("Url", activity.urlEdit.getText().toString());
                activity.extras.put("referer", activity.groupEdit.getText().toString());
                activity.extras.put("user_agent", "");
                activity.extras.put("type", activity.playerType);
                activity.extras.put("origin", activity.viewEdit.getText().toString());
                // The edited map is appended first and the old one removed by index, so the entry
                // moves to the end; with editIndex 2 and [A, B, C, D], adding E gives five items
                // and removing index 2 drops C, leaving [A, B, D, E].
                activity.channelList.add(activity.extras);
                // The cast truncates the double to the row index; removing after the append keeps
                // that index pointing at the old entry.
                activity.channelList.remove((int) activity.editIndex);
                activity.prefs.edit().putString("data", new Gson().toJson(activity.channelList)).commit();
                activity.noticeLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.channelList2.setVisibility(View.VISIBLE);
                activity.channelList2.setAdapter(new ListItemAdapter(activity, activity.channelList));
                ((BaseAdapter) activity.channelList2.getAdapter()).notifyDataSetChanged();
                activity.nameEdit.setText("");
                activity.urlEdit.setText("");
                activity.searchEdit.setText("");
                activity.groupEdit.setText("");
                activity.viewEdit.setText("");
                // Restoring 0.5 ends edit mode, so the next save appends a new entry.
                activity.editIndex = 0.5;
            } else {
                activity.extras = new HashMap<>();
                activity.extras.put("txt", activity.nameEdit.getText().toString());
                activity.extras.put("Url", activity.urlEdit.getText().toString());
                activity.extras.put("referer", activity.groupEdit.getText().toString());
                activity.extras.put("user_agent", activity.searchEdit.getText().toString());
                activity.extras.put("origin", activity.viewEdit.getText().toString());
                activity.extras.put("type", activity.playerType);
                activity.channelList.add(activity.extras);
                activity.channelList.remove((int) activity.editIndex);
                activity.prefs.edit().putString("data", new Gson().toJson(activity.channelList)).commit();
                activity.noticeLayout.setVisibility(View.GONE);
                activity.emptyText.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.GONE);
                activity.searchEdit.setVisibility(View.VISIBLE);
                activity.channelList2.setVisibility(View.VISIBLE);
                activity.channelList2.setAdapter(new ListItemAdapter(activity, activity.channelList));
                ((BaseAdapter) activity.channelList2.getAdapter()).notifyDataSetChanged();
                activity.nameEdit.setText("");
                activity.urlEdit.setText("");
                activity.searchEdit.setText("");
                activity.groupEdit.setText("");
                activity.viewEdit.setText("");
                activity.editIndex = 0.5;
            }
        }
    }
}
