// Stand-in for Cloud Firestore's ListenerRegistration: the handle of a snapshot listener of the
// in-process store (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Stops a snapshot listener; no event reaches it after remove().
 */
public interface ListenerRegistration {
    void remove();
}
