/*
 * Stands in for the Firestore server's collections: a collection's documents, by name.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference {

    private final Map<String, Map<String, Object>> documents;

    CollectionReference(Map<String, Map<String, Object>> documents) {
        this.documents = documents;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(documents, documentPath);
    }
}
