// Stand-in for the shrunk Kotlin runtime: a class.
package d.d;

public interface c_2<T> extends d_2 {
}
