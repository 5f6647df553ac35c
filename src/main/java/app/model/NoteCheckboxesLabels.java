package app.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.notes.entity.Checkbox;
import app.notes.entity.Label;
import app.notes.entity.Note;
import app.notes.entity.NoteLabel;

import k.l.i;
import k.l.k_2;

import l.b.b.a.a.m_2;

import m.p.c.g;

public final class NoteCheckboxesLabels {
	public final Note note;
	public List<Checkbox> checkboxes;
	public final List<NoteLabel> noteLabels;
	public List<Label> labels;
	public final k_2 noteLiveData;
	public final i observers;

	/**
	 * All four arguments must be non-null; each instance gets its own noteLiveData and observers.
	 */
	public NoteCheckboxesLabels(Note note, List<Checkbox> checkboxes, List<NoteLabel> noteLabels, List<Label> labels) {
		if (note == null) { g.a("note"); throw null; }
		if (checkboxes == null) { g.a("checkboxes"); throw null; }
		if (noteLabels == null) { g.a("noteLabels"); throw null; }
		if (labels == null) { g.a("labels"); throw null; }
		this.note = note;
		this.checkboxes = checkboxes;
		this.noteLabels = noteLabels;
		this.labels = labels;
		this.noteLiveData = new k_2();
		this.observers = new i();
	}

	// Copies the given note and every checkbox, note label and label
	public final NoteCheckboxesLabels copy(Note note) {
		// The copy is built from the note argument, not from this.note; the three lists are
		// rebuilt element by element, so the copy shares no list with this one.
		if (note == null) { g.a("note"); throw null; }
		Note noteCopy = note.copy();
		// Each checkbox is recreated from its four fields, so changing a copied checkbox leaves
		// the source object untouched.
		ArrayList<Checkbox> checkboxCopies = new ArrayList<>(m_2.a(checkboxes, 10));
		for (Checkbox checkbox : checkboxes) {
			checkboxCopies.add(new Checkbox(checkbox.id, checkbox.noteId, checkbox.name, checkbox.checked));
		}
		ArrayList<NoteLabel> noteLabelCopies = new ArrayList<>(m_2.a(noteLabels, 10));
		for (NoteLabel noteLabel : noteLabels) {
			noteLabelCopies.add(new NoteLabel(noteLabel.noteId, noteLabel.labelId));
		}
		ArrayList<Label> labelCopies = new ArrayList<>(m_2.a(labels, 10));
		for (Label label : labels) {
			labelCopies.add(Label.copy(label, 0L, null, null, 7));
		}
		return new NoteCheckboxesLabels(noteCopy, checkboxCopies, noteLabelCopies, labelCopies);
	}

	public final int getLabelsVisibility() {
		// Labels stay visible while note.notify.g is true, even when there are no labels.
		if (labels.isEmpty() && !note.notify.g)
			return View.GONE;
		return View.VISIBLE;
	}

	public static NoteCheckboxesLabels copy(NoteCheckboxesLabels source, Note note, int defaultsMask) {
		// Bit 1 keeps the source's own note and ignores the argument.
		return source.copy((defaultsMask & 1) != 0 ? source.note : note);
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof NoteCheckboxesLabels
				&& g.a(note, ((NoteCheckboxesLabels) other).note)
				&& g.a(checkboxes, ((NoteCheckboxesLabels) other).checkboxes)
				&& g.a(noteLabels, ((NoteCheckboxesLabels) other).noteLabels)
				&& g.a(labels, ((NoteCheckboxesLabels) other).labels);
	}

	@Override
	public int hashCode() {
		// Null fields hash as 0.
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
		public final i shareTitle;
		public final i shareContent;
		public final i shareCheckedItems;
		public final boolean hasTitle;
		public final boolean hasContent;
		public final boolean hasCheckedItems;

		// Each set bit of defaultsMask replaces the matching argument with a new value holder
		public ShareOptions(i shareTitle, i shareContent, i shareCheckedItems, int defaultsMask) {
			// Defaults are applied before the null checks, so a null argument is accepted when its
			// bit is set.
			if ((defaultsMask & 1) != 0) shareTitle = new i();
			if ((defaultsMask & 2) != 0) shareContent = new i();
			if ((defaultsMask & 4) != 0) shareCheckedItems = new i();
			if (shareTitle == null) { g.a("shareTitle"); throw null; }
			if (shareContent == null) { g.a("shareContent"); throw null; }
			if (shareCheckedItems == null) { g.a("shareCheckedItems"); throw null; }
			this.shareTitle = shareTitle;
			this.shareContent = shareContent;
			this.shareCheckedItems = shareCheckedItems;
			// Reads the enclosing note and checkboxes once; later edits do not update these flags.
			CharSequence title = note.title;
			hasTitle = !(title == null || title.length() == 0);
			CharSequence content = note.content;
			// Any checkbox counts as content, even when the text is empty.
			hasContent = !(content == null || content.length() == 0) || !checkboxes.isEmpty();
			// True as soon as one checkbox is checked; an empty list gives false.
			boolean anyChecked = false;
			for (Checkbox checkbox : checkboxes) {
				if (checkbox.checked) {
					anyChecked = true;
					break;
				}
			}
			hasCheckedItems = anyChecked;
			this.shareTitle.a(hasTitle);
			this.shareContent.a(hasContent);
		}
	}
}
