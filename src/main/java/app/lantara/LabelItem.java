/*
 * Pairs an int code with a label; toString returns the label, which is null after the no-arg
 * constructor.
 */
package app.lantara;

public class LabelItem {
    public int code;
    public String label;

    public LabelItem(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }

    public LabelItem() {}
}
