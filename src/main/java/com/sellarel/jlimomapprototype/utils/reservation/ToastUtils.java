/*
 * Shows the message at once as a toast in the given context, for the given duration.
 */
package com.sellarel.jlimomapprototype.utils.reservation;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showError(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
