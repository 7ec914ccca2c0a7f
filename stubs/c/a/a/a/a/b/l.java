// Stand-in for the crash-reporting framework's app info helper.
package c.a.a.a.a.b;

import android.content.Context;

public class l {
    /** The app icon's resource id. */
    public static int d(Context context) {
        return context.getApplicationInfo().icon;
    }
}
