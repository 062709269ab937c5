// Stand-in for Cloud Firestore's SetOptions: only merge(), the one option the code uses
// (DocumentReference.set with it merges the fields into the document).
package com.google.firebase.firestore;

/**
 * The merge option of DocumentReference.set.
 */
public class SetOptions {
    private static final SetOptions MERGE = new SetOptions();

    private SetOptions() {
    }

    public static SetOptions merge() {
        return MERGE;
    }
}
