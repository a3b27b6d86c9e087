package us.zoom.proguard;

/**
 * One running app of the zApp engine (the events lobby, ...). The holder keeps the instance that
 * is current; callers test its type to reach the app's own facade.
 */
public abstract class ZappInstance {
}
