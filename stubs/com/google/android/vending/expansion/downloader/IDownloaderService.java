package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Stand-in for the store's expansion downloader library: what a client tells the downloader.
 */
public interface IDownloaderService {
    void onClientUpdated(Messenger clientMessenger);
}
