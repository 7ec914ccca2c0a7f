package d.b.b;

/**
 * Holds owner, name and signature in d, e and f. Class i reads these by casting itself to h.
 */
public class h extends i implements d.d.e {
  public final d.d.d_2 d;
  public final String   e;
  public final String   f;
  
  /**
   * Create a property reference
   * @param owner the owner of the property
   * @param name name of the property
   * @param signature signature of the property
   */
  public h(d.d.d_2 owner, String name, String signature) {
    this.d = owner;
    this.e = name;
    this.f = signature;
  }
}
