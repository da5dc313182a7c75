// Stand-in for the Firebase Realtime Database client, reading a local JSON export.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
