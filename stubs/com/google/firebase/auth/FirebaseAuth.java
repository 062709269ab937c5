// Stand-in for Firebase Authentication: holds the signed-in user of this process in memory
// (no account service; the stand-in sign-in screen and tests sign a user in by email).
package com.google.firebase.auth;

/**
 * The process-wide sign-in state.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * The signed-in user, or null when nobody is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /**
     * Signs in the user with this email, replacing any user signed in before. Not a member of the
     * real service: the stand-in sign-in screen and tests call it.
     */
    public void signIn(String email) {
        currentUser = new FirebaseUser(email);
    }

    /**
     * Signs the user out. The project's code does not call it; tests do, to start signed out.
     */
    public void signOut() {
        currentUser = null;
    }
}
