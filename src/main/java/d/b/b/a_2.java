/*
 * Serializable base whose receiver c defaults to the shared sentinel a_3.a. Its cache b_4 is
 * transient, so it starts null and is never serialized.
 */
package d.b.b;

import java.io.Serializable;

public abstract class a_2 implements d.d.b_2, Serializable {
  public static final Object a = a_3.a;

  public transient d.d.b_2 b_4;

  public final Object c;

  public a_2() {
    this.c = a;
  }

  /** default value of the receiver {@link #c} */
  private static class a_3
    implements Serializable {
    public static final a_3 a = new a_3();

    public a_3() {}
  }
}
