/*
 * Adds nothing to CountDownTimer but its constructor, which passes both times in milliseconds;
 * subclasses must still write onTick and onFinish.
 */
package developers.nicotom.fut21;

import android.os.CountDownTimer;

/**
 * The match clock: counts down millisInFuture, calling onTick every countDownInterval and onFinish
 * at the end, as android.os.CountDownTimer does.
 */
public abstract class MyCountDownTimer extends CountDownTimer {

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
