// Stand-in for the shrunk Kotlin runtime: a property.
package d.d;

public interface f extends b_2 {
}
