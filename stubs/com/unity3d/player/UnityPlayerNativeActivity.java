// Plain stand-in for the Unity engine's native player activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * No engine here, unlike Unity's class, which starts its player.
 */
public class UnityPlayerNativeActivity extends Activity {
}
