package com.qianfanyun.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;

import java.util.HashSet;

import preferences.MiniProgramPreferences;

/**
 * System notifications for chat messages that arrive while the app is in the background. The id of each one shown is kept
 * under "msgId", so that the application cancels them when the app comes back to the front.
 */
public class MessageNotifyUtil {
    private static final String CHANNEL_ID = "chat_message";

    public static void onAppForeground() {
        // Only the record of shown ids is reset, to an empty set; cancelling the notices
        // themselves is up to the caller.
        MiniProgramPreferences.getInstance().putStringSet("msgId", new HashSet<String>());
    }

    public static void onServiceMessage() {
        // A message from the site's service account: nothing beyond the chat notice in this build.
    }

    public static void showNotification(QfMessage message, Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist from Android 8 on. Creating one that already exists does not add
            // another, so doing it on every notice is harmless.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.sym_action_chat)
                .setContentTitle(appName)
                .setContentText("你收到一条新消息")
                .setAutoCancel(true);
        // Without a launch intent the notice has no tap action and only shows.
        if (launch != null) {
            // Android 12 and later refuse a PendingIntent that is neither mutable nor immutable.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_IMMUTABLE));
        }
        // One id per sender and chat type, so a new message in the same chat replaces its earlier
        // notice instead of stacking.
        int id = (message.getFrom() + message.getChat_type()).hashCode();
        manager.notify(id, builder.build());
        // The ids are stored as strings and collected over all notices until onAppForeground
        // clears them.
        HashSet<String> ids = MiniProgramPreferences.getInstance().getStringSet("msgId", null);
        if (ids == null) {
            ids = new HashSet<>();
        }
        ids.add(String.valueOf(id));
        MiniProgramPreferences.getInstance().putStringSet("msgId", ids);
    }
}
