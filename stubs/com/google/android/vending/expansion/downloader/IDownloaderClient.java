// Stand-in for the expansion downloader's client interface.
package com.google.android.vending.expansion.downloader;

public interface IDownloaderClient {
    String EXTRA_STATE = "state";
    int STATE_PAUSED_NETWORK_UNAVAILABLE = 6;
    int STATE_FAILED_UNLICENSED = 15;
}
