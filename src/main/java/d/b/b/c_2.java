/*
 * Wraps a Java Class. A null class makes the constructor throw IllegalArgumentException through
 * f.a("jClass"), and toString appends a note to the class's own text.
 */
package d.b.b;

/**
 * Class reference used when Kotlin reflection is not available.
 */
public final class c_2 implements d.d.c_2<Object>, b_2 {
  public final Class<?> a;

  public c_2(Class<?> jClass) {
    if (jClass == null) {
      f.a("jClass");
      // f.a(String) always throws, so this line is never reached; it only marks the branch as
      // ending.
      throw null;
    }
    this.a = jClass;
  }

  public String toString() {
    return a.toString() + " (Kotlin reflection is not available)";
  }

  public boolean equals(Object other) {
    return other instanceof c_2 &&
        f.a(b.e.a.a.d.d.a.b_2.a(this), b.e.a.a.d.d.a.b_2.a((d.d.c_2) other));
  }

  public int hashCode() {
    return b.e.a.a.d.d.a.b_2.a(this).hashCode();
  }
}
