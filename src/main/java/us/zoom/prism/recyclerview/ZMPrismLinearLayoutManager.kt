/*
 * A linear layout manager whose accessibility collection info can come from a pluggable delegate
 * instead of the base class. That info is the row and column counts, the selection mode and
 * whether the layout is hierarchical. Each of the four overrides asks the delegate when one is set
 * and uses the LinearLayoutManager result when it is null. A nested default delegate derives the
 * counts from the list orientation and from an adapter's item count.
 */
package us.zoom.prism.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.proguard.AccessibilityCollectionDelegate

open class ZMPrismLinearLayoutManager : LinearLayoutManager {

    /**
     * When null, every accessibility query uses the inherited behaviour; setting or clearing it
     * takes effect on the next query.
     */
    var accessibilityDelegate: AccessibilityCollectionDelegate? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout,
    )

    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun getColumnCountForAccessibility(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return accessibilityDelegate?.let { d ->
            d.getColumnCountForAccessibility2(recycler, state)
        } ?: super.getColumnCountForAccessibility(recycler, state)
    }

    override fun getRowCountForAccessibility(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return accessibilityDelegate?.let { d ->
            d.getRowCountForAccessibility2(recycler, state)
        } ?: super.getRowCountForAccessibility(recycler, state)
    }

    override fun getSelectionModeForAccessibility(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        return accessibilityDelegate?.let { d ->
            d.getSelectionModeForAccessibility2(recycler, state)
        } ?: super.getSelectionModeForAccessibility(recycler, state)
    }

    override fun isLayoutHierarchical(recycler: RecyclerView.Recycler, state: RecyclerView.State): Boolean {
        return accessibilityDelegate?.let { d ->
            d.isLayoutHierarchical2(recycler, state)
        } ?: super.isLayoutHierarchical(recycler, state)
    }

    /**
     * The adapter is fixed at construction, so if the RecyclerView later gets a different adapter,
     * the counts still come from this one; orientation is read on every call.
     */
    class DefaultAccessibilityDelegate(
        private val layoutManager: LinearLayoutManager,
        private val adapter: RecyclerView.Adapter<*>
    ) : AccessibilityCollectionDelegate {

        override fun isLayoutHierarchical2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Boolean {
            return false
        }

        override fun getRowCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            // A horizontal list is a single row; a vertical one has a row per item.
            return if (layoutManager.orientation == RecyclerView.HORIZONTAL)
                1
            else adapter.itemCount
        }

        override fun getColumnCountForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            // The inverse of the row count: a horizontal list of 5 items reports 5 columns and 1
            // row, while a vertical one reports 1 column and 5 rows.
            return if (layoutManager.orientation == RecyclerView.HORIZONTAL)
                adapter.itemCount
            else
                1
        }

        /**
         * Always 0, whatever the recycler or state.
         */
        override fun getSelectionModeForAccessibility2(recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
            return 0
        }
    }
}
