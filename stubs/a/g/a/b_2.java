// Stand-in for the shrunk ActivityCompat call; hands on to androidx.core.
package a.g.a;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public final class b_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
