/*
 * Mirrors the four accessibility collection queries of a RecyclerView layout manager, under names
 * ending in 2 and with the same recycler and state arguments.
 */
package us.zoom.proguard;

import androidx.recyclerview.widget.RecyclerView;

/** Answers a layout manager's accessibility collection queries in its place. */
public interface AccessibilityCollectionDelegate {
    int getRowCountForAccessibility2(RecyclerView.Recycler recycler, RecyclerView.State state);

    int getColumnCountForAccessibility2(RecyclerView.Recycler recycler, RecyclerView.State state);

    int getSelectionModeForAccessibility2(RecyclerView.Recycler recycler, RecyclerView.State state);

    boolean isLayoutHierarchical2(RecyclerView.Recycler recycler, RecyclerView.State state);
}
