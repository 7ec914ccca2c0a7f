/*
 * Builds an immutable record pairing a given string with a resource ID and that resource's pixel
 * width and height. The factory `a` fetches the ID from `c.a.a.a.a.b.l.d`, reads the size with a
 * bounds-only decode, and returns null when the string is null or any step throws.
 */
package c.a.a.a.a.g;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;

public class n {
    public final String a;
    public final int b;
    public final int c_3;
    public final int d;

    public static n a(Context context, String str) {
        if (str != null) {
            try {
                int iconId = c.a.a.a.a.b.l.d(context);
                c.a.a.a.c_2 logger = c.a.a.a.f.a();
                String message = "App icon resource ID is " + iconId;
                logger.a("Fabric", 3);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // In bounds-only mode BitmapFactory fills outWidth and outHeight without
                // allocating pixels, so the decode call's return value is not needed.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeResource(context.getResources(), iconId, options);
                return new n(str, iconId, options.outWidth, options.outHeight);
            } catch (Exception e) {
                // The failure is written to Log only when this check on the shared logger returns
                // true; either way the method falls through to null.
                if (c.a.a.a.f.a().a("Fabric", 6)) {
                    Log.e("Fabric", "Failed to load icon", e);
                }
            }
        }
        return null;
    }

    public n(String a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c_3 = c;
        this.d = d;
    }
}
