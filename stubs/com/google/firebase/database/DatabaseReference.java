// Stands in for Firebase Realtime Database's DatabaseReference: a path in the JSON file FirebaseDatabase keeps.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (key.isEmpty()) continue;
            if (key.matches(".*[.#$\\[\\]].*"))
                throw new DatabaseException("Invalid Firebase Database path: " + pathString + ". Keys must not contain '.', '#', '$', '[' or ']'");
            childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** The data is on the device already: nothing to keep in sync. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * The returned Task is already complete, because the JSON file is written before this returns;
     * Firebase's Task completes only once the server commits, and it throws DatabaseException for
     * values it cannot convert instead of failing the Task.
     */
    public Task<Void> setValue(Object value) {
        try {
            database.write(path, toJson(value));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Plain values as they are; maps, collections, and objects by their public fields and getX() getters. */
    private static Object toJson(Object value) throws Exception {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) array.put(toJson(item));
            return array;
        }
        JSONObject object = new JSONObject();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) object.put(String.valueOf(e.getKey()), toJson(e.getValue()));
            return object;
        }
        for (Field f : value.getClass().getFields())
            if (!Modifier.isStatic(f.getModifiers())) object.put(f.getName(), toJson(f.get(value)));
        // Firebase's class mapper also reads isX() getters and honours @Exclude; this stub does
        // neither.
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            if (name.length() > 3 && name.startsWith("get") && m.getParameterCount() == 0
                    && !Modifier.isStatic(m.getModifiers()) && m.getDeclaringClass() != Object.class)
                object.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), toJson(m.invoke(value)));
        }
        return object;
    }
}
