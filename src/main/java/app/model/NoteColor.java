/*
 * Pairs a colour string with a mutable selection flag. equals and hashCode use both, so toggling
 * selected changes both results.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class NoteColor {
	public final String color;
	public boolean selected;

	/**
	 * Bit 2 forces selected to false; bit 1 has no effect here, and color must be non-null in
	 * every case.
	 */
	public NoteColor(String color, boolean selected, int defaultsMask) { if ((defaultsMask & 2) != 0) selected = false; if (color == null) { throw null; } this.color = color; this.selected = selected; }

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		return other instanceof NoteColor
				&& Intrinsics.areEqual(color, ((NoteColor) other).color)
				&& selected == ((NoteColor) other).selected;
	}

	@Override
	public int hashCode() {
		int result = 31 * (color != null ? color.hashCode() : 0);
		return result + (selected ? 1 : 0);
	}

	@Override
	public String toString() {
		return "NoteColor(color=" + color + ", selected=" + selected + ")";
	}
}
