// Stand-in for Firebase's Timestamp: a point in time as whole seconds since the epoch plus
// nanoseconds, kept in the fields "seconds" and "nanoseconds" (Gson stores it under those names).
package com.google.firebase;

import java.util.Date;

/**
 * An immutable point in time, ordered by seconds then nanoseconds.
 */
public class Timestamp implements Comparable<Timestamp> {
    private final long seconds;
    private final int nanoseconds;

    /**
     * Private and unchecked here, unlike Firebase's public constructor, which throws when the
     * seconds or nanoseconds are out of range.
     */
    private Timestamp(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    /**
     * The same instant as the date, to the millisecond.
     */
    public Timestamp(Date date) {
        this(Math.floorDiv(date.getTime(), 1000L), (int) Math.floorMod(date.getTime(), 1000L) * 1000000);
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
    }

    public long getSeconds() {
        return seconds;
    }

    /**
     * The instant as a Date; nanoseconds below a millisecond are dropped.
     */
    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    @Override
    public int compareTo(Timestamp other) {
        if (seconds != other.seconds) {
            return Long.compare(seconds, other.seconds);
        }
        return Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Timestamp && compareTo((Timestamp) o) == 0;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }
}
