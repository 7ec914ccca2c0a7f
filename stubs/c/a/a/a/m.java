// Stand-in for the crash-reporting framework's kit.
package c.a.a.a;

public abstract class m {
}
