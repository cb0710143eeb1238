package util.regex;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An access-ordered map that evicts its eldest entry once the owning
 * store's maximum size is exceeded.
 */
public final class LruMap extends LinkedHashMap<Object, Object> {

    public final PatternCache.PatternStore owner;

    public LruMap(PatternCache.PatternStore owner, int initialCapacity) {
        // The true flag selects access order, so get() moves an entry to the end and eviction
        // drops the least recently used entry.
        super(initialCapacity, 0.75f, true);
        this.owner = owner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // This is checked after each put. It removes at most one entry, so the size stays at
        // maxSize.
        return size() > owner.maxSize;
    }
}
