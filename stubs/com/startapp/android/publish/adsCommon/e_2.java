// Stand-in for the StartApp SDK's start: serves no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class e_2 {

    public static void a(Context context, String appId, c_2 preferences, boolean returnAds) {
    }
}
