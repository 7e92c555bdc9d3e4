/*
 * Stand-in for JPushInterface of the JPush Android SDK 3.x (cn.jpush.android), which no registry here
 * serves and which is not rebuilt (a push service). Alias, tags and the stopped state are kept in
 * SharedPreferences; deliver() hands a push to the app as JPush would, by broadcasting the intent
 * CustomJPushReceiver handles, and for a notification also shows it in the status bar (tapping it
 * broadcasts NOTIFICATION_OPENED); clearAllNotifications removes the notifications shown so.
 */
package cn.jpush.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class JPushInterface {

    private static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    private static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    private static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    private static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    private static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    private static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "stopped";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_NOTIFICATIONS = "notifications";
    private static final String KEY_NEXT_NOTIFICATION_ID = "next_notification_id";
    private static final String CHANNEL_ID = "jpush";

    private JPushInterface() {
    }

    /**
     * Starts delivery again; the first start also registers this device and broadcasts its id.
     */
    public static void resumePush(Context context) {
        SharedPreferences prefs = prefs(context);
        prefs.edit().putBoolean(KEY_STOPPED, false).apply();
        if (!prefs.contains(KEY_REGISTRATION_ID)) {
            String registrationId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, registrationId).apply();
            Bundle extras = new Bundle();
            extras.putString(EXTRA_REGISTRATION_ID, registrationId);
            deliver(context, ACTION_REGISTRATION_ID, extras);
        }
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit().putString(KEY_ALIAS, alias).apply();
    }

    /**
     * The given tags replace those set before.
     */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, new HashSet<>(tags)).apply();
    }

    public static void clearAllNotifications(Context context) {
        SharedPreferences prefs = prefs(context);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (String id : prefs.getStringSet(KEY_NOTIFICATIONS, new HashSet<>())) {
            manager.cancel(CHANNEL_ID, Integer.parseInt(id));
        }
        prefs.edit().remove(KEY_NOTIFICATIONS).apply();
    }

    /**
     * Delivers one push to the app, as the push service would: broadcasts {@code action} (one of the
     * cn.jpush.android.intent actions) with {@code extras} to the app's receivers. For
     * NOTIFICATION_RECEIVED the notification is also shown, with the text in extra
     * cn.jpush.android.ALERT, and given a NOTIFICATION_ID when it has none. Nothing is delivered
     * while push is stopped.
     *
     * @return whether the push was delivered
     */
    public static boolean deliver(Context context, String action, Bundle extras) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getBoolean(KEY_STOPPED, false)) {
            return false;
        }
        Bundle data = extras == null ? new Bundle() : new Bundle(extras);
        if (ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            if (!data.containsKey(EXTRA_NOTIFICATION_ID)) {
                int id = prefs.getInt(KEY_NEXT_NOTIFICATION_ID, 1);
                prefs.edit().putInt(KEY_NEXT_NOTIFICATION_ID, id + 1).apply();
                data.putInt(EXTRA_NOTIFICATION_ID, id);
            }
            showNotification(context, data);
        }
        context.sendBroadcast(pushIntent(context, action, data));
        return true;
    }

    private static void showNotification(Context context, Bundle data) {
        int id = data.getInt(EXTRA_NOTIFICATION_ID);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getBroadcast(context, id, pushIntent(context, ACTION_NOTIFICATION_OPENED, data),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(data.getString(EXTRA_ALERT))
                .setContentIntent(open)
                .setAutoCancel(true);
        manager.notify(CHANNEL_ID, id, builder.build());
        SharedPreferences prefs = prefs(context);
        Set<String> shown = new HashSet<>(prefs.getStringSet(KEY_NOTIFICATIONS, new HashSet<>()));
        shown.add(String.valueOf(id));
        prefs.edit().putStringSet(KEY_NOTIFICATIONS, shown).apply();
    }

    private static Intent pushIntent(Context context, String action, Bundle data) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtras(data);
        return intent;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
