/*
 * Robolectric tests drive the launcher against the downloader stubs. When the expansion file
 * exists, the launcher starts the native Unity activity and finishes. Otherwise download() builds
 * the service from the intent the launcher queued and runs one start command. It then idles the
 * main looper so the state broadcast reaches the receiver before the status text is read. The
 * retry test follows the alarm path: it expects the alarm receiver to restart the service while
 * the file is missing, and to start nothing once it exists.
 */
package com.altero.dangerouslite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class OurDownloaderActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File obb = new File(OurDownloaderActivity.getDataXAPKFilePath(app));

    // Runs the launcher and the service that it started; returns the status shown
    private String download() {
        Activity launcher = Robolectric.setupActivity(OurDownloaderActivity.class);
        // Flags 0 and start id 1; the second start in the retry test uses id 2.
        Robolectric.buildService(OurDownloaderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) launcher.findViewById(R.id.statusText)).getText().toString();
    }

    @Test
    public void startsTheGameFromItsExpansionFile() throws Exception {
        // Confirms the version code here is 1 and pins the exact save path.
        assertTrue(obb.getPath().endsWith("/obb/com.altero.dangerouslite/main.1.com.altero.dangerouslite.obb"));
        obb.getParentFile().mkdirs();
        obb.createNewFile();
        Activity launcher = Robolectric.setupActivity(OurDownloaderActivity.class);
        assertEquals(UnityLauncherNativeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        assertEquals(obb.getPath(), Robolectric.setupActivity(UnityLauncherNativeActivity.class).getPackageCodePath());
        assertEquals(obb.getPath(), Robolectric.setupActivity(UnityLauncherActivity.class).getPackageCodePath());
    }

    @Test
    public void showsThatTheDownloadIsUnlicensed() {
        // With a connected network the stub licence check refuses, so the unlicensed message is
        // shown.
        assertEquals(app.getString(R.string.state_failed_unlicensed), download());
    }

    @Test
    public void retriesOnTheAlarmWhileTheFileIsMissing() throws Exception {
        // A null active network sends the stub service down its retry-alarm branch instead of the
        // licence check.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.state_paused_network_unavailable), download());
        // The service sets its alarm through a broadcast PendingIntent; the saved intent shows
        // which receiver it targets.
        PendingIntent operation = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation;
        Intent alarm = shadowOf(operation).getSavedIntent();
        assertEquals(OurAlarmReceiver.class.getName(), alarm.getComponent().getClassName());
        new OurAlarmReceiver().onReceive(app, alarm);
        // The restarted service needs the launcher's PendingIntent to report to
        Robolectric.buildService(OurDownloaderService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 2);
        obb.getParentFile().mkdirs();
        obb.createNewFile();
        // The same alarm fires again, now with the file present.
        new OurAlarmReceiver().onReceive(app, alarm);
        assertNull(shadowOf(app).getNextStartedService());
    }
}
