/*
 * All formatting writes into one static char buffer, so printPadded holds LOCK from formatting
 * until the text is printed, and printTime and printDuration both go through it. formatTime splits
 * the value into days, hours, minutes, seconds and milliseconds. It optionally computes left
 * padding with digitCount, then writes each unit with appendUnit.
 */
package util.pool;

import java.io.PrintWriter;

/**
 * Formats millisecond durations compactly, e.g. "+1d2h3m4s5ms",
 * optionally left-padded with spaces to a minimum length.
 */
public final class TimeFormatter {

    // Lock guarding the shared format buffer
    private static final Object LOCK = new Object();
    private static char[] buffer = new char[24];

    // Number of characters a unit takes in the output (0 if it is skipped)
    private static int digitCount(int amount, int suffixLength, boolean always, int zeroPad) {
        // Mirrors the width rule in appendUnit: 3 digits above 99 or when forced with zeroPad 3, 2
        // digits above 9 or when forced with zeroPad 2, nothing for a skipped zero that is not
        // forced, otherwise 1, plus the suffix.
        return amount > 99 || (always && zeroPad >= 3) ? suffixLength + 3
                : (amount > 9 || (always && zeroPad >= 2)) ? suffixLength + 2
                : (!always && amount <= 0) ? 0 : suffixLength + 1;
    }

    public static void printDuration(long historyMillis, long nowMillis, final PrintWriter pw) {
        // A history of 0 prints --; otherwise the signed difference is printed.
        if (historyMillis != 0) {
            TimeFormatter.printPadded(historyMillis - nowMillis, pw, 0);
        } else {
            pw.print("--");
        }
    }

    public static void printTime(long timeMillis, final PrintWriter pw) {
        printPadded(timeMillis, pw, 0);
    }

    public static void printPadded(long value, final PrintWriter pw, int minLength) {
        synchronized (LOCK) {
            int len = formatTime(value, minLength);

            //noinspection ConstantConditions
            pw.print(new String(buffer, 0, len));
        }
    }



    // To print to PrintWriter use printTime() or printDuration()
    private static int formatTime(long value, int minLen) {
        if (buffer.length < minLen) {
            buffer = new char[minLen];
        }
        char[] buf = buffer;

        // Initial pad
        if (value == 0) {
            // Zero prints just 0 with no sign, right-aligned to minLen; with minLen 0 the pad loop
            // does not run.
            int pos = 0;
            int len = minLen - 1;
            while (pos < len) {
                buf[pos++] = ' ';
            }
            buf[pos++] = '0';
            return pos;
        }

        int i;
        int prefix;
        if (value > 0) {
            prefix = '+';
        } else {
            prefix = '-';
            value = -value;
        }

        i = (int) (value % 1000);
        int MSecs = i; // Millis

        // Seconds
        int SECONDS_PER_DAY = 24 * 60 * 60;
        int seconds = (int) Math.floor((double) (value / 1000));
        int days = 0;
        int hours = 0;
        int minutes = 0;

        if (seconds >= SECONDS_PER_DAY) {
            days = seconds / SECONDS_PER_DAY;
            seconds -= days * SECONDS_PER_DAY;
        }

        if (seconds >= 60 * 60) {
            hours = seconds / (60 * 60);
            seconds -= hours * (60 * 60);
        }

        int secondsOfHour = seconds; // Seconds of hour

        if (secondsOfHour >= 60) {
            minutes = secondsOfHour / 60;
            secondsOfHour -= minutes * 60;
        }

        int pos = 0;
        int day = days;
        int hour = hours;
        int min = minutes;
        int SECS_OF_HOUR = secondsOfHour;
        int millis = MSecs;

        // Predicts the output length, counting 1 for the sign, in order to pad to minLen. For 5000
        // ms, seconds take 2 and milliseconds take 5 as 000ms, plus the sign gives 8, so minLen 10
        // adds two spaces for "  +5s000ms".
        if (minLen != 0) {
            // Check if we need to pad
            int cntD = digitCount(day, 1, false, 0);
            int cntH = cntD + digitCount(hour, 1, cntD > 0, 2);
            int cntM = cntH + digitCount(min, 1, cntH > 0, 2);
            int cntS = cntM + digitCount(SECS_OF_HOUR, 1, cntM > 0, 2);

            int len = cntS + digitCount(millis, 2, true, cntS > 0 ? 3 : 0) + 1;

            for (int nPad = minLen - len; nPad > 0; --nPad) {
                buf[pos++] = ' ';
            }
        }

        // Add the sign
        buf[pos++] = (char) prefix;
        boolean haveData = minLen != 0;

        // For 93784005 ms with no padding the units are 1, 2, 3, 4 and 5, giving +1d2h3m4s5ms.
        // Each unit after the first one written is forced, even when it is zero.
        int p = appendUnit(buf, day, 'd', pos, false, 0);
        p = appendUnit(buf, hour, 'h', p, p != pos, haveData ? 2 : 0);
        p = appendUnit(buf, min, 'm', p, p != pos, haveData ? 2 : 0);
        p = appendUnit(buf, SECS_OF_HOUR, 's', p, p != pos, haveData ? 2 : 0);
        // Milliseconds are always written, with 'm' here and the closing 's' added below. With
        // padding and an earlier unit they get three digits.
        p = appendUnit(buf, millis, 'm', p, true, haveData && p != pos ? 3 : 0);

        buf[p] = 's';
        return p + 1;
    }

    // Append a formatted unit value, eg: "23s"
    private static int appendUnit(char[] buf, int value, char unit, int dstPos,
            boolean force, int minLen) {
        if (!force && value <= 0) {
            return dstPos;
        }

        int pos = dstPos;

        // Append zero padding as needed
        if ((force && minLen >= 3) || value > 99) {
            int v = value / 100;
            buf[pos++] = (char) (v + '0');
            value -= v * 100;
        }

        // A tens digit is also written whenever a hundreds digit was, so 105 prints as 105 rather
        // than 15.
        if ((force && minLen >= 2) || value > 9 || dstPos != pos) {
            int v = value / 10;
            buf[pos++] = (char) (v + '0');
            value -= v * 10;
        }

        buf[pos++] = (char) (value + '0');
        buf[pos++] = unit;

        return pos;
    }

}
