// Stands in for a library listener interface that the merged handler implements without adding members.
package results;

public interface ResultListener {}
