/*
 * Adapts a Java list to the core library's StringIterator by wrapping one iterator taken at
 * construction.
 */
package unnamed;

import io.nekohasekai.libbox.StringIterator;

import java.util.Iterator;
import java.util.List;

/**
 * Hands a list of strings to the core. Variants: 0 certificates, 1 addresses, 2 DNS servers; all
 * iterate alike.
 */
public final class StringListIterator implements StringIterator {
    public final int variant;
    public final Iterator<String> items;

    public StringListIterator(int variant, List<String> items) {
        this.variant = variant;
        // The iterator is taken only once, so each instance can be walked a single time; a new
        // object is needed for every pass.
        this.items = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public String next() {
        return items.next();
    }
}
