package us.zoom.proguard;

/** Posted when the call-out label picker closes: the final label text and type. */
public class CallOutLabelResultEvent {
    public final String label;
    public final int labelType;

    public CallOutLabelResultEvent(String label, int labelType) {
        this.label = label;
        this.labelType = labelType;
    }

    public String getLabel() {
        return label;
    }

    public int getLabelType() {
        return labelType;
    }
}
