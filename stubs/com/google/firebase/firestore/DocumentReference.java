/*
 * Stands in for the Firestore server's documents: reads and writes go to the in-memory collection,
 * and each answers with a Task of play-services-tasks, as the real client's listeners see.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, Map<String, Map<String, Object>> documents, String id) {
        this.firestore = firestore;
        this.documents = documents;
        this.id = id;
    }

    /** Fails while offline: this stand-in keeps no cache to answer from. */
    public Task<DocumentSnapshot> get() {
        if (!firestore.online) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to get document because the client is offline."));
        }
        Map<String, Object> fields = documents.get(id);
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new HashMap<>(fields)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        documents.put(id, new HashMap<>(data));
        return firestore.written();
    }

    /** Changes one field; fails, as the server does, where the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = documents.get(id);
        if (fields == null) {
            return Tasks.forException(new FirebaseFirestoreException("No document to update: " + id));
        }
        fields.put(field, value);
        return firestore.written();
    }
}
