package us.zoom.uicommon.adapter;

/** List adapter of menu dialogs. */
public abstract class ZMMenuAdapter extends android.widget.BaseAdapter {
}
