/*
 * Keeps one instance, created when the class loads and returned by every getInstance call. Data
 * stays null and complete stays false until their setters run, and each setter overwrites the last
 * value.
 */
package com.unity3d.plugin.downloader;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;

/**
 * Holds the latest download progress and completion for the engine's polls.
 */
public class Globals {
    private static final Globals instance = new Globals();
    private DownloadProgressInfo data;
    private boolean complete;

    public static Globals getInstance() {
        return instance;
    }

    public DownloadProgressInfo getData() {
        return data;
    }

    public void setData(DownloadProgressInfo data) {
        this.data = data;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
