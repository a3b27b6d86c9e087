/*
 * A single Observer class routes each emitted value by the integer kind fixed at construction,
 * casting the stored owner to the type that branch needs. The owner is never type-checked, so
 * whoever builds the callback must pair each kind with a matching owner, or the first emitted
 * value throws a ClassCastException.
 */
package us.zoom.unite.logic;

import androidx.lifecycle.Observer;

import us.zoom.hybrid.protos.ZmHybridProtos;

/**
 * The observers a unite container registers, one class for all (kind picks the branch):
 * 0 reload, 1 navigate, 2 close, 3 screenshot (on a Navigator); 4 dismiss (on a UniteBaseLogic).
 */
final class UniteCallback implements Observer<Object> {
    private final Object owner;
    private final int kind;

    UniteCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                ((UniteBaseLogic.Navigator<?>) owner).onDataChanged(value);
                break;
            case 1: {
                UniteBaseLogic.Navigator<?> navigator = (UniteBaseLogic.Navigator<?>) owner;
                // A NavigateParam is passed on unchanged, and a String is wrapped as a
                // NavigateParam with a null second argument. Any other value, null included, is
                // ignored.
                if (value instanceof ZmHybridProtos.NavigateParam) {
                    navigator.navigate((ZmHybridProtos.NavigateParam) value);
                } else if (value instanceof String) {
                    navigator.navigate(new ZmHybridProtos.NavigateParam((String) value, null));
                }
                break;
            }
            case 2:
                ((UniteBaseLogic.Navigator<?>) owner).release(true);
                break;
            case 3: {
                UniteBaseLogic.Navigator<?> navigator = (UniteBaseLogic.Navigator<?>) owner;
                // Capture starts only for a long array of exactly three elements, with the first
                // narrowed to int: {2, 100, 200} calls startCapture(2, 100, 200). Any other value,
                // such as null or a two-element array, stops capture.
                if (value instanceof long[] && ((long[]) value).length == 3) {
                    long[] args = (long[]) value;
                    navigator.startCapture((int) args[0], args[1], args[2]);
                } else {
                    navigator.stopCapture();
                }
                break;
            }
            case 4:
                ((UniteBaseLogic<?>) owner).dismissDialog(value);
                break;
            // An unknown kind drops the value.
            default:
                break;
        }
    }
}
