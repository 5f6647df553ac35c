// Stand-in for the Firebase Realtime Database client's snapshot
// (com.google.firebase.database.DataSnapshot): the JSON value found at a reference's path in the
// stand-in's JSON file (see FirebaseDatabase). getValue maps it onto the class's fields with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return new Gson().fromJson(value, valueType);
    }
}
