// Stand-in for the Firebase Realtime Database client.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Listeners hear later, from the main looper, as with the real client. */
public class Query {
    final String path;
    private final Set<Object> listeners = new HashSet<>();

    Query(String path) {
        this.path = path;
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        // Unlike the real client, children arrive once; later changes never fire onChildChanged,
        // onChildRemoved or onChildMoved, and onCancelled is never called.
        listen(listener, () -> {
            String previousChildName = null;
            for (DataSnapshot child : snapshot().children()) {
                if (listeners.contains(listener)) {
                    listener.onChildAdded(child, previousChildName);
                }
                previousChildName = child.getKey();
            }
        });
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listen(listener, () -> {
            if (listeners.contains(listener)) {
                listener.onDataChange(snapshot());
            }
        });
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }

    private void listen(Object listener, Runnable delivery) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(delivery);
    }

    private DataSnapshot snapshot() {
        return new DataSnapshot(new DatabaseReference(path), FirebaseDatabase.getInstance().valueAt(path));
    }
}
