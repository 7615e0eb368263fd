// Stand-in for the StartApp SDK's ad preferences.
package com.startapp.android.publish.adsCommon;

public class c_2 {

    public enum a_2 {
        MALE
    }

    public c_2 a(int age) {
        return this;
    }

    public c_2 a(a_2 gender) {
        return this;
    }
}
