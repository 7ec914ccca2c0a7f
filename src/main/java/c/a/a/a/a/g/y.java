/*
 * Variant of a_2 whose constructor passes `b_2.PUT` along with its own four arguments.
 */
package c.a.a.a.a.g;

public class y extends a_2 {
    public y(c.a.a.a.m owner, String host, String url, c.a.a.a.a.e.f factory) {
        super(owner, host, url, factory, c.a.a.a.a.e.b_2.PUT);
    }
}
