/*
 * Observes the database label list for the open note and rebuilds its label chips. It replaces the
 * activity's label cache and clears the chip layout. It then adds one chip per database label that
 * matches a note label by id, copying the database name onto the note's label. Finally it resets
 * note.labels to the selected database labels.
 */
package app.labels.ui;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import org.apmem.tools.layouts.FlowLayout;

import app.notes.entity.Label;
import app.model.NoteCheckboxesLabels;
import sk.zallarix.simplenotesreminder.R;
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class LabelsObserver implements Observer<List<Label>> {
    public final NoteActivity activity;
    public final NoteCheckboxesLabels note;
    public LabelsObserver(NoteActivity activity, NoteCheckboxesLabels note) {
      this.activity = activity;
      this.note = note;
    }
    @Override
    public void onChanged(List<Label> dbLabels) {
  
      activity.labels.clear();
      List<Label> labels = activity.labels;
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dbLabels, "dbLabels");
      labels.addAll(dbLabels);
  
      NoteActivity.getBinding(activity).labelsLayout.removeAllViews();
  
      CharSequence color = note.note.color.get();
      // A null or empty colour means the note has no colour, for every view added below.
      final boolean hasColor = color != null && color.length() != 0;
      for (Label label : activity.labels) {
        for (Label noteLabel : note.labels) {
          noteLabel.selected = false;
          // Example: database labels A(1), B(2), C(3) and note labels C, A give chips A then C, in
          // database order.
          if (label.id == noteLabel.id) {
            label.selected = true;
            noteLabel.selected = true;
            String name = label.name;
            if (name == null) {
              // A matched database label without a name throws NullPointerException here.
              throw null;
            }
            noteLabel.name = name;
            FlowLayout flowLayout = NoteActivity.getBinding(activity).labelsLayout;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowLayout, "binding.labelsWrap");
            app.notes.core.helpers.ViewExtensions.addLabel(flowLayout, R.layout.label_default, label.name, hasColor);
            break;
          }
        }
      }
  
      // keep only the labels matched above
      ArrayList<Label> selectedLabels = new ArrayList<>();
      for (Label label : activity.labels) {
        if (label.selected) {
          selectedLabels.add(label);
        }
      }
      // From here on the note holds the database Label objects, not its earlier ones.
      note.labels = selectedLabels;
    }
  }
