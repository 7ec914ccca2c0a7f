// Stand-in for the shrunk Kotlin runtime: reflection without the reflection library.
package d.b.b;

public class j {
    public static final j a = new j();

    public static d.d.c_2 a(Class<?> jClass) {
        return new c_2(jClass);
    }

    /** Names the function type the lambda implements. */
    public String a(g<?> lambda) {
        return lambda.getClass().getGenericInterfaces()[0].getTypeName();
    }

    public d.d.e a(h property) {
        return property;
    }
}
