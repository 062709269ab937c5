// Stand-in for Firebase Authentication's user: the signed-in account, known by its email.
package com.google.firebase.auth;

/**
 * A signed-in user; made by FirebaseAuth.signIn.
 */
public class FirebaseUser {
    private final String email;

    FirebaseUser(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }
}
