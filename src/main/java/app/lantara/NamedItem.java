/*
 * A LabelItem with an extra tag string that the constructor leaves null.
 */
package app.lantara;

public final class NamedItem extends LabelItem {
    public String tag;

    public NamedItem(int code, String label) {
        super(code, label);
    }
}
