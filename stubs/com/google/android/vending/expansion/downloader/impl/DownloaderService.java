// Stand-in for the expansion downloader's service.
package com.google.android.vending.expansion.downloader.impl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;

import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.licensing.LicenseChecker;

public abstract class DownloaderService extends Service {
    public static final String EXTRA_PENDING_INTENT = "EPI";

    public abstract String getPublicKey();

    public abstract byte[] getSALT();

    public abstract String getAlarmReceiverClassName();

    @Override
    public IBinder onBind(Intent intent) {
        // The library's service returns its messenger's binder here, not null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent client = intent.getParcelableExtra(EXTRA_PENDING_INTENT);
        NetworkInfo network = getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        int state = IDownloaderClient.STATE_FAILED_UNLICENSED;
        if (network == null || !network.isConnected()) {
            Intent alarm = new Intent().setClassName(this, getAlarmReceiverClassName())
                    .putExtra(EXTRA_PENDING_INTENT, client);
            getSystemService(AlarmManager.class).set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000,
                    PendingIntent.getBroadcast(this, 0, alarm, PendingIntent.FLAG_IMMUTABLE));
            state = IDownloaderClient.STATE_PAUSED_NETWORK_UNAVAILABLE;
        } else if (new LicenseChecker(getPublicKey(), getSALT()).allowAccess()) {
            return START_NOT_STICKY; // no download in this stand-in
        }
        try {
            // This stub reports the state by sending the client PendingIntent; the library uses
            // that extra as the notification's intent and sends progress through a messenger.
            client.send(this, 0, new Intent().putExtra(IDownloaderClient.EXTRA_STATE, state));
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }
}
