/*
 * Lists labels as tappable check box rows in a RecyclerView, backed by the list passed in as it
 * is. onCreateViewHolder inflates a row. onBindViewHolder binds a label and gives the whole row a
 * LabelCheckClickListener for that label, which flips its selection and reports it through
 * clickListener. Holders reach the listener through their adapter field.
 */
package app.notes.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ItemListener;
import app.databinding2.ItemLabelCheckboxBinding;
import app.notes.entity.Label;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LabelCheckboxAdapter extends RecyclerView.Adapter<LabelCheckboxAdapter.ViewHolder> {
    public final ItemListener clickListener;
    public final List<Label> items;

    /**
     * A null list or a null listener throws NullPointerException.
     */
    public LabelCheckboxAdapter(List<Label> list, ItemListener itemListener) {
        if (list == null) {
            throw null;
        }
        if (itemListener == null) {
            throw null;
        }
        this.items = list;
        this.clickListener = itemListener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (holder == null) {
            throw null;
        }
        Label label = this.items.get(position);
        // A null entry in the list throws instead of showing an empty row.
        if (label == null) {
            throw null;
        }
        holder.binding.setLabel(label);
        ItemLabelCheckboxBinding binding = holder.binding;
        // The listener goes on the root view, so a tap anywhere on the row toggles the label. It
        // is replaced on each bind, so a recycled row acts on its current label.
        binding.getRoot().setOnClickListener(new LabelCheckClickListener(binding, holder, label));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            throw null;
        }
        ItemLabelCheckboxBinding binding = ItemLabelCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ItemLabelCheckboxBinding\u2026.context), parent, false)");
        return new ViewHolder(binding);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        // The adapter this holder belongs to
        public final LabelCheckboxAdapter adapter;
        public final ItemLabelCheckboxBinding binding;

        public ViewHolder(ItemLabelCheckboxBinding binding) {
            super(binding.getRoot());
            this.adapter = LabelCheckboxAdapter.this;
            this.binding = binding;
        }
    }
}
