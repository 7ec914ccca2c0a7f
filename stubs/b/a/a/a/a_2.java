// Stand-in for the shrunk Kotlin string-builder helper.
package b.a.a.a;

public final class a_2 {
    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }
}
