/*
 * One shared EmojiManager owns one DefaultCategoryProvider, which builds four Unicode categories
 * on first request and returns that same read-only list afterward; getAllCategories hands out a
 * changeable copy of it.
 */
package us.zoom.common.emoji;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import us.zoom.proguard.EmojiCategory;

/** The emoji sets the app offers. */
public class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();

    private final DefaultCategoryProvider defaultCategoryProvider = new DefaultCategoryProvider();

    private EmojiManager() {
    }

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public DefaultCategoryProvider getDefaultCategoryProvider() {
        return defaultCategoryProvider;
    }

    /** Every category, as a new list the caller may change. */
    public List<EmojiCategory> getAllCategories() {
        return new ArrayList<>(defaultCategoryProvider.getCategories());
    }

    /** The built-in Unicode emoji sets, built once from their code point ranges. */
    public static class DefaultCategoryProvider {
        private List<EmojiCategory> categories;

        /**
         * Being synchronized makes racing first calls build the list once; later calls return the
         * cached list.
         */
        public synchronized List<EmojiCategory> getCategories() {
            if (categories == null) {
                List<EmojiCategory> list = new ArrayList<>();
                list.add(new EmojiCategory("People", range(0x1F600, 0x1F64F)));
                list.add(new EmojiCategory("Nature", range(0x1F400, 0x1F43F)));
                list.add(new EmojiCategory("Food", range(0x1F345, 0x1F37F)));
                list.add(new EmojiCategory("Places", range(0x1F680, 0x1F6C5)));
                // Made read-only because every caller gets this same list back.
                categories = Collections.unmodifiableList(list);
            }
            return categories;
        }

        private static List<String> range(int first, int last) {
            List<String> emojis = new ArrayList<>();
            // Both ends are inclusive: 0x1F600 to 0x1F64F gives 80 strings, and each code point
            // lies above 0xFFFF, so every string is a surrogate pair of length 2.
            for (int cp = first; cp <= last; cp++) {
                emojis.add(new String(Character.toChars(cp)));
            }
            return emojis;
        }
    }
}
