/*
 * Appends a blank checkbox to the note's checkbox adapter when clicked, then, on a later pass of
 * the scroll view's message queue, scrolls to the bottom and focuses the new row.
 */
package app.labels.ui;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.databinding.ResourceIds;
import app.notes.entity.Checkbox;
import app.notes.ui.CheckboxAdapter;
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class AddCheckboxListener implements View.OnClickListener {
    public final NoteActivity activity;

    @Override
    public final void onClick(final View v) {
      CheckboxAdapter adapter = NoteActivity.getCheckboxAdapter(activity);
      adapter.items.add(new Checkbox(0L, 0L, null, false, 15));
      int size = adapter.getItemCount();
      // The new item is always the last one: with 3 rows before, the count becomes 4 and position
      // 3 is announced.
      adapter.notifyItemRangeInserted(size - 1, 1);
      ((NestedScrollView) activity.findView(ResourceIds.checkboxes_wrap)).post(new Runnable() {
        @Override
        public void run() {
          ((NestedScrollView) activity.findView(ResourceIds.checkboxes_wrap)).fullScroll(View.FOCUS_DOWN);
          activity.focusCheckbox(NoteActivity.getCheckboxAdapter(activity).getItemCount() - 1);
        }
      });
    }

    public AddCheckboxListener(NoteActivity activity) {
      this.activity = activity;
    }
  }
