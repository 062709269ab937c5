// Stand-in for Cloud Firestore's CollectionReference: one collection of the in-process store
// (see FirebaseFirestore), queried as a whole or used to reach and add documents.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Map;
import java.util.Random;

/**
 * A query over the whole collection, plus document access and add.
 */
public class CollectionReference extends Query {
    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Random random = new Random();

    CollectionReference(String collection) {
        super(collection);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(collection, documentPath);
    }

    /**
     * Stores the fields as a new document under a random 20-character id.
     */
    public Task<DocumentReference> add(Map<String, Object> data) {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(random.nextInt(ID_CHARS.length())));
        }
        DocumentReference document = document(id.toString());
        FirebaseFirestore.write(collection, document.getId(), data);
        return FirebaseFirestore.later(() -> document);
    }
}
