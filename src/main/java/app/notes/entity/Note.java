package app.notes.entity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import k.l.i;
import k.l.j_2;
import k.l.k_2;
import k.l.l_2;

import m.p.c.g;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

/**
 * A note whose color, reminder and size settings sit in holder objects. Equality compares the held
 * values, not the holders.
 */
public final class Note {
  public final long id;
  public String text, title;
  public final j_2<String> color;
  public boolean important;
  public final i notify;
  public final l_2 notifyAt;
  public final l_2 lastUpdate;
  public final k_2 titleFontSize;
  public final k_2 textFontSize;
  public final k_2 checkSizes;
  public final k_2 notifyMode;

  /**
   * Throws if any holder argument is null. Title and text may be null.
   */
  public Note(
      long id,
      String title,
      String text,
      j_2<String> color,
      boolean important,
      i notify,
      l_2 notifyAt,
      l_2 lastUpdate,
      k_2 titleFontSize,
      k_2 textFontSize,
      k_2 checkSizes,
      k_2 notifyMode) {
    if (color == null) {
      g.a("color");
      throw null;
    }

    if (notify == null) {
      g.a("notify");
      throw null;
    }
    if (notifyAt == null) {
      g.a("notifyAt");
      throw null;
    }
    if (lastUpdate == null) {
      g.a("lastUpdate");
      throw null;
    }
    if (titleFontSize == null) {
      g.a("titleFontSize");
      throw null;
    }
    if (textFontSize == null) {
      g.a("textFontSize");
      throw null;
    }
    if (checkSizes == null) {
      g.a("checkSizes");
      throw null;
    }
    if (notifyMode != null) {
      this.id = id;
      this.title = title;
      this.text = text;
      this.color = color;
      this.important = important;

      this.notify = notify;
      this.notifyAt = notifyAt;
      this.lastUpdate = lastUpdate;

      this.titleFontSize = titleFontSize;
      this.textFontSize = textFontSize;
      this.checkSizes = checkSizes;
      this.notifyMode = notifyMode;
      return;
    } else {
      g.a("notifyMode");
      throw null;
    }
  }

  /**
   * Builds a new formatter on each call using the default locale, so the output follows the system
   * setting. A null format throws.
   */
  public static final String formatDate(String format, long date) {
    if (format != null) {
      java.text.DateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.getDefault());
      String formatted = simpleDateFormat.format(date);
      g.a(formatted, "SimpleDateFormat(format,\u2026etDefault()).format(date)");
      return formatted;
    }
    g.a("format");
    throw null;
  }

  public Note() {
    // Mask 4095 sets all twelve bits: id 0, null title and text, color "", important false, and
    // fresh holders for the rest, with notifyMode built from 0.
    this(0, null, null, null, false, null, null, null, null, null, null, null, 4095);
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Note(
      long id, String title, String text, j_2 color, boolean important, i notify, l_2 notifyAt, l_2 lastUpdate, k_2 titleFontSize, k_2 textFontSize, k_2 checkSizes, k_2 notifyMode, int mask) {
    this((mask & 1) != 0 ? 0 : id,
      (mask & 2) != 0 ? null : title,
      (mask & 4) != 0 ? null : text,
      (mask & 8) != 0 ? new j_2("") : color,
      (mask & 16) != 0 ? false : important,
      (mask & 32) != 0 ? new i() : notify,
            (mask & 64) != 0 ? new l_2() : notifyAt,
            (mask & 128) != 0 ? new l_2() : lastUpdate,
            (mask & 256) != 0 ? new k_2() : titleFontSize,
            (mask & 512) != 0 ? new k_2() : textFontSize,
            (mask & 1024) != 0 ? new k_2() : checkSizes,
            (mask & 2048) != 0 ? new k_2(0) : notifyMode);
  }

  /**
   * Builds new holders from the current values, so the copy shares no holder with this note. A
   * null color value becomes "".
   */
  public final Note copy() {
    String str = color.g;
    if (str == null) {
      str = "";
    }
    return new Note(
        id,
        title,
        text,
        new j_2<String>(str),
        important,
        new i(notify.g),
        new l_2(notifyAt.g),
        new l_2(lastUpdate.g),
        new k_2(titleFontSize.g),
        new k_2(textFontSize.g),
        new k_2(checkSizes.g),
        new k_2(notifyMode.g));
  }

  /**
   * 0 and 8 are View.VISIBLE and View.GONE, so the reminder view shows only when notify is set.
   */
  public final int getNotifyVisibility() {
    return notify.g ? 0 : 8;
  }

  public final String getNotifyAtText() {
    return l.b.c.i.u.g.a(notifyAt.g);
  }

  /**
   * With notifyMode 0, the icon depends on timing: edit while notifyAt is still ahead,
   * notifications once it has passed. Any other mode shows the alarm icon.
   */
  public final int getNotifyIcon() {
    return notifyMode.g == 0
        ? isNotifyInFuture() ? R.drawable.ic_edit : R.drawable.ic_notifications : R.drawable.ic_alarm;
  }

  /**
   * Two notes with distinct holders but equal contents compare equal.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof Note)) {
      return false;
    }
    long idValue = id;
    Note note = (Note) obj;
    return idValue == note.id
        && g.a((Object) title, (Object) note.title)
        && g.a((Object) text, (Object) note.text)
        && g.a((Object) ((String) color.g), (Object) ((String) note.color.g))
        && important == note.important
        && notify.g == note.notify.g
        && notifyAt.g == note.notifyAt.g
        && lastUpdate.g == note.lastUpdate.g
        && titleFontSize.g == note.titleFontSize.g
        && textFontSize.g == note.textFontSize.g
        && checkSizes.g == note.checkSizes.g
        && notifyMode.g == note.notifyMode.g;
  }

  // A size of 0 falls back to the app-wide default.
  public final int resolveTextFontSize() {
    int num = textFontSize.g;
    return num == 0 ? AndroidApp.getInstance().getSettings().defaultTextFontSize.g : num;
  }

  /**
   * Same fallback as the text size: 0 means the app-wide default title size.
   */
  public final int resolveTitleFontSize() {
    int num = titleFontSize.g;
    return num == 0 ? AndroidApp.getInstance().getSettings().defaultTitleFontSize.g : num;
  }

  /**
   * Reads checkSizes; 0 falls back to the default check size.
   */
  public final int resolveColor() {
    int num = checkSizes.g;
    return num == 0 ? AndroidApp.getInstance().getSettings().defaultCheckSize.g : num;
  }

  /**
   * Strictly later than now, so a reminder due at this very millisecond counts as past.
   */
  public final boolean isNotifyInFuture() {
    return notifyAt.g > System.currentTimeMillis();
  }

  /**
   * Each bit set in mask keeps the note's own value, using the same bit order as the defaulting
   * constructor. Unlike copy(), the holders are shared with the original note rather than rebuilt.
   */
  public static Note copy$default(Note note, long id, String title, String text, j_2 color, boolean important, i notify, l_2 notifyAt, l_2 lastUpdate, k_2 titleFontSize, k_2 textFontSize, k_2 checkSizes, k_2 notifyMode, int mask) {
    if ((mask & 1) != 0) {
      id = note.id;
    }
    if ((mask & 2) != 0) {
      title = note.title;
    }
    if ((mask & 4) != 0) {
      text = note.text;
    }
    if ((mask & 8) != 0) {
      color = note.color;
    }
    if ((mask & 16) != 0) {
      important = note.important;
    }
    if ((mask & 32) != 0) {
      notify = note.notify;
    }
    if ((mask & 64) != 0) {
      notifyAt = note.notifyAt;
    }
    if ((mask & 128) != 0) {
      lastUpdate = note.lastUpdate;
    }
    if ((mask & 256) != 0) {
      titleFontSize = note.titleFontSize;
    }
    if ((mask & 512) != 0) {
      textFontSize = note.textFontSize;
    }
    if ((mask & 1024) != 0) {
      checkSizes = note.checkSizes;
    }
    if ((mask & 2048) != 0) {
      notifyMode = note.notifyMode;
    }
    // Runs only after the fields were read. With any bit set, a null note fails earlier; with mask
    // 0 it fails here.
    if (note == null) {
      throw null;
    }
    if (color == null) {
      g.a("color");
      throw null;
    }
    if (notify == null) {
      g.a("notify");
      throw null;
    }
    if (notifyAt == null) {
      g.a("notifyAt");
      throw null;
    }
    if (lastUpdate == null) {
      g.a("lastUpdate");
      throw null;
    }
    if (titleFontSize == null) {
      g.a("titleFontSize");
      throw null;
    }
    if (textFontSize == null) {
      g.a("textFontSize");
      throw null;
    }
    if (checkSizes == null) {
      g.a("checkSizes");
      throw null;
    }
    if (notifyMode == null) {
      g.a("notifyMode");
      throw null;
    }
    return new Note(
      id,
      title,
      text,
      color,
      important,
      notify,
      notifyAt,
      lastUpdate,
      titleFontSize,
      textFontSize,
      checkSizes,
      notifyMode);
  }

  /**
   * Hidden (8) when the title is null or empty, visible (0) otherwise.
   */
  public final int getTitleVisibility() {
    String value = title;
    return value == null
      || value.length() == 0
      ? 8 : 0;
  }

  public int hashCode() {
    return super.hashCode();
  }

  /**
   * Same rule as the title: null or empty text hides the view.
   */
  public final int getTextVisibility() {
    String value = text;
    return value == null
        || value.length() == 0
        ? 8 : 0;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("Note(id=");
    sb.append(id);
    sb.append(", title=");
    sb.append(title);
    sb.append(", text=");
    sb.append(text);
    sb.append(", color=");
    sb.append(color);
    sb.append(", important=");
    sb.append(important);
    sb.append(", notify=");
    sb.append(notify);
    sb.append(", notifyAt=");
    sb.append(notifyAt);
    sb.append(", lastUpdate=");
    sb.append(lastUpdate);
    sb.append(", titleFontSize=");
    sb.append(titleFontSize);
    sb.append(", textFontSize=");
    sb.append(textFontSize);
    sb.append(", checkSizes=");
    sb.append(checkSizes);
    sb.append(", notifyMode=");
    sb.append(notifyMode);
    sb.append(")");
    return sb.toString();
  }
}
