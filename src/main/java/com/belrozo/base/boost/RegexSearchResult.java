package com.belrozo.base.boost;

/**
 * First match of a regex search: its span and its groups (group 0 is the whole match).
 */
public class RegexSearchResult {
    public final int start;
    public final int end;
    public final String[] groups;

    public RegexSearchResult(int start, int end, String[] groups) {
        this.start = start;
        this.end = end;
        this.groups = groups;
    }
}
