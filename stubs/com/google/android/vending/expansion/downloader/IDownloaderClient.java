package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Stand-in for the store's expansion downloader library: what the downloader tells its client.
 */
public interface IDownloaderClient {
    /**
     * Library values differ; most states omitted.
     */
    int STATE_COMPLETED = 1;
    int STATE_FAILED_UNLICENSED = 2;

    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
