// Stand-in for the native meeting engine's default conference context (the persistent meeting chat flag).
package com.belrozo.videobox.conference.jni.confinst;

import us.zoom.zmeetingmsg.model.msg.MessengerHelper;

public class IDefaultConfContext {
    /** The meeting chat lives in team chat: a messenger is there for the signed-in user. */
    public boolean isPMCNewExperienceEnabled() {
        return MessengerHelper.getInstance().getZoomMessenger() != null;
    }

    private static com.belrozo.videobox.ptapp.ZmPTApp.ConfApp conf() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getConfApp();
    }

    private static boolean option(String name) {
        return us.zoom.proguard.ConfFeatureFlags.isMeetingOptionOn(name);
    }

    public boolean isQueryEntranceEnabled() {
        return option("query");
    }

    public boolean isMeetingQueryFeatureOn() {
        return option("query");
    }

    public boolean isSmartSummaryFeatureOn() {
        return option("summary");
    }

    public boolean isSummaryEntranceEnabled() {
        return option("summary");
    }

    /** The number of the meeting in progress, 0 outside one. */
    public long getConfNumber() {
        return conf().getActiveMeetingNo();
    }

    public boolean isLoginUser() {
        return com.belrozo.videobox.ptapp.ZmPTApp.getInstance().getLoginApp().isLoggedIn();
    }

    private static boolean disclaimerPending() {
        return us.zoom.proguard.ConfFeatureFlags.isDisclaimerEnabled()
                && !us.zoom.proguard.ConfInstanceMgr.getInstance().getDefaultConfInst().isJoinMeetingDisclaimerAgreed();
    }

    public boolean needPromptJoinMeetingDisclaimer() {
        return disclaimerPending() && !us.zoom.proguard.ConfFeatureFlags.isWebinar();
    }

    public boolean needPromptOnZoomJoinDisclaimer() {
        return disclaimerPending() && option("onzoom");
    }

    public boolean needPromptJoinWebinarDisclaimer() {
        return disclaimerPending() && us.zoom.proguard.ConfFeatureFlags.isWebinar();
    }

    /** The meeting admits signed-in users only and this user is not signed in. */
    public boolean needPromptLoginWhenJoin() {
        return option("login") && !isLoginUser();
    }

    public boolean needUserConfirmToJoinOrStartMeeting() {
        return needPromptJoinMeetingDisclaimer() || needPromptOnZoomJoinDisclaimer()
                || needPromptJoinWebinarDisclaimer() || needPromptLoginWhenJoin();
    }
}
