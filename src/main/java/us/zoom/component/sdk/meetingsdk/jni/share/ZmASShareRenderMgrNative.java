/*
 * Forwards share-view rendering and remote-input calls for one conference instance to native code.
 * Each method encodes the ConfInstInfo with toBytes and passes it with a long handle, plus
 * coordinates, a key code, text, a flag or a rectangle. It returns the native result unchanged.
 * The long handles are opaque to Java and are neither checked nor tracked, and the class keeps no
 * fields.
 */
package us.zoom.component.sdk.meetingsdk.jni.share;

import us.zoom.proguard.ASShareRenderMgr;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;

public class ZmASShareRenderMgrNative implements ASShareRenderMgr {
    private native boolean clearRenderImpl(byte[] confInstBytes, long handle);

    private native boolean stopRenderImpl(byte[] confInstBytes, long pShareParams);

    /**
     * The five pointer methods from here share one shape: conference bytes, the share-params
     * handle, and float x and y. The coordinates reach native code without clamping or scaling in
     * Java.
     */
    private native boolean doubleScrollRemoteControlImpl(byte[] confInstBytes, long pShareParams, float lXpos, float lYpos);

    private native boolean singleTapRemoteControlImpl(byte[] confInstBytes, long pShareParams, float lXpos, float lYpos);

    private native boolean doubleTapRemoteControlImpl(byte[] confInstBytes, long pShareParams, float lXpos, float lYpos);

    private native boolean longPressRemoteControlImpl(byte[] confInstBytes, long pShareParams, float lXpos, float lYpos);

    private native boolean singleMoveRemoteControlImpl(byte[] confInstBytes, long pShareParams, float lXpos, float lYpos);

    private native boolean startRemoteControlImpl(byte[] confInstBytes, long pShareParams);

    /**
     * The key code is an int passed unchanged.
     */
    private native boolean keyInputRemoteControlImpl(byte[] confInstBytes, long pShareParams, int keyCode);

    /**
     * The native name must keep this exact spelling, because JNI links by it;
     * charInputRemoteControl below maps onto it.
     */
    private native boolean chareInputRemoteControlImpl(byte[] confInstBytes, long pShareParams, String input);

    /**
     * This is the only method that takes two handles, a renderer handle and a second handle,
     * forwarded in that order.
     */
    private native boolean showShareContentImpl(byte[] confInstBytes, long hRenderer, long handle, boolean showImmediately);

    /**
     * subscribe is forwarded as given; the same method is used for both values of the flag.
     */
    private native boolean listenToShareContentImpl(byte[] confInstBytes, long pShare_params, boolean subscribe);

    /**
     * Declared as Object, so the caller must cast the result to whatever type native code returns.
     */
    private native Object getRenderingRectImpl(byte[] confInstBytes, long pShare_params);

    private native boolean setShareWindowViewingRectImpl(byte[] confInstBytes, long pShare_params, int left, int top, int width, int height);

    /**
     * Called once per method call, so each native call receives its own encoding.
     */
    private byte[] toBytes(ConfInstInfo inst) {
        return ConfContextCodec.ConfInstCodecImpl.encode(inst);
    }

    @Override
    public boolean clearRender(ConfInstInfo inst, long handle) {
        return clearRenderImpl(toBytes(inst), handle);
    }

    @Override
    public boolean stopRender(ConfInstInfo inst, long pShareParams) {
        return stopRenderImpl(toBytes(inst), pShareParams);
    }

    @Override
    public boolean doubleScrollRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos) {
        return doubleScrollRemoteControlImpl(toBytes(inst), pShareParams, lXpos, lYpos);
    }

    @Override
    public boolean singleTapRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos) {
        return singleTapRemoteControlImpl(toBytes(inst), pShareParams, lXpos, lYpos);
    }

    @Override
    public boolean doubleTapRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos) {
        return doubleTapRemoteControlImpl(toBytes(inst), pShareParams, lXpos, lYpos);
    }

    @Override
    public boolean longPressRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos) {
        return longPressRemoteControlImpl(toBytes(inst), pShareParams, lXpos, lYpos);
    }

    @Override
    public boolean singleMoveRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos) {
        return singleMoveRemoteControlImpl(toBytes(inst), pShareParams, lXpos, lYpos);
    }

    @Override
    public boolean startRemoteControl(ConfInstInfo inst, long pShareParams) {
        return startRemoteControlImpl(toBytes(inst), pShareParams);
    }

    @Override
    public boolean keyInputRemoteControl(ConfInstInfo inst, long pShareParams, int keyCode) {
        return keyInputRemoteControlImpl(toBytes(inst), pShareParams, keyCode);
    }

    /**
     * The String goes to native code unchanged; an empty or null string is not screened in Java.
     */
    @Override
    public boolean charInputRemoteControl(ConfInstInfo inst, long pShareParams, String input) {
        return chareInputRemoteControlImpl(toBytes(inst), pShareParams, input);
    }

    @Override
    public boolean showShareContent(ConfInstInfo inst, long hRenderer, long handle, boolean showImmediately) {
        return showShareContentImpl(toBytes(inst), hRenderer, handle, showImmediately);
    }

    @Override
    public boolean listenToShareContent(ConfInstInfo inst, long pShareParams, boolean subscribe) {
        return listenToShareContentImpl(toBytes(inst), pShareParams, subscribe);
    }

    /**
     * Passes the native object through without a cast or null check.
     */
    @Override
    public Object getRenderingRect(ConfInstInfo inst, long pShareParams) {
        return getRenderingRectImpl(toBytes(inst), pShareParams);
    }

    /**
     * The rectangle is given as left, top, width and height ints, forwarded in that order without
     * validation.
     */
    @Override
    public boolean setShareWindowViewingRect(ConfInstInfo inst, long pShareParams, int left, int top, int width, int height) {
        return setShareWindowViewingRectImpl(toBytes(inst), pShareParams, left, top, width, height);
    }
}
