package us.zoom.proguard;

/** The smart name tags of a room's tile (the names of the people the room sees). */
public class SmartNameTagRenderUnit extends BaseRenderUnitExtension {
    @Override
    protected int measureHeight() {
        return NameTagRenderUnit.NAME_TAG_HEIGHT_PX;
    }
}
