// Stand-in for Cloud Firestore's DocumentReference: one document of the in-process store (see
// FirebaseFirestore). Writes apply at once; their tasks complete on the main looper.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * A document by collection and id; the document need not exist.
 */
public class DocumentReference {
    final String collection;
    private final String id;

    DocumentReference(String collection, String id) {
        this.collection = collection;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /**
     * Reads the document now; the snapshot says whether it exists.
     */
    public Task<DocumentSnapshot> get() {
        DocumentSnapshot snapshot = new DocumentSnapshot(id, FirebaseFirestore.read(collection, id));
        return FirebaseFirestore.later(() -> snapshot);
    }

    /**
     * Replaces the whole document with these fields.
     */
    public Task<Void> set(Map<String, Object> data) {
        FirebaseFirestore.write(collection, id, data);
        return FirebaseFirestore.later(() -> null);
    }

    /**
     * With SetOptions.merge(): writes these fields into the document, creating it if needed.
     */
    public Task<Void> set(Map<String, Object> data, SetOptions options) {
        // Any SetOptions counts as merge here, and a map value replaces the stored map whole,
        // while Firestore's merge combines nested map fields.
        synchronized (FirebaseFirestore.store) {
            Map<String, Object> merged = FirebaseFirestore.read(collection, id);
            if (merged == null) {
                merged = new HashMap<>();
            }
            merged.putAll(data);
            FirebaseFirestore.write(collection, id, merged);
        }
        return FirebaseFirestore.later(() -> null);
    }

    /**
     * Writes these fields into the existing document; the task fails when it does not exist.
     */
    public Task<Void> update(Map<String, Object> data) {
        try {
            FirebaseFirestore.update(collection, id, data);
        } catch (FirebaseFirestoreException e) {
            return FirebaseFirestore.later(() -> {
                throw e;
            });
        }
        return FirebaseFirestore.later(() -> null);
    }

    public Task<Void> update(String field, Object value) {
        // The field name is one literal key here, whereas Firestore's update reads dots in it as a
        // path into nested maps.
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        return update(data);
    }

    public Task<Void> delete() {
        FirebaseFirestore.write(collection, id, null);
        return FirebaseFirestore.later(() -> null);
    }

    /**
     * The listener gets the document's current state, then every change, each on the main looper
     * after this call has returned.
     */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return FirebaseFirestore.listen(collection, id, listener);
    }
}
