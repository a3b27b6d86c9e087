/*
 * Holds one styled range of a chat message, its start and end positions plus a reserve string,
 * with an equality that ignores the reserve so a list can find and drop ranges by position alone.
 */
package us.zoom.internal.impl;

import us.zoom.sdk.IRichTextStyleOffset;

/** A styled range; two ranges are the same when their positions are. */
class RichTextStyleOffsetImpl implements IRichTextStyleOffset {
    private final int start;
    private final int end;
    private final String reserve;

    RichTextStyleOffsetImpl(int start, int end, String reserve) {
        this.start = start;
        this.end = end;
        this.reserve = reserve;
    }

    @Override
    public int getPositionStart() {
        return start;
    }

    @Override
    public int getPositionEnd() {
        return end;
    }

    @Override
    public String getReserve() {
        return reserve;
    }

    /**
     * Only start and end are compared, and only against another RichTextStyleOffsetImpl; (2,5,"a")
     * equals (2,5,"b"), which is what lets RichTextStyleItemImpl.removeTextStyleOffset drop every
     * range at those positions.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof RichTextStyleOffsetImpl
                && ((RichTextStyleOffsetImpl) other).start == start && ((RichTextStyleOffsetImpl) other).end == end;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal ranges hash alike; for example (2,5) gives
        // 31*2+5 = 67.
        return 31 * start + end;
    }
}
