/*
 * Orders Scope objects by the natural compareTo order of the values returned by their d().
 */
package b.e.a.a.b.a.a;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class b_2 implements Comparator<Scope> {
    @Override
    public final int compare(Scope scope, Scope otherScope) {
        return scope.d().compareTo(otherScope.d());
    }
}
