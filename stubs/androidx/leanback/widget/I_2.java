// Stands in for the leanback library's search-text keyboard-dismiss listener (held by SearchEditText).
package androidx.leanback.widget;

public interface I_2 {}
