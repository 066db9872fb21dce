/*
 * Stands in for the Firestore client's error: why a read, write or transaction failed.
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
