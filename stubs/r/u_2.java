// Stand-in for androidx.collection's scatter-table helpers (obfuscated r.u_2): metadata bytes, 8 to a word, slot 0 in the low byte;
// a byte below 0x80 marks a used slot (low 7 hash bits), 0x80 empty, 0xFE deleted, 0xFF the sentinel after the last slot.
package r;

import java.util.Arrays;
import java.util.Objects;

public final class u_2 {
    /** Metadata of a table with no slots: one group holding only the sentinel. */
    public static final long[] a = {0x80808080808080FFL, 0x8080808080808080L};

    static final int EMPTY = 0x80;
    static final int DELETED = 0xFE;
    static final int SENTINEL = 0xFF;

    private u_2() {
    }

    /** Metadata for capacity slots (capacity is 2^n - 1): all empty, the sentinel after the last. */
    static long[] metadata(int capacity) {
        long[] m = new long[(capacity + 15) / 8];
        Arrays.fill(m, 0x8080808080808080L);
        set(m, capacity, SENTINEL);
        return m;
    }

    static int get(long[] m, int slot) {
        return (int) ((m[slot >> 3] >>> ((slot & 7) << 3)) & 0xFF);
    }

    static void set(long[] m, int slot, int value) {
        int shift = (slot & 7) << 3;
        m[slot >> 3] = (m[slot >> 3] & ~(0xFFL << shift)) | ((long) value << shift);
    }

    static int hash(Object key) {
        int h = key == null ? 0 : key.hashCode();
        return h ^ (h >>> 16);
    }

    /** Slot of key, or -1 when absent (linear probing from the hash). */
    static int find(long[] m, Object[] keys, int capacity, Object key) {
        int h = hash(key);
        int slot = (h & 0x7FFFFFFF) % capacity;
        for (int n = 0; n < capacity; n++) {
            int b = get(m, slot);
            if (b == EMPTY) return -1;
            if (b < 0x80 && (b == (h & 0x7F)) && Objects.equals(keys[slot], key)) return slot;
            slot = (slot + 1) % capacity;
        }
        return -1;
    }

    /** Claims the first free (empty or deleted) slot on key's probe path and marks it used. */
    static int claim(long[] m, int capacity, Object key) {
        int h = hash(key);
        int slot = (h & 0x7FFFFFFF) % capacity;
        while (get(m, slot) < 0x80) {
            slot = (slot + 1) % capacity;
        }
        set(m, slot, h & 0x7F);
        return slot;
    }
}
