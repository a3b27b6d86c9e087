// Stand-in for the native engine's profile of the signed-in user.
package com.belrozo.videobox.common.user;

public class PTUserProfile {
    private final String userID;

    public PTUserProfile(String userID) {
        this.userID = userID == null ? "" : userID;
    }

    public String getUserID() {
        return userID;
    }
}
