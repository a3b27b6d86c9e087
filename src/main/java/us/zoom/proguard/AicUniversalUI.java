/*
 * Every method takes the conference instance except sendActionToWeb and the four by-myself flag
 * methods. Features are passed as lists of integer codes to start, stop, enable or request. The
 * by-myself flags are set and read per int scene, with one setter and getter pair for start and
 * another for stop.
 */
package us.zoom.proguard;

import java.util.List;

/** AI-companion universal UI requests of a conference instance, answered by the native engine. */
public interface AicUniversalUI {
    boolean canEnableSummary(ConfInstInfo confInst);

    void sendActionToWeb(int type);

    int onBtnAicClicked(ConfInstInfo confInst);

    boolean canStartSummary(ConfInstInfo confInst);

    boolean canStartQuery(ConfInstInfo confInst);

    boolean canEnableQuery(ConfInstInfo confInst);

    int startAicFeature(ConfInstInfo confInst, List<Integer> aicFeature);

    boolean isBtnAicNeedShow(ConfInstInfo confInst);

    int requestEnableAicFeature(ConfInstInfo confInst, List<Integer> aicFeature);

    int stopAicFeature(ConfInstInfo confInst, List<Integer> aicFeature);

    int enableAicFeature(ConfInstInfo confInst, List<Integer> aicFeature);

    void setStartFeatureByMyself(int scene, boolean set);

    void requestStartAicFeature(ConfInstInfo confInst, List<Integer> aicFeature);

    boolean getStopFeatureByMyself(int scene);

    boolean getStartFeatureByMyself(int scene);

    void setStopFeatureByMyself(int scene, boolean set);

    /**
     * Unlike the list-based methods, this one takes a single feature type together with a user id
     * and an enable flag.
     */
    boolean switchAicFeatures(ConfInstInfo confInst, long userID, boolean enable, int featureType);
}
