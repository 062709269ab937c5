// Stand-in for Firebase Cloud Storage's StorageReference: a path in the bucket; no file is stored
// or fetched.
package com.google.firebase.storage;

/**
 * A path such as "2021/players/player_7.png"; the root's path is empty.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        // Slashes are kept as given, whereas Firebase removes extra ones.
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }
}
