package app.wifi.core.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Do Not Disturb access, which setting the ringer mode to silent needs.
 */
public final class PermissionUtils {

    public static boolean hasDndAccess(Context context) {
        // Before M there is no policy access to grant, so silent mode needs nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return notificationManager.isNotificationPolicyAccessGranted();
    }

    /** Opens the settings screen where the user grants the access. */
    public static void requestDndAccess(Activity activity) {
        // No result comes back. The caller checks hasDndAccess again when the user returns.
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
    }
}
