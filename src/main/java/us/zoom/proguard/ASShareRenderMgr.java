/*
 * Declares the calls for viewing and remotely controlling other people's shares in one conference
 * instance. Each call takes the ConfInstInfo first and then a native handle as a long, mostly
 * pShareParams for the share being viewed. The remote-control calls pass a touch position as two
 * floats, or a key code or text input.
 */
package us.zoom.proguard;

/** Viewers of remote shares of a conference instance, run by the native engine. */
public interface ASShareRenderMgr {
    boolean clearRender(ConfInstInfo inst, long handle);

    boolean stopRender(ConfInstInfo inst, long pShareParams);

    /**
     * lXpos and lYpos are floats despite their prefix, as in the other touch calls below.
     */
    boolean doubleScrollRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos);

    boolean singleTapRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos);

    boolean doubleTapRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos);

    boolean longPressRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos);

    boolean singleMoveRemoteControl(ConfInstInfo inst, long pShareParams, float lXpos, float lYpos);

    boolean startRemoteControl(ConfInstInfo inst, long pShareParams);

    /**
     * A single key is sent as an int code, while charInputRemoteControl sends text as a string.
     */
    boolean keyInputRemoteControl(ConfInstInfo inst, long pShareParams, int keyCode);

    boolean charInputRemoteControl(ConfInstInfo inst, long pShareParams, String input);

    /**
     * Takes two separate handles, the renderer and the content handle, unlike the calls that take
     * pShareParams.
     */
    boolean showShareContent(ConfInstInfo inst, long hRenderer, long handle, boolean showImmediately);

    /**
     * The same call serves both ways: subscribe true starts listening and false stops.
     */
    boolean listenToShareContent(ConfInstInfo inst, long pShareParams, boolean subscribe);

    Object getRenderingRect(ConfInstInfo inst, long pShareParams);

    /**
     * The rectangle is given as left, top, width and height, not right and bottom; for example, 0,
     * 0, 640, 360 covers a 640 by 360 area.
     */
    boolean setShareWindowViewingRect(ConfInstInfo inst, long pShareParams, int left, int top, int width, int height);
}
