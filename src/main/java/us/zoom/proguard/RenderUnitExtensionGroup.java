/*
 * Passes a render unit's extension calls on to a list of child extensions. Attaching, starting,
 * updating and render operations each go to every child in the order the children were added. A
 * child added later is attached at once to the group's current host. attachRenderUnit also
 * re-attaches every existing child, so children added before the group was attached still end up
 * on its host.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** Extensions laid out together: the group starts, updates and passes operations to each child. */
public class RenderUnitExtensionGroup extends BaseRenderUnitExtension {
    private final List<BaseRenderUnitExtension> mChildren = new ArrayList<>();

    public void addChild(BaseRenderUnitExtension child) {
        mChildren.add(child);
        child.attachRenderUnit(mHostUnit);
    }

    @Override
    public void attachRenderUnit(RenderUnit hostUnit) {
        super.attachRenderUnit(hostUnit);
        for (BaseRenderUnitExtension child : mChildren) {
            child.attachRenderUnit(hostUnit);
        }
    }

    @Override
    public void checkStartExtension() {
        for (BaseRenderUnitExtension child : mChildren) {
            child.checkStartExtension();
        }
    }

    @Override
    public void checkUpdateExtension() {
        for (BaseRenderUnitExtension child : mChildren) {
            child.checkUpdateExtension();
        }
    }

    @Override
    public void doRenderOperations(List<RenderOperation> operations) {
        for (BaseRenderUnitExtension child : mChildren) {
            // Each child gets the same operations list, so a change one child makes to it is seen
            // by the children after it.
            child.doRenderOperations(operations);
        }
    }

    /** A child changed size. */
    public void onChildSizeChange(ChildRenderUnit child, int oldWidth, int oldHeight, int newWidth, int newHeight) {
    }
}
