package us.zoom.proguard;

/** Handles the meeting's flow for one kind of UI (set on ConfFlowManager). */
public abstract class ConfFlowController {
}
