// Stand-in for the shrunk Kotlin runtime: a declaration container.
package d.d;

public interface d_2 {
}
