package us.zoom.proguard;

/** A change of the meeting's status: its event type and result. */
public class ConfEvent {
    private final int type;
    private final long result;

    public ConfEvent(int type, long result) {
        this.type = type;
        this.result = result;
    }

    public int getType() {
        return type;
    }

    public long getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ConfEvent{type=" + type + ", result=" + result + "}";
    }
}
