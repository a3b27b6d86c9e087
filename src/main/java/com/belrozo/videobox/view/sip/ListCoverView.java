package com.belrozo.videobox.view.sip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belrozo.videobox.view.sip.coverview.ExpandPhase;

/** A cover that opens over a list row to show the row's details, and is dismissed back to the list. */
public class ListCoverView extends FrameLayout {
    /** What a cover's content may ask of the cover. */
    public interface CoverViewUIController {
        void dismiss();

        void setDynamicHeight(ExpandPhase phase);
    }

    private ExpandPhase phase = ExpandPhase.COLLAPSED;

    /** The controller handed to the cover's content. */
    public final CoverViewUIController uiController = new CoverViewUIController() {
        @Override
        public void dismiss() {
            ListCoverView.this.dismiss();
        }

        @Override
        public void setDynamicHeight(ExpandPhase phase) {
            ListCoverView.this.setDynamicHeight(phase);
        }
    };

    public ListCoverView(Context context) {
        super(context);
    }

    public ListCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    /** Expanded covers fill their parent; collapsed ones wrap their content. */
    public void setDynamicHeight(ExpandPhase phase) {
        this.phase = phase;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = phase == ExpandPhase.EXPANDED ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
            setLayoutParams(lp);
        }
    }

    public ExpandPhase getPhase() {
        return phase;
    }
}
