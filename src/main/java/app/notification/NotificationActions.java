/*
 * Builds, once, in the constructor, the two PendingIntents a notification needs from one Context:
 * one opens MainActivity, the other broadcasts a stop action. Both are kept in final fields.
 */
package app.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.gartatro.wifisilencer.MainActivity;

import d.b.b.f;

public final class NotificationActions {

    public final Context context;

    public final PendingIntent contentIntent;
    public final PendingIntent stopIntent;

    /**
     * A null context never reaches the fields, because the constructor exits by throwing.
     */
    public NotificationActions(Context context) {
        super();
        if (context == null) {
            f.a("context");
            throw null;
        }
        this.context = context;
        PendingIntent pendingIntent = PendingIntent.getActivity(
            this.context, 0, new Intent(this.context, MainActivity.class), 0);
        f.a(pendingIntent, "PendingIntent.getActivity(context, 0, it, 0)");
        this.contentIntent = pendingIntent;
        // Request code 1 keeps this PendingIntent apart from the activity one, which uses 0.
        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent take the new intent's
        // extras.
        pendingIntent = PendingIntent.getBroadcast(
            context, 1, new Intent("com.wifisilencer.notification.ACTION_STOP"), PendingIntent.FLAG_UPDATE_CURRENT);
        f.a(pendingIntent, "PendingIntent.getBroadca\u2026 it, FLAG_UPDATE_CURRENT)");
        this.stopIntent = pendingIntent;
    }
}
