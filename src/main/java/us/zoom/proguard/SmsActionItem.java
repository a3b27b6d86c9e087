package us.zoom.proguard;

/** One action offered on a phone message (its row in the action list). */
public class SmsActionItem {
}
