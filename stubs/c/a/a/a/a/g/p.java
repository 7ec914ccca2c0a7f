// Stand-in for a part of the crash-reporting framework's settings.
package c.a.a.a.a.g;

public class p {
}
