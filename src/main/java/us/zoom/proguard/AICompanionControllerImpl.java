/*
 * Hands out the meeting's AI companion controller and its query and smart-summary helpers. Each
 * getter creates its object on the first call and keeps it in a field. Every later call returns
 * that same instance. No field is ever cleared, so an object lives as long as this controller.
 */
package us.zoom.proguard;

import us.zoom.internal.impl.AICompanionQueryHelperImpl;
import us.zoom.internal.impl.SmartSummaryHelperImpl;
import us.zoom.sdk.InMeetingAICompanionController;
import us.zoom.sdk.InMeetingSmartSummaryController;
import us.zoom.sdk.ZoomSDKAICompanionQueryHelper;
import us.zoom.sdk.ZoomSDKAICompanionSmartSummaryHelper;

/**
 * The AI companion features of the meeting; each helper is made on first use and kept.
 */
public class AICompanionControllerImpl implements InMeetingAICompanionController {
    private InMeetingSmartSummaryController smartSummaryController;
    private AICompanionQueryHelperImpl queryHelper;
    private SmartSummaryHelperImpl smartSummaryHelper;

    @Override
    public InMeetingSmartSummaryController getInMeetingSmartSummaryController() {
        // The null check is the only condition, so the first call decides the instance that all
        // later calls share.
        if (smartSummaryController == null) {
            // The anonymous class overrides nothing, so every controller method keeps the default
            // the interface gives it.
            smartSummaryController = new InMeetingSmartSummaryController() {
            };
        }
        return smartSummaryController;
    }

    @Override
    public ZoomSDKAICompanionQueryHelper getQueryHelper() {
        // Same create-once pattern as above: a new query helper is made only while the field is
        // still null.
        if (queryHelper == null) {
            queryHelper = new AICompanionQueryHelperImpl();
        }
        return queryHelper;
    }

    @Override
    public ZoomSDKAICompanionSmartSummaryHelper getSmartSummaryHelper() {
        // The smart-summary helper is created once here and reused afterwards.
        if (smartSummaryHelper == null) {
            smartSummaryHelper = new SmartSummaryHelperImpl();
        }
        return smartSummaryHelper;
    }
}
