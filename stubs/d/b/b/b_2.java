// Stand-in for the shrunk Kotlin runtime: a class-based declaration container.
package d.b.b;

public interface b_2 {
}
