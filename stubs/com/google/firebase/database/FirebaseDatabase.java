// Stand-in for the Firebase Realtime Database client.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Reads the JSON export that the property firebase.database.json names (default: the tests').
public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final JSONObject root;

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            // Unlike the real client, which syncs with a server, data comes once from a local JSON
            // file; a missing file gives an empty database.
            String path = System.getProperty("firebase.database.json", "src/test/resources/database.json");
            File file = new File(path);
            try {
                instance = new FirebaseDatabase(!file.isFile() ? new JSONObject()
                        : new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new DatabaseException("Cannot read " + path + ": " + e.getMessage());
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /** A JSONObject, a plain value, or null where there is none. */
    Object valueAt(String path) {
        Object node = root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }
}
