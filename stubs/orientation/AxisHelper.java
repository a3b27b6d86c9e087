// Stands in for the carousel orientation helper base: parent edges of a carousel layout for one orientation.
package orientation;

public abstract class AxisHelper {
    public final int orientation;

    public AxisHelper(int orientation, int unused) {
        this.orientation = orientation;
    }

    public abstract int getEndAfterPadding();

    public abstract int getStartAfterPadding();

    public abstract int getEnd();

    public abstract int getTotalSpace();

    public abstract int getStartPadding();
}
