/*
 * Bridges the ShareRenderer interface to native code. Each public method encodes the ConfInstInfo
 * into bytes with toBytes and calls the private native method of the same name plus Impl. It
 * passes the other arguments unchanged and returns the native result as is. A renderer is seen
 * here only as a long: createRendererInfo returns one, and most other methods take a long back as
 * rendererInfoBytes, which Java never checks or tracks. The native declarations repeat those of
 * ZmVideoRenderNative, but JNI binds each one to a symbol built from this package, class and
 * method name, so moving or renaming any of them breaks its link.
 */
package us.zoom.component.sdk.meetingsdk.jni.render;

import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;
import us.zoom.proguard.ShareRenderer;

public class ZmShareRenderNative implements ShareRenderer {

    /**
     * Its long result is the kind of value every renderer-specific method below takes as
     * rendererInfoBytes. Position, sizes, secondary sizes, aspect mode and remoteHRes reach native
     * code with no Java range check.
     */
    private native long createRendererInfoImpl(byte[] confInstBytes, boolean top, boolean mirror,int posx, int posy, int width, int height,  int secondarywidth, int secondaryheight, int envAspectMode, int remoteHRes);

    private native boolean updateRendererInfoImpl(byte[] confInstBytes, long rendererInfoBytes, int posx, int posy, int width, int height,  int secondarywidth, int secondaryheight, int remoteHRes);

    /**
     * destroyRendererImpl and destroyRendererInfoImpl are separate teardown entry points on the
     * same handle. Java neither links them nor blocks later use of a handle after either, so the
     * caller owns that order.
     */
    private native boolean destroyRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native void clearRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean destroyRendererInfoImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean prepareRendererImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native void glViewSizeChangedImpl(byte[] confInstBytes, long rendererInfoBytes, int width, int height);

    /**
     * These two mask-cache methods take only a maskId, with no conference bytes or renderer
     * handle. setVideoMaskImpl later refers to a mask by the same int id.
     */
    private native boolean saveVideoMaskCachedImpl(int maskId,int w, int h, int[] pix);

    private native boolean isVideoMaskCachedImpl(int maskId);

    private native boolean setVideoMaskImpl(byte[] confInstBytes, long rendererInfoBytes, int maskType, int maskId);

    private native boolean clearVideoMaskImpl(byte[] confInstBytes, long rendererInfoBytes);

    private native boolean setAspectModeImpl(byte[] confInstBytes, long rendererInfoBytes, int aspectMode);

    /**
     * Takes a source rectangle, a destination rectangle and the mcr array, and returns a long.
     * removePicImpl and movePicImpl take their pic as an int, and Java makes no conversion between
     * the two.
     */
    private native long addPicImpl(byte[] confInstBytes, long rendererInfoBytes, int src, int[] mcr, int srcx, int srcy, int srcw, int srch, int dstx, int dsty, int dstw, int dsth, int easpectMode, boolean renderImmediately);

    private native boolean insertUnderImpl(byte[] confInstBytes, long rendererInfoBytes, int src_component_id);

    private native boolean removePicImpl(byte[] confInstBytes, long rendererInfoBytes, int pic, int annoid);

    private native boolean movePicImpl(byte[] confInstBytes, long rendererInfoBytes, int pic, int dstx, int dsty, int dstw, int dsth);

    /**
     * The native name must keep its exact spelling, because the JNI symbol is derived from it; the
     * public method below maps onto it.
     */
    private native void setRendererBackgroudColorImpl(byte[] confInstBytes, long rendererInfoBytes, int color);

    private native boolean setRemoveRendererBackgroundImpl(byte[] confInstBytes, long rendererInfoBytes, boolean isRemoveBackGroundOnSmallModeForShare);

    private native boolean bringToTopImpl(byte[] confInstBytes, long rendererInfoBytes);
    private native void clearRendererResImpl(byte[] confInstBytes, long rendererInfoBytes);

    /**
     * Shared by every conference-scoped method here. It is called once per public call, so each
     * native call gets a fresh encoding of the instance as it is at that moment.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }
    
    /**
     * Creates the native renderer description and returns its long handle. The caller keeps that
     * handle and passes it to every later call on the same renderer.
     */
    @Override
    public long createRendererInfo(ConfInstInfo inst, boolean top, boolean mirror, int posx, int posy, int width, int height, int secondarywidth, int secondaryheight, int envAspectMode, int remoteHRes) {
        return createRendererInfoImpl(toBytes(inst), top, mirror, posx, posy, width, height, secondarywidth, secondaryheight, envAspectMode, remoteHRes);
    }

    /**
     * Takes new geometry for an existing handle. Unlike createRendererInfo it has no top, mirror
     * or envAspectMode, so those values cannot be changed through this call.
     */
    @Override
    public boolean updateRendererInfo(ConfInstInfo inst, long rendererInfoBytes, int posx, int posy, int width, int height, int secondarywidth, int secondaryheight, int remoteHRes) {
        return updateRendererInfoImpl(toBytes(inst), rendererInfoBytes, posx, posy, width, height, secondarywidth, secondaryheight, remoteHRes);
    }

    @Override
    public boolean destroyRenderer(ConfInstInfo inst, long rendererInfoBytes) {
        return destroyRendererImpl(toBytes(inst), rendererInfoBytes);
    }

    @Override
    public void clearRenderer(ConfInstInfo inst, long rendererInfoBytes) {
        clearRendererImpl(toBytes(inst), rendererInfoBytes);
    }

    @Override
    public boolean destroyRendererInfo(ConfInstInfo inst, long rendererInfoBytes) {
        return destroyRendererInfoImpl(toBytes(inst), rendererInfoBytes);
    }

    @Override
    public boolean prepareRenderer(ConfInstInfo inst, long rendererInfoBytes) {
        return prepareRendererImpl(toBytes(inst), rendererInfoBytes);
    }

    /**
     * The width and height go to native code as given; Java does not reject zero or negative
     * sizes.
     */
    @Override
    public void glViewSizeChanged(ConfInstInfo inst, long rendererInfoBytes, int width, int height) {
        glViewSizeChangedImpl(toBytes(inst), rendererInfoBytes,width, height);
    }

    /**
     * Forwards the pixel array together with w and h. Java does not check that pix holds w times h
     * entries, or that the array is non-null.
     */
    @Override
    public boolean saveVideoMaskCached(int maskId, int w, int h, int[] pix) {
        return saveVideoMaskCachedImpl(maskId, w, h, pix);
    }

    @Override
    public boolean isVideoMaskCached(int maskId) {
        return isVideoMaskCachedImpl(maskId);
    }

    /**
     * maskId is the same id used with saveVideoMaskCached and isVideoMaskCached. maskType travels
     * alongside it unchanged.
     */
    @Override
    public boolean setVideoMask(ConfInstInfo inst, long rendererInfoBytes, int maskType, int maskId) {
        return setVideoMaskImpl(toBytes(inst), rendererInfoBytes, maskType, maskId);
    }

    @Override
    public boolean clearVideoMask(ConfInstInfo inst, long rendererInfoBytes) {
        return clearVideoMaskImpl(toBytes(inst), rendererInfoBytes);
    }

    @Override
    public boolean setAspectMode(ConfInstInfo inst, long rendererInfoBytes, int aspectMode) {
        return setAspectModeImpl(toBytes(inst), rendererInfoBytes, aspectMode);
    }

    /**
     * The long returned here is the native result of adding the picture. mcr is passed as the
     * caller's array object, with no length check.
     */
    @Override
    public long addPic(ConfInstInfo inst, long rendererInfoBytes, int src, int[] mcr, int srcx, int srcy, int srcw, int srch, int dstx, int dsty, int dstw, int dsth, int easpectMode, boolean renderImmediately) {
        return addPicImpl(toBytes(inst), rendererInfoBytes, src, mcr, srcx, srcy, srcw, srch, dstx, dsty, dstw, dsth, easpectMode, renderImmediately);
    }

    @Override
    public boolean insertUnder(ConfInstInfo inst, long rendererInfoBytes, int src_component_id) {
        return insertUnderImpl(toBytes(inst), rendererInfoBytes, src_component_id);
    }

    /**
     * pic and annoid are ints passed through unchanged; Java keeps no record of which pictures
     * were added.
     */
    @Override
    public boolean removePic(ConfInstInfo inst, long rendererInfoBytes, int pic, int annoid) {
        return removePicImpl(toBytes(inst), rendererInfoBytes, pic, annoid);
    }

    @Override
    public boolean movePic(ConfInstInfo inst, long rendererInfoBytes, int pic, int dstx, int dsty, int dstw, int dsth) {
        return movePicImpl(toBytes(inst), rendererInfoBytes, pic, dstx, dsty, dstw, dsth);
    }

    /**
     * Delegates to the differently spelled native method declared above. color is a plain int
     * handed over without interpretation.
     */
    @Override
    public void setRendererBackgroundColor(ConfInstInfo inst, long rendererInfoBytes, int color) {
        setRendererBackgroudColorImpl(toBytes(inst), rendererInfoBytes, color);
    }

    /**
     * The boolean is forwarded unchanged; the method returns whatever native code reports.
     */
    @Override
    public boolean setRemoveRendererBackground(ConfInstInfo inst, long rendererInfoBytes, boolean isRemoveBackGroundOnSmallModeForShare) {
        return setRemoveRendererBackgroundImpl(toBytes(inst), rendererInfoBytes, isRemoveBackGroundOnSmallModeForShare);
    }

    @Override
    public boolean bringToTop(ConfInstInfo inst, long rendererInfoBytes) {
        return bringToTopImpl(toBytes(inst), rendererInfoBytes);
    }

    /**
     * Like clearRenderer, this returns nothing, so Java cannot see whether the native call
     * succeeded.
     */
    @Override
    public void clearRendererRes(ConfInstInfo inst, long rendererInfoBytes) {
        clearRendererResImpl(toBytes(inst), rendererInfoBytes);
    }
}
