package app.notes.ui;

import android.view.View;
import android.view.ViewGroup;

import app.databinding2.NoteItemBinding;
import app.model.NoteCheckboxesLabels;

/**
 * Click handler that closes the more options panel of one note row.
 */
public final class MoreOptionsClickListener implements View.OnClickListener {
    public final NoteItemBinding binding;
    public final NoteCheckboxesLabels item;

    public MoreOptionsClickListener(NoteItemBinding b, NoteListAdapter.NoteViewHolder holder, NoteCheckboxesLabels i)
    {
        this.binding = b;
        this.item = i;
    }

    @Override
    public final void onClick(View v) {
        // Only reacts while the more options panel is fully shown
        ViewGroup moreOptions = binding.moreOptions;
        // Exact comparison: while the panel is fading, alpha is below 1, so clicks during the
        // animation do nothing.
        if (moreOptions.getAlpha() == 1f)
            item.moreOptionsShown.set(false);
    }
}
