package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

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
import unnamed.SwitchClickListener;

/**
 * Paged list of editable labels. Edits and button taps are reported to the listener with an action
 * code.
 */
public final class LabelAdapter extends PagedListAdapter<Label, LabelAdapter.LabelViewHolder> {
    /**
     * Rows count as the same label when the ids match. They are redrawn only when equals reports a
     * change.
     */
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
        super(DIFF_CALLBACK);
        if (itemListener == null) {
            throw null;
        }
        this.listener = itemListener;
    }

    @Override
    public LabelViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (viewGroup == null) {
            throw null;
        }
        ItemLabelBinding inflate = ItemLabelBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "ItemLabelBinding.inflate\u2026.context), parent, false)");
        return new LabelViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LabelViewHolder labelViewHolder, int i) {
        LabelViewHolder labelViewHolder2 = labelViewHolder;
        if (labelViewHolder2 == null) {
            throw null;
        }
        // With placeholders a paged list can give null. Such a row is left as last bound until the
        // item loads.
        Label label = getItem(i);
        if (label != null) {
            Intrinsics.checkNotNullExpressionValue(label, "it");
            labelViewHolder2.binding.setLabel(label);
            ItemLabelBinding itemLabelBinding = labelViewHolder2.binding;
            AppCompatEditText appCompatEditText = itemLabelBinding.labelName;
            // 6 is the "done" IME action
            appCompatEditText.setImeOptions(6);
            // The three text listeners share the label and binding, so the done key, loss of focus
            // and typing all act on the same label.
            appCompatEditText.setOnEditorActionListener(new EditorActionListener(itemLabelBinding, labelViewHolder2, label));
            appCompatEditText.setOnFocusChangeListener(new LabelFocusListener(itemLabelBinding, labelViewHolder2, label));
            // The holder's watcher of its last label goes first, so typing only reaches this label.
            appCompatEditText.removeTextChangedListener(labelViewHolder2.textWatcher);
            labelViewHolder2.textWatcher = new LabelTextWatcher(appCompatEditText, itemLabelBinding, labelViewHolder2, label);
            appCompatEditText.addTextChangedListener(labelViewHolder2.textWatcher);
            itemLabelBinding.buttonLeft.setOnClickListener(new LabelClickListener(itemLabelBinding, labelViewHolder2, label));
            // Both taps go to SwitchClickListener; the first argument tells the two buttons apart.
            itemLabelBinding.buttonRight.setOnClickListener(new SwitchClickListener(0, labelViewHolder2, label));
            itemLabelBinding.labelColor.setOnClickListener(new SwitchClickListener(1, labelViewHolder2, label));
        }
    }

    public final class LabelViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        public final LabelAdapter adapter;
        public final ItemLabelBinding binding;
        public LabelTextWatcher textWatcher;

        public LabelViewHolder(ItemLabelBinding itemLabelBinding) {
            super(itemLabelBinding.getRoot());
            this.adapter = LabelAdapter.this;
            this.binding = itemLabelBinding;
        }

        // Stores the trimmed input as the label's name, shows it again and reports the label with the given action
        public static void saveLabel(LabelViewHolder holder, Label label, int action) {
            ItemLabelBinding binding = holder.binding;
            AppCompatEditText labelName = binding.labelName;
            Intrinsics.checkNotNullExpressionValue(labelName, "labelName");
            // Read from the field and not from the label, so unsaved typing is kept.
            String name = StringsKt.trim(String.valueOf(labelName.getText())).toString();
            label.name = name;
            AppCompatEditText labelName2 = binding.labelName;
            Intrinsics.checkNotNullExpressionValue(labelName2, "labelName");
            // Written back so the field shows the trimmed form that was stored.
            TextViewBindingAdapter.setText(labelName2, label.name);
            // The done key reports action 0, loss of focus 1 and the left button 2.
            holder.adapter.listener.onItemSelectedAt(label, action);
        }
    }
}
