// Stands in for Firebase Realtime Database's DatabaseException: a path the database does not accept.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
