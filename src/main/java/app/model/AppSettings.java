package app.model;

import app.ads.Prefs;

import k.l.i;
import k.l.k_2;

import l.b.d.j_2;

import m.p.c.g;

public final class AppSettings {
	public final k_2 titleFontSize;
	public final k_2 textFontSize;
	public final k_2 checkboxesFontSize;
	public final k_2 darkMode;
	public boolean showNotesAsList;
	public final k_2 settingsLiveData;
	public final i observers;

	/**
	 * Every holder must be non-null; each instance gets its own new settingsLiveData and
	 * observers.
	 */
	public AppSettings(k_2 t, k_2 x, k_2 c, k_2 d, boolean z) {
		if (t == null) { g.a("titleFontSize"); throw null; }
		if (x == null) { g.a("textFontSize"); throw null; }
		if (c == null) { g.a("checkboxesFontSize"); throw null; }
		if (d == null) { g.a("darkMode"); throw null; }
		this.titleFontSize = t;
		this.textFontSize = x;
		this.checkboxesFontSize = c;
		this.darkMode = d;
		this.showNotesAsList = z;
		this.settingsLiveData = new k_2();
		this.observers = new i();
	}

	/**
	 * The nulls are never checked because mask 31 replaces all five arguments: holders of 16, 14,
	 * 14 and 2, and showNotesAsList true. Each call builds fresh holders, so instances never share
	 * defaults.
	 */
	public AppSettings() { this(null, null, null, null, false, 31); }
	// Each set bit of defaultsMask replaces the matching argument with its default value
	public AppSettings(k_2 t, k_2 x, k_2 c, k_2 d, boolean z, int defaultsMask) { this(((defaultsMask & 1) != 0 ? new k_2(16) : t), ((defaultsMask & 2) != 0 ? new k_2(14) : x), ((defaultsMask & 4) != 0 ? new k_2(14) : c), ((defaultsMask & 8) != 0 ? new k_2(2) : d), ((defaultsMask & 16) != 0 ? true : z)); }

	@Override
	public boolean equals(Object o) {
		// Only the three font sizes are compared; darkMode and showNotesAsList play no part.
		return (o instanceof AppSettings) && titleFontSize.g == ((AppSettings) o).titleFontSize.g && textFontSize.g == ((AppSettings) o).textFontSize.g && checkboxesFontSize.g == ((AppSettings) o).checkboxesFontSize.g;
	}

	@Override
	public int hashCode() {
		return super.hashCode();
	}

	@Override
	public String toString() {
		return "AppSettings(titleFontSize=" + titleFontSize + ", textFontSize=" + textFontSize + ", checkboxesFontSize=" + checkboxesFontSize + ", darkMode=" + darkMode + ", showNotesAsList=" + showNotesAsList + ")";
	}

	// Plain values of the settings, stored as JSON
	public final class Snapshot {
		/**
		 * Values are read once when the snapshot is built, so later holder changes do not reach
		 * it.
		 */
		public final int titleFontSize = AppSettings.this.titleFontSize.g;
		public final int textFontSize = AppSettings.this.textFontSize.g;
		public final int checkboxesFontSize = AppSettings.this.checkboxesFontSize.g;
		public final int darkMode = AppSettings.this.darkMode.g;
		public final boolean showNotesAsList = AppSettings.this.showNotesAsList;
	}
	public static final AppSettings load() {
		String v = Prefs.getString("app_settings");
		// Nothing stored yet yields all defaults.
		if (v.length() == 0)
			return new AppSettings();
		Snapshot snapshot = new j_2().a(v, Snapshot.class);
		// Fresh holders are built from the stored ints, so the result shares nothing with the
		// snapshot.
		return new AppSettings(new k_2(snapshot.titleFontSize), new k_2(snapshot.textFontSize), new k_2(snapshot.checkboxesFontSize), new k_2(snapshot.darkMode), snapshot.showNotesAsList);
	}
	public final void save() {
		Snapshot v = new Snapshot();
		String json = new j_2().a(v);
		Prefs.putString("app_settings", json);
	}
	public final k_2 getDarkMode() {
		return darkMode;
	}
}
