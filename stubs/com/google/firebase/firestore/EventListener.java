// Stand-in for Cloud Firestore's EventListener: the callback of a snapshot listener of the
// in-process store (see FirebaseFirestore).
package com.google.firebase.firestore;

/**
 * Gets each snapshot, on the main looper; the error is always null in this stand-in.
 */
public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
