/*
 * Shows a paged list of notes in RecyclerView rows backed by NoteItemBinding, each row with the
 * note's labels and checkboxes. diffCallback lets the paging list compare reloaded pages by note
 * id and by content. Each bind rebuilds the label chips and the unchecked checkbox rows, counts
 * the checked boxes, and attaches new click listeners that carry the holder and the item. The
 * listeners reach the ItemListener through the holder's getAdapter.
 */
package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemListener;
import app.databinding2.NoteItemBinding;
import app.databinding2.NoteCheckboxTextBinding;
import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.model.NoteCheckboxesLabels;
import app.notes.core.helpers.ViewExtensions;
import unnamed.NoteRowClickListener;

import java.util.Objects;

import sk.zallarix.simplenotesreminder.R;

public final class NoteListAdapter extends PagedListAdapter<NoteCheckboxesLabels, NoteListAdapter.NoteViewHolder> {
    public final ItemListener clickListener;
    public static final DiffUtil.ItemCallback<NoteCheckboxesLabels> diffCallback =
            new DiffUtil.ItemCallback<NoteCheckboxesLabels>() {

                @Override
                public boolean areContentsTheSame(NoteCheckboxesLabels oldItem, NoteCheckboxesLabels newItem) {
                    // Content equality is whatever NoteCheckboxesLabels.equals defines.
                    return Objects.equals(oldItem, newItem);
                }

                @Override
                public boolean areItemsTheSame(NoteCheckboxesLabels oldItem, NoteCheckboxesLabels newItem) {
                    // Rows are matched by note id, so an edited note keeps its row and is updated
                    // in place.
                    return oldItem.note.id == newItem.note.id;
                }

                @Override
                public Object getChangePayload(NoteCheckboxesLabels oldItem, NoteCheckboxesLabels newItem) {
                    // A payload is only sent when notify, important or notifyAt differ
                    if (Objects.equals(oldItem.note.notify, newItem.note.notify) &&
                            oldItem.note.important == newItem.note.important &&
                            Objects.equals(oldItem.note.notifyAt, newItem.note.notifyAt)) return null;
                    // Returning null for other differences lets RecyclerView run its full change
                    // animation. This non-null marker asks for an in-place update, and the row is
                    // still fully rebound, because only the two-argument bind is overridden.
                    return "payload_changed";
                }
            };

    public NoteListAdapter(ItemListener clickListener) {
        super(diffCallback);

        this.clickListener = clickListener;
    }

    /**
     * PagedListAdapter declares getItem protected, and this override makes it public.
     */
    @Override
    public NoteCheckboxesLabels getItem(int position) {
        return super.getItem(position);
    }
    @Override
    public NoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NoteItemBinding binding = NoteItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new NoteViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NoteListAdapter.NoteViewHolder holder, int position) {
        NoteCheckboxesLabels item = getItem(position);

        // A paged list returns null for a position whose page has not loaded yet, and such a row
        // is left as it is.
        if (item == null) return;

        NoteItemBinding binding = holder.binding;
        binding.setNote(item);

        boolean notInFuture = !item.note.isNotifyInFuture();

        ViewExtensions.markExpired(binding.reminderButton, notInFuture);

        // create label folders chips
        binding.labelsWrap.removeAllViews();
        // A non-empty color string sets foregroundHasText to true, and that value is passed to
        // every label chip.
        CharSequence colorText = item.note.color.get();
        boolean foregroundHasText = !(colorText == null || colorText.length() == 0);

        for (Label label : item.labels) {
            ViewExtensions.addLabel(binding.labelsWrap, R.layout.label_small, label.name, foregroundHasText);
        }
        // Like the label chips, the checkbox rows left in a recycled holder are cleared before new
        // ones are added.
        binding.checkboxesWrap.removeAllViews();
        int checkedItems = 0;

        // Checked boxes are only counted, not shown. Example: five boxes with two checked give
        // three rows and a count of 2.
        for (Checkbox checkbox : item.checkboxes) {
            if (checkbox.checked) {
                checkedItems++;
                continue;
            }
            NoteCheckboxTextBinding checkboxBinding = NoteCheckboxTextBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()));
            checkboxBinding.setCheckboxItem(checkbox);
            checkboxBinding.setTextItem(item.note);
            binding.checkboxesWrap.addView(checkboxBinding.getRoot());
        }
        // The count is stored on the item and read back below as both the plural quantity and the
        // format argument.
        item.checkedItems.set(checkedItems);

        binding.checkedItems.setText(
                binding.getRoot().getContext()
                        .getResources()
                        .getQuantityString(R.plurals.plus_n_checked_items,
                                item.checkedItems.get(),
                                item.checkedItems.get()
                        )
        );
        // Listeners are created on every bind, so they capture this position's item and not the
        // one a recycled holder showed before. Each control gets its own integer code.
        binding.overflowButton.setOnClickListener(new NoteRowClickListener(0, holder, item));
        // Closes the more options panel, but only when the panel is fully opaque.
        binding.moreOptionsClose.setOnClickListener(new MoreOptionsClickListener(binding, holder, item));

        binding.reminderButton.setOnClickListener(new NoteRowClickListener(1, holder, item));
        binding.notificationIcon.setOnClickListener(new NoteRowClickListener(2, holder, item));
        binding.favoriteIcon.setOnClickListener(new ToggleImportantClickListener(binding, holder, item));
        binding.shareIcon.setOnClickListener(new NoteRowClickListener(3, holder, item));
        binding.getRoot().setOnClickListener(new NoteRowClickListener(4, holder, item));

        // Applies the binding now rather than on the next frame, so the row is measured with this
        // item's data.
        binding.executePendingBindings();
    }

    /**
     * An inner class, so getAdapter can return the adapter that created the holder.
     */
    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final  NoteItemBinding binding;

        public NoteViewHolder(NoteItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Gives the item click listeners access to the enclosing adapter
        public NoteListAdapter getAdapter() {
            return NoteListAdapter.this;
        }
    }


}
