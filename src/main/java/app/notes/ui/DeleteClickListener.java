/*
 * Removes a checklist row when its delete button is tapped, after asking the activity to focus the
 * row that follows it.
 */
package app.notes.ui;

import android.view.View;

import app.notes.entity.Checkbox;
import kotlin.ranges.RangesKt;

public final class DeleteClickListener implements View.OnClickListener {
    public final CheckboxAdapter.ViewHolder holder;

    public DeleteClickListener(CheckboxAdapter.ViewHolder viewHolder, Checkbox checkbox) {
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // This is the index after this row, clamped to the last index of the list before removal.
        // With 3 rows, deleting index 2 gives 3, which is coerced to 2; deleting index 0 gives 1.
        int nextPosition = RangesKt.coerceIn(this.holder.getAdapterPosition() + 1, 0, this.holder.adapter.getItemCount() - 1);
        this.holder.adapter.activity.focusCheckbox(nextPosition);
        this.holder.adapter.items.remove(this.holder.getAdapterPosition());
        this.holder.adapter.notifyItemRangeRemoved(this.holder.getAdapterPosition(), 1);
    }
}
