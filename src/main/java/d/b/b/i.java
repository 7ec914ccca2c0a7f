/*
 * Base for property references. equals, hashCode and toString all cast this to h and use its owner
 * d, name e and signature f. Two i instances are equal when those three fields and the receiver c
 * match. For any other d.d.f object, equals compares against the cached b_4, which is filled from
 * this on first use.
 */
package d.b.b;

public abstract class i extends a_2 implements d.d.f {
  public i() {
  }
  
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (other instanceof i) {
      h self = (h) this;
      h property = (h) other;
      return self.d.equals(property.d) &&
        self.e.equals(property.e) &&
        self.f.equals(property.f) &&
        f.a(this.c, property.c);
    } else if (other instanceof d.d.f) {
      d.d.b_2 reflected = this.b_4;
      // Fills the cache once: after j.a.a(self), b_4 holds this object, so later calls skip this
      // block.
      if (reflected == null) {
        h self = (h) this;
        reflected = self;
        j.a.a(self);
        this.b_4 = reflected;
      }
      return other.equals(reflected);
    } else {
      return false;
    }
  }
  
  public int hashCode() {
    h self = (h) this;
    // The receiver c is left out of the hash. For example, hashes d=1, e=2, f=3 give (31+2)*31+3 =
    // 1026.
    return (self.d.hashCode() * 31 + self.e.hashCode()) * 31 +
           self.f.hashCode();
  }
  
  public String toString() {
    d.d.b_2 reflected = this.b_4;
    if (reflected == null) {
      h self = (h) this;
      reflected = self;
      j.a.a(self);
      this.b_4 = reflected;
    }
    // When b_4 is this object, the text falls back to "property <name> (Kotlin reflection is not
    // available)".
    if (reflected != this) {
      return reflected.toString();
    } else {
      StringBuilder sb = b.a.a.a.a_2.a("property ");
      sb.append(((h) this).e);
      sb.append(" (Kotlin reflection is not available)");
      return sb.toString();
    }
  }
}
