package app.notes.ui;

import android.view.View;

import app.databinding2.NoteItemBinding;
import app.model.NoteCheckboxesLabels;

/**
 * Click handler that closes the more options panel of one note row.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final NoteItemBinding binding;
    public final NoteCheckboxesLabels item;

    public MoreOptionsClickListener(NoteItemBinding binding, NoteListAdapter.NoteViewHolder holder, NoteCheckboxesLabels item)
    {
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Only reacts while the more options panel is fully shown
        // Exact comparison: while the panel is fading, alpha is below 1, so clicks during the
        // animation do nothing.
        if (binding.moreOptions.getAlpha() == 1f)
            item.moreOptionsShown.set(false);
    }
}
