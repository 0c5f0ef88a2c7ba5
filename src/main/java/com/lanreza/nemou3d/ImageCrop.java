/*
 * One shared instance carries the last request's paths and sizes from openPhoto or openCamera,
 * through the external activity, into onActivityResult. So init must be called first, the host
 * activity must forward its results there, and a second request made before the first returns
 * overwrites those settings. The callback gets one report per request: from start when no activity
 * handles the intent, otherwise from the finally block of onActivityResult.
 */
package com.lanreza.nemou3d;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Lets the player pick a picture (openPhoto) or take one into load_path_name (openCamera), then
 * cuts the largest centred width:height area, scales it to out_width x out_height and saves it to
 * save_path_name (PNG for a .png name, else JPEG). Reports the save path, "cancel" or "fail".
 */
public class ImageCrop {
    /**
     * Request codes used to recognise this class's results; they differ from Video's 0x5601.
     */
    private static final int PHOTO_REQUEST = 0x5611;
    private static final int CAMERA_REQUEST = 0x5612;
    private static final ImageCrop instance = new ImageCrop();
    private Activity activity;
    private ImageCropCallbackListener callback;
    private String loadPath, savePath;
    private int width, height, outWidth, outHeight;

    public static ImageCrop getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setImageCropCallback(ImageCropCallbackListener callback) {
        this.callback = callback;
    }

    public void openPhoto(String load_path_name, String save_path_name, int width, int height, int out_width, int out_height) {
        set(load_path_name, save_path_name, width, height, out_width, out_height);
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, PHOTO_REQUEST);
    }

    public void openCamera(String load_path_name, String save_path_name, int width, int height, int out_width, int out_height) {
        set(load_path_name, save_path_name, width, height, out_width, out_height);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes its picture to loadPath, and onActivityResult reads it back from
        // there, so this request needs no data Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(load_path_name)));
        start(intent, CAMERA_REQUEST);
    }

    private void set(String load, String save, int w, int h, int outW, int outH) {
        loadPath = load;
        savePath = save;
        width = w;
        height = h;
        outWidth = outW;
        outHeight = outH;
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            report("fail");
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) throws IOException {
        if (requestCode != PHOTO_REQUEST && requestCode != CAMERA_REQUEST) return;
        // Default outcome: an OK result that fails later reports "fail", and any other result code
        // reports "cancel". Only a saved file replaces it with savePath, and early returns still
        // report it through finally.
        String result = resultCode == Activity.RESULT_OK ? "fail" : "cancel";
        try {
            Uri uri = requestCode == CAMERA_REQUEST ? Uri.fromFile(new File(loadPath)) : data == null ? null : data.getData();
            if (resultCode != Activity.RESULT_OK || uri == null) return;
            // Decode at the largest power-of-two reduction that still covers the output size.
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            decode(uri, opts);
            opts.inSampleSize = 1;
            // For example, a 4000×3000 source and a 500×500 output: 2000×1500 and 1000×750 still
            // cover it, but 500×375 would not, so inSampleSize stops at 4.
            while (opts.outWidth / (opts.inSampleSize * 2) >= outWidth && opts.outHeight / (opts.inSampleSize * 2) >= outHeight)
                opts.inSampleSize *= 2;
            opts.inJustDecodeBounds = false;
            Bitmap src = decode(uri, opts);
            if (src == null) return;
            int cw = src.getWidth(), ch = src.getHeight();
            // Keeps the largest width:height area: a relatively wider source loses width,
            // otherwise height, and the long products compare the ratios without int overflow.
            // With 1000×750 and a 1:1 ratio, cw becomes 750 and the crop starts 125 pixels in.
            if ((long) cw * height > (long) ch * width) cw = ch * width / height;
            else ch = cw * height / width;
            Bitmap cropped = Bitmap.createBitmap(src, (src.getWidth() - cw) / 2, (src.getHeight() - ch) / 2, cw, ch);
            // The crop is stretched here if width:height differs from out_width:out_height.
            Bitmap out = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
            File file = new File(savePath);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (OutputStream os = new FileOutputStream(file)) {
                // A fixed locale keeps the .png check independent of the device language; quality
                // 90 affects only JPEG, since PNG is lossless.
                boolean png = savePath.toLowerCase(Locale.ENGLISH).endsWith(".png");
                out.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, os);
            }
            result = savePath;
        } finally {
            // Also runs when decoding or writing throws: "fail" is reported, and then the
            // IOException reaches the caller.
            report(result);
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options opts) throws IOException {
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, opts);
        }
    }

    private void report(String str) {
        if (callback != null) callback.onImageCropCallback(str);
    }
}
