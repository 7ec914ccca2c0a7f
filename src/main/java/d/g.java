package d;

/**
 * Represents the Kotlin counterpart of the {@code void} type.
 */
public final class g {
  static {
    // The instance built here is discarded.
    new g();
  }

  /**
   * Every instance prints the same fixed text.
   */
  @Override
  public String toString() {
    return "kotlin.Unit";
  }
}
