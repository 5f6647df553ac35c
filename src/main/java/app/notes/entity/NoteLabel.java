/*
 * Links one note to one label by their ids, with equality and hashing on that pair alone.
 */
package app.notes.entity;

public final class NoteLabel {
  /**
   * Not set by the constructor, so it stays 0 until assigned; equals and hashCode ignore it, so
   * links with the same pair but different ids are equal.
   */
  public long id;

  public long noteId;

  public final long labelId;

  public NoteLabel(long noteId, long labelId) {
    this.noteId = noteId;
    this.labelId = labelId;

  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof NoteLabel) {
        NoteLabel noteLabel = (NoteLabel) obj;
        if (noteId == noteLabel.noteId && labelId == noteLabel.labelId) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    long noteIdValue = noteId;
    int noteIdHash = ((int) (noteIdValue ^ (noteIdValue >>> 32))) * 31;
    long labelIdValue = labelId;
    return noteIdHash + ((int) (labelIdValue ^ (labelIdValue >>> 32)));
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("NoteLabel(noteId=");
    sb.append(noteId);
    sb.append(", labelId=");
    sb.append(labelId);
    sb.append(")");
    return sb.toString();
  }
}
