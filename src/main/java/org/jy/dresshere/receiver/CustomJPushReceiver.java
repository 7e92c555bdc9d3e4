/*
 * Receives push-service broadcasts, logs each intent's action together with a readable dump of its
 * extras, and then dispatches on the action string. Registration, message, notification, rich-push
 * and connection actions are logged along with their key values. Opening a notification is the
 * only action that starts a screen, and it does so only for a logged-in user: the notification
 * list opens in SingleFragmentActivity. All handling runs inside one try block, so any failure is
 * logged rather than thrown out of onReceive.
 */
package org.jy.dresshere.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.Iterator;

import jerry.framework.core.SingleFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.ui.user.NotifyFragment;

/**
 * 自定义接收器
 */
public class CustomJPushReceiver extends BroadcastReceiver {
    /**
     * Every log line written by this receiver, including the lines from printBundle, uses this
     * tag.
     */
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception thrown while handling is caught below and logged, so onReceive returns
        // normally. One example is a null extras bundle reaching printBundle.
        try {
            Bundle bundle = intent.getExtras();
            // printBundle runs on every intent before dispatch, so the full extras appear in the
            // debug log whichever branch is taken.
            Log.d(TAG,
                    "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // Comparing with the literal first keeps a null action from throwing; such an intent
            // falls through to the unhandled branch.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG,
                        "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

                if (UserManager.getInstance().isLogined()) {
                    bundle.getString("cn.jpush.android.EXTRA");
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt returns 0 when the ID key is absent, so a missing ID is logged as
                // 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                if (UserManager.getInstance().isLogined()) {
                    bundle.getString("cn.jpush.android.EXTRA");
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户点击打开了通知");
                // 已登录时打开通知列表页
                if (UserManager.getInstance().isLogined()) {
                    Intent it = new Intent(context, SingleFragmentActivity.class);
                    // SingleFragmentActivity reads the fragment's class name under "name" and its
                    // arguments under "obj"; the list opens on "全部" as NotificationsFragment's first tab.
                    it.putExtra("name", NotifyFragment.class.getName());
                    it.putExtra("obj", NotifyFragment.fromType("全部").getArguments());
                    // A receiver's context is not an Activity, and Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from such a context.
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing, so an absent flag is logged as
                // disconnected.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Log.e(TAG, "[MyReceiver] onReceive failed - " + intent.getAction(), e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. The notification ID and connection keys use typed getters
        // because Bundle.getString returns null for values that are not strings.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing EXTRA string adds no line to the result, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // Each top-level JSON key becomes its own line. For example, EXTRA
                    // {"a":"1","b":"2"} appends [a - 1] and [b - 2], each under the EXTRA key.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Unparsable EXTRA text is logged here and contributes nothing to the returned
                    // string.
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                // All other keys are read as strings, so a value of another type prints as null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
