/*
 * Cancels every notification this app has posted, through the system NotificationManager looked up
 * from the given context.
 */
package com.garroto.util;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationUtils {

    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
