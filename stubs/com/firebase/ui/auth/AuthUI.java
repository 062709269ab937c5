// Stand-in for FirebaseUI Auth: its sign-in intent opens SignInActivity, a small local sign-in
// screen in place of the provider's account picker.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Intent;

import java.util.List;

/**
 * Builds the intent that starts the sign-in screen.
 */
public class AuthUI {
    private static final AuthUI instance = new AuthUI();

    public static AuthUI getInstance() {
        return instance;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    /**
     * A sign-in provider offered on the sign-in screen.
     */
    public static class IdpConfig {
        private IdpConfig() {
        }

        /**
         * The Google provider.
         */
        public static class GoogleBuilder {
            /**
             * Returns an empty config; the library's GoogleBuilder records the Google provider and
             * its options.
             */
            public IdpConfig build() {
                return new IdpConfig();
            }
        }
    }

    /**
     * The stand-in screen signs in one local user whatever the providers, so they are not kept.
     */
    public class SignInIntentBuilder {
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> providers) {
            return this;
        }

        /**
         * An explicit intent for SignInActivity in this application (the real library also finds
         * the application without being given a Context).
         */
        public Intent build() {
            return new Intent(ActivityThread.currentApplication(), SignInActivity.class);
        }
    }
}
