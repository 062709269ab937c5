// Stand-in for FirebaseUI Auth's sign-in screen: a title and a SIGN IN button that signs in a
// local user through the FirebaseAuth stand-in and returns RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

/**
 * The sign-in screen, built in code; leaving it with back returns RESULT_CANCELED.
 */
public class SignInActivity extends Activity {
    static final String LOCAL_EMAIL = "player@localhost";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText("Sign in to play online");
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        Button signIn = new Button(this);
        signIn.setText("SIGN IN");
        signIn.setOnClickListener(v -> {
            FirebaseAuth.getInstance().signIn(LOCAL_EMAIL);
            // No result data is set, unlike FirebaseUI, whose result intent carries an
            // IdpResponse.
            setResult(RESULT_OK);
            finish();
        });
        layout.addView(signIn);
        setContentView(layout);
    }
}
