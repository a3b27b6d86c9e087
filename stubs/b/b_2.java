// Stand-in for the inlined tail of Compose's ReusableComposeNode under an obfuscated name (b.b_2.x): runs the modifier materializer, then opens the content group.
package b;

import androidx.compose.runtime.Composer;

public final class b_2 {
    private b_2() {
    }

    /** skippableUpdate is the layout node's materializer (a function of SkippableUpdater, Composer and changed flags). */
    public static void x(Composer updaterComposer, int changed, Object skippableUpdate, Composer composer, int contentKey) {
        Y.Function3Calls.call(skippableUpdate, Q.RuntimeKt.ComposerUpdater(updaterComposer), composer, changed);
        composer.startReplaceableGroup(contentKey);
    }
}
