/*
 * Plays a staged logo animation and then, 2.4 s after creation, routes the user. Someone already
 * signed in with Firebase goes straight to CreateProfileActivity. Anyone else gets the FirebaseUI
 * Google sign-in screen, and its result in onActivityResult leads to CreateProfileActivity either
 * way. Every step is posted with a delay on the same layout, so the steps run on the main thread
 * in order of their delays.
 */
package developers.nicotom.fut21;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collections;
import java.util.List;

import developers.nicotom.nt21.R;

public class SplashScreenActivity extends AppCompatActivity {
    private static int SPLASH_TIME_OUT = 2400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen2);

        final FrameLayout backLayout = findViewById(R.id.back);
        final ImageView logoMid = findViewById(R.id.logo_mid);
        final ImageView logoTop = findViewById(R.id.logo_top);
        final ImageView logoBot = findViewById(R.id.logo_bot);



        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce_anim);
        final Animation myAnim3 = AnimationUtils.loadAnimation(this, R.anim.bounce_anim_three);
        AnimationUtils.loadAnimation(this, R.anim.bounce_anim_four);
        final Animation myAnim5 = AnimationUtils.loadAnimation(this, R.anim.fadeinfast_anim);

        // The top logo appears at 100 ms, the bottom logo at 1000 ms and the middle logo fades in
        // at 2100 ms.
        backLayout.postDelayed(() -> {
            logoTop.startAnimation(myAnim);
            logoTop.setVisibility(View.VISIBLE);

            // The bounce interpolator is attached after the animation starts, as part of the same
            // posted step.
            myAnim.setInterpolator(new MyBounceInterpolator(0.2, 10));
        }, 100);

        backLayout.postDelayed(() -> {
            logoBot.startAnimation(myAnim3);
            logoBot.setVisibility(View.VISIBLE);

            myAnim3.setInterpolator(new MyBounceInterpolator(0.2, 10));
        }, 1000);

        backLayout.postDelayed(() -> {
            logoMid.startAnimation(myAnim5);
            logoMid.setVisibility(View.VISIBLE);
        }, 2100);

        backLayout.postDelayed(() -> {
            // This runs at 2400 ms, after the last logo animation has begun.
            if (FirebaseAuth.getInstance().getCurrentUser() == null){
                //not logged in
                loginWithFirebaseUI();
            }
            else{
                // finish removes the splash screen from the back stack so Back does not return to
                // it.
                startActivity(new Intent(SplashScreenActivity.this, CreateProfileActivity.class));
                finish();
            }
        }, 2400);
    }

    /**
     * Request code used to recognise the sign-in result in onActivityResult.
     */
    private static final int RC_SIGN_IN = 123;

    /**
     * Google is the only provider offered.
     */
    private void loginWithFirebaseUI(){

        // Choose authentication providers
        List<AuthUI.IdpConfig> providers = Collections.singletonList(
                new AuthUI.IdpConfig.GoogleBuilder().build());

        // Create and launch sign-in intent
        startActivityForResult(
                AuthUI.getInstance()
                        .createSignInIntentBuilder()
                        .setAvailableProviders(providers)
                        .build(),
                RC_SIGN_IN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == RC_SIGN_IN) {
            // Success and failure both lead to the same next screen, so a failed sign-in does not
            // block the app. Only the toast text and its duration differ.
            if (resultCode == RESULT_OK) {

                startActivity(new Intent(SplashScreenActivity.this, CreateProfileActivity.class));
                finish();

                // The toast text is read through the application context, and the toast is shown
                // after finish was called.
                Toast.makeText(this, MyApplication.getContext().getString(R.string.login_success), Toast.LENGTH_SHORT).show();
            } else {
                startActivity(new Intent(SplashScreenActivity.this, CreateProfileActivity.class));
                finish();
                Toast.makeText(this, MyApplication.getContext().getString(R.string.login_not_success), Toast.LENGTH_LONG).show();

            }
        }
    }


}
