// Stand-in for the shrunk Kotlin runtime helpers: lazy values and Java classes.
package b.e.a.a.d.d.a;

public final class b_2 {
    public static d.c_2 a(d.b.a.a_2 initializer) {
        return new d.d_2(initializer);
    }

    public static Class<?> a(d.d.c_2 kClass) {
        return ((d.b.b.c_2) kClass).a;
    }
}
