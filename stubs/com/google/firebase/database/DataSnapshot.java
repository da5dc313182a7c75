// Stand-in for the Firebase Realtime Database client.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** As Firebase does: a new valueType, each key set on the field of that name. */
    public <T> T getValue(Class<T> valueType) {
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : valueType.getDeclaredFields()) {
                // No data throws NullPointerException here; the real getValue returns null.
                Object fieldValue = ((JSONObject) value).opt(field.getName());
                if (fieldValue != null) {
                    field.setAccessible(true);
                    field.set(model, fieldValue);
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException(getKey() + ": " + e);
        }
    }

    /** The children in key order, Firebase's default. */
    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            // Keys sort as strings, "10" before "9"; Firebase sorts integer keys numerically
            // first.
            TreeSet<String> keys = new TreeSet<>();
            ((JSONObject) value).keys().forEachRemaining(keys::add);
            for (String key : keys) {
                children.add(new DataSnapshot(ref.child(key), ((JSONObject) value).opt(key)));
            }
        }
        return children;
    }
}
