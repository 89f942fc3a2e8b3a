// Stand-in for Firebase Realtime Database: an in-memory replacement of the server and client.
// The tree lives in this process; references write it with setValue and removeValue, and
// listeners hear of it on the main thread, as the real client delivers its events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    /** The whole tree: null, a leaf value, or a TreeMap of non-null children. Never changed in place. */
    private Object root;
    private final List<Map.Entry<List<String>, ChildEventListener>> childListeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Firebase throws a DatabaseException for keys containing '.', '#', '$', '[' or ']', but this
     * stub accepts any segment and drops empty ones.
     */
    public DatabaseReference getReference(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new DatabaseReference(this, segments);
    }

    synchronized DataSnapshot read(List<String> path) {
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), valueAt(root, path));
    }

    synchronized void write(List<String> path, Object value) {
        Object oldRoot = root;
        root = replaced(oldRoot, path, 0, normalized(value));
        for (Map.Entry<List<String>, ChildEventListener> entry : childListeners) {
            Map<String, Object> before = children(valueAt(oldRoot, entry.getKey()));
            Map<String, Object> after = children(valueAt(root, entry.getKey()));
            ChildEventListener listener = entry.getValue();
            for (Map.Entry<String, Object> child : before.entrySet()) {
                if (!after.containsKey(child.getKey())) {
                    DataSnapshot removed = new DataSnapshot(child.getKey(), child.getValue());
                    post(() -> listener.onChildRemoved(removed));
                }
            }
            for (Map.Entry<String, Object> child : after.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
                if (!before.containsKey(child.getKey())) {
                    // previousChildName is always null here, while Firebase passes the key of the
                    // preceding sibling. onChildMoved is never called here.
                    post(() -> listener.onChildAdded(snapshot, null));
                } else if (!before.get(child.getKey()).equals(child.getValue())) {
                    post(() -> listener.onChildChanged(snapshot, null));
                }
            }
        }
    }

    synchronized void addChildListener(List<String> path, ChildEventListener listener) {
        childListeners.add(new AbstractMap.SimpleEntry<>(path, listener));
        for (Map.Entry<String, Object> child : children(valueAt(root, path)).entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            post(() -> listener.onChildAdded(snapshot, null));
        }
    }

    synchronized void removeChildListener(ChildEventListener listener) {
        childListeners.removeIf(entry -> entry.getValue() == listener);
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : Collections.emptyMap();
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            node = children(node).get(segment);
        }
        return node;
    }

    private static Object replaced(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(children(node));
        Object child = replaced(copy.get(path.get(depth)), path, depth + 1, value);
        if (child == null) {
            copy.remove(path.get(depth));
        } else {
            copy.put(path.get(depth), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /** Maps become sorted trees without empty branches. */
    private static Object normalized(Object value) {
        // A List stays a leaf here, so it has no children and raises no child events. Firebase
        // stores a list as children keyed "0", "1" and so on.
        if (value instanceof Map) {
            TreeMap<String, Object> tree = new TreeMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = normalized(entry.getValue());
                if (child != null) {
                    tree.put(String.valueOf(entry.getKey()), child);
                }
            }
            return tree.isEmpty() ? null : tree;
        }
        return value;
    }
}
