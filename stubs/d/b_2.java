// Stand-in for the shrunk Kotlin runtime: the exception thrown for an unexpected null.
package d;

public class b_2 extends NullPointerException {
}
