package us.zoom.proguard;

/**
 * A merge the user chose: the target call (id, type) and the picked call or line conference (id, type),
 * and whether the target is put on hold.
 */
public class PbxMergeCallBean {
    private final String targetId;
    private final int targetType;
    private final String mergeId;
    private final int mergeType;
    private final boolean hold;

    public PbxMergeCallBean(String targetId, int targetType, String mergeId, int mergeType, boolean hold) {
        this.targetId = targetId;
        this.targetType = targetType;
        this.mergeId = mergeId;
        this.mergeType = mergeType;
        this.hold = hold;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public String getMergeId() {
        return mergeId;
    }

    public int getMergeType() {
        return mergeType;
    }

    public boolean isHold() {
        return hold;
    }

    @Override
    public String toString() {
        return "PbxMergeCallBean(target=" + targetId + "/" + targetType + ", merge=" + mergeId + "/" + mergeType
                + ", hold=" + hold + ")";
    }
}
