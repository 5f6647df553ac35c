// Stand-in for the Firebase Realtime Database client (com.google.firebase.database.FirebaseDatabase).
// The stand-in is the remote server: a small local database whose data is the JSON file named by
// the Java system property "firebase.database.file" (read at each query). A reference's path walks
// the JSON tree ("a/b" is the member b of the member a of the root object); a missing property,
// file or path calls onCancelled.
package com.google.firebase.database;

public class FirebaseDatabase {
    /** The system property that names the JSON file holding the data. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static FirebaseDatabase instance;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
