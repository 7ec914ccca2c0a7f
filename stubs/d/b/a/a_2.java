// Stand-in for the shrunk Kotlin runtime: a function of no arguments.
package d.b.a;

public interface a_2 {
    Object a();
}
