// Stands in for ByteDance's AppConvert entry (ad conversion): nothing is reported.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public final class BDConvert {
    public static final BDConvert INSTANCE = new BDConvert();

    public void init(Context context, Activity activity) {
    }
}
