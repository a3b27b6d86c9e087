/*
 * Bridges the VideoRenderer interface to native code. Each public method encodes the ConfInstInfo
 * with toBytes and calls the private native counterpart named with an Impl suffix. It passes the
 * remaining arguments in the same order and returns the result unchanged. Renderers are identified
 * only by the long handle that createRendererInfo returns and the other methods take as
 * rendererInfo. The class stores no fields and checks no handle, size or array. The native
 * declarations match ZmShareRenderNative's one for one, but JNI resolves them against this class's
 * own name, so the two classes bind to separate native symbols.
 */
package us.zoom.component.sdk.meetingsdk.jni.render;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.VideoRenderer;

public class ZmVideoRenderNative implements VideoRenderer {

    /**
     * Returns the long handle that the rest of this class takes as rendererInfo. No argument is
     * range-checked before the native call.
     */
    private native long createRendererInfoImpl(byte[] confInstBytes, boolean top, boolean mirror,int posx, int posy, int width, int height,  int secondarywidth, int secondaryheight, int envAspectMode, int remoteHRes);

    private native boolean updateRendererInfoImpl(byte[] confInstBytes, long rendererInfoBytes, int posx, int posy, int width, int height,  int secondarywidth, int secondaryheight, int remoteHRes);

    /**
     * destroyRendererImpl and destroyRendererInfoImpl both take the handle. Nothing in Java stops
     * a handle from being passed again after either call, so the caller must stop using it.
     */
    private native boolean destroyRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native void clearRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean destroyRendererInfoImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean prepareRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native void glViewSizeChangedImpl(byte[] confInstBytes, long rendererInfoBytes, int width, int height);

    /**
     * The mask cache is addressed by maskId alone; neither method receives conference bytes or a
     * renderer handle.
     */
    private native boolean saveVideoMaskCachedImpl(int maskId,int w, int h, int[] pix);

    private native boolean isVideoMaskCachedImpl(int maskId);

    private native boolean setVideoMaskImpl(byte[] confInstBytes, long rendererInfoBytes, int maskType, int maskId);

    private native boolean clearVideoMaskImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean setAspectModeImpl(byte[] confInstBytes, long rendererInfoBytes, int aspectMode);

    /**
     * Returns a long, while the picture id taken by removePicImpl and movePicImpl is an int. Java
     * makes no conversion between them.
     */
    private native long addPicImpl(byte[] confInstBytes, long rendererInfoBytes, int src, int[] mcr, int srcx, int srcy, int srcw, int srch, int dstx, int dsty, int dstw, int dsth, int easpectMode, boolean renderImmediately);

    private native boolean insertUnderImpl(byte[] confInstBytes, long rendererInfoBytes, int src_component_id);

    private native boolean removePicImpl(byte[] confInstBytes, long rendererInfoBytes, int pic, int annoid);

    private native boolean movePicImpl(byte[] confInstBytes, long rendererInfoBytes, int pic, int dstx, int dsty, int dstw, int dsth);

    /**
     * The native method name, spelling included, is part of the JNI symbol and cannot change
     * without the native side changing too.
     */
    private native void setRendererBackgroudColorImpl(byte[] confInstBytes, long rendererInfoBytes, int color);

    private native boolean setRemoveRendererBackgroundImpl(byte[] confInstBytes, long rendererInfoBytes, boolean isRemoveBackGroundOnSmallModeForShare);

    private native boolean bringToTopImpl(byte[] confInstBytes, long rendererInfoBytes);
    private native void clearRendererResImpl(byte[] confInstBytes, long rendererInfoBytes);

    /**
     * Called once per public method call, so every native call receives its own freshly encoded
     * copy of the conference instance.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }
    /**
     * Returns the handle to keep for every later call on this renderer. top and mirror are fixed
     * here, because updateRendererInfo does not take them.
     */
    @Override
    public long createRendererInfo(ConfInstInfo confInstInfo, boolean top, boolean mirror, int posx, int posy, int width, int height, int secondaryWidth, int secondaryHeight, int envAspectMode, int remoteHRes) {
        return createRendererInfoImpl(toBytes(confInstInfo), top, mirror, posx, posy, width, height, secondaryWidth,secondaryHeight, envAspectMode, remoteHRes);
    }

    /**
     * Changes geometry and remoteHRes for an existing handle. The boolean result comes straight
     * from native code.
     */
    @Override
    public boolean updateRendererInfo(ConfInstInfo confInstInfo, long rendererInfo, int posx, int posy, int width, int height, int secondaryWidth, int secondaryHeight, int remoteHRes) {
        return updateRendererInfoImpl(toBytes(confInstInfo), rendererInfo, posx, posy, width, height, secondaryWidth, secondaryHeight, remoteHRes);
    }

    @Override
    public boolean destroyRenderer(ConfInstInfo confInstInfo, long rendererInfo) {
        return destroyRendererImpl(toBytes(confInstInfo), rendererInfo);
    }

    /**
     * Returns void, so the caller gets no success signal for the clear.
     */
    @Override
    public void clearRenderer(ConfInstInfo confInstInfo, long rendererInfo) {
        clearRendererImpl(toBytes(confInstInfo), rendererInfo);
    }

    @Override
    public boolean destroyRendererInfo(ConfInstInfo confInstInfo, long rendererInfo) {
        return destroyRendererInfoImpl(toBytes(confInstInfo), rendererInfo);
    }

    @Override
    public boolean prepareRenderer(ConfInstInfo confInstInfo, long rendererInfo) {
        return prepareRendererImpl(toBytes(confInstInfo), rendererInfo);
    }

    /**
     * Forwards new view dimensions unchanged; zero or negative sizes are not filtered in Java.
     */
    @Override
    public void glViewSizeChanged(ConfInstInfo confInstInfo, long rendererInfo, int width, int height) {
        glViewSizeChangedImpl(toBytes(confInstInfo), rendererInfo, width, height);
    }

    /**
     * Stores mask pixels under maskId. Java does not check that pixels has width times height
     * entries, or that it is non-null.
     */
    @Override
    public boolean saveVideoMaskCached(int maskId, int width, int height, int[] pixels) {
        return saveVideoMaskCachedImpl(maskId, width, height, pixels);
    }

    @Override
    public boolean isVideoMaskCached(int maskId) {
        return isVideoMaskCachedImpl(maskId);
    }

    /**
     * Applies a mask already saved under maskId; maskType is forwarded without interpretation.
     */
    @Override
    public boolean setVideoMask(ConfInstInfo confInstInfo, long rendererInfo, int maskType, int maskId) {
        return setVideoMaskImpl(toBytes(confInstInfo), rendererInfo, maskType, maskId);
    }

    @Override
    public boolean clearVideoMask(ConfInstInfo confInstInfo, long rendererInfo) {
        return clearVideoMaskImpl(toBytes(confInstInfo), rendererInfo);
    }

    @Override
    public boolean setAspectMode(ConfInstInfo confInstInfo, long rendererInfo, int aspectMode) {
        return setAspectModeImpl(toBytes(confInstInfo), rendererInfo, aspectMode);
    }

    /**
     * Passes source and destination rectangles, the mcr array object and aspectMode as given.
     * renderImmediately is forwarded as a flag; Java does no drawing.
     */
    @Override
    public long addPic(ConfInstInfo confInstInfo, long rendererInfo, int src, int[] mcr, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int dstW, int dstH, int aspectMode, boolean renderImmediately) {
        return addPicImpl(toBytes(confInstInfo), rendererInfo, src, mcr, srcX, srcY, srcW, srcH, dstX, dstY, dstW, dstH, aspectMode, renderImmediately);
    }

    /**
     * componentId is an int passed through unchanged to the native insertUnder.
     */
    @Override
    public boolean insertUnder(ConfInstInfo confInstInfo, long rendererInfo, int componentId) {
        return insertUnderImpl(toBytes(confInstInfo), rendererInfo, componentId);
    }

    /**
     * Removes a picture by the int pic id together with annoId. Java keeps no list of added
     * pictures to check against.
     */
    @Override
    public boolean removePic(ConfInstInfo confInstInfo, long rendererInfo, int pic, int annoId) {
        return removePicImpl(toBytes(confInstInfo), rendererInfo, pic, annoId);
    }

    /**
     * Moves a picture to a new destination rectangle; the four values are not validated in Java.
     */
    @Override
    public boolean movePic(ConfInstInfo confInstInfo, long rendererInfo, int pic, int dstX, int dstY, int dstW, int dstH) {
        return movePicImpl(toBytes(confInstInfo), rendererInfo, pic, dstX, dstY, dstW, dstH);
    }

    /**
     * Routes to the native method whose name is spelled differently from this public one. color is
     * an opaque int.
     */
    @Override
    public void setRendererBackgroundColor(ConfInstInfo confInstInfo, long rendererInfo, int color) {
        setRendererBackgroudColorImpl(toBytes(confInstInfo), rendererInfo, color);
    }

    @Override
    public boolean setRemoveRendererBackground(ConfInstInfo confInstInfo, long rendererInfo, boolean removeBackground) {
        return setRemoveRendererBackgroundImpl(toBytes(confInstInfo), rendererInfo, removeBackground);
    }
    @Override
    public boolean bringToTop(ConfInstInfo confInstInfo, long rendererInfo) {
        return bringToTopImpl(toBytes(confInstInfo), rendererInfo);
    }
    /**
     * Returns void, so native failures are not visible here.
     */
    @Override
    public void clearRendererRes(ConfInstInfo confInstInfo, long rendererInfo) {
        clearRendererResImpl(toBytes(confInstInfo), rendererInfo);
    }
}
