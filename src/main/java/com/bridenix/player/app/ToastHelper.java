/*
 * showToast shows the text with Toast.LENGTH_SHORT through the given Context, so it has to be
 * called on a thread with a Looper, normally the UI thread.
 */
package com.bridenix.player.app;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static int LEVEL_ONE = 1;
    public static int LEVEL_TWO = 2;
    public static int LEVEL_THREE = 3;

    /**
     * Shows a simple short toast message.
     */
    public static void showToast(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

}
