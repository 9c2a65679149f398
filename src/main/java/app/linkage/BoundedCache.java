package app.linkage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that keeps at most a fixed number of entries and drops the eldest when a new one would go
 * past it. It is shared between threads, so its calls are synchronized.
 */
public class BoundedCache<K, V> {
  private final Map<K, V> entries;

  public BoundedCache(final int capacity) {
    entries = new LinkedHashMap<K, V>() {
      @Override
      protected boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
        return size() > capacity;
      }
    };
  }

  public synchronized V get(final K key) {
    return entries.get(key);
  }

  public synchronized V put(final K key, final V value) {
    return entries.put(key, value);
  }
}
