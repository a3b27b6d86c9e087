/*
 * Routes a view click to one of two fragment handlers based on the type fixed at construction.
 * Type 0 goes to onCloseClick, and every other value goes to onBackClick.
 */
package us.zoom.zmsg.fragment.comm;

import android.view.View;

public final class MMCommMsgListClickListener implements View.OnClickListener
{
    public final int type;
    public final MMCommMsgListFragment fragment;

    public MMCommMsgListClickListener(MMCommMsgListFragment mMCommMsgListFragment, int i) {
        this.type = i;
        this.fragment = mMCommMsgListFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                MMCommMsgListFragment.onCloseClick(this.fragment, view);
                break;
            default:
                MMCommMsgListFragment.onBackClick(this.fragment, view);
                break;
        }
    }
}
