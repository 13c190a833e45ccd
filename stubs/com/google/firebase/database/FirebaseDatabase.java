// Stands in for Firebase Realtime Database (not served): the whole tree is one JSON file in app
// storage (files/firebase_database.json); values set under a path are written there.
package com.google.firebase.database;

import android.content.Context;
import android.util.AtomicFile;

import com.google.firebase.FirebaseApp;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class FirebaseDatabase {
    private final AtomicFile file;

    private FirebaseDatabase(Context context) {
        file = new AtomicFile(new File(context.getFilesDir(), "firebase_database.json"));
    }

    /**
     * Gives a new object on each call, unlike Firebase, which returns one shared instance for the
     * default app; every object here uses the same file.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase(FirebaseApp.getInstance().getApplicationContext());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Collections.emptyList()).child(path);
    }

    /** Puts value (null removes) at path, creating the objects on the way. */
    void write(List<String> path, Object value) throws IOException, JSONException {
        synchronized (FirebaseDatabase.class) {
            JSONObject holder = new JSONObject();
            try {
                holder.put("", new JSONObject(new String(file.readFully(), StandardCharsets.UTF_8)));
            } catch (FileNotFoundException nothingYet) {
                holder.put("", new JSONObject());
            }
            JSONObject node = holder;
            String key = "";
            for (String next : path) {
                JSONObject child = node.optJSONObject(key);
                if (child == null) node.put(key, child = new JSONObject());
                node = child;
                key = next;
            }
            node.put(key, value);
            JSONObject root = holder.optJSONObject("");
            FileOutputStream out = file.startWrite();
            try {
                out.write((root == null ? "{}" : root.toString()).getBytes(StandardCharsets.UTF_8));
                file.finishWrite(out);
            } catch (IOException e) {
                file.failWrite(out);
                throw e;
            }
        }
    }
}
