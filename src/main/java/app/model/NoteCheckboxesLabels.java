/*
 * Groups a note with its checkboxes, note-label links and labels, plus two observable UI holders.
 * deepCopy builds a new instance from a copy of a note and fresh copies of every list entry, so
 * edits to the copy's entries leave this instance's entries alone. The static overload with mask
 * bit 1 copies this instance's own note. getEmptyVisibility decides whether the labels area shows.
 * The inner ShareOptions reads the outer note and checkboxes once, at construction, to decide
 * which parts can be shared.
 */
package app.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import app.notes.entity.NoteLabel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class NoteCheckboxesLabels {
	public final Note note;
	public List<Checkbox> checkboxes;
	public final List<NoteLabel> noteLabels;
	public List<Label> labels;
	public final ObservableInt checkedItems;
	public final ObservableBoolean moreOptionsShown;

	/**
	 * All four arguments must be non-null; each instance gets its own checkedItems and moreOptionsShown.
	 */
	public NoteCheckboxesLabels(Note note, List<Checkbox> checkboxes, List<NoteLabel> noteLabels, List<Label> labels) {
		if (note == null) { throw null; }
		if (checkboxes == null) { throw null; }
		if (noteLabels == null) { throw null; }
		if (labels == null) { throw null; }
		this.note = note;
		this.checkboxes = checkboxes;
		this.noteLabels = noteLabels;
		this.labels = labels;
		this.checkedItems = new ObservableInt();
		this.moreOptionsShown = new ObservableBoolean();
	}

	// Copies the given note and every checkbox, note label and label
	public final NoteCheckboxesLabels deepCopy(Note note) {
		if (note == null) { throw null; }
		Note noteCopy = note.copy();
		// For a list, collectionSizeOrDefault returns its size, so each copy list is sized
		// exactly.
		ArrayList<Checkbox> checkboxCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkboxes, 10));
		for (Checkbox checkbox : checkboxes) {
			// A new Checkbox is built from id, noteId, name and checked, so toggling checked on a
			// copy leaves the source checkbox as it was.
			checkboxCopies.add(new Checkbox(checkbox.id, checkbox.noteId, checkbox.name, checkbox.checked));
		}
		ArrayList<NoteLabel> noteLabelCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(noteLabels, 10));
		for (NoteLabel noteLabel : noteLabels) {
			noteLabelCopies.add(new NoteLabel(noteLabel.noteId, noteLabel.labelId));
		}
		ArrayList<Label> labelCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labels, 10));
		for (Label label : labels) {
			labelCopies.add(Label.copy$default(label, 0L, null, null, 7));
		}
		// The constructor creates new checkedItems and moreOptionsShown holders, so those UI
		// states start at 0 and false instead of being copied.
		return new NoteCheckboxesLabels(noteCopy, checkboxCopies, noteLabelCopies, labelCopies);
	}

	public final int getEmptyVisibility() {
		// Labels stay visible while note.notify.get() is true, even when there are no labels.
		if (labels.isEmpty() && !note.notify.get())
			return View.GONE;
		return View.VISIBLE;
	}

	public static NoteCheckboxesLabels deepCopy(NoteCheckboxesLabels source, Note note, int defaultsMask) {
		// With bit 1 set the note argument is ignored; with it clear, the given note must be
		// non-null or the instance deepCopy throws.
		return source.deepCopy((defaultsMask & 1) != 0 ? source.note : note);
	}

	/**
	 * Mask 1 replaces the null with this instance's note.
	 */
	public final NoteCheckboxesLabels deepCopy() { return deepCopy(this, null, 1); }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		// checkedItems and moreOptionsShown are not compared. checkboxes and labels can be
		// reassigned, which changes both equals and hashCode.
		return other instanceof NoteCheckboxesLabels
				&& Intrinsics.areEqual(note, ((NoteCheckboxesLabels) other).note)
				&& Intrinsics.areEqual(checkboxes, ((NoteCheckboxesLabels) other).checkboxes)
				&& Intrinsics.areEqual(noteLabels, ((NoteCheckboxesLabels) other).noteLabels)
				&& Intrinsics.areEqual(labels, ((NoteCheckboxesLabels) other).labels);
	}

	@Override
	public int hashCode() {
		int result = 31 * (note != null ? note.hashCode() : 0) + (checkboxes != null ? checkboxes.hashCode() : 0);
		result = 31 * result + (noteLabels != null ? noteLabels.hashCode() : 0);
		result = 31 * result + (labels != null ? labels.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "NoteCheckboxesLabels(note=" + note + ", checkboxes=" + checkboxes + ", noteLabels=" + noteLabels + ", labels=" + labels + ")";
	}

	public final class ShareOptions {
		public final ObservableBoolean shareTitle;
		public final ObservableBoolean shareContent;
		public final ObservableBoolean shareCheckedItems;
		public final boolean hasTitle;
		public final boolean hasContent;
		public final boolean hasCheckedItems;

		// Each set bit of defaultsMask replaces the matching argument with a new value holder
		public ShareOptions(ObservableBoolean shareTitle, ObservableBoolean shareContent, ObservableBoolean shareCheckedItems, int defaultsMask) {
			// Defaults are applied before the null checks, so a null argument is accepted only
			// when its bit is set.
			if ((defaultsMask & 1) != 0) shareTitle = new ObservableBoolean();
			if ((defaultsMask & 2) != 0) shareContent = new ObservableBoolean();
			if ((defaultsMask & 4) != 0) shareCheckedItems = new ObservableBoolean();
			if (shareTitle == null) { throw null; }
			if (shareContent == null) { throw null; }
			if (shareCheckedItems == null) { throw null; }
			this.shareTitle = shareTitle;
			this.shareContent = shareContent;
			this.shareCheckedItems = shareCheckedItems;
			// The has flags are computed once from the outer note and checkboxes and are not
			// updated when those change later.
			CharSequence title = note.title;
			hasTitle = !(title == null || title.length() == 0);
			CharSequence content = note.text;
			// A note with empty text still has content if it has at least one checkbox.
			hasContent = !(content == null || content.length() == 0) || !checkboxes.isEmpty();
			boolean anyChecked = false;
			// The loop stops at the first checked checkbox.
			for (Checkbox checkbox : checkboxes) {
				if (checkbox.checked) {
					anyChecked = true;
					break;
				}
			}
			hasCheckedItems = anyChecked;
			// Title and content are preselected when present. shareCheckedItems is left untouched,
			// so a fresh holder starts false. For example, title "A", empty text and two unchecked
			// checkboxes give title and content selected, with hasCheckedItems false.
			this.shareTitle.set(hasTitle);
			this.shareContent.set(hasContent);
		}

		/**
		 * Mask 7 replaces all three holders with new ones.
		 */
		public ShareOptions() { this(null, null, null, 7); }

		public final Note getNote() { return note; }

		public final List<Checkbox> getCheckboxes() { return checkboxes; }
	}
}
