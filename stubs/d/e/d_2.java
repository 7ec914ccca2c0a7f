// Stand-in for the shrunk Kotlin text helper; hands on to kotlin-stdlib.
package d.e;

import kotlin.text.StringsKt;

public final class d_2 {
    public static boolean a(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
