/*
 * Shows a dialog for adjusting one note's title, text and checkbox font sizes on a working copy
 * held in fontSizes. The constructor seeds that copy from the note's resolved sizes, and onCreate
 * binds it to the layout and wires one seek bar per size plus the section, save, cancel and reset
 * controls. Seek bars write only into the copy; the note itself changes on save through
 * FontSizeClickListener, or on reset, which sets the note's sizes to 0. After each drag ends,
 * sameAsSaved is recomputed by comparing the copy with the app settings.
 */
package app.notes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.databinding.ResourceIds;
import app.ads.SeekBarListenerAdapter;
import app.databinding2.DialogFontSizesBinding;
import app.notes.entity.Note;
import app.model.AppSettings;

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import androidx.databinding.ObservableInt;

import sk.zallarix.simplenotesreminder.AndroidApp;

public final class FontSizeDialog extends Dialog {

	public final Note note;
	/**
	 * Working sizes edited by the dialog; selectedSection is 0 when no section is chosen, and 1 to
	 * 3 pick title, text or checkboxes.
	 */
	public AppSettings fontSizes;


	public FontSizeDialog(Context context, Note note) {
		super(context);
		this.note = note;

		Note shownNote = this.note;
		if (shownNote == null) {
			throw null;
		} else {
			// The note's resolved sizes are copied into fresh observables, so dragging changes
			// nothing on the note until save.
			this.fontSizes = new AppSettings(new ObservableInt(shownNote.resolveTitleFontSize()), new ObservableInt(this.note.resolveTextFontSize()),
					new ObservableInt(this.note.resolveCheckboxFontSize()), null, false, 24);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before the content view is set below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(false);

		DialogFontSizesBinding binding = DialogFontSizesBinding.inflate(LayoutInflater.from(getContext()));
		binding.setViewModel(this.fontSizes);
		setContentView(binding.getRoot());

		// The app-wide settings are read once here and captured by every listener below as the
		// comparison and reset source.
		final AppSettings settings = AndroidApp.getInstance().getSettings();
		AppSettings current = this.fontSizes;
		// Flags whether the chosen sizes equal the defaults
		current.sameAsSaved.set(Objects.equals(settings, current));

		this.fontSizes.selectedSection.set(0);

		// For dialog width resolving
		Window window = getWindow();
		if (window != null) {
			// Full width, with height following the content.
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}

		LinearLayout titleWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_title_wrap);
		titleWrap.setOnClickListener(new FontSizeClickListener(0, this));

		LinearLayout textWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_text_wrap);
		textWrap.setOnClickListener(new FontSizeClickListener(1, this));

		LinearLayout checkboxWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_checkbox_wrap);
		checkboxWrap.setOnClickListener(new FontSizeClickListener(2, this));

		View titleBarView = this.findViewById(ResourceIds.seek_bar_title);
		SeekBar titleBar = ((AppCompatSeekBar) titleBarView.findViewById(ResourceIds.seek_bar));
		// Progress 0 to 20 maps to sizes 10 to 30 by adding 10; a resolved size of 16 starts the
		// bar at 6.
		titleBar.setMax(20);

		titleBar.setProgress(this.note.resolveTitleFontSize() - 10);

		titleBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Only user drags are copied, so programmatic setProgress calls leave the working
				// size unchanged.
				if (!fromUser) {
					return;
				}
				FontSizeDialog.this.fontSizes.titleFontSize.set(progress + 10);
			}

			// The comparison with the settings runs once when a drag ends rather than on every
			// step.
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				AppSettings appSettings = FontSizeDialog.this.fontSizes;
				appSettings.sameAsSaved.set(Objects.equals(settings, appSettings));
			}
		});

		View textBarView = this.findViewById(ResourceIds.seek_bar_text);
		SeekBar textBar = ((AppCompatSeekBar) textBarView.findViewById(ResourceIds.seek_bar));
		textBar.setMax(20);
		textBar.setProgress(this.note.resolveTextFontSize() - 10);

		textBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (!fromUser) {
					return;
				}
				FontSizeDialog.this.fontSizes.textFontSize.set(progress + 10);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				AppSettings appSettings = FontSizeDialog.this.fontSizes;
				appSettings.sameAsSaved.set(Objects.equals(settings, appSettings));
			}
		});

		View checkboxesBarView = this.findViewById(ResourceIds.seek_bar_checkboxes);
		SeekBar checkboxesBar = ((AppCompatSeekBar) checkboxesBarView.findViewById(ResourceIds.seek_bar));
		checkboxesBar.setMax(20);
		checkboxesBar.setProgress(this.note.resolveCheckboxFontSize() - 10);

		checkboxesBar.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (!fromUser) {
					return;
				}
				FontSizeDialog.this.fontSizes.checkboxesFontSize.set(progress + 10);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				AppSettings appSettings = FontSizeDialog.this.fontSizes;
				appSettings.sameAsSaved.set(Objects.equals(settings, appSettings));
			}
		});

		MaterialButton resetButton = (MaterialButton) this.findViewById(ResourceIds.button_reset);
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				// Reset puts the app settings into the working copy and sets the note's sizes to
				// 0, then dismisses after 500 ms through a Handler created on the clicking
				// thread's looper.
				FontSizeDialog.this.fontSizes.selectedSection.set(0);
				FontSizeDialog.this.fontSizes.titleFontSize.set(settings.titleFontSize.get());
				FontSizeDialog.this.fontSizes.textFontSize.set(settings.textFontSize.get());
				FontSizeDialog.this.fontSizes.checkboxesFontSize.set(settings.checkboxesFontSize.get());

				FontSizeDialog.this.note.titleFontSize.set(0);
				FontSizeDialog.this.note.textFontSize.set(0);
				FontSizeDialog.this.note.checkboxFontSize.set(0);
				(new Handler()).postDelayed(new Runnable() {
					@Override
					public final void run() {
						FontSizeDialog.this.dismiss();
					}
				}, 500L);
			}
		});

		MaterialButton saveButton = (MaterialButton) this.findViewById(ResourceIds.button_save);
		saveButton.setOnClickListener(new FontSizeClickListener(4, this));

		MaterialButton cancelButton = (MaterialButton) this.findViewById(ResourceIds.button_cancel);
		cancelButton.setOnClickListener(new FontSizeClickListener(3, this));
	}

	// Selects the given section, or clears the selection when it is already selected.
	public static final void changeFontSize(FontSizeDialog dialog, int section) {
		// A second click on the selected section sets 0, so clicking title twice goes 1 then 0,
		// while clicking text after title switches from 1 to 2.
		ObservableInt selected = dialog.fontSizes.selectedSection;
		int current = selected.get();
		if (current == section) {
			selected.set(0);
		} else if (section != current) {
			selected.set(section);
		}

	}
}
