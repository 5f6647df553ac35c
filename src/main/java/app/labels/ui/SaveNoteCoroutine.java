package app.labels.ui;

import androidx.appcompat.widget.AppCompatEditText;

import app.databinding.ResourceIds;
import app.notes.NotesRepository;
import app.notes.NotesUpdateCoroutine;
import app.notes.core.main.NotesViewModel;
import app.model.NoteCheckboxesLabels;
import h.a.c0;
import h.a.s;

import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity;

@m.n.j.a.e(c = "sk.zallarix.simplenotesreminder.ui.activities.NoteActivity$saveNote$2", f = "NoteActivity.kt", l = {}, m = "invokeSuspend")
public final class SaveNoteCoroutine extends m.n.j.a.h_2 implements m.p.b.p {
  public s scope;
  public final NoteActivity activity;

  public SaveNoteCoroutine(NoteActivity noteActivity, m.n.d_2 d_) {
    super(2, d_);
    this.activity = noteActivity;
  }

  @Override
  public final m.n.d_2<m.l_2> a(Object obj, m.n.d_2<?> completion) {
    // completion must be non-null.
    if (completion == null) {
      m.p.c.g.a("completion");
      throw null;
    }
    // Each call makes a fresh instance for the same activity and stores the given scope.
    SaveNoteCoroutine saveNoteCoroutine = new SaveNoteCoroutine(activity, completion);
    saveNoteCoroutine.scope = (s) obj;
    return (m.n.d_2<m.l_2>) (m.n.d_2) saveNoteCoroutine;
  }

  @Override
  public final Object a(Object obj, Object completion) {
    return ((SaveNoteCoroutine) (Object) a(obj, (m.n.d_2) completion)).c(m.l_2.a);
  }

  @Override
  public final Object c(Object obj) {
    m.n.i.a suspended = m.n.i.a.COROUTINE_SUSPENDED;
    l.b.c.i.u.g.h(obj);

    NoteCheckboxesLabels ncl = NoteActivity.getNoteState(activity);

    // The fields are read from the views before the emptiness check, so it sees the current input.
    ncl.note.title = String.valueOf(((AppCompatEditText) activity.findCachedView(
        ResourceIds.note_title)).getText());
    ncl.note.text = String.valueOf(((AppCompatEditText) activity.findCachedView(
        ResourceIds.note_text)).getText());
    // The adapter's own list is assigned, not a copy.
    NoteActivity.getNoteState(activity).checkboxes = NoteActivity.getCheckboxAdapter(activity).items;

    boolean noteEmpty;

    CharSequence title = ncl.note.title;
    if (title != null && title.length() != 0) {
      // a title made only of whitespace counts as empty
      noteEmpty = true;
      for (int index = 0; index < title.length(); index++) {
        if (!l.b.c.i.u.g.a(title.charAt(index))) {
          noteEmpty = false;
          break;
        }
      }

    } else noteEmpty = true;
    // Any non-empty text counts as content, even text that is only spaces.
    if (noteEmpty) {
      CharSequence text = ncl.note.text;
      if (text != null && text.length() != 0) noteEmpty = false;
    }
    // A note counts as empty when the title is blank, the text is empty and there are no
    // checkboxes.
    if (noteEmpty && NoteActivity.getNoteState(activity).checkboxes.isEmpty()) {
      // A stored note that became empty is still updated. A new empty note is never inserted.
      if (ncl.note.id > 0L) {
        NoteActivity.getNoteViewModel(activity).updateNoteWithLabels(NoteActivity.getNoteState(activity));
      }
      return m.l_2.a; // empty note, don't save/update
    }
    NoteActivity noteActivity = activity;
    NoteCheckboxesLabels noteCopy = noteActivity.noteCopy;
    if (noteCopy == null) {
      m.p.c.g.b("oldNcl");
      throw null;
    }
    NoteCheckboxesLabels noteState = noteActivity.noteState;
    if (noteState == null) {
      m.p.c.g.b("ncl");
      throw null;
    }
    // Nothing is written unless the m.p.c.g.a check on noteCopy and noteState fails or copyMode is
    // set.
    if (!m.p.c.g.a(noteCopy, noteState) || activity.copyMode) {
      // A positive id means an existing note. Otherwise the note is inserted.
      if (NoteActivity.getNoteState(activity).note.id > 0L) {
        NotesViewModel viewModel = NoteActivity.getNoteViewModel(activity);
        NoteCheckboxesLabels current = NoteActivity.getNoteState(activity);
        NotesRepository repository = viewModel.repository;
        s repositoryScope = repository.scope;
        if (repositoryScope == null) {
          m.p.c.g.b("scope");
          throw null;
        }
        // The update runs on the repository's scope through NotesUpdateCoroutine, not inside this
        // coroutine.
        l.b.c.i.u.g.a(repositoryScope, c0.b_3, null, new NotesUpdateCoroutine(repository, current, null), 2, null);
      } else {
        NoteActivity.getNoteViewModel(activity).insertNote(NoteActivity.getNoteState(activity));
      }
    }
    return m.l_2.a;
  }
}
