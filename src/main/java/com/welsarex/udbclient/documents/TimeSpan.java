package com.welsarex.udbclient.documents;

import java.util.ArrayList;

/**
 * A span of whole seconds that can be parsed from time strings such as "1d 5h 1m 30s" or "11:12:10".
 */
public final class TimeSpan implements Comparable<TimeSpan> {
    //
    // public constructors
    //

    /**
     * Create a new instance.
     * @param initializationData a whole seconds value to store in this object from the source.
     */
    public TimeSpan(long initializationData) {
        // call parameterless constructor
        this();

        // set the seconds value
        this.Seconds = initializationData;
    }

    /**
     * Create a new instance.
     * @param initializationData a formatted string time value to parse
     *                           and store in this object from the source.
     */
    public TimeSpan(String initializationData) {
        // call parameterless constructor
        this();

        // safely check input
        boolean errors = false;
        // Null or empty input leaves Seconds null, the unset state, instead of throwing.
        if(initializationData == null || initializationData.length() <= 0) errors = true;

        // every run of digits is a segment; read from the end, the segments are
        // seconds, minutes, hours, days, months and years

        if(!errors) {
            ArrayList<String> rawSegments = new ArrayList<>();

            int lastSegmentStart = 0;
            boolean lastWasDigit = false;

            for(int i = 0; !errors && i < initializationData.length(); ++i) {
                char c = initializationData.charAt(i);
                boolean isDigit = c >= '0' && c <= '9';

                if(isDigit) {
                    if(!lastWasDigit) lastSegmentStart = i;
                } else if(lastWasDigit && lastSegmentStart < i) {
                    rawSegments.add(initializationData.substring(lastSegmentStart, i));
                }

                lastWasDigit = isDigit;
            }

            // A digit run at the very end has no following separator, so it has to be added here.
            if(lastWasDigit && initializationData.length() - lastSegmentStart >= 1) {
                rawSegments.add(initializationData.substring(lastSegmentStart, initializationData.length()));
            }

            // Only the last six segments are used and any earlier ones are dropped. Input without
            // digits yields no segments and sets Seconds to 0, not unset. A digit run too long for
            // a long makes Long.parseLong throw NumberFormatException out of the constructor.
            long yrs = rawSegments.size() >= 6 ? Long.parseLong(rawSegments.get(rawSegments.size() - 6)) : 0;
            long mon = rawSegments.size() >= 5 ? Long.parseLong(rawSegments.get(rawSegments.size() - 5)) : 0;
            long dys = rawSegments.size() >= 4 ? Long.parseLong(rawSegments.get(rawSegments.size() - 4)) : 0;
            long hrs = rawSegments.size() >= 3 ? Long.parseLong(rawSegments.get(rawSegments.size() - 3)) : 0;
            long min = rawSegments.size() >= 2 ? Long.parseLong(rawSegments.get(rawSegments.size() - 2)) : 0;
            long sec = rawSegments.size() >= 1 ? Long.parseLong(rawSegments.get(rawSegments.size() - 1)) : 0;

            // A year counts as 365 days and a month as 30 days. For example, "1d 5h 1m 30s" =
            // 86400 + 18000 + 60 + 30 = 104490, and "11:12:10" = 39600 + 720 + 10 = 40330.
            long totalSeconds = yrs * 365 * 24 * 60 * 60 + mon * 30 * 24 * 60 * 60 + dys * 24 * 60 * 60 + hrs * 60 * 60 + min * 60 + sec;

            this.Seconds = totalSeconds;
        }
    }

    /**
     * Create a new instance.
     */
    public TimeSpan() {
        // start in the unset state
        this.Clear();
    }

    //
    // public fields
    //

    /**
     * Represent how many whole seconds are contained in this object's current value. 0 counts as a valid value.
     */
    public Long Seconds;

    //
    // public functional properties
    //

    /**
     * Read-only property that indicates whether this object is initialized or not. New instances begin in an
     * unset state.
     * @return will return true when set (Seconds is null when unset.)
     */
    public boolean GetIsSet() { return this.Seconds != null; }

    /**
     * Read-only property that indicates whether this object represents zero whole seconds.
     * @return will return true when set and the value is 0.
     */
    public boolean GetIsZero() { return this.GetIsSet() && this.Seconds == 0; }

    //
    // public instance methods
    //

    /**
     * Clears the entire object and puts it into the unset state.
     */
    public void Clear() {
        // reset the public properties
        this.Seconds = null;
    }

    /**
     * Get the stored whole seconds value as a double.
     * @return the stored seconds value, or 0 when unset.
     */
    public double GetTotalSeconds() { return this.GetIsSet() ? (double) this.Seconds : 0; }

    //
    // public Object behavior support
    //

    /**
     * Representation of this object as a human-readable string.
     * @return String instance containing the information this object was initialized with.
     */
    @Override
    public String toString() {
        // A stored value of 0 prints as "Zero" and is set, which is different from "unset".
        return "[" +
                (!this.GetIsSet() ? "unset" : (this.GetIsZero() ? "Zero" : "Seconds: " + this.Seconds)) +
                "]";
    }

    //
    // public Comparable support
    //

    /**
     * Compare this TimeSpan instance with another TimeSpan instance. According to the Comparable implementation,
     * this will return -1 when this TimeSpan's seconds value is less than, 1 when this TimeSpan's seconds
     * value is greater than, and 0 if they are equal to one another. If this instance is set but other instance is
     * not set, this will return 1. If this instance is not set but other instance is set, this will return -1. If
     * this instance and the other instance are not set, this will return 0.
     * @param other Another TimeSpan instance.
     * @return A value of 1, 0, or -1 to integrate well with Comparable code.
     */
    @Override
    public int compareTo(TimeSpan other) {
        // An unset span sorts before any set one. A null argument throws NullPointerException when
        // GetIsSet is called on it.
        if(!this.GetIsSet() && !other.GetIsSet()) return 0;
        if(this.GetIsSet() && !other.GetIsSet()) return 1;
        if(!this.GetIsSet()) return -1;
        // The relational operators unbox both Longs, so values are compared. Using == on the two
        // Long objects would compare references instead.
        return this.Seconds > other.Seconds ? 1 : (this.Seconds < other.Seconds ? -1 : 0);
    }
}
