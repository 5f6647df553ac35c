/*
 * Runnable that focuses the note's body field, shows the keyboard for it and places the cursor
 * after its last character.
 */
package app.labels.ui;

import android.text.Editable;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ResourceIds;
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

public final class FocusNoteTextRunnable implements Runnable {
    public final NoteActivity activity;

    public FocusNoteTextRunnable(NoteActivity activity) {
      this.activity = activity;
    }

    @Override
    public final void run() {
      AppCompatEditText editText = (AppCompatEditText) activity.findView(ResourceIds.note_text);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(editText, "note_text");
      app.notes.core.helpers.ViewExtensions.focusAndShowKeyboard(editText);
      // getText() may return null, in which case the cursor goes to position 0; for "abc" it goes
      // to 3.
      Editable text = editText.getText();
      // move the cursor to the end of the text
      editText.setSelection(text != null ? text.length() : 0);
    }
  }
