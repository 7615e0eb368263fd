// Stand-in for the StartApp SDK's ad controller: serves no ads.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class d_2 {

    public d_2(Context context) {
    }

    public static void t() {
    }

    public static void c(Context context) {
    }

    public void p() {
    }

    public void h() {
    }
}
