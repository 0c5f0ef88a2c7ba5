/*
 * Builds a Bundle with two string extras, each value stored under the key passed just before it.
 */
package com.pelritec.sdk.payment;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle createBundle(String openUrl, String token, String webTitle, String less) {
        Bundle bundle = new Bundle();
        bundle.putString(openUrl, token);
        bundle.putString(webTitle, less);
        return bundle;
    }
}
