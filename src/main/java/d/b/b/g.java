package d.b.b;

import java.io.Serializable;

/**
 * Base class for lambda objects.
 *
 * @param <T> the return type of this lambda
 */
public abstract class g<T> implements e<T>, Serializable {

  /**
   * The arity is accepted but not stored.
   */
  public g(int arity) {}
  
  public String toString() {
    return j.a.a(this);
  }
}
