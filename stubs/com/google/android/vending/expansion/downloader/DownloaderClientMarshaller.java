// Stand-in for the expansion downloader's marshaller.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

import java.io.File;

public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;

    public static int startDownloadServiceIfRequired(Context context, PendingIntent client, Class<?> serviceClass)
            throws NameNotFoundException {
        int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        String fileName = Helpers.getExpansionAPKFileName(context, true, versionCode);
        // Here an existing file counts as complete; the library's downloader also checks the
        // download's recorded size.
        if (new File(Helpers.generateSaveFileName(context, fileName)).exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass).putExtra(DownloaderService.EXTRA_PENDING_INTENT, client));
        return LVL_CHECK_REQUIRED;
    }

    public static int startDownloadServiceIfRequired(Context context, Intent alarm, Class<?> serviceClass)
            throws NameNotFoundException {
        PendingIntent client = alarm.getParcelableExtra(DownloaderService.EXTRA_PENDING_INTENT);
        return startDownloadServiceIfRequired(context, client, serviceClass);
    }
}
