/*
 * Compiles the pattern anew on each call, then either replaces every match or reports only the
 * first match with its span and every group, turning the listed exceptions into a null result.
 */
package com.belrozo.base.boost;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Regex helpers for native callers; a bad pattern gives null instead of throwing.
 */
public final class RegexUtil {
    private RegexUtil() {
    }

    public static String regexReplace(String content, String regex, String newString) {
        try {
            // IllegalArgumentException covers a bad pattern as well as a bad replacement such as a
            // trailing "$", and IndexOutOfBoundsException covers a reference like "$2" when the
            // pattern has one group.
            return Pattern.compile(regex).matcher(content).replaceAll(newString);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Null when the pattern is bad or nothing matches.
     */
    public static RegexSearchResult regexSearch(String content, String regex) {
        try {
            Matcher matcher = Pattern.compile(regex).matcher(content);
            if (!matcher.find()) {
                return null;
            }
            // groupCount leaves out group 0, so "(a)(b)" gives three slots; a group that took no
            // part in the match is stored as null.
            String[] groups = new String[matcher.groupCount() + 1];
            for (int i = 0; i < groups.length; i++) {
                groups[i] = matcher.group(i);
            }
            return new RegexSearchResult(matcher.start(), matcher.end(), groups);
        } catch (PatternSyntaxException e) {
            return null;
        }
    }
}
