package us.zoom.proguard;

/** The call a merge starts from: its id and whether it is a call (0) or a line call (1). */
public class PbxCallTarget {
    private final String id;
    private final int type;

    public PbxCallTarget(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
