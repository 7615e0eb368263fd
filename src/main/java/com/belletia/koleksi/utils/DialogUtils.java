/*
 * Shows a message in an AlertDialog whose OK button only dismisses it.
 */
package com.belletia.koleksi.utils;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {

    public static void showMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("OK", null).show();
    }
}
