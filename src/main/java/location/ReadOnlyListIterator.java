/*
 * Base for list iterators that cannot change their list: add, set and remove all throw
 * UnsupportedOperationException, and subclasses supply the reading methods.
 */
package location;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class ReadOnlyListIterator implements ListIterator, Iterator {

    public final void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        throwUnsupported();
    }

    @Override
    public final void set(Object e) {
        throw new UnsupportedOperationException();
    }
}
