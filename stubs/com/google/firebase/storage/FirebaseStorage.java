// Stand-in for Firebase Cloud Storage: gives references to paths; no file is stored or fetched.
package com.google.firebase.storage;

/**
 * The storage bucket.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /**
     * The bucket's root.
     */
    public StorageReference getReference() {
        return new StorageReference("");
    }
}
