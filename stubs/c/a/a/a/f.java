// Stand-in for the crash-reporting framework (Fabric): keeps the app and kits it was last set up with; sends nothing.
package c.a.a.a;

import android.content.Context;

public class f {
    public static f instance;
    private static final c_2 logger = new c_2();

    public final Context context;
    public final m[] kits;

    private f(Context context, m[] kits) {
        this.context = context;
        this.kits = kits;
    }

    public static f a(Context context, m... kits) {
        // This replaces the instance on every call; Fabric keeps its first instance.
        instance = new f(context, kits);
        return instance;
    }

    public static c_2 a() {
        return logger;
    }
}
