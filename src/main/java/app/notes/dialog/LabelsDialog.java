/*
 * Presents a dialog fragment listing labels as checkboxes above a horizontal colour picker whose
 * entries are the colours of the currently checked labels. Label clicks rebuild the picker, colour
 * clicks re-mark it through selectColor, and the buttons hand off to LabelsClickListener, which
 * reads the marked colour and calls the LabelsListener. newInstance fills the labels, filterMode,
 * markedColor and listener fields that onViewCreated and the click handler read. In filter mode
 * the apply and reset buttons are relabelled and the edit button is hidden.
 */
package app.notes.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ResourceIds;
import app.ads.ItemListenerAdapter;
import app.notes.entity.Label;
import app.model.NoteColor;
import app.notes.ui.ColorPickerAdapter;
import app.notes.ui.LabelCheckboxAdapter;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import androidx.fragment.app.DialogFragment;

import sk.zallarix.simplenotesreminder.R;

public final class LabelsDialog extends DialogFragment {

	/**
	 * Only the label references are copied, so selection changes made here show on the caller's
	 * Label objects. A null markedColor becomes "".
	 */
	public static final LabelsDialog newInstance(List<Label> labels, boolean filterMode, String markedColor, LabelsListener listener) {
		LabelsDialog dialog = new LabelsDialog();
		dialog.labels.addAll(labels);
		dialog.filterMode = filterMode;
		dialog.markedColor = markedColor != null ? markedColor : "";
		dialog.listener = listener;
		return dialog;
	}

	public final List<Label> labels = new ArrayList<>();
	public boolean filterMode;
	public String markedColor = "";
	public LabelsListener listener;
	public ColorPickerAdapter colorsAdapter;
	/**
	 * Maps view ids to views already looked up, so repeated findView calls skip the tree search;
	 * emptied in onDestroyView.
	 */
	public HashMap viewCache;

	/**
	 * Caches lookups by id against the root view. Returns null without caching while it is null.
	 */
	public View findView(int id) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}

		View view = (View) viewCache.get(id);
		if (view == null) {
			View root = getView();
			if (root == null) {
				return null;
			}

			view = root.findViewById(id);
			viewCache.put(id, view);
		}

		return view;
	}

	// Clears the cached views along with the destroyed view.
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cached views belong to the destroyed hierarchy, so keeping them would hand out stale
		// views once the fragment's view is recreated.
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	// Shows the dialog and stretches it to the full width.
	@Override
	public void onStart() {
		super.onStart();

		if (getDialog() != null) {
			Window window = getDialog().getWindow();
			if (window != null) {
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// requestFeature has to run before the window content is set, which is why it
				// happens here before the layout is returned.
				window.requestFeature(Window.FEATURE_NO_TITLE);
				window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		}

		return inflater.inflate(R.layout.dialog_labels, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		List<NoteColor> colors = new ArrayList<>();
		// Colour taps pass the tapped entry to selectColor, which rebuilds the list from the
		// checked labels.
		ItemListenerAdapter colorsListener = new ItemListenerAdapter() {
			@Override
			public void onItemSelected(Object item) {
				if (item instanceof NoteColor) {
					LabelsDialog.this.selectColor((NoteColor) item);
				}

			}
		};

		colorsAdapter = new ColorPickerAdapter(colors, colorsListener, true);
		RecyclerView colorsView = (RecyclerView) this.findView(ResourceIds.recycler_view_colors);
		colorsView.setAdapter(colorsAdapter);
		colorsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		// Marks the entry whose colour is markedColor. For example, selected labels with colours
		// red and blue and markedColor blue give two entries, with blue marked.
		NoteColor colorToSelect = new NoteColor(markedColor, false, 2);
		// selected must be true here, otherwise selectColor would mark no entry.
		colorToSelect.selected = true;
		selectColor(colorToSelect);

		ItemListenerAdapter labelsListener = new ItemListenerAdapter() {
			@Override
			public void onItemSelected(Object item) {
				if (item instanceof Label) {
					List<Label> selectedLabels = new ArrayList<>();
					// The list is rebuilt from all labels on each tap, so entries follow the
					// labels' order and a colour shared by two checked labels appears twice.
					for (Label label : labels) {
						if (label.selected) {
							selectedLabels.add(label);
						}
					}

					// Example: with red and blue checked, unchecking green marks red as the first
					// entry; checking blue marks the entries equal to blue.
					List<NoteColor> colors = new ArrayList<>(selectedLabels.size());
					for (Label label : selectedLabels) {
						colors.add(new NoteColor(label.color, false, 2));
					}

					// An unchecked label leaves the first remaining color selected
					if (!((Label) item).selected && !colors.isEmpty()) {
						colors.get(0).selected = true;
					} else {
						for (NoteColor noteColor : colors) {
							noteColor.selected = Objects.equals(noteColor.color, ((Label) item).color);
						}
					}
					colorsAdapter.setColors(colors);
				}

			}
		};
		LabelCheckboxAdapter labelsAdapter = new LabelCheckboxAdapter(labels, labelsListener);
		RecyclerView labelsView = (RecyclerView) this.findView(ResourceIds.recycler_view);
		labelsView.setAdapter(labelsAdapter);
		labelsView.setLayoutManager(new LinearLayoutManager(getContext()));
		labelsView.setHasFixedSize(true);
		MaterialButton button;
		// With no labels, apply and reset are hidden, the edit button reads create and the
		// no-labels text is shown.
		if (labels.isEmpty()) {
			button = (MaterialButton) this.findView(ResourceIds.button_apply);
			button.setVisibility(View.GONE);
			button = ((MaterialButton) this.findView(ResourceIds.button_reset));
			button.setVisibility(View.GONE);
			button = ((MaterialButton) this.findView(ResourceIds.edit_labels));
			button.setText(R.string.create);
			TextView noLabels = ((TextView) this.findView(ResourceIds.no_labels));
			noLabels.setVisibility(View.VISIBLE);
		}

		// In filter mode the edit button is made invisible and gets no click handler.
		if (filterMode) {
			button = (MaterialButton) this.findView(ResourceIds.button_apply);
			button.setText(this.getString(R.string.filter));
			button = ((MaterialButton) this.findView(ResourceIds.button_reset));
			button.setText(this.getString(R.string.reset));
			button = ((MaterialButton) this.findView(ResourceIds.edit_labels));
			button.setVisibility(View.INVISIBLE);
		} else {
			button = (MaterialButton) this.findView(ResourceIds.edit_labels);
			button.setOnClickListener(new LabelsClickListener(0, this));
		}

		// Apply and reset are wired in both modes, even when hidden for an empty list.
		button = (MaterialButton) this.findView(ResourceIds.button_apply);
		button.setOnClickListener(new LabelsClickListener(1, this));
		button = (MaterialButton) this.findView(ResourceIds.button_reset);
		button.setOnClickListener(new LabelsClickListener(2, this));
	}

	/**
	 * Rebuilds the picker from the checked labels and marks each entry whose colour equals the
	 * given one; with red and blue checked and a selected blue argument, only the blue entry is
	 * marked.
	 */
	public final void selectColor(NoteColor selectedColor) {
		List<Label> selectedLabels = new ArrayList<>();
		for (Label label : this.labels) {
			if (label.selected) {
				selectedLabels.add(label);
			}
		}

		List<NoteColor> colors = new ArrayList<>(selectedLabels.size());
		for (Label label : selectedLabels) {
			colors.add(new NoteColor(label.color, false, 2));
		}

		for (NoteColor item : colors) {
			// An entry is marked only when the passed color is itself selected and the colours
			// match, so an unselected argument clears every mark.
			item.selected = selectedColor.selected && Objects.equals(item.color, selectedColor.color);
		}
		colorsAdapter.setColors(colors);
	}

	/**
	 * onLabelChosen receives the marked colour, or an empty string after a reset or when nothing
	 * is marked; onCancel follows a dismissal from the edit button.
	 */
	public interface LabelsListener {
		void onLabelChosen(String color);
		void onCancel();
	}
}
