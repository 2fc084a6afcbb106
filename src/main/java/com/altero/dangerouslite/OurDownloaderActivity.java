/*
 * Launches the game when the main expansion file for the installed version code already exists;
 * otherwise it starts OurDownloaderService and shows a status screen. The service reports back
 * through a broadcast PendingIntent limited to this package, whose intent carries the download
 * state. stateReceiver turns that state into one of two status messages. The receiver is
 * registered in onCreate before anything else can finish the activity, and unregistered in
 * onDestroy.
 */
package com.altero.dangerouslite;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

public class OurDownloaderActivity extends Activity {
    private static final String ACTION_STATE = "com.altero.dangerouslite.STATE";

    /**
     * Any state other than STATE_FAILED_UNLICENSED shows the network-unavailable message,
     * including a missing extra, which reads as 0.
     */
    private final BroadcastReceiver stateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(IDownloaderClient.EXTRA_STATE, 0);
            ((TextView) findViewById(R.id.statusText)).setText(state == IDownloaderClient.STATE_FAILED_UNLICENSED
                    ? R.string.state_failed_unlicensed : R.string.state_paused_network_unavailable);
        }
    };

    public static String getDataXAPKFilePath(Context context) {
        try {
            // Version 1 of this package gives main.1.com.altero.dangerouslite.obb in the package's
            // obb folder.
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return Helpers.generateSaveFileName(context, Helpers.getExpansionAPKFileName(context, true, versionCode));
        } catch (NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the early return below, so the unregister in onDestroy is
        // balanced on every path.
        registerReceiver(stateReceiver, new IntentFilter(ACTION_STATE), RECEIVER_NOT_EXPORTED);
        // FLAG_MUTABLE lets the sender's fill-in intent add the state extra; an immutable
        // PendingIntent would ignore it.
        PendingIntent client = PendingIntent.getBroadcast(this, 0,
                new Intent(ACTION_STATE).setPackage(getPackageName()), PendingIntent.FLAG_MUTABLE);
        try {
            if (DownloaderClientMarshaller.startDownloadServiceIfRequired(this, client, OurDownloaderService.class)
                    == DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                startActivity(new Intent(this, Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD
                        ? UnityLauncherNativeActivity.class : UnityLauncherActivity.class));
                finish();
                return;
            }
        } catch (NameNotFoundException e) {
            // A missing package only prints the error, then falls through to the status layout.
            e.printStackTrace();
        }
        // The layout holds statusText, which the receiver looks up on every state.
        setContentView(R.layout.main);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(stateReceiver);
        super.onDestroy();
    }
}
