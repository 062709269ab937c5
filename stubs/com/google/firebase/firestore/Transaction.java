// Stand-in for Cloud Firestore's Transaction: reads and updates of the in-process store (see
// FirebaseFirestore) made while runTransaction holds the store, the updates applied together.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads see the store as it is; updates wait until the function has returned.
 */
public class Transaction {
    /**
     * The work of one transaction.
     */
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final List<DocumentReference> updatedDocuments = new ArrayList<>();
    private final List<Map<String, Object>> updates = new ArrayList<>();

    Transaction() {
    }

    /**
     * Firestore fails a read made after a write in the same transaction; this stub allows it, and
     * the read does not see pending updates.
     */
    public DocumentSnapshot get(DocumentReference documentRef) {
        return new DocumentSnapshot(documentRef.getId(), FirebaseFirestore.read(documentRef.collection, documentRef.getId()));
    }

    public Transaction update(DocumentReference documentRef, String field, Object value) {
        Map<String, Object> update = new HashMap<>();
        update.put(field, value);
        updatedDocuments.add(documentRef);
        updates.add(update);
        return this;
    }

    /**
     * Applies the updates, or none of them when a document to update does not exist. The caller
     * holds the store.
     */
    void commit() throws FirebaseFirestoreException {
        for (DocumentReference document : updatedDocuments) {
            if (FirebaseFirestore.read(document.collection, document.getId()) == null) {
                throw new FirebaseFirestoreException("No document to update: " + document.collection + "/" + document.getId());
            }
        }
        for (int i = 0; i < updates.size(); i++) {
            FirebaseFirestore.update(updatedDocuments.get(i).collection, updatedDocuments.get(i).getId(), updates.get(i));
        }
    }
}
