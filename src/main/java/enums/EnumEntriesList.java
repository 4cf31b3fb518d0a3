/*
 * A read-only List of enum constants backed by the array it is given, where each element's index
 * is expected to equal its ordinal. contains and indexOf look only at the slot for the element's
 * ordinal and compare by identity, so lookups take constant time, and lastIndexOf reuses indexOf.
 * Java serialization stores only the enum class through EnumEntriesSerialized.
 */
package enums;

import e7.e_2;
import e7.q_2;

import util.Content;

import java.io.Serializable;

public final class EnumEntriesList<E extends Enum<E>> extends e_2<E> implements EnumEntries<E>, Serializable {
    public final E[] entries;

    // Serialized through the enum class only; the entries are looked up again on read.
    private Object writeReplace() {
        return new EnumEntriesSerialized(this.entries);
    }

    public EnumEntriesList(E[] entries) {
        o7.b_2.z(entries, "entries");
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object obj) {
        // Non-enum arguments, including null, give false instead of a cast failure.
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum e = (Enum) obj;
        o7.b_2.z(e, "element");
        // True only when the entry found for this ordinal is this very constant, compared by
        // identity.
        return (Enum) q_2.S0(e.ordinal(), this.entries) == e;
    }

    // Size of the list.
    @Override
    public final int e() {
        return this.entries.length;
    }

    @Override
    public final E get(int i) {
        int length = this.entries.length;
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(Content.concat("index: ", i, ", size: ", length));
        }
        return this.entries[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        o7.b_2.z(e, "element");
        int ordinal = e.ordinal();
        return (Enum) q_2.S0(ordinal, this.entries) == e ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum e = (Enum) obj;
        o7.b_2.z(e, "element");
        return indexOf(e);
    }
}
