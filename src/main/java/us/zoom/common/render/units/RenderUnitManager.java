package us.zoom.common.render.units;

import java.util.concurrent.CopyOnWriteArrayList;

/** The render units alive in the meeting process; all of them are released when the meeting ends. */
public class RenderUnitManager {
    private static final RenderUnitManager INSTANCE = new RenderUnitManager();
    private final CopyOnWriteArrayList<ZmBaseRenderUnit> units = new CopyOnWriteArrayList<>();

    public static RenderUnitManager getInstance() {
        return INSTANCE;
    }

    public void add(ZmBaseRenderUnit unit) {
        units.addIfAbsent(unit);
    }

    /** Releases every unit added and forgets them. */
    public void releaseAll() {
        for (ZmBaseRenderUnit unit : units) {
            unit.release();
        }
        units.clear();
    }
}
