/*
 * Maps animation progress to a damped oscillation around 1, for use as a view animation's
 * interpolator.
 */
package developers.nicotom.fut21;

import android.view.animation.Interpolator;

/**
 * Bounce for the appear animations: overshoots and settles on 1, like a damped spring. A smaller
 * amplitude settles sooner, a higher frequency bounces more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    public float getInterpolation(float time) {
        // Computes 1 - e^(-t/amplitude)·cos(frequency·t): 0 at t = 0, then swinging past 1
        // whenever the cosine turns negative, with each swing smaller than the last.
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }
}
