/*
 * Holds the state of a password lock screen. An observable mode chooses which prompt getModeHint
 * returns, and typedDigits, password and message hold the rest of the screen's data. isPasswordSet
 * reads the stored "password" preference, and equality and hashing look only at the mode holder.
 */
package app.model;

import android.content.Context;

import app.ads.Prefs;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import kotlin.jvm.internal.Intrinsics;

import sk.zallarix.simplenotesreminder.R;

public final class AppLock {
	public final ObservableInt mode;
	public final ObservableField<String> typedDigits = new ObservableField<>();
	public String password = "";
	public final ObservableField<String> message = new ObservableField<>();

	public AppLock(ObservableInt mode) { if (mode == null) { throw null; } this.mode = mode; }

	public final String getModeHint(Context context) { String hint;
		if (context == null) { throw null; }
		// Mode 0 asks to create a password, 1 to confirm it and 3 for the current one; 2 and any
		// other value fall to the plain enter-password prompt.
		switch (mode.get()) {
			case 0:
				hint = context.getString(R.string.create_password);
				break;
			case 1:
				hint = context.getString(R.string.confirm_password);
				break;
			case 3:
				hint = context.getString(R.string.enter_current_password);
				break;
			default:
				hint = context.getString(R.string.enter_password);
		}
		return hint;
	}

	/**
	 * Any stored value of length one or more counts as a set password.
	 */
	public static final boolean isPasswordSet() { return Prefs.getString("password").length() > 0; }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		// typedDigits, password and message are ignored, so two locks sharing one mode holder are
		// equal whatever their typed state.
		return other instanceof AppLock
				&& Intrinsics.areEqual(mode, ((AppLock) other).mode);
	}

	@Override
	public int hashCode() {
		ObservableInt m = mode;
		return m != null ? m.hashCode() : 0;
	}

	@Override
	public String toString() {
		return "AppLock(mode=" + mode + ")";
	}
}
