/*
 * Models a note whose title and text are plain fields and whose display and reminder values sit in
 * observable holders, so bound views follow changes made through set(). Helper getters turn those
 * values into view visibility, an icon resource, formatted reminder text and effective font sizes,
 * falling back to app settings for sizes of 0. copy() makes an independent snapshot with fresh
 * holders, while copy$default reuses the holders it is given or takes from the source note.
 * Equality and hashing read the holders' current values, so both change as those values change.
 */
package app.notes.entity;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;

import kotlin.jvm.internal.Intrinsics;

import app.notes.core.helpers.BindingHelpers;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

public final class Note {
  public final long id;
  /**
   * Title and text may be null; the visibility getters treat null like empty.
   */
  public String text, title;
  public final ObservableField<String> color;
  public boolean important;
  public final ObservableBoolean notify;
  public final ObservableLong notifyAt;
  public final ObservableLong lastUpdate;
  public final ObservableInt titleFontSize;
  public final ObservableInt textFontSize;
  public final ObservableInt checkboxFontSize;
  public final ObservableInt notifyMode;

  public Note(
      long id,
      String title,
      String text,
      ObservableField<String> color,
      boolean important,
      ObservableBoolean notify,
      ObservableLong notifyAt,
      ObservableLong lastUpdate,
      ObservableInt titleFontSize,
      ObservableInt textFontSize,
      ObservableInt checkboxFontSize,
      ObservableInt notifyMode) {
    // Every holder argument must be non-null, each null throwing NullPointerException; title and
    // text are not checked.
    if (color == null) {
      throw null;
    }

    if (notify == null) {
      throw null;
    }
    if (notifyAt == null) {
      throw null;
    }
    if (lastUpdate == null) {
      throw null;
    }
    if (titleFontSize == null) {
      throw null;
    }
    if (textFontSize == null) {
      throw null;
    }
    if (checkboxFontSize == null) {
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
      this.checkboxFontSize = checkboxFontSize;
      this.notifyMode = notifyMode;
      return;
    } else {
      throw null;
    }
  }

  /**
   * date is epoch milliseconds, boxed to a Long that SimpleDateFormat formats as an instant; a new
   * formatter is built on each call with the default locale, and a null format throws
   * NullPointerException.
   */
  public static final String formatDate(String format, long date) {
    if (format != null) {
      String formatted = new SimpleDateFormat(format, Locale.getDefault()).format(date);
      Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026etDefault()).format(date)");
      return formatted;
    }
    throw null;
  }

  public Note() {
    // Mask 4095 sets all twelve bits, so every argument is replaced: id 0, null title and text,
    // false flags and fresh holders.
    this(0, null, null, null, false, null, null, null, null, null, null, null, 4095);
  }

  // Each bit set in mask replaces the matching argument with its default value.
  public Note(
      long id, String title, String text, ObservableField color, boolean important, ObservableBoolean notify, ObservableLong notifyAt, ObservableLong lastUpdate, ObservableInt titleFontSize, ObservableInt textFontSize, ObservableInt checkboxFontSize, ObservableInt notifyMode, int mask) {
    // Bit 8 builds a new color holder containing "" and bits 32 to 2048 build fresh holders at 0,
    // so default notes never share a holder.
    this((mask & 1) != 0 ? 0 : id,
      (mask & 2) != 0 ? null : title,
      (mask & 4) != 0 ? null : text,
      (mask & 8) != 0 ? new ObservableField("") : color,
      (mask & 16) != 0 ? false : important,
      (mask & 32) != 0 ? new ObservableBoolean() : notify,
            (mask & 64) != 0 ? new ObservableLong() : notifyAt,
            (mask & 128) != 0 ? new ObservableLong() : lastUpdate,
            (mask & 256) != 0 ? new ObservableInt() : titleFontSize,
            (mask & 512) != 0 ? new ObservableInt() : textFontSize,
            (mask & 1024) != 0 ? new ObservableInt() : checkboxFontSize,
            (mask & 2048) != 0 ? new ObservableInt(0) : notifyMode);
  }

  public final Note copy() {
    // A holder can still contain null after set(null); the copy then stores "", so it is not equal
    // to the original.
    String colorValue = color.get();
    if (colorValue == null) {
      colorValue = "";
    }
    // Each holder is newly created with the current value, so setting a value on the copy leaves
    // the original and its bound views untouched.
    return new Note(
        id,
        title,
        text,
        new ObservableField<String>(colorValue),
        important,
        new ObservableBoolean(notify.get()),
        new ObservableLong(notifyAt.get()),
        new ObservableLong(lastUpdate.get()),
        new ObservableInt(titleFontSize.get()),
        new ObservableInt(textFontSize.get()),
        new ObservableInt(checkboxFontSize.get()),
        new ObservableInt(notifyMode.get()));
  }

  /**
   * The reminder view shows only when notify is set.
   */
  public final int getNotifyVisibility() {
    return notify.get() ? View.VISIBLE : View.GONE;
  }

  public final String getNotifyAtText() {
    return BindingHelpers.formatDateTime(notifyAt.get());
  }

  public final int getNotifyIcon() {
    // Mode 0 picks ic_edit while the reminder is still ahead and ic_notifications once notifyAt
    // has passed; any other mode picks ic_alarm.
    return notifyMode.get() == 0
        ? isNotifyInFuture() ? R.drawable.ic_edit : R.drawable.ic_notifications : R.drawable.ic_alarm;
  }

  public boolean equals(Object obj) {
    // Compares current holder values rather than holder identity, so notes built from separate
    // holders with equal contents are equal.
    if (!(obj instanceof Note)) {
      return false;
    }
    Note note = (Note) obj;
    return id == note.id
        && Intrinsics.areEqual(title, note.title)
        && Intrinsics.areEqual(text, note.text)
        && Intrinsics.areEqual(color.get(), note.color.get())
        && important == note.important
        && notify.get() == note.notify.get()
        && notifyAt.get() == note.notifyAt.get()
        && lastUpdate.get() == note.lastUpdate.get()
        && titleFontSize.get() == note.titleFontSize.get()
        && textFontSize.get() == note.textFontSize.get()
        && checkboxFontSize.get() == note.checkboxFontSize.get()
        && notifyMode.get() == note.notifyMode.get();
  }

  // A size of 0 falls back to the app-wide default.
  public final int resolveTextFontSize() {
    int size = textFontSize.get();
    return size == 0 ? AndroidApp.getInstance().getSettings().textFontSize.get() : size;
  }

  /**
   * Same fallback as resolveTextFontSize, reading the title size from settings when this note's
   * size is 0.
   */
  public final int resolveTitleFontSize() {
    int size = titleFontSize.get();
    return size == 0 ? AndroidApp.getInstance().getSettings().titleFontSize.get() : size;
  }

  /**
   * Reads checkboxFontSize; 0 falls back to the default check size.
   */
  public final int resolveCheckboxFontSize() {
    int size = checkboxFontSize.get();
    return size == 0 ? AndroidApp.getInstance().getSettings().checkboxesFontSize.get() : size;
  }

  public final boolean isNotifyInFuture() {
    // Compares with the wall clock in milliseconds; a reminder due exactly now counts as not in
    // the future.
    return notifyAt.get() > System.currentTimeMillis();
  }

  /**
   * Bits 1 through 2048 follow field order from id to notifyMode; each set bit takes the source
   * note's value, and for holders that is the same object, so copy and source share it and see
   * each other's set() calls.
   */
  public static Note copy$default(Note note, long id, String title, String text, ObservableField color, boolean important, ObservableBoolean notify, ObservableLong notifyAt, ObservableLong lastUpdate, ObservableInt titleFontSize, ObservableInt textFontSize, ObservableInt checkboxFontSize, ObservableInt notifyMode, int mask) {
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
      checkboxFontSize = note.checkboxFontSize;
    }
    if ((mask & 2048) != 0) {
      notifyMode = note.notifyMode;
    }
    if (note == null) {
      throw null;
    }
    // After defaults are applied, every holder must be non-null, matching the main constructor's
    // checks.
    if (color == null) {
      throw null;
    }
    if (notify == null) {
      throw null;
    }
    if (notifyAt == null) {
      throw null;
    }
    if (lastUpdate == null) {
      throw null;
    }
    if (titleFontSize == null) {
      throw null;
    }
    if (textFontSize == null) {
      throw null;
    }
    if (checkboxFontSize == null) {
      throw null;
    }
    if (notifyMode == null) {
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
      checkboxFontSize,
      notifyMode);
  }

  /**
   * Gone when the title is null or empty, visible otherwise.
   */
  public final int getTitleVisibility() {
    String value = title;
    return value == null
      || value.length() == 0
      ? View.GONE : View.VISIBLE;
  }

  public int hashCode() {
    // Boxes the same twelve values equals compares, so equal notes hash alike; the hash changes
    // whenever a holder's value is set.
    return Objects.hash(id, title, text, color.get(), important, notify.get(), notifyAt.get(),
        lastUpdate.get(), titleFontSize.get(), textFontSize.get(), checkboxFontSize.get(), notifyMode.get());
  }

  public final int getTextVisibility() {
    // Same rule as getTitleVisibility, applied to text.
    String value = text;
    return value == null
        || value.length() == 0
        ? View.GONE : View.VISIBLE;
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
    // Appends the holder objects themselves, not their get() values.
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
    sb.append(", checkboxFontSize=");
    sb.append(checkboxFontSize);
    sb.append(", notifyMode=");
    sb.append(notifyMode);
    sb.append(")");
    return sb.toString();
  }
}
