package com.google.android.vending.expansion.downloader;

import java.util.Locale;

/**
 * Stand-in for the store's expansion downloader library: progress figures as text.
 */
public class Helpers {
    public static String getDownloadProgressString(long overallProgress, long overallTotal) {
        return String.format(Locale.US, "%.2fMB / %.2fMB", overallProgress / 1048576f, overallTotal / 1048576f);
    }

    public static String getSpeedString(float kilobytesPerSecond) {
        return String.format(Locale.US, "%.2f KB/s", kilobytesPerSecond);
    }

    public static String getTimeRemaining(long durationInMilliseconds) {
        long seconds = durationInMilliseconds / 1000;
        return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
