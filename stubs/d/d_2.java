// Stand-in for the shrunk Kotlin runtime: a lazy value that runs its initializer once.
package d;

import d.b.a.a_2;

public final class d_2 implements c_2 {
    private a_2 initializer;
    private Object value;

    public d_2(a_2 initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object a() {
        // This is unlocked, unlike Kotlin's default lazy, which synchronizes.
        if (initializer != null) {
            value = initializer.a();
            initializer = null;
        }
        return value;
    }
}
