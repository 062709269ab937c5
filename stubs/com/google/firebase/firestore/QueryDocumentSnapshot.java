// Stand-in for Cloud Firestore's QueryDocumentSnapshot: a document found by a query of the
// in-process store (see FirebaseFirestore); it always exists.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * A DocumentSnapshot that came from a query.
 */
public class QueryDocumentSnapshot extends DocumentSnapshot {
    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
