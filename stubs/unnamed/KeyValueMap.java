// Compose stand-in (MutableScatterMap): keys and values in slots, with one metadata byte a slot in
// groups of eight (0x80 empty, below 0x80 full) and a trailing group, as StateSaver reads them.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class KeyValueMap {
    public Object[] keys;
    public Object[] values;
    public long[] metadata;
    public int size;

    public KeyValueMap(int capacity) {
        int groups = Math.max(1, (capacity + 8) / 8);
        keys = new Object[groups * 8 - 1];
        values = new Object[groups * 8 - 1];
        metadata = new long[groups + 1];
        Arrays.fill(metadata, 0x8080808080808080L);
    }

    public boolean isFull(int slot) {
        return (metadata[slot >> 3] >> ((slot & 7) << 3) & 0x80L) == 0;
    }

    public void put(Object key, Object value) {
        int free = -1;
        // Finds the key by scanning every slot, unlike MutableScatterMap, which probes from the
        // key's hash.
        for (int slot = 0; slot < keys.length; slot++) {
            if (!isFull(slot)) {
                free = free < 0 ? slot : free;
            } else if (java.util.Objects.equals(keys[slot], key)) {
                values[slot] = value;
                return;
            }
        }
        // Grows only when no slot is free, where MutableScatterMap grows at its load limit.
        if (free < 0) {
            KeyValueMap larger = new KeyValueMap(keys.length * 2 + 1);
            larger.putAll(this);
            keys = larger.keys;
            values = larger.values;
            metadata = larger.metadata;
            put(key, value);
            return;
        }
        keys[free] = key;
        values[free] = value;
        // Marks the slot full with byte 0, not the key's hash bits that MutableScatterMap stores.
        metadata[free >> 3] &= ~(0x80L << ((free & 7) << 3));
        size++;
    }

    public void putAll(KeyValueMap other) {
        for (int slot = 0; slot < other.keys.length; slot++) {
            if (other.isFull(slot)) {
                put(other.keys[slot], other.values[slot]);
            }
        }
    }

    public Map asMap() {
        LinkedHashMap map = new LinkedHashMap<>();
        for (int slot = 0; slot < keys.length; slot++) {
            if (isFull(slot)) {
                map.put(keys[slot], values[slot]);
            }
        }
        return map;
    }
}
