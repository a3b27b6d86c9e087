/*
 * Callback that receives a single success or failure flag from an operation.
 */
package app.core;

public interface BooleanCallback { void onResult(boolean ok); }
