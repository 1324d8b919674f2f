package com.unity3d.plugin.downloader;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * The download service that the plug-in starts and binds.
 */
public class UnityDownloaderService extends DownloaderService {
}
