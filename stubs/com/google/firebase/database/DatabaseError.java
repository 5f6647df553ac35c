// Stand-in for the Firebase Realtime Database client's error
// (com.google.firebase.database.DatabaseError): why the stand-in could not read (see FirebaseDatabase).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
