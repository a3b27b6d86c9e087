/*
 * Holds a fixed list of nine action names, so entries are changed here rather than at run time.
 */
package us.zoom.proguard;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The actions the AI Companion page sends to the chat AIC service. */
public final class AicActionRegistry {
    /**
     * The unmodifiable wrapper makes add or remove calls on this list throw
     * UnsupportedOperationException.
     */
    public static final List<String> ACTIONS = Collections.unmodifiableList(Arrays.asList(
            "DLAct_GetActiveSessionVisibleMessages",
            "DLAct_JumpMessage",
            "DLAct_Chat",
            "DLAct_AppLoadFinished",
            "DLAct_CurrentTab",
            "DLAct_ClosePanel",
            "DLAct_SendMessageToOtherApp",
            "DLAct_IsAICompanionPlusEnabled",
            "DLAct_ShowMobilePTAIC"));

    private AicActionRegistry() {
    }
}
