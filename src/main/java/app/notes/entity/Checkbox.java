/*
 * Holds one checkbox row tied to a note by noteId, with its columns as public mutable fields and
 * its focus kept apart in an observable flag. Constructors fill defaults through a bit mask, and
 * equals, hashCode and toString are built from the four stored columns.
 */
package app.notes.entity;

import androidx.databinding.ObservableBoolean;

import kotlin.jvm.internal.Intrinsics;

/**
 * A checkbox row of a note. Equality and hash cover id, noteId, name and checked, never focused.
 */
public final class Checkbox {
  public long id;

  public long noteId;

  public String name;

  public boolean checked;

  /**
   * No constructor sets it, so each instance starts unfocused.
   */
  public final ObservableBoolean focused = new ObservableBoolean();

  public Checkbox(long id, long noteId, String name, boolean checked) {
    // A null name throws NullPointerException before any field is set.
    if (name == null) {
      throw null;
    }
    this.id = id;
    this.noteId = noteId;
    this.name = name;
    this.checked = checked;
  }

  public Checkbox() {
    // Mask 15 sets all four bits, so this yields id 0, noteId 0, name "" and checked false.
    this(0, 0, null, false, 15);
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Checkbox(long id, long noteId, String name, boolean checked, int mask) {
    this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : noteId, (mask & 4) != 0 ? "" : name,
        (mask & 8) != 0 ? false : checked);
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Checkbox) {
        Checkbox checkbox = (Checkbox) obj;
        if (id == checkbox.id
            && noteId == checkbox.noteId
            && Intrinsics.areEqual(name, checkbox.name)) {
          if (checked == checkbox.checked) {
            return true;
          }
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    long idValue = id;
    // Folds each long the way Long.hashCode does and multiplies by 31; for id 1, noteId 2, a null
    // name and checked true: 31, then (31+2)*31=1023, then 1023*31=31713, plus 1 gives 31714.
    int idHash = ((int) (idValue ^ (idValue >>> 32))) * 31;
    long noteIdValue = noteId;
    int partialHash = (idHash + ((int) (noteIdValue ^ (noteIdValue >>> 32)))) * 31;
    String nameValue = name;
    int hashCode = (partialHash + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
    int checkedBit = checked ? 1 : 0;
    return hashCode + checkedBit;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Checkbox(id=");
    sb.append(id);
    sb.append(", noteId=");
    sb.append(noteId);
    sb.append(", name=");
    sb.append(name);
    sb.append(", checked=");
    sb.append(checked);
    sb.append(")");
    return sb.toString();
  }
}
