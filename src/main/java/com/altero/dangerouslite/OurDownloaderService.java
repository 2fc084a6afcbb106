/*
 * Configures the expansion-file downloader by giving the inherited DownloaderService its licensing
 * public key, its salt and the receiver class that its periodic alarms should wake.
 */
package com.altero.dangerouslite;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class OurDownloaderService extends DownloaderService {
    
	private static final String BASE64_PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
	private static final byte[] SALT = new byte[] {
			1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20
	};

	@Override
	public String getPublicKey() {
		return BASE64_PUBLIC_KEY;
	}

	@Override
	public byte[] getSALT() {
		return SALT;
	}

	@Override
	public String getAlarmReceiverClassName() {
		// The downloader's status-check alarms go to this class, which restarts this service if it
		// is needed.
		return OurAlarmReceiver.class.getName();
	}
}
