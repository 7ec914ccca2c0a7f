// Stand-in for the shrunk Kotlin runtime: the default-constructor marker.
package d.b.b;

public final class d_2 {
    private d_2() {
    }
}
