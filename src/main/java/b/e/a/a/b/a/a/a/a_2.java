/*
 * Builds a hash by chaining calls: each call folds one value into b, which starts at 1, and
 * returns this. A null adds 0, true adds 1, and false adds 0.
 */
package b.e.a.a.b.a.a.a;

// Accumulates a hash code as 31 * hash + value
public class a_2 {
    public static int a = 31;
    public int b = 1;

    public a_2 a(Object value) {
        this.b *= a;
        this.b += value == null ? 0 : value.hashCode();
        return this;
    }

    public final a_2 a(boolean flag) {
        this.b *= a;
        this.b += flag ? 1 : 0;
        return this;
    }
}
