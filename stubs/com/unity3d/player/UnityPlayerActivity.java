// Stands in for Unity's UnityPlayerActivity, the activity that hosts the Unity player.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
