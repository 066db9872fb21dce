/*
 * Stands in for the Firestore server's documents: reads and writes go to the in-memory collection,
 * and each answers with a completed Task of play-services-tasks, as the real client's listeners see.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final Map<String, Map<String, Object>> documents;
    private final String id;

    DocumentReference(Map<String, Map<String, Object>> documents, String id) {
        this.documents = documents;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> fields = documents.get(id);
        return Tasks.forResult(new DocumentSnapshot(fields == null ? null : new HashMap<>(fields)));
    }

    /** Replaces the whole document. */
    public Task<Void> set(Map<String, Object> data) {
        documents.put(id, new HashMap<>(data));
        return Tasks.forResult(null);
    }

    /** Changes one field; fails, as the server does, where the document does not exist. */
    public Task<Void> update(String field, Object value) {
        Map<String, Object> fields = documents.get(id);
        if (fields == null) {
            return Tasks.forException(new IllegalStateException("No document to update: " + id));
        }
        fields.put(field, value);
        return Tasks.forResult(null);
    }
}
