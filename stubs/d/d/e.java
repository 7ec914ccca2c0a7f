// Stand-in for the shrunk Kotlin runtime: a property of one receiver.
package d.d;

public interface e extends f {
}
