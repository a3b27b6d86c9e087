package us.zoom.proguard;

/** Posted when the user picked a call-out label: its type (0 none, 1 mobile, 2 home, 3 office, 4 other) and text. */
public class CallOutLabelChangedEvent {
    public final Integer labelType;
    public final String label;

    public CallOutLabelChangedEvent(Integer labelType, String label) {
        this.labelType = labelType;
        this.label = label == null ? "" : label;
    }

    public Integer getLabelType() {
        return labelType;
    }

    public String getLabel() {
        return label;
    }
}
