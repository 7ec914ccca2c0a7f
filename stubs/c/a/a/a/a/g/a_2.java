// Stand-in for the crash-reporting framework's base settings request; sends nothing.
package c.a.a.a.a.g;

public abstract class a_2 {
    public final c.a.a.a.m owner;
    public final String host;
    public final String url;
    public final c.a.a.a.a.e.f factory;
    public final c.a.a.a.a.e.b_2 method;

    /**
     * Keeps the arguments as given, unlike Fabric's base request, which rejects a null url or
     * factory and puts the host override into the url.
     */
    public a_2(c.a.a.a.m owner, String host, String url, c.a.a.a.a.e.f factory, c.a.a.a.a.e.b_2 method) {
        this.owner = owner;
        this.host = host;
        this.url = url;
        this.factory = factory;
        this.method = method;
    }
}
