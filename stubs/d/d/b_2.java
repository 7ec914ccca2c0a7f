// Stand-in for the shrunk Kotlin runtime: a callable.
package d.d;

public interface b_2 {
}
