package app.model;

import android.content.Context;

import app.ads.Prefs;

import k.l.j_2;
import k.l.k_2;

import m.p.c.g;

import sk.zallarix.simplenotesreminder.R;

public final class AppLock {
	public final k_2 mode;
	public final j_2<String> errorLiveData = new j_2<>();
	public String password = "";
	public final j_2<String> passwordLiveData = new j_2<>();

	/**
	 * A null mode is rejected before any field is set.
	 */
	public AppLock(k_2 mode) { if (mode == null) { g.a("mode"); throw null; } this.mode = mode; }

	public final String getModeHint(Context context) { String str;
		if (context == null) { g.a("context"); throw null; }
		// Values 0, 1 and 3 pick their own hint; every other value, 2 included, falls through to
		// the enter-password hint.
		switch (mode.g) {
			case 0:
				str = context.getString(R.string.create_password);
				break;
			case 1:
				str = context.getString(R.string.confirm_password);
				break;
			case 3:
				str = context.getString(R.string.enter_current_password);
				break;
			default:
				str = context.getString(R.string.enter_password);
		}
		return str;
	}

	/**
	 * An empty stored password counts as not set.
	 */
	public static final boolean isPasswordSet() { return Prefs.getString("password").length() > 0; }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof AppLock
				&& g.a(mode, ((AppLock) other).mode);
	}

	@Override
	public int hashCode() {
		k_2 m = mode;
		return m != null ? m.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "AppLock(mode=" + mode + ")";
	}
}
