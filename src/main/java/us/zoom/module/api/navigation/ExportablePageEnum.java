package us.zoom.module.api.navigation;

/** Pages other modules may open by a path; uiVal is the path a module asks for. */
public enum ExportablePageEnum {
    TRANSCRIPTS("/exportable/transcripts"),
    WHITEBOARD("/exportable/whiteboard"),
    DOCS("/exportable/docs"),
    APPS("/exportable/apps"),
    IM_MY_MEETINGS("/exportable/imMyMeetings");

    public final String uiVal;

    ExportablePageEnum(String uiVal) {
        this.uiVal = uiVal;
    }

    public String getUiVal() {
        return uiVal;
    }
}
