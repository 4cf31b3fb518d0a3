/*
 * Abstract base for dispatchers that answers key lookups about itself. For a matching key, V
 * returns this dispatcher (or what the key's function maps it to), and g returns h7.l_2.d instead
 * of this. Any other key gives null from V and this from g. Subclasses supply dispatch, which
 * dispatchYield reuses by default.
 */
package coroutines.core;

public abstract class CoroutineDispatcher
extends h7.a_2
implements h7.h_2 {
    public static final DispatcherKey key = new DispatcherKey(0);

    public CoroutineDispatcher() {
        super(h7.g_2.d);
    }

    @Override
    public final h7.i_2 V(h7.j_2 key) {
        o7.b_2.z(key, "key");
        boolean bl = key instanceof h7.b_2;
        h7.i_2 element = null;
        if (bl) {
            h7.b_2 contextKey = (h7.b_2) key;
            h7.j_2 ownKey = this.d;
            o7.b_2.z(ownKey, "key");
            // A key of type h7.b_2 matches when it is this dispatcher's own key or when its field
            // e holds that key; its function d then maps this dispatcher to the element returned.
            if (ownKey == contextKey || contextKey.e == ownKey) {
                h7.i_2 found = (h7.i_2) contextKey.d.invoke(this);
                if (found instanceof h7.i_2) {
                    element = found;
                }
            }
        } else if (h7.g_2.d == key) {
            element = this;
        }
        return element;
    }

    @Override
    public final h7.k_2 g(h7.j_2 key) {
        o7.b_2.z(key, "key");
        boolean bl = key instanceof h7.b_2;
        h7.k_2 empty = h7.l_2.d;
        if (bl) {
            h7.b_2 contextKey = (h7.b_2) key;
            h7.j_2 ownKey = this.d;
            o7.b_2.z(ownKey, "key");
            if ((ownKey == contextKey || contextKey.e == ownKey) && (h7.i_2) contextKey.d.invoke(this) != null) {
                return empty;
            }
        } else if (h7.g_2.d == key) {
            return empty;
        }
        return this;
    }

    public abstract void dispatch(h7.k_2 k1, Runnable runnable);

    public void dispatchYield(h7.k_2 k2, Runnable runnable) {
        this.dispatch(k2, runnable);
    }

    public boolean isDispatchNeeded() {
        // Returns false only for G8.F0_2 subclasses and true for every other dispatcher.
        return !(this instanceof G8.F0_2);
    }

    public CoroutineDispatcher limitedParallelism(int n) {
        // n is passed to G8.C_2.v before wrapping, and the wrapper keeps both this dispatcher and
        // n.
        G8.C_2.v(n);
        return new L8.i_2(this, n);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + "@" + G8.C_2.G(this);
    }
}
