package us.zoom.proguard;

/** Told when a subgroup of the meeting chat is clicked in a list. */
public interface SubgroupClickListener {
    void onClickSubgroup(String groupId, boolean isMultiChoice, boolean checkedItem);
}
