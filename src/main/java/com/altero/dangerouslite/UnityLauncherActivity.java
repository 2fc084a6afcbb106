package com.altero.dangerouslite;

import com.unity3d.player.UnityPlayerActivity;

/**
 * This override matches the one in UnityLauncherNativeActivity, so change both together.
 */
public class UnityLauncherActivity extends UnityPlayerActivity 
{
    // Reports the expansion file path as the package code path
    @Override
    public String getPackageCodePath() 
    {
		return OurDownloaderActivity.getDataXAPKFilePath( this );
    }
}
