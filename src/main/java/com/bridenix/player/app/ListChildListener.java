package com.bridenix.player.app;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

/**
 * Child listener for ListviweActivity; only additions lead to further work.
 */
class ListChildListener implements ChildEventListener {
    final ListviweActivity activity;

    ListChildListener(ListviweActivity listviweActivity) {
        activity = listviweActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot _param1, String _param2) {
        // Each added child starts a one-shot read of channelsRef, which is handed that child's
        // value.
        GenericTypeIndicator<HashMap<String, Object>> _ind = new ConfigTypeToken(ListChildListener.this);
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);
        activity.channelsRef.addListenerForSingleValueEvent(new VersionCheckListener3(ListChildListener.this, _childValue));

    }

    @Override
    public void onChildChanged(DataSnapshot _param1, String _param2) {
        // Changed events parse the child but act on nothing.
        GenericTypeIndicator<HashMap<String, Object>> _ind = new VersionListTypeToken(ListChildListener.this);
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);

    }

    @Override
    public void onChildMoved(DataSnapshot _param1, String _param2) {

    }

    @Override
    public void onChildRemoved(DataSnapshot _param1) {
        // Removed events parse the child but act on nothing.
        GenericTypeIndicator<HashMap<String, Object>> _ind = new ListRemovedTypeIndicator(ListChildListener.this);
        final String _childKey = _param1.getKey();
        final HashMap<String, Object> _childValue = _param1.getValue(_ind);

    }

    @Override
    public void onCancelled(DatabaseError _param1) {
        final int _errorCode = _param1.getCode();
        final String _errorMessage = _param1.getMessage();

    }
}
