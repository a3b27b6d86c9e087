// Stands in for an app-compat library listener interface that the merged handler implements without adding members.
package androidx.appcompat.widget;

public interface q_2 {}
