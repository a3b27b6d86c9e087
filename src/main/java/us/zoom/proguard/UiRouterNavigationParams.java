package us.zoom.proguard;

/** A UI-router navigation request: the exportable page's path and the resource it opens. */
public final class UiRouterNavigationParams {
    private final String pageUiVal;
    private final String resourceId;

    public UiRouterNavigationParams(String pageUiVal, String resourceId) {
        this.pageUiVal = pageUiVal;
        this.resourceId = resourceId;
    }

    /** The page's path (an ExportablePageEnum uiVal). */
    public String getPageUiVal() {
        return pageUiVal;
    }

    /** The id of the whiteboard or document the page opens. */
    public String getResourceId() {
        return resourceId;
    }
}
