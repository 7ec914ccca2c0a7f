// Stand-in for the shrunk Kotlin runtime: a lazily computed value.
package d;

public interface c_2 {
    Object a();
}
