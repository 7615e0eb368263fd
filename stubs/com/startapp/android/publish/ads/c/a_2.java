// Stand-in for the StartApp SDK's banner: an empty view.
package com.startapp.android.publish.ads.c;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
    }
}
