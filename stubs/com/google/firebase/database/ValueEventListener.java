// Stand-in for the Firebase Realtime Database client, reading a local JSON export.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
