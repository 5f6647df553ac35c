/*
 * Holds display settings in observable holders for data binding and persists them to preferences
 * as JSON under "app_settings". load reads that string: an empty string gives the defaults, and
 * anything else is parsed by Gson into a Snapshot whose plain values are wrapped in new holders.
 * save takes a Snapshot of the current holder values and writes its JSON back. selectedSection and
 * sameAsSaved are never stored and start fresh on every instance.
 */
package app.model;

import app.ads.Prefs;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.google.gson.Gson;

public final class AppSettings {
	public final ObservableInt titleFontSize;
	public final ObservableInt textFontSize;
	public final ObservableInt checkboxesFontSize;
	public final ObservableInt darkMode;
	public boolean showNotesAsList;
	public final ObservableInt selectedSection;
	public final ObservableBoolean sameAsSaved;

	/**
	 * Every holder must be non-null; each instance gets its own new selectedSection and
	 * sameAsSaved.
	 */
	public AppSettings(ObservableInt titleFontSize, ObservableInt textFontSize, ObservableInt checkboxesFontSize, ObservableInt darkMode, boolean showNotesAsList) {
		if (titleFontSize == null) { throw null; }
		if (textFontSize == null) { throw null; }
		if (checkboxesFontSize == null) { throw null; }
		if (darkMode == null) { throw null; }
		this.titleFontSize = titleFontSize;
		this.textFontSize = textFontSize;
		this.checkboxesFontSize = checkboxesFontSize;
		this.darkMode = darkMode;
		this.showNotesAsList = showNotesAsList;
		this.selectedSection = new ObservableInt();
		this.sameAsSaved = new ObservableBoolean();
	}

	/**
	 * Mask 31 sets all five bits, so the nulls are replaced before the null checks run, giving
	 * font sizes 16, 14, 14, dark mode 2 and showNotesAsList true.
	 */
	public AppSettings() { this(null, null, null, null, false, 31); }
	// Each set bit of defaultsMask replaces the matching argument with its default value
	public AppSettings(ObservableInt titleFontSize, ObservableInt textFontSize, ObservableInt checkboxesFontSize, ObservableInt darkMode, boolean showNotesAsList, int defaultsMask) { this(((defaultsMask & 1) != 0 ? new ObservableInt(16) : titleFontSize), ((defaultsMask & 2) != 0 ? new ObservableInt(14) : textFontSize), ((defaultsMask & 4) != 0 ? new ObservableInt(14) : checkboxesFontSize), ((defaultsMask & 8) != 0 ? new ObservableInt(2) : darkMode), ((defaultsMask & 16) != 0 ? true : showNotesAsList)); }

	@Override
	public boolean equals(Object o) {
		// Only the three font sizes are compared, so settings that differ only in darkMode or
		// showNotesAsList are equal. The current holder values are read, so the result can change
		// after any set call.
		return (o instanceof AppSettings) && titleFontSize.get() == ((AppSettings) o).titleFontSize.get() && textFontSize.get() == ((AppSettings) o).textFontSize.get() && checkboxesFontSize.get() == ((AppSettings) o).checkboxesFontSize.get();
	}

	@Override
	public int hashCode() {
		// For the defaults 16, 14 and 14 this gives (16 * 31 + 14) * 31 + 14 = 15824.
		return (titleFontSize.get() * 31 + textFontSize.get()) * 31 + checkboxesFontSize.get();
	}

	@Override
	public String toString() {
		return "AppSettings(titleFontSize=" + titleFontSize + ", textFontSize=" + textFontSize + ", checkboxesFontSize=" + checkboxesFontSize + ", darkMode=" + darkMode + ", showNotesAsList=" + showNotesAsList + ")";
	}

	// Plain values of the settings, stored as JSON
	public final class Snapshot {
		/**
		 * Each field copies the outer holder's value when the snapshot is created, so later
		 * changes to the holders do not reach it.
		 */
		public final int titleFontSize = AppSettings.this.titleFontSize.get();
		public final int textFontSize = AppSettings.this.textFontSize.get();
		public final int checkboxesFontSize = AppSettings.this.checkboxesFontSize.get();
		public final int darkMode = AppSettings.this.darkMode.get();
		public final boolean showNotesAsList = AppSettings.this.showNotesAsList;
	}
	public static final AppSettings load() {
		String json = Prefs.getString("app_settings");
		// An empty stored string means nothing has been saved yet.
		if (json.length() == 0)
			return new AppSettings();
		// Gson matches JSON keys to the Snapshot field names, so renaming a field stops earlier
		// saved values from loading into it.
		Snapshot snapshot = new Gson().fromJson(json, Snapshot.class);
		// The new instance gets fresh selectedSection and sameAsSaved holders, since these are not
		// part of the JSON.
		return new AppSettings(new ObservableInt(snapshot.titleFontSize), new ObservableInt(snapshot.textFontSize), new ObservableInt(snapshot.checkboxesFontSize), new ObservableInt(snapshot.darkMode), snapshot.showNotesAsList);
	}
	public final void save() {
		Snapshot snapshot = new Snapshot();
		String json = new Gson().toJson(snapshot);
		Prefs.putString("app_settings", json);
	}
	public final ObservableInt getDarkMode() {
		return darkMode;
	}
}
