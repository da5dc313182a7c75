// Stand-in for the Firebase Realtime Database client, reading a local JSON export.
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException(toString());
    }
}
