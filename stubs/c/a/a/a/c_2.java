// Stand-in for the crash-reporting framework's logger.
package c.a.a.a;

import android.util.Log;

public class c_2 {
    public boolean a(String tag, int level) {
        return Log.isLoggable(tag, level);
    }
}
