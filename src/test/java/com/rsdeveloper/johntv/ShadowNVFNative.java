/*
 * Counts non-verbal feedback per conference instance in static maps keyed by Arrays.toString of
 * the instance bytes. Distinct arrays with equal contents therefore share one entry. Every access
 * to the maps holds the class lock, including the static reset, so calls from any thread see one
 * state. A send marks its instance used and adds one to that feedback type. A clear drops only the
 * counts, so first-time use stays false afterwards.
 */
package com.rsdeveloper.johntv;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import us.zoom.component.sdk.meetingsdk.jni.nvf.ZmNVFNative;

/**
 * Test host's stand-in for the engine's non-verbal feedback: per conference instance (its encoded
 * info), how many users gave each feedback; the first send of an instance marks it used.
 */
@Implements(ZmNVFNative.class)
public class ShadowNVFNative {
    private static final Map<String, Map<Integer, Integer>> counts = new HashMap<>();
    private static final Set<String> used = new HashSet<>();

    static synchronized void reset() {
        counts.clear();
        used.clear();
    }

    private static String key(byte[] confInst) {
        return Arrays.toString(confInst);
    }

    @Implementation
    protected boolean isFirstTimeUseNonVerbalFeedbackImpl(byte[] confInst) {
        synchronized (ShadowNVFNative.class) {
            return !used.contains(key(confInst));
        }
    }

    @Implementation
    protected boolean sendNonVerbalFeedbackImpl(byte[] confInst, int feedbackType) {
        synchronized (ShadowNVFNative.class) {
            used.add(key(confInst));
            // Example: sending type 3 twice and type 5 once gives {3=2, 5=1}; getFeedbackCountImpl
            // then returns 2 for type 3, and the all-count returns 3.
            counts.computeIfAbsent(key(confInst), k -> new HashMap<>()).merge(feedbackType, 1, Integer::sum);
            return true;
        }
    }

    @Implementation
    protected void clearAllFeedbackImpl(byte[] confInst) {
        synchronized (ShadowNVFNative.class) {
            counts.remove(key(confInst));
        }
    }

    @Implementation
    protected int getFeedbackCountImpl(byte[] confInst, int feedbackType) {
        synchronized (ShadowNVFNative.class) {
            // An unknown instance or type falls through the empty Map.of() and the default, so it
            // reads as 0 instead of null.
            return counts.getOrDefault(key(confInst), Map.of()).getOrDefault(feedbackType, 0);
        }
    }

    @Implementation
    protected int getEmojiFeedbackCountImpl(byte[] confInst) {
        // Takes the class lock through getAllFeedbackCountImpl, so the emoji count always equals
        // the total of all types.
        return getAllFeedbackCountImpl(confInst);
    }

    @Implementation
    protected int getAllFeedbackCountImpl(byte[] confInst) {
        synchronized (ShadowNVFNative.class) {
            return counts.getOrDefault(key(confInst), Map.of()).values().stream().mapToInt(Integer::intValue).sum();
        }
    }
}
