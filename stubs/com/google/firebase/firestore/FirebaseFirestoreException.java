// Stand-in for Cloud Firestore's FirebaseFirestoreException: a failed store operation of the
// in-process store (see FirebaseFirestore), e.g. an update of a missing document.
package com.google.firebase.firestore;

/**
 * A checked failure of a store operation.
 */
public class FirebaseFirestoreException extends Exception {
    /**
     * Has no error code, unlike Firestore's.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
