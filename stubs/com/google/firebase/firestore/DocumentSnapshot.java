// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document of the in-process store
// (see FirebaseFirestore) as it was when read; later writes do not change it.
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.Map;

/**
 * A document's id and fields; a missing document has no fields and reads null everywhere.
 */
public class DocumentSnapshot {
    private final String id;
    final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    /**
     * The field's value (numbers as Long or Double, lists as ArrayList), or null when absent.
     */
    public Object get(String field) {
        // The field name is one literal key here, whereas Firestore's get reads dots in it as a
        // path into nested maps.
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public Boolean getBoolean(String field) {
        return (Boolean) get(field);
    }

    public Timestamp getTimestamp(String field) {
        return (Timestamp) get(field);
    }
}
