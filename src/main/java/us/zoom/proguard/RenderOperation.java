package us.zoom.proguard;

import us.zoom.common.render.ZmRenderOperationType;

/** One operation for a video tile's extensions, with its int value. */
public class RenderOperation {
    private final ZmRenderOperationType type;
    private final int value;

    public RenderOperation(ZmRenderOperationType type, int value) {
        this.type = type;
        this.value = value;
    }

    public ZmRenderOperationType getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
