package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * Stand-in for the store's expansion downloader library's download service, and for the store's
 * licensing and download servers behind it. Its licence check always refuses, so every client
 * that registers is told the unlicensed state; it holds no download code and no key.
 */
public class DownloaderService extends Service {
    private final Messenger mServiceMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                msg.replyTo.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ON_DOWNLOAD_STATE_CHANGED,
                        IDownloaderClient.STATE_FAILED_UNLICENSED, 0));
            } catch (RemoteException e) {
                stopSelf();
            }
        }
    });

    @Override
    public IBinder onBind(Intent intent) {
        return mServiceMessenger.getBinder();
    }
}
