/*
 * Coroutine body that saves the note being edited. It copies the title and body fields and the
 * checkbox adapter's items into the activity's note state, then decides whether the note is empty.
 * Depending on that and on the note's id, it skips saving, updates an existing note or inserts a
 * new one. Writes go through the notes view model or repository, and the update is launched on the
 * repository scope's IO dispatcher.
 */
package app.labels.ui;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ResourceIds;
import app.notes.NoteRepository;
import app.notes.NotesUpdateCoroutine;
import app.notes.NotesViewModel;
import app.model.NoteCheckboxesLabels;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

@DebugMetadata(c = "sk.zallarix.simplenotesreminder.ui.activities.NoteActivity$saveNote$2", f = "NoteActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveNoteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;
  public final NoteActivity activity;

  // Arity 2 matches the scope-and-continuation shape of invoke.
  public SaveNoteCoroutine(NoteActivity noteActivity, Continuation completion) {
    super(2, completion);
    this.activity = noteActivity;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    if (completion == null) {
      throw null;
    }
    SaveNoteCoroutine saveNoteCoroutine = new SaveNoteCoroutine(activity, completion);
    saveNoteCoroutine.scope = (CoroutineScope) value;
    return (Continuation) saveNoteCoroutine;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((SaveNoteCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);

    NoteCheckboxesLabels ncl = NoteActivity.getNoteState(activity);

    ncl.note.title = String.valueOf(((AppCompatEditText) activity.findView(
        ResourceIds.note_title)).getText());
    ncl.note.text = String.valueOf(((AppCompatEditText) activity.findView(
        ResourceIds.note_text)).getText());
    // The note state now references the adapter's own list, so later edits through the adapter
    // show up in it.
    NoteActivity.getNoteState(activity).checkboxes = NoteActivity.getCheckboxAdapter(activity).items;

    boolean noteEmpty;

    CharSequence title = ncl.note.title;
    if (title != null && title.length() != 0) {
      // a title made only of whitespace counts as empty
      noteEmpty = true;
      for (int index = 0; index < title.length(); index++) {
        if (!CharsKt.isWhitespace(title.charAt(index))) {
          noteEmpty = false;
          break;
        }
      }

    } else noteEmpty = true;
    // Trace: title "  ", text "" and no checkboxes stays empty; text " " makes the note non-empty,
    // because the body is checked only for length.
    if (noteEmpty) {
      CharSequence text = ncl.note.text;
      if (text != null && text.length() != 0) noteEmpty = false;
    }
    if (noteEmpty && NoteActivity.getNoteState(activity).checkboxes.isEmpty()) {
      // An existing note (id above 0) that is left empty is still passed to updateNoteWithLabels;
      // a new one is dropped.
      if (ncl.note.id > 0L) {
        NoteActivity.getNoteViewModel(activity).updateNoteWithLabels(NoteActivity.getNoteState(activity));
      }
      return Unit.INSTANCE; // empty note, don't save/update
    }
    NoteCheckboxesLabels noteCopy = activity.noteCopy;
    if (noteCopy == null) {
      Intrinsics.throwUninitializedPropertyAccessException("oldNcl");
      throw null;
    }
    NoteCheckboxesLabels noteState = activity.noteState;
    if (noteState == null) {
      Intrinsics.throwUninitializedPropertyAccessException("ncl");
      throw null;
    }
    // Nothing is written unless noteCopy and noteState differ or copyMode is set.
    if (!Intrinsics.areEqual(noteCopy, noteState) || activity.copyMode) {
      if (NoteActivity.getNoteState(activity).note.id > 0L) {
        NotesViewModel viewModel = NoteActivity.getNoteViewModel(activity);
        NoteCheckboxesLabels current = NoteActivity.getNoteState(activity);
        NoteRepository repository = viewModel.getRepository();
        CoroutineScope repositoryScope = repository.scope;
        if (repositoryScope == null) {
          Intrinsics.throwUninitializedPropertyAccessException("scope");
          throw null;
        }
        // launch returns at once; the update runs on the IO dispatcher in the repository's scope,
        // not in this coroutine.
        BuildersKt.launch(repositoryScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new NotesUpdateCoroutine(repository, current).invoke(continuation));
      } else {
        // An id of 0 or below means the note is not stored yet.
        NoteActivity.getNoteViewModel(activity).insertNote(NoteActivity.getNoteState(activity));
      }
    }
    return Unit.INSTANCE;
  }
}
