// Stand-in for androidx.collection's MutableScatterMap internals (obfuscated r.r_2): a metadata, b keys, c values (layout in r.u_2).
package r;

public class r_2 {
    public long[] a;
    public Object[] b;
    public Object[] c;
    private int capacity;
    private int size;

    public r_2() {
        init(7);
    }

    private void init(int cap) {
        capacity = cap;
        a = u_2.metadata(cap);
        b = new Object[cap];
        c = new Object[cap];
        size = 0;
    }

    /** Slot of key if present; else claims a slot for it, stores the key, and returns the slot inverted (~slot). */
    public int d(Object key) {
        int slot = u_2.find(a, b, capacity, key);
        if (slot >= 0) return slot;
        if (size + 1 > capacity * 7 / 8) grow();
        slot = u_2.claim(a, capacity, key);
        b[slot] = key;
        size++;
        return ~slot;
    }

    /** The value of key, or null. */
    public Object e(Object key) {
        int slot = u_2.find(a, b, capacity, key);
        return slot < 0 ? null : c[slot];
    }

    /** Removes key, returning its value or null. */
    public Object g(Object key) {
        int slot = u_2.find(a, b, capacity, key);
        if (slot < 0) return null;
        Object old = c[slot];
        h(slot);
        return old;
    }

    /** Removes the entry in slot. */
    public void h(int slot) {
        u_2.set(a, slot, u_2.DELETED);
        b[slot] = null;
        c[slot] = null;
        size--;
    }

    private void grow() {
        long[] oldMeta = a;
        Object[] oldKeys = b;
        Object[] oldValues = c;
        int oldCap = capacity;
        init(oldCap * 2 + 1);
        for (int i = 0; i < oldCap; i++) {
            if (u_2.get(oldMeta, i) < 0x80) {
                int slot = u_2.claim(a, capacity, oldKeys[i]);
                b[slot] = oldKeys[i];
                c[slot] = oldValues[i];
                size++;
            }
        }
    }
}
