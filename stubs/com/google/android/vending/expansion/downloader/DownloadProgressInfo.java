/*
 * Unlike the library's class, this one is not Parcelable.
 */
package com.google.android.vending.expansion.downloader;

/**
 * Stand-in for the store's expansion downloader library (not served by any registry): the
 * progress of a download, as the downloader reports it to its client.
 */
public class DownloadProgressInfo {
    public long mOverallTotal;
    public long mOverallProgress;
    public long mTimeRemaining; // in milliseconds
    public float mCurrentSpeed; // in kilobytes per second

    public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining, float currentSpeed) {
        mOverallTotal = overallTotal;
        mOverallProgress = overallProgress;
        mTimeRemaining = timeRemaining;
        mCurrentSpeed = currentSpeed;
    }
}
