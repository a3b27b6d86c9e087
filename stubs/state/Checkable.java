// Stands in for a library marker interface that the merged handler implements without adding members.
package state;

public interface Checkable {}
