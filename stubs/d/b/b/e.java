// Stand-in for the shrunk Kotlin runtime: the base of function types.
package d.b.b;

public interface e<T> {
}
