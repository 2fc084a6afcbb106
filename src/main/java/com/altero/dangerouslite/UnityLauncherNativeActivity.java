package com.altero.dangerouslite;

import com.unity3d.player.UnityPlayerNativeActivity;

/**
 * This override matches the one in UnityLauncherActivity, so both launchers report the same path.
 */
public class UnityLauncherNativeActivity extends UnityPlayerNativeActivity 
{
    // Reports the expansion file path as the package code path
    @Override
    public String getPackageCodePath() 
    {
		return OurDownloaderActivity.getDataXAPKFilePath( this );
    }
}
