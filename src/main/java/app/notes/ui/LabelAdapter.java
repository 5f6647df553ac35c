/*
 * Shows labels from a paged list, one row each, with an editable name field, a left button, a
 * right button and a colour swatch. DIFF_CALLBACK lets the paging list match rows by id and rebind
 * them only when equals reports a change. onBindViewHolder wires per-label listeners that share
 * the holder. A name is saved through LabelViewHolder.saveLabel, which trims the text, writes it
 * back to the field and reports to the ItemListener with an action code: 0 from Done, 1 on losing
 * focus. LabelClickListener and LabelButtonClickListener report other taps to the same listener.
 */
package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemListener;
import app.databinding2.ItemLabelBinding;
import app.notes.entity.Label;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.LabelButtonClickListener;

public final class LabelAdapter extends PagedListAdapter<Label, LabelAdapter.LabelViewHolder> {
    public static final DiffUtil.ItemCallback<Label> DIFF_CALLBACK = new DiffUtil.ItemCallback<Label>() {
        @Override
        public boolean areContentsTheSame(Label oldItem, Label newItem) {
            if (oldItem == null) {
                throw null;
            }
            if (newItem == null) {
                throw null;
            }
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(Label oldItem, Label newItem) {
            if (oldItem == null) {
                throw null;
            }
            if (newItem == null) {
                throw null;
            }
            return oldItem.id == newItem.id;
        }
    };
    public final ItemListener listener;

    public LabelAdapter(ItemListener itemListener) {
        // DIFF_CALLBACK is passed up so new lists are compared against the current one with it.
        super(DIFF_CALLBACK);
        if (itemListener == null) {
            throw null;
        }
        this.listener = itemListener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        }
        ItemLabelBinding binding = ItemLabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLabelBinding.inflate\u2026.context), parent, false)");
        return new LabelViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder holder, int position) {
        if (holder == null) {
            throw null;
        }
        // getItem can give null for a paging placeholder; in that case nothing is bound.
        Label label = getItem(position);
        if (label != null) {
            Intrinsics.checkNotNullExpressionValue(label, "it");
            holder.binding.setLabel(label);
            ItemLabelBinding binding = holder.binding;
            AppCompatEditText labelName = binding.labelName;
            // Makes the keyboard offer Done, the only action EditorActionListener acts on.
            labelName.setImeOptions(EditorInfo.IME_ACTION_DONE);
            labelName.setOnEditorActionListener(new EditorActionListener(binding, holder, label));
            labelName.setOnFocusChangeListener(new LabelFocusListener(binding, holder, label));
            // The holder's watcher of its last label goes first, so typing only reaches this label.
            labelName.removeTextChangedListener(holder.textWatcher);
            // Kept on the holder so the next bind can detach it.
            holder.textWatcher = new LabelTextWatcher(labelName, binding, holder, label);
            labelName.addTextChangedListener(holder.textWatcher);
            binding.buttonLeft.setOnClickListener(new LabelClickListener(binding, holder, label));
            // Both taps go to LabelButtonClickListener; the first argument tells the two buttons apart.
            binding.buttonRight.setOnClickListener(new LabelButtonClickListener(0, holder, label));
            binding.labelColor.setOnClickListener(new LabelButtonClickListener(1, holder, label));
        }
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        public final LabelAdapter adapter;
        public final ItemLabelBinding binding;
        public LabelTextWatcher textWatcher;

        public LabelViewHolder(ItemLabelBinding binding) {
            super(binding.getRoot());
            this.adapter = LabelAdapter.this;
            this.binding = binding;
        }

        // Stores the trimmed input as the label's name, shows it again and reports the label with the given action
        public static void saveLabel(LabelViewHolder holder, Label label, int action) {
            ItemLabelBinding binding = holder.binding;
            AppCompatEditText labelName = binding.labelName;
            Intrinsics.checkNotNullExpressionValue(labelName, "labelName");
            // For example, "  Work " becomes "Work".
            String name = StringsKt.trim(String.valueOf(labelName.getText())).toString();
            label.name = name;
            AppCompatEditText labelName2 = binding.labelName;
            Intrinsics.checkNotNullExpressionValue(labelName2, "labelName");
            // Writes the trimmed name back, so the field drops the spaces the user typed.
            TextViewBindingAdapter.setText(labelName2, label.name);
            // Reported last, once label.name holds the saved value.
            holder.adapter.listener.onItemSelectedAt(label, action);
        }
    }
}
