package com.belrozo.videobox.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.ptapp.zr.SimpleZRMgrListener;

import us.zoom.module.api.zr.IZmZRService;
import us.zoom.proguard.IPairRoomPanelListener;
import us.zoom.videomeetings.R;

/**
 * The meetings tab's room-pairing row: "Pair with a room" while no room is paired, the paired room's
 * name otherwise; hidden when the account does not allow pairing. A tap searches for a room or opens
 * the paired one; the listener also hears when a search stops.
 */
public class ZmPairRoomPanel extends LinearLayout {
    private final TextView label;
    private IPairRoomPanelListener listener;
    private IZmZRService.ZRDetectState lastState = IZmZRService.ZRDetectState.Normal;

    private final SimpleZRMgrListener detectListener = new SimpleZRMgrListener() {
        @Override
        public void onDetectZoomRoomStateChange() {
            IZmZRService.ZRDetectState state = ZmZRMgr.getInstance().getState();
            if (lastState != state && lastState.name().startsWith("Detecting_") && listener != null) {
                listener.onDetectStateDismissed(state);
            }
            lastState = state;
        }
    };

    public ZmPairRoomPanel(Context context) {
        this(context, null);
    }

    public ZmPairRoomPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
        setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (ZmZRMgr.getInstance().hasPairedZRInfo()) {
                listener.onClickPairedZoomRoom();
            } else {
                listener.onClickDetectZoomRoom();
            }
        });
        refresh();
    }

    public void setListener(IPairRoomPanelListener listener) {
        this.listener = listener;
    }

    /** Shows the pairing state as the room-pairing manager has it now. */
    public void refresh() {
        setVisibility(ZmZRMgr.isWebAllowToShowPairZRButton() ? VISIBLE : GONE);
        if (ZmZRMgr.getInstance().hasPairedZRInfo()) {
            label.setText(getContext().getString(R.string.zm_zr_paired_room_msg, ZmZRMgr.getInstance().getZRName()));
        } else {
            label.setText(R.string.zm_btn_pair_room);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        lastState = ZmZRMgr.getInstance().getState();
        ZmZRMgr.getInstance().addZRDetectListener(detectListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        ZmZRMgr.getInstance().removeZRDetectListener(detectListener);
        super.onDetachedFromWindow();
    }
}
