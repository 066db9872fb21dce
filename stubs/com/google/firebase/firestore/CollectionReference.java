/*
 * Stands in for the Firestore server's collections: a collection's documents, by name.
 */
package com.google.firebase.firestore;

import java.util.Map;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> documents;

    CollectionReference(FirebaseFirestore firestore, Map<String, Map<String, Object>> documents) {
        this.firestore = firestore;
        this.documents = documents;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, documents, documentPath);
    }
}
