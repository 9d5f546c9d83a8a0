/*
 * Converts between playback positions in milliseconds, a 0–100 progress percentage and an "m:ss"
 * or "h:m:ss" label for a seek bar and its timer text.
 */
package com.BraroTia.PlayerUtils;

public class Utilities {

    public int getProgressPercentage(long currentDuration, long totalDuration) {
        // Both values are cut to whole seconds first: 90500 of 181000 ms gives 90/181 = 49.7,
        // returned as 49.
        long currentSeconds = (int) (currentDuration / 1000);
        long totalSeconds = (int) (totalDuration / 1000);

        // A total under 1000 ms makes the divisor 0; 0/0 gives NaN, which intValue turns into 0.
        Double percentage = (((double) currentSeconds / totalSeconds) * 100);

        return percentage.intValue();
    }


    public String milliSecondsToTimer(long milliseconds) {
        String finalTimerString = "";
        String secondsString = "";
        int hours = (int) (milliseconds / (1000 * 60 * 60));
        // For 3725000 ms: hours = 1, the 125000 ms remainder gives 2 minutes and 5 seconds, giving
        // "1:2:05". Minutes are never zero-padded.
        int minutes = (int) (milliseconds % (1000 * 60 * 60)) / (1000 * 60);
        int seconds = (int) ((milliseconds % (1000 * 60 * 60)) % (1000 * 60) / 1000);

        if (hours > 0) {
            finalTimerString = hours + ":";
        }
        if (seconds < 10) {
            secondsString = "0" + seconds;
        } else {
            secondsString = "" + seconds;
        }
        finalTimerString = finalTimerString + minutes + ":" + secondsString;
        return finalTimerString;
    }


    /**
     * Inverse of getProgressPercentage, also in whole seconds: progress 50 of 181500 ms gives 181
     * s, then 90.5, cut to 90, returned as 90000 ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        totalDuration = totalDuration / 1000;
        int currentDuration = (int) ((((double) progress) / 100) * totalDuration);

        return currentDuration * 1000;
    }
}
