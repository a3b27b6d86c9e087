/*
 * Holds the lobby screen's observable slots, one ObservableData per kind of page, plus the header,
 * title, subtitle, launch info, URL and event. Each getter hands out the same final instance, so
 * observers attach once and see every later setValue. The lobby-named methods at the end only
 * forward to one setter each. Their names differ from the slot they fill, so an observer must
 * watch the slot named by that setter, for example getStartPage to receive what minimizeLobby
 * delivers.
 */
package us.zoom.zapp.onzoom;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import us.zoom.proguard.ObservableData;

public class OnZoomViewModel extends ViewModel {
    @NonNull
    private final ObservableData<OnZoomModels.PageItem> mPage = new ObservableData<>();
    @NonNull
    private final ObservableData<OnZoomModels.PageItem> mSecondaryPage = new ObservableData<>();
    @NonNull
    private final ObservableData<OnZoomModels.PageItem> mStartPage = new ObservableData<>();
    @NonNull
    private final ObservableData<OnZoomModels.PageItem> mJoinPage = new ObservableData<>();
    @NonNull
    private final ObservableData<OnZoomModels.PageItem> mRetryPage = new ObservableData<>();
    @NonNull
    private final ObservableData<String> mHeader = new ObservableData<>();
    @NonNull
    @Deprecated
    private final ObservableData<String> mUrl = new ObservableData<>();


    @NonNull
    private final ObservableData<OnZoomModels.PageInfo> mLaunchInfo = new ObservableData<>();
    @NonNull
    private final ObservableData<String> mTitle = new ObservableData<>();
    @NonNull
    private final ObservableData<String> mSubtitle = new ObservableData<>();
    /**
     * Typed as Object; onGetAppContextDone stores its reqId String in this slot.
     */
    @NonNull
    private final ObservableData<Object> mEvent = new ObservableData<>();

    public void setPage(OnZoomModels.PageItem page) {
        mPage.setValue(page);
    }

    public void setJoinPage(OnZoomModels.PageItem page) {
        mJoinPage.setValue(page);
    }

    public void setRetryPage(OnZoomModels.PageItem page) {
        mRetryPage.setValue(page);
    }

    public void setStartPage(OnZoomModels.PageItem page) {
        mStartPage.setValue(page);
    }

    public void setSecondaryPage(OnZoomModels.PageItem page) {
        mSecondaryPage.setValue(page);
    }


    public ObservableData<OnZoomModels.PageItem> getPage() {
        return mPage;
    }

    public ObservableData<OnZoomModels.PageItem> getJoinPage() {
        return mJoinPage;
    }

    public ObservableData<OnZoomModels.PageItem> getRetryPage() {
        return mRetryPage;
    }

    public ObservableData<OnZoomModels.PageItem> getStartPage() {
        return mStartPage;
    }

    public ObservableData<String> getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl.setValue(url);
    }

    public void setHeader(String header) {
        mHeader.setValue(header);
    }

    public ObservableData<String> getHeader() {
        return mHeader;
    }

    public void setLaunchInfo(OnZoomModels.PageInfo info) {
        mLaunchInfo.setValue(info);
    }

    public ObservableData<OnZoomModels.PageInfo> getLaunchInfo() {
        return mLaunchInfo;
    }

    public void setTitle(String title) {
        mTitle.setValue(title);
    }

    public ObservableData<String> getTitle() {
        return mTitle;
    }

    public void setSubtitle(String subtitle) {
        mSubtitle.setValue(subtitle);
    }

    public ObservableData<String> getSubtitle() {
        return mSubtitle;
    }

    public void setEvent(Object event) {
        mEvent.setValue(event);
    }

    public ObservableData<Object> getEvent() {
        return mEvent;
    }

    public ObservableData<OnZoomModels.PageItem> getSecondaryPage() {
        return mSecondaryPage;
    }

    // Sinks of the native events-lobby bridge (OnZoomNativeCallImpl): each one fills the slot the
    // lobby UI observes for it.

    /** The lobby failed: its https error page is loaded in place of the lobby. */
    public void onLobbyError(String lobbyErrorUrl) {
        // Writes the deprecated URL slot, so error URLs reach observers only through getUrl.
        setUrl(lobbyErrorUrl);
    }

    /**
     * Fills the main page slot read through getPage.
     */
    public void closeLobby(OnZoomModels.PageItem page) {
        setPage(page);
    }

    /**
     * Fills the start page slot, since there is no separate minimize slot; observers of
     * getStartPage receive these pages.
     */
    public void minimizeLobby(OnZoomModels.PageItem page) {
        setStartPage(page);
    }

    /**
     * Fills the secondary page slot read through getSecondaryPage.
     */
    public void takeScreenShot(OnZoomModels.PageItem page) {
        setSecondaryPage(page);
    }

    /**
     * Fills the join page slot read through getJoinPage.
     */
    public void joinNewLobby(OnZoomModels.PageItem page) {
        setJoinPage(page);
    }

    /**
     * Fills the retry page slot, so each page-load report arrives through getRetryPage.
     */
    public void onLobbyPageLoad(OnZoomModels.PageItem page) {
        setRetryPage(page);
    }

    /**
     * Delivers the scanned launch info through getLaunchInfo.
     */
    public void scanHybridQRCode(OnZoomModels.PageInfo info) {
        setLaunchInfo(info);
    }

    /**
     * The header JSON is stored as given, without parsing.
     */
    public void setHybridHeader(String headerJson) {
        setHeader(headerJson);
    }

    /** The JSON carries the new "mode" (and title/subtitle) of the lobby's title bar. */
    public void switchLobbyMode(String modeJson) {
        // The raw JSON goes into the title slot without parsing, and the subtitle slot is left
        // untouched.
        setTitle(modeJson);
    }

    /** The app context the lobby asked for is ready; reqId names the request. */
    public void onGetAppContextDone(String reqId) {
        // The request id is published through getEvent, not through a dedicated slot.
        setEvent(reqId);
    }
}
