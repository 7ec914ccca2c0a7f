// Stand-in for the crash-reporting kit (Crashlytics); reports nothing.
package b.c.a;

public class a_2 extends c.a.a.a.m {
}
