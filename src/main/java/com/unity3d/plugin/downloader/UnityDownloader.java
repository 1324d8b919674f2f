/*
 * An Android service that starts the expansion-file downloader and passes its progress into the
 * shared Globals singleton. A context and an activity must be supplied through the static setters
 * before StartCheckerService starts the service. onCreate then builds a launcher pending intent
 * from the activity, and either connects a client stub or stops itself when no download is
 * required. Progress and state callbacks write into Globals, and the getter methods read it back,
 * returning empty text, zero or false when getData yields null.
 */
package com.unity3d.plugin.downloader;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

public class UnityDownloader extends Service implements IDownloaderClient {
    private static final String LOG_TAG = "OBB";
    private IDownloaderService mRemoteService;
    private IStub mDownloaderClientStub;
    private int mState;
    /**
     * Shared between StartCheckerService and onCreate, which reuses and retargets this same
     * instance.
     */
    static Intent intent;
    static Activity myActivity;
    static Context myContext;
    static Globals g = Globals.getInstance();

    /**
     * myContext must already be set through receiveContextInstance, or startService is called on
     * null.
     */
    public static void StartCheckerService() {
        intent = new Intent(myContext, UnityDownloader.class);
        myContext.startService(intent);
    }

    private void initializeDownloadUI() {
        // The stub routes downloader callbacks to this instance, and connect starts the binding
        // that later triggers onServiceConnected.
        mDownloaderClientStub = DownloaderClientMarshaller.CreateStub(this, UnityDownloaderService.class);
        mDownloaderClientStub.connect(this);
    }

    public static void receiveActivityInstance(Activity activity) {
        myActivity = activity;
    }

    public static void receiveContextInstance(Context context) {
        myContext = context;
    }

    private void setState(int newState) {
        if (mState != newState) {
            mState = newState;
        }
    }

    public String getProgressFraction() {
        try {
            DownloadProgressInfo data = g.getData();
            return Helpers.getDownloadProgressString(
                    data.mOverallProgress,
                    data.mOverallTotal);
        } catch (NullPointerException e) {
            return "";
        }
    }

    public int getProgressPercent() {
        try {
            DownloadProgressInfo data = g.getData();
            // Integer division truncates toward zero, so 999 of 1000 bytes gives 99900 / 1000 =
            // 99, not 100.
            return Integer.valueOf(Long.toString((data.mOverallProgress * 100) / data.mOverallTotal));
        } catch (NullPointerException e) {
            return 0;
        }
    }

    public String getSpeedOfDownload() {
        try {
            DownloadProgressInfo data = g.getData();
            return Helpers.getSpeedString(data.mCurrentSpeed);
        } catch (NullPointerException e) {
            return "";
        }
    }

    public String getTimeRemaining() {
        try {
            DownloadProgressInfo data = g.getData();
            return Helpers.getTimeRemaining(data.mTimeRemaining);
        } catch (NullPointerException e) {
            return "";
        }
    }

    public boolean isDownloadComplete() {
        try {
            // Stops the service once completion has been recorded, but still reports true to the
            // caller.
            if (g.isComplete()) stopSelf();

            return g.isComplete();
        } catch (NullPointerException e) {
            return false;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The intent first pointed at this service; it is redirected to relaunch the caller's
            // activity from the download notification.
            intent.setClass(myActivity, myActivity.getClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            PendingIntent pendingIntent = PendingIntent.getActivity(myActivity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Any result other than NO_DOWNLOAD_REQUIRED means the download service was started,
            // so the client attaches to follow its progress.
            if (DownloaderClientMarshaller.startDownloadServiceIfRequired(myActivity, pendingIntent, UnityDownloaderService.class) != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                initializeDownloadUI();
            } else {
                stopSelf();
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(LOG_TAG, "Cannot find own package! MAYDAY!");
            e.printStackTrace();
            stopSelf();
        } catch (RuntimeException e) {
            stopSelf();
        }
    }

    @Override
    public void onDownloadProgress(DownloadProgressInfo progress) {
        // Keeps only the latest snapshot, which the getter methods read on demand.
        g.setData(progress);

    }

    @Override
    public void onDownloadStateChanged(final int newState) {
        setState(newState);
        switch (newState) {
            case STATE_COMPLETED:
                // The flag is set before stopping, so isDownloadComplete reports true through
                // Globals after this service has ended.
                g.setComplete(true);
                stopSelf();
                break;
        }
    }

    @Override
    public void onServiceConnected(Messenger m) {
        mRemoteService = DownloaderServiceMarshaller.CreateProxy(m);
        // Handing the remote service this client's messenger is what lets it push progress and
        // state changes back here.
        mRemoteService.onClientUpdated(mDownloaderClientStub.getMessenger());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
