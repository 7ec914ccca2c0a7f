// Stand-in for the crash-reporting framework's HTTP methods.
package c.a.a.a.a.e;

public enum b_2 {
    GET, POST, PUT, DELETE
}
