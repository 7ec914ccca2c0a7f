/*
 * Immutable holder for a long and five component objects handed to its constructor, exposed as
 * public final fields.
 */
package c.a.a.a.a.g;

public class u {
    public final e a;
    public final b_2 e;
    public final p b;
    public final m d;
    public final o c;
    public final long f;

    public u(long f, e a, p b, o c, m d, b_2 e, g g, int i, int j) {
        this.f = f;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
