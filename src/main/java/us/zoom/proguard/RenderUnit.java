package us.zoom.proguard;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A video tile: the view it is attached to, its size, the area the video is drawn in and the
 * extensions drawn over it.
 */
public class RenderUnit {
    /** The part of the tile the video is drawn in. */
    public static final class RenderUnitArea {
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    private final List<BaseRenderUnitExtension> extensions = new ArrayList<>();
    private final RenderUnitArea renderUnitArea = new RenderUnitArea();
    private View attachedView;
    private View cover;
    private int viewWidth;
    private int viewHeight;

    public View getAttachedView() {
        return attachedView;
    }

    /** Attaches the tile to its view; the extensions start. */
    public void attachView(View view) {
        attachedView = view;
        for (BaseRenderUnitExtension extension : extensions) {
            extension.checkStartExtension();
        }
    }

    /** The view covering the video (avatar, tip), or null. */
    public View getCover() {
        return cover;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public RenderUnitArea getRenderUnitArea() {
        return renderUnitArea;
    }

    /** The tile's view and video area changed size; the extensions update. */
    public void updateSize(int width, int height, int areaWidth, int areaHeight) {
        viewWidth = width;
        viewHeight = height;
        renderUnitArea.width = areaWidth;
        renderUnitArea.height = areaHeight;
        for (BaseRenderUnitExtension extension : extensions) {
            extension.checkUpdateExtension();
        }
    }

    public void addExtension(BaseRenderUnitExtension extension) {
        extensions.add(extension);
        extension.attachRenderUnit(this);
        if (attachedView != null) {
            extension.checkStartExtension();
        }
    }

    public List<BaseRenderUnitExtension> getExtensions() {
        return extensions;
    }

    /** Hands operations to every extension. */
    public void doRenderOperations(List<RenderOperation> operations) {
        for (BaseRenderUnitExtension extension : extensions) {
            extension.doRenderOperations(operations);
        }
    }
}
