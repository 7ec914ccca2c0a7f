// Stand-in for the crash-reporting framework's HTTP request factory; makes no requests.
package c.a.a.a.a.e;

public class f {
}
