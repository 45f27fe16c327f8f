/*
 * Stand-in for the OneSignal 2.x push SDK, which no registry here serves. It has the members the
 * app calls, plus notificationTapped: the entry by which the push service hands a tapped
 * notification to the app. A tap made before init() registers a handler is kept until then.
 */
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {

    public interface NotificationOpenedHandler {
        void notificationOpened(String message, JSONObject additionalData, boolean isActive);
    }

    public static class Builder {
        private NotificationOpenedHandler handler;

        Builder(Context context) {
        }

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public void init() {
            openedHandler = handler;
            if (openedHandler != null && pending) {
                pending = false;
                openedHandler.notificationOpened(pendingMessage, pendingData, false);
            }
        }
    }

    private static boolean notificationsWhenActive;
    private static NotificationOpenedHandler openedHandler;
    private static boolean pending;
    private static String pendingMessage;
    private static JSONObject pendingData;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void enableNotificationsWhenActive(boolean enable) {
        notificationsWhenActive = enable;
    }

    /**
     * A notification the user tapped. While the app is active, one is only shown (and so can only
     * be tapped) when enableNotificationsWhenActive(true) was called.
     */
    public static void notificationTapped(String message, JSONObject additionalData, boolean isActive) {
        if (isActive && !notificationsWhenActive) {
            return;
        }
        if (openedHandler != null) {
            openedHandler.notificationOpened(message, additionalData, isActive);
        } else {
            pending = true;
            pendingMessage = message;
            pendingData = additionalData;
        }
    }
}
