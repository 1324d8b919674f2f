/*
 * Runs the plug-in as the engine would, twice in one test. The first run has no expansion file, so
 * the download service answers unlicensed. The second has an empty file at the path
 * DownloaderClientMarshaller checks, so the checker service stops itself. Each run builds a fresh
 * Activity and service and prints the state, whether the service stopped, and every getter.
 */
package com.unity3d.plugin.downloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Does the game engine's part under Robolectric, which stands in for Android: hands the plug-in
 * an Activity, starts the checker service and polls the getters, without and with the expansion
 * file in place.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /** The engine's calls; Robolectric then creates the started service and binds the download service. */
    static UnityDownloader start(Activity activity) {
        Application app = RuntimeEnvironment.getApplication();
        // Registered before anything binds, so that bindService in DownloaderClientMarshaller's
        // connect delivers this download service's binder to the client.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, UnityDownloaderService.class),
                Robolectric.buildService(UnityDownloaderService.class).create().get().onBind(null));
        UnityDownloader.receiveContextInstance(activity);
        UnityDownloader.receiveActivityInstance(activity);
        UnityDownloader.StartCheckerService();
        // Under Robolectric, StartCheckerService only records the started Intent; it is taken back
        // here, and the service is built from it and created.
        UnityDownloader service = Robolectric.buildService(UnityDownloader.class,
                shadowOf(activity).getNextStartedService()).create().get();
        // Idling the main looper delivers the pending service connection and the Messenger
        // traffic, whose handlers run on that looper, so the state printed afterwards includes the
        // reply.
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    static File expansionFile() {
        // The same path DownloaderClientMarshaller builds,
        // Android/obb/<package>/main.<versionCode>.<package>.obb, assuming version code 1.
        return new File(Environment.getExternalStorageDirectory(),
                "Android/obb/com.syratix.hilldash2/main.1.com.syratix.hilldash2.obb");
    }

    private static void run(String title) {
        UnityDownloader plugin = start(Robolectric.buildActivity(Activity.class).setup().get());
        System.out.println(title + ": state " + ReflectionHelpers.getField(plugin, "mState")
                + (shadowOf(plugin).isStoppedBySelf() ? ", service stopped" : ", service running")
                + "; fraction '" + plugin.getProgressFraction() + "', percent " + plugin.getProgressPercent()
                + ", speed '" + plugin.getSpeedOfDownload() + "', remaining '" + plugin.getTimeRemaining()
                + "', complete " + plugin.isDownloadComplete());
    }

    @Test
    public void engine() throws Exception {
        run("No expansion file (STATE_FAILED_UNLICENSED = "
                + UnityDownloader.STATE_FAILED_UNLICENSED + ")");
        // The parent must exist or createNewFile throws; the file then stays in place for the
        // second run.
        expansionFile().getParentFile().mkdirs();
        expansionFile().createNewFile();
        run("Expansion file in place");
    }
}
