package us.zoom.module.data.model;

import java.io.Serializable;

/** A chat app as the chat module hands it to the app pages. */
public final class ZmChatAppModel {
    private ZmChatAppModel() {
    }

    /** The chat app a page opens: its id and the icon shown in the page's title. */
    public static class Data implements Serializable {
        private final String appId;
        private final String dialogIconPath;

        public Data(String appId, String dialogIconPath) {
            this.appId = appId;
            this.dialogIconPath = dialogIconPath;
        }

        public String getAppId() {
            return appId;
        }

        /** Local path of the icon; null when the app has none. */
        public String getDialogIconPath() {
            return dialogIconPath;
        }
    }
}
