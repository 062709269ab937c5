/*
 * Serializable holder for weekly timed challenge targets (125 drafts, 50 matches, 50 packs,
 * SBCNeeded defaulting to 0) and the start time set through putStartTime.
 */
package developers.nicotom.fut21;

import android.content.Context;

import com.google.firebase.Timestamp;

import java.io.Serializable;

public class WeeklyTimedChallengeObject implements Serializable {
    public Context mcontext;
    public Timestamp timeStarted;
    public int draftsNeeded=125;
    public int matchesNeeded=50;
    public int packsNeeded=50;
    public int SBCNeeded;
    public WeeklyTimedChallengeObject(int div)
    {
    }

    public void putStartTime(Timestamp time)
    {
        timeStarted=time;
    }


}
