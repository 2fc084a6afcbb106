package com.altero.dangerouslite;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

public class OurAlarmReceiver extends BroadcastReceiver {

    // This is called by Alarms set by the downloader to check on the status
    // of the download periodically. It must start the service if it is not running
    // and the app is not running the listener
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Returns without starting anything when no download is needed. OurDownloaderService
            // names this class as its alarm receiver, so the two classes must stay paired.
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent,
                    OurDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException is only printed, and the broadcast then ends without
            // starting the service.
            e.printStackTrace();
        }
    }
}
