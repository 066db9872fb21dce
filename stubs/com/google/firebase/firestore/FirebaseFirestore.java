/*
 * Stands in for the Firestore server and its client (com.google.firebase:firebase-firestore is not
 * served here): one in-memory database of documents of fields, by collection and document name.
 * With the network disabled, as on a phone that is offline, reads and transactions fail and writes
 * stay pending until it is enabled again.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {

    private static final FirebaseFirestore instance = new FirebaseFirestore();

    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<TaskCompletionSource<Void>> pendingWrites = new ArrayList<>();
    boolean online = true;

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collections.computeIfAbsent(collectionPath, name -> new HashMap<>()));
    }

    /** Runs the function once, on a database that nothing else changes meanwhile, then writes its updates. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        if (!online) {
            return Tasks.forException(new FirebaseFirestoreException("Failed to run the transaction because the client is offline."));
        }
        try {
            Transaction transaction = new Transaction();
            TResult result = updateFunction.apply(transaction);
            transaction.commit();
            return Tasks.forResult(result);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> disableNetwork() {
        online = false;
        return Tasks.forResult(null);
    }

    public Task<Void> enableNetwork() {
        online = true;
        for (TaskCompletionSource<Void> write : pendingWrites) {
            write.setResult(null);
        }
        pendingWrites.clear();
        return Tasks.forResult(null);
    }

    /** A write's answer: done at once while online, else when the network is enabled again. */
    Task<Void> written() {
        if (online) {
            return Tasks.forResult(null);
        }
        TaskCompletionSource<Void> write = new TaskCompletionSource<>();
        pendingWrites.add(write);
        return write.getTask();
    }
}
