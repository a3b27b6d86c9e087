// Stand-in for androidx.collection's MutableScatterSet internals (obfuscated r.s_2): a metadata, b elements (layout in r.u_2).
package r;

public class s_2 {
    public long[] a;
    public Object[] b;
    private int capacity;
    private int size;

    public s_2() {
        init(7);
    }

    private void init(int cap) {
        capacity = cap;
        a = u_2.metadata(cap);
        b = new Object[cap];
        size = 0;
    }

    /** Adds element; false when it was already there. */
    public boolean a(Object element) {
        if (u_2.find(a, b, capacity, element) >= 0) return false;
        if (size + 1 > capacity * 7 / 8) grow();
        b[u_2.claim(a, capacity, element)] = element;
        size++;
        return true;
    }

    /** isEmpty */
    public boolean e() {
        return size == 0;
    }

    /** Removes element; false when it was not there. */
    public boolean f(Object element) {
        int slot = u_2.find(a, b, capacity, element);
        if (slot < 0) return false;
        g(slot);
        return true;
    }

    /** Removes the element in slot. */
    public void g(int slot) {
        u_2.set(a, slot, u_2.DELETED);
        b[slot] = null;
        size--;
    }

    private void grow() {
        long[] oldMeta = a;
        Object[] old = b;
        int oldCap = capacity;
        init(oldCap * 2 + 1);
        for (int i = 0; i < oldCap; i++) {
            if (u_2.get(oldMeta, i) < 0x80) {
                b[u_2.claim(a, capacity, old[i])] = old[i];
                size++;
            }
        }
    }
}
