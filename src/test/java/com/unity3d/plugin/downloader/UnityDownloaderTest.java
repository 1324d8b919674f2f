/*
 * Checks the plug-in's service under Robolectric. It stops itself when the expansion file exists;
 * otherwise it starts the download service with a PendingIntent back to the Activity and records
 * the unlicensed reply. Progress handed in reaches every getter as text, and the completed state
 * sets the flag and stops the service.
 */
package com.unity3d.plugin.downloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnityDownloaderTest {
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void serviceStopsItselfWhenTheExpansionFileIsInPlace() throws Exception {
        Activity activity = activity();
        File obb = EngineExample.expansionFile();
        obb.getParentFile().mkdirs();
        // createNewFile gives false when the file is already there, so this also checks that the
        // test starts without it.
        assertTrue(obb.createNewFile());
        UnityDownloader service = EngineExample.start(activity);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // With the file present nothing is started, so no service Intent is queued on the
        // Activity.
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void withoutTheFileItStartsAndRegistersWithTheDownloadServiceAndIsToldUnlicensed() {
        Activity activity = activity();
        UnityDownloader service = EngineExample.start(activity);
        assertFalse(shadowOf(service).isStoppedBySelf());
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(UnityDownloaderService.class.getName(), started.getComponent().getClassName());
        // pendingIntent is the extra key under which DownloaderClientMarshaller puts the
        // notification PendingIntent.
        PendingIntent onTap = started.getParcelableExtra("pendingIntent");
        assertTrue(shadowOf(onTap).isActivityIntent());
        assertEquals(activity.getClass().getName(), shadowOf(onTap).getSavedIntent().getComponent().getClassName());
        assertEquals(IDownloaderClient.STATE_FAILED_UNLICENSED, (int) ReflectionHelpers.getField(service, "mState"));
    }

    @Test
    public void progressHandedToTheClientReachesEachGetter() {
        UnityDownloader plugin = new UnityDownloader();
        assertEquals("", plugin.getProgressFraction());
        assertEquals(0, plugin.getProgressPercent());
        assertEquals("", plugin.getSpeedOfDownload());
        assertEquals("", plugin.getTimeRemaining());
        // 200 MB total, 50 MB done, 3,723,000 ms left at 12.5 KB/s: 50 of 200 is 25 percent, and
        // 3,723 s is 1 h, 2 min and 3 s.
        plugin.onDownloadProgress(new DownloadProgressInfo(200 * 1048576L, 50 * 1048576L, 3_723_000L, 12.5f));
        assertEquals("50.00MB / 200.00MB", plugin.getProgressFraction());
        assertEquals(25, plugin.getProgressPercent());
        assertEquals("12.50 KB/s", plugin.getSpeedOfDownload());
        assertEquals("1:02:03", plugin.getTimeRemaining());
    }

    @Test
    public void completionMakesIsDownloadCompleteTrueAndStopsTheService() {
        UnityDownloader service = EngineExample.start(activity());
        // Called directly rather than through a Messenger, so no looper idle is needed.
        service.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
        assertTrue(service.isDownloadComplete());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
