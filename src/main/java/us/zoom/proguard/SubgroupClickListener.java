package us.zoom.proguard;

/** Told when a subgroup of the meeting chat is clicked in a list. */
public interface SubgroupClickListener {
    void onClickSubgroup(String groupId, boolean isMultiChoice, boolean checkedItem);

    /** A long press on the subgroup; lists that offer no action on it ignore it. */
    default void onLongClickSubgroup(String groupId) {
    }
}
