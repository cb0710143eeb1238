/*
 * Caches compiled regular expressions by source string, holding up to count entries and dropping
 * the least recently used entry once the size goes over that limit. get looks the pattern up under
 * the store's lock and compiles it on a miss. Two callers missing the same regex may both compile
 * it, and the later put wins.
 */
package util.regex;

import java.util.regex.Pattern;

public final class PatternCache {

    public final PatternStore<String, Pattern> map;

    public PatternCache(int count) {
        PatternStore<String, Pattern> newStore = new PatternStore<>();
        newStore.maxSize = count;
        // The capacity lets count entries fit under the 0.75 load factor: count 30 gives 41, and
        // 41 times 0.75 is 30.75.
        newStore.lruMap = new LruMap(newStore, count * 4 / 3 + 1);
        map = newStore;
    }

    public final Pattern get(String regex) {
        PatternStore<String, Pattern> patternStore = map;
        Pattern store;
        // Reads share the store's monitor with put().
        synchronized (patternStore) {
            store = (Pattern) patternStore.lruMap.get(regex);
        }
        // An invalid regex throws from Pattern.compile, and nothing is cached.
        if(store == null)
            map.put(regex, store = Pattern.compile(regex));
        return store;
    }

    public static final class PatternStore<K, V> {

        public int maxSize;

        public LruMap lruMap;

        public final synchronized void put(String key, Pattern value) {
            this.lruMap.put(key, value);
        }
    }
}
