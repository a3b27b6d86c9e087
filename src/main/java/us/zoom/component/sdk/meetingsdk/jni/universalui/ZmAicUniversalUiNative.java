/*
 * Forwards each AicUniversalUI call to a native method of the same name with an Impl suffix, so
 * the decisions and any state live on the native side. Methods that receive a ConfInstInfo first
 * encode it to bytes with the shared ConfContextCodec singleton. Feature lists are flattened to
 * int[] by toIntArray, and scene flags, user ids and action types pass straight through as
 * primitives. The class declares no fields, so every call carries its full context and nothing is
 * cached between calls.
 */
package us.zoom.component.sdk.meetingsdk.jni.universalui;

import java.util.List;

import us.zoom.proguard.AicUniversalUI;
import us.zoom.proguard.ConfContextCodec;
import us.zoom.proguard.ConfInstInfo;

public class ZmAicUniversalUiNative implements AicUniversalUI {

    @Override
    public boolean canEnableSummary(ConfInstInfo confInst){
        // The conference context is re-encoded on every call rather than stored, so native code
        // sees the ConfInstInfo as it is at this moment.
        return canEnableSummaryImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public void sendActionToWeb(int type) {
        // Takes no conference context, so the action type is the only input the native side
        // receives from this call.
        sendActionToWebImpl(type);
    }

    @Override
    public int onBtnAicClicked(ConfInstInfo confInst) {
        return onBtnAicClickedImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public boolean canStartSummary(ConfInstInfo confInst) {
        return canStartSummaryImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }
    
    @Override
    public boolean canStartQuery(ConfInstInfo confInst) {
        return canStartQueryImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public boolean canEnableQuery(ConfInstInfo confInst) {
        return canEnableQueryImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public int startAicFeature(ConfInstInfo confInst, List<Integer> aicFeature){
        // The feature list is unboxed in its original order before crossing to native, and the int
        // result is handed back unchanged for the caller to interpret.
        return startAicFeatureImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), toIntArray(aicFeature));
    }

    @Override
    public boolean isBtnAicNeedShow(ConfInstInfo confInst){
        return isBtnAicNeedShowImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst));
    }

    @Override
    public int requestEnableAicFeature(ConfInstInfo confInst, List<Integer> aicFeature){
        return requestEnableAicFeatureImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), toIntArray(aicFeature));
    }

    @Override
    public int stopAicFeature(ConfInstInfo confInst, List<Integer> aicFeature){
        return stopAicFeatureImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), toIntArray(aicFeature));
    }

    @Override
    public int enableAicFeature(ConfInstInfo confInst, List<Integer> aicFeature){
        return enableAicFeatureImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), toIntArray(aicFeature));
    }

    /**
     * The scene-keyed flag methods take no ConfInstInfo, so they are keyed only by the scene
     * integer and not by any conference instance.
     */
    @Override
    public void setStartFeatureByMyself(int scene, boolean set){
        setStartFeatureByMyselfImpl(scene, set);
    }

    @Override
    public void requestStartAicFeature(ConfInstInfo confInst, List<Integer> aicFeature){
        requestStartAicFeatureImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), toIntArray(aicFeature));
    }

    @Override
    public boolean getStopFeatureByMyself(int scene){
        return getStopFeatureByMyselfImpl(scene);
    }

    @Override
    public boolean getStartFeatureByMyself(int scene){
        return getStartFeatureByMyselfImpl(scene);
    }

    @Override
    public void setStopFeatureByMyself(int scene, boolean set){
        setStopFeatureByMyselfImpl(scene, set);
    }

    /**
     * Takes a single featureType rather than a list, so toIntArray is not involved, and userID
     * passes through as a long.
     */
    @Override
    public boolean switchAicFeatures(ConfInstInfo confInst, long userID, boolean enable, int featureType){
        return switchAicFeaturesImpl(ConfContextCodec.INSTANCE.encodeConfInst(confInst), userID, enable, featureType);
    }

    /**
     * Converts a List<Integer> into a primitive int[] because the native signatures take int[]. It
     * copies into an Integer[] with toArray, then unboxes each element, so [3, 5] yields {3, 5}
     * and an empty list yields a zero-length array. The list must not be null and must hold no
     * null element, since size() or intValue() would otherwise throw NullPointerException.
     */
    private int[] toIntArray(List<Integer> data){
        int size = data.size();
        Integer[] array = new Integer[size];
        // The array is presized to the list size, so toArray fills it in place instead of
        // allocating a new one.
        data.toArray(array);
        // The size is read again here, which matches size only while the list is not changed
        // between the two reads.
        int[] result = new int[data.size()];
        for (int i = 0; i < size; i++) {
            result[i] = array[i].intValue();
        }
        return result;
    }

    /**
     * Each byte[] parameter below receives the output of encodeConfInst, and each int[] receives
     * the output of toIntArray.
     */
    private native boolean canEnableSummaryImpl(byte[] bSvrConfInst);
    
    private native void sendActionToWebImpl(int type);
    
    private native int onBtnAicClickedImpl(byte[] bSvrConfInst);

    private native boolean canStartSummaryImpl(byte[] bSvrConfInst); 
    
    private native boolean canStartQueryImpl(byte[] bSvrConfInst); 
    
    private native boolean canEnableQueryImpl(byte[] bSvrConfInst); 

    private native int startAicFeatureImpl(byte[] bSvrConfInst, int[] aicFeature);
    private native boolean isBtnAicNeedShowImpl(byte[] bSvrConfInst);
    private native int requestEnableAicFeatureImpl(byte[] bSvrConfInst, int[] aicFeature);
    private native int stopAicFeatureImpl(byte[] bSvrConfInst, int[] aicFeature);
    private native int enableAicFeatureImpl(byte[] bSvrConfInst, int[] aicFeature);
    private native void setStartFeatureByMyselfImpl(int scene, boolean set);
    private native void requestStartAicFeatureImpl(byte[] bSvrConfInst, int[] aicFeature);
    private native boolean getStopFeatureByMyselfImpl(int scene);
    private native boolean getStartFeatureByMyselfImpl(int scene);
    private native void setStopFeatureByMyselfImpl(int scene, boolean set);
    private native boolean switchAicFeaturesImpl(byte[] bSvrConfInst, long userID, boolean enable, int featureType);
}
