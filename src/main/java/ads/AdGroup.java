/*
 * Holds one ad group as a value: its time, count, per-ad states, URIs and durations, a content
 * resume offset and a post-roll flag. equals and hashCode use the same seven fields, with arrays
 * compared element by element, so equal groups hash alike. findNextAdIndex walks the states array
 * forward from a given index.
 */
package ads;

import bundling.Bundler;

import android.net.Uri;

import java.util.Arrays;

import bundles.BundleParseResult;

import util.Assertions;

public final class AdGroup implements BundleParseResult {
    public final int count;
    public final long[] durationsUs;
    public final int[] states;
    public final Uri[] uris;
    public final long contentResumeOffsetUs;
    public final long adGroupTimeUs;
    public final boolean postRollPlayed;
    public static final Bundler BUNDLER = new Bundler(2);

    public AdGroup(
            final long adGroupTimeUs,
            final int count,
            final int[] states,
            final Uri[] uris,
            final long[] durationsUs,
            final long contentResumeOffsetUs,
            final boolean postRollPlayed) {
        // Only states and uris are checked against each other; count and durationsUs are stored as
        // given. All arrays are kept by reference, not copied.
        Assertions.checkArgument(states.length == uris.length);
        this.adGroupTimeUs = adGroupTimeUs;
        this.count = count;
        this.states = states;
        this.uris = uris;
        this.durationsUs = durationsUs;
        this.contentResumeOffsetUs = contentResumeOffsetUs;
        this.postRollPlayed = postRollPlayed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AdGroup.class != o.getClass()) {
            return false;
        }
        AdGroup that = (AdGroup) o;
        if (this.adGroupTimeUs==that.adGroupTimeUs && count == that.count && Arrays.equals(uris, that.uris) && Arrays.equals(states, that.states) && Arrays.equals(durationsUs, that.durationsUs) && contentResumeOffsetUs==that.contentResumeOffsetUs && postRollPlayed==that.postRollPlayed) {
        } else {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = count;
        int n = 31;
        int n2 = n * result;
        long adGroupTimeUs = this.adGroupTimeUs;
        // Each long is folded to an int by XORing its high 32 bits into its low 32, as
        // Long.hashCode does. Each later field is added after the running result is multiplied by
        // 31.
        int result3 = (n2 + (int) (adGroupTimeUs ^ adGroupTimeUs >>> 32));
        result3 = result3 * n + Arrays.hashCode(uris);
        result3 = result3 * n + Arrays.hashCode(states);
        result3 = result3 * n + Arrays.hashCode(durationsUs);
        long contentResumeOffsetUs = this.contentResumeOffsetUs;
        result3 = result3 * n + (int) (contentResumeOffsetUs ^ contentResumeOffsetUs >>> 32);
        result3 = result3 * n + (this.postRollPlayed ? 1 : 0);
        return result3;
    }

    /**
     * Returns the first index after i whose state is 0 or 1, or states.length when none remains (i
     * + 1 if that is already past the end). If postRollPlayed is set, it returns i + 1 without
     * checking states. Example: states {2, 0, 3, 1} and i = 1 check index 2 (state 3), then index
     * 3 (state 1), and return 3.
     */
    public final int findNextAdIndex(final int i) {
        int n = i + 1;
        while (true) {
            int[] states = this.states;
            if (n >= states.length) {
                return n;
            }
            if (this.postRollPlayed) {
                return n;
            }
            if (states[n] == 0) {
                break;
            }
            if (states[n] == 1) {
                break;
            }
            ++n;
        }
        return n;
    }
}
