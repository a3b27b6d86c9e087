/*
 * Orders subgroups with main sessions first, then by sort key through a Collator of the given
 * locale, or the default locale when null.
 */
package us.zoom.proguard;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/** Orders subgroups: the main (everyone) chat first, then by sort key in the given locale's collation. */
public class SubgroupComparator implements Comparator<SubgroupInfo> {
    private final Collator collator;

    public SubgroupComparator(Locale locale) {
        this.collator = Collator.getInstance(locale == null ? Locale.getDefault() : locale);
        // PRIMARY strength ignores case and accent differences, so "abc" and "ÄBC" compare equal.
        this.collator.setStrength(Collator.PRIMARY);
    }

    @Override
    public int compare(SubgroupInfo a, SubgroupInfo b) {
        if (a == b) {
            return 0;
        }
        if (a.isMainSession() != b.isMainSession()) {
            return a.isMainSession() ? -1 : 1;
        }
        // A null sort key is compared as "", which sorts ahead of any non-empty key.
        String keyA = a.getSortKey() == null ? "" : a.getSortKey();
        String keyB = b.getSortKey() == null ? "" : b.getSortKey();
        return collator.compare(keyA, keyB);
    }
}
