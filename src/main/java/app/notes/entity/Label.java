/*
 * Holds a label with an id, a name and a fixed color, plus a description and a selected flag that
 * every constructor resets. Observability comes from BaseObservable, while equality, hashing and
 * text use only id, name and color.
 */
package app.notes.entity;

import androidx.databinding.BaseObservable;

import kotlin.jvm.internal.Intrinsics;

public final class Label extends BaseObservable {
  public long id;
  public String name;
  public final String color;
  public String description;

  public Label(long id, String name, String color) {
    if (name == null) {
      throw null;
    }
    // Both name and color must be non-null; either null throws NullPointerException.
    if (color != null) {
      this.id = id;
      this.name = name;
      this.color = color;
      description = "";
      return;
    }
    throw null;
  }

  public boolean selected;

  public Label(long id, String name, String color, int mask) {
    // Only bits 1 and 4 are read: bit 1 gives id 0 and bit 4 gives color ""; name is passed on as
    // given, so it must not be null.
    this((mask & 1) != 0 ? 0 : id, name, (mask & 4) != 0 ? "" : color);
  }

  /**
   * Each set bit (1 id, 2 name, 4 color) takes that value from label; the copy goes through the
   * three-argument constructor, so description is "" and selected false whatever label held.
   */
  public static Label copy$default(
      Label label, long id, String name, String color, int mask) {
    if ((mask & 1) != 0) {
      id = label.id;
    }
    if ((mask & 2) != 0) {
      name = label.name;
    }
    if ((mask & 4) != 0) {
      color = label.color;
    }
    label.getClass();
    if (name == null) {
      throw null;
    } else if (color != null) {
      return new Label(id, name, color);
    } else {
      throw null;
    }
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Label) {
        Label label = (Label) obj;
        if (id == label.id
            && Intrinsics.areEqual(name, label.name)
            && Intrinsics.areEqual(color, label.color)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    long idValue = id;
    int idHash = ((int) (idValue ^ (idValue >>> 32))) * 31;
    String nameValue = name;
    int hashCode = (idHash + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
    String colorValue = color;
    return hashCode + (colorValue != null ? colorValue.hashCode() : 0);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Label(id=");
    sb.append(id);
    sb.append(", name=");
    sb.append(name);
    sb.append(", color=");
    sb.append(color);
    sb.append(")");
    return sb.toString();
  }
}
