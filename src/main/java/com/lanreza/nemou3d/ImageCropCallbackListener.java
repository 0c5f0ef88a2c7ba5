/*
 * ImageCrop calls it with the saved path, "cancel" or "fail".
 */
package com.lanreza.nemou3d;

public interface ImageCropCallbackListener {
    void onImageCropCallback(String str);
}
