/*
 * Handles a tap on a note row's favorite icon. It hides the more options panel, then sends a copy
 * of the note with its important flag flipped, along with code 1, to the adapter's ItemListener.
 */
package app.notes.ui;

import android.view.View;

import app.databinding2.NoteItemBinding;
import app.notes.entity.Note;
import app.model.NoteCheckboxesLabels;

public final class ToggleImportantClickListener implements View.OnClickListener {
    public final NoteItemBinding binding;
    public final NoteListAdapter.NoteViewHolder holder;
    public final NoteCheckboxesLabels item;
    public ToggleImportantClickListener(NoteItemBinding binding, NoteListAdapter.NoteViewHolder holder, NoteCheckboxesLabels item)
    {
        this.binding = binding;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // The panel is hidden directly, not through the item's moreOptionsShown field.
        binding.moreOptions.setVisibility(View.GONE);

        // Hands a copy of the note with its important flag flipped to the click listener
        holder.getAdapter().clickListener.onItemSelectedAt(Note.copy$default(item.note, 0L, null, null, null, !item.note.important, null, null, null, null, null, null, null, 4079), 1);
    }
}
