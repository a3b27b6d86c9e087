/*
 * Inflates the multitasking sheet layout and looks up its child views by id once, up front, so
 * callers use the public fields instead of repeated findViewById calls.
 */
package us.zoom.proguard;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import us.zoom.videomeetings.R;

/** Views of layout zm_multi_task_layout: the sheet's pull bar, title slot, content and loading hint. */
public final class MultiTaskLayoutBinding {
    private final RelativeLayout root;
    public final LinearLayoutCompat pullBarContainer;
    public final FrameLayout multitaskingTitleContainer;
    public final RelativeLayout bottomSheetContentContainer;
    public final FrameLayout containerRoot;
    public final AppCompatTextView fragmentLoadingText;

    /**
     * Any id missing from the layout leaves its field null, since findViewById returns null rather
     * than throwing.
     */
    private MultiTaskLayoutBinding(RelativeLayout root) {
        this.root = root;
        pullBarContainer = root.findViewById(R.id.pullBarContainer);
        multitaskingTitleContainer = root.findViewById(R.id.multitaskingTitleContainer);
        bottomSheetContentContainer = root.findViewById(R.id.bottomSheetContentContainer);
        containerRoot = root.findViewById(R.id.containerRoot);
        fragmentLoadingText = root.findViewById(R.id.fragmentLoadingText);
    }

    /**
     * The view the caller adds to its own container.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    public static MultiTaskLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the root gets no layout params
        // until the caller adds it to a parent. The cast fails if the layout's root is not a
        // RelativeLayout.
        return new MultiTaskLayoutBinding((RelativeLayout) inflater.inflate(R.layout.zm_multi_task_layout, null, false));
    }
}
