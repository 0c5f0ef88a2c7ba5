/*
 * openVideo checks whether the name is an existing file. If not, it opens that name in the assets,
 * copies it in 64 KB chunks into the external cache dir under its last path segment, and remembers
 * the copy. The player is then started for a result. The host activity must forward its results to
 * onActivityResult, which deletes any copy and reports "finish" whatever the result code. init
 * must be called before openVideo.
 */
package com.lanreza.nemou3d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Plays a named video (a file path, or a file in the APK's assets, copied out first) in the
 * device's video player. "finish" is reported when the player returns, "fail" when it can't start.
 */
public class Video {
    private static final int VIDEO_REQUEST = 0x5601;
    private static final Video instance = new Video();
    private Activity activity;
    private VideoCallbackListener callback;
    private File copied;

    public static Video getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setVideoCallback(VideoCallbackListener callback) {
        this.callback = callback;
    }

    public void openVideo(String video_name) {
        try {
            File file = new File(video_name);
            if (!file.isFile()) {
                file = new File(activity.getExternalCacheDir(), file.getName());
                try (InputStream in = activity.getAssets().open(video_name); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
                copied = file;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "video/*");
            activity.startActivityForResult(intent, VIDEO_REQUEST);
        } catch (IOException | ActivityNotFoundException e) {
            e.printStackTrace();
            report("fail");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_REQUEST) return;
        // The copied file is deleted only here, once the player returns.
        if (copied != null) copied.delete();
        copied = null;
        report("finish");
    }

    private void report(String str) {
        if (callback != null) callback.onVideoCallback(str);
    }
}
