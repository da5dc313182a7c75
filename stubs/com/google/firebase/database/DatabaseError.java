// Stand-in for the Firebase Realtime Database client.
package com.google.firebase.database;

public class DatabaseError {
    public DatabaseException toException() {
        return new DatabaseException(toString());
    }
}
