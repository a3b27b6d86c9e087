package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

/** Video layout universal UI requests (ordering of the video users) of a conference instance, answered by the native engine. */
public interface LayoutUniversalUI {
    List<UserInfo> getOrderedVideoUserList(ConfInstInfo confInst, boolean searchOrIndicator, boolean meOnlyVideoOff, List<? extends UserInfo> userList);

    boolean setCustomizeVideoOrder(ConfInstInfo confInst, List<? extends UserInfo> userList, boolean searchOrIndicator);
}
