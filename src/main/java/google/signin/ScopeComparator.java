/*
 * Orders Scope objects by comparing their e fields with compareTo, through one shared stateless
 * instance; a non-Scope argument fails the cast.
 */
package google.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        Scope scope2 = (Scope) obj2;
        return scope.e.compareTo(scope2.e);
    }
}
