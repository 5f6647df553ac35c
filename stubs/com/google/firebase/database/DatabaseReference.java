// Stand-in for the Firebase Realtime Database client's reference
// (com.google.firebase.database.DatabaseReference): reads its path from the JSON file named by the
// system property "firebase.database.file" (see FirebaseDatabase). The result arrives later on the
// main thread, as the client's does: onDataChange with the value found, or onCancelled when the
// property, the file or the path is missing.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY);
                if (file == null) {
                    listener.onCancelled(new DatabaseError("No database file: " + FirebaseDatabase.FILE_PROPERTY + " is not set"));
                    return;
                }
                JsonElement value;
                try (Reader reader = new FileReader(file)) {
                    value = JsonParser.parseReader(reader);
                } catch (IOException e) {
                    listener.onCancelled(new DatabaseError("Cannot read " + file + ": " + e));
                    return;
                }
                for (String key : path.split("/")) {
                    if (key.isEmpty()) {
                        continue;
                    }
                    if (!value.isJsonObject() || !value.getAsJsonObject().has(key)) {
                        listener.onCancelled(new DatabaseError("No data at " + path));
                        return;
                    }
                    value = value.getAsJsonObject().get(key);
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
