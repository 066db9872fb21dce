/*
 * Stands in for a Firestore transaction: reads see the database as it is, and updates are held
 * until the function returns, then written together, or none if a document is missing.
 */
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class Transaction {

    public interface Function<TResult> {
        TResult apply(@NonNull Transaction transaction) throws FirebaseFirestoreException;
    }

    private final List<DocumentReference> documents = new ArrayList<>();
    private final List<String> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    Transaction() {
    }

    public DocumentSnapshot get(@NonNull DocumentReference documentRef) throws FirebaseFirestoreException {
        return documentRef.get().getResult();
    }

    public Transaction update(@NonNull DocumentReference documentRef, @NonNull String field, Object value) {
        documents.add(documentRef);
        fields.add(field);
        values.add(value);
        return this;
    }

    void commit() throws FirebaseFirestoreException {
        for (DocumentReference document : documents) {
            if (!document.get().getResult().exists()) {
                throw new FirebaseFirestoreException("No document to update in the transaction");
            }
        }
        for (int i = 0; i < documents.size(); i++) {
            documents.get(i).update(fields.get(i), values.get(i));
        }
    }
}
