package app.ads

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.notes.ui.CheckboxAdapter
import java.util.Collections

/**
 * Items drag only vertically, and with swipe directions 0 onSwiped is never triggered.
 */
class CheckboxReorderCallback : ItemTouchHelper.SimpleCallback(
    (ItemTouchHelper.UP or ItemTouchHelper.DOWN), 0
) {
    // Once an item is dropped somewhere, reset alpha
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1f
    }

    override fun onMove(
        recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder
    ): Boolean {
        // Throws ClassCastException unless the list uses CheckboxAdapter.
        val adapter = recyclerView.adapter as CheckboxAdapter
        val from: Int = viewHolder.adapterPosition
        val to: Int = target.adapterPosition
        // Called for each neighbour the item passes, so swapping one step at a time keeps the list
        // in the dragged order.
        Collections.swap(adapter.items, from, to)
        adapter.notifyItemMoved(from, to)

        // Return true to indicate the move has been handled
        return true
    }

    // Swiping is not used
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
    }

    // Defines what happens with the UI when we drag an item
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        viewHolder?.let {
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // viewHolder is null when the drag ends, and clearView then restores alpha 1.
                viewHolder.itemView.alpha = 0.5f
            }
        }
    }
}
