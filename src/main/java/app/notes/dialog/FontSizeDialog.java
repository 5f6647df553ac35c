package app.notes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
	public AppSettings fontSizes;


	public FontSizeDialog(Context context, Note note) {
		super(context);
		this.note = note;

		// Starts from the note's resolved sizes, so the dialog shows what the note uses now.
		Note $receiver = this.note;
		if ($receiver == null) {
			throw null;
		} else {
			this.fontSizes = new AppSettings(new ObservableInt($receiver.resolveTitleFontSize()), new ObservableInt(this.note.resolveTextFontSize()),
					new ObservableInt(this.note.resolveCheckboxFontSize()), null, false, 24);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 1 is Window.FEATURE_NO_TITLE. It must be requested before the content view is set below.
		requestWindowFeature(1);
		setCancelable(false);

		DialogFontSizesBinding binding1 = DialogFontSizesBinding.inflate(LayoutInflater.from(getContext()));
		AppSettings viewModel = this.fontSizes;
		binding1.setViewModel(viewModel);
		setContentView(binding1.getRoot());

		// Preference sizes are read once. Every later equality check and the reset button compare
		// against this snapshot.
		final AppSettings settings = AndroidApp.getInstance().getSettings();
		AppSettings current = this.fontSizes;
		// Flags whether the chosen sizes equal the defaults
		current.observers.set(Objects.equals(settings, current));

		// Passes 0, the value changeFontSize uses when a section is cleared, so the dialog opens
		// with no section chosen.
		this.fontSizes.settingsLiveData.set(0);

		// For dialog width resolving
		Window window = getWindow();
		if (window != null) {
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height following the
			// content.
			window.setLayout(-1, -2);
			window.setBackgroundDrawable(new ColorDrawable(0));
		}

		LinearLayout titleWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_title_wrap);
		titleWrap.setOnClickListener(new FontSizeClickListener(0, this));

		LinearLayout textWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_text_wrap);
		textWrap.setOnClickListener(new FontSizeClickListener(1, this));

		LinearLayout checkboxWrap = (LinearLayout) this.findViewById(ResourceIds.font_size_checkbox_wrap);
		checkboxWrap.setOnClickListener(new FontSizeClickListener(2, this));

		View titleBarView = this.findViewById(ResourceIds.seek_bar_title);
		SeekBar bar1 = ((AppCompatSeekBar) titleBarView.findViewById(ResourceIds.seek_bar));
		// Progress 0..20 maps to sizes 10..30, so a size of 16 is progress 6.
		bar1.setMax(20);

		bar1.setProgress(this.note.resolveTitleFontSize() - 10);

		bar1.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Skips programmatic changes such as the initial setProgress, so opening the
				// dialog writes nothing back.
				if (!fromUser) {
					return;
				}
				FontSizeDialog.this.fontSizes.titleFontSize.set(progress + 10);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				AppSettings appSettings = FontSizeDialog.this.fontSizes;
				appSettings.observers.set(Objects.equals(settings, appSettings));
			}
		});

		View textBarView = this.findViewById(ResourceIds.seek_bar_text);
		SeekBar bar2 = ((AppCompatSeekBar) textBarView.findViewById(ResourceIds.seek_bar));
		bar2.setMax(20);
		bar2.setProgress(this.note.resolveTextFontSize() - 10);

		bar2.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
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
				appSettings.observers.set(Objects.equals(settings, appSettings));
			}
		});

		View checkboxesBarView = this.findViewById(ResourceIds.seek_bar_checkboxes);
		SeekBar bar3 = ((AppCompatSeekBar) checkboxesBarView.findViewById(ResourceIds.seek_bar));
		bar3.setMax(20);
		bar3.setProgress(this.note.resolveCheckboxFontSize() - 10);

		bar3.setOnSeekBarChangeListener(new SeekBarListenerAdapter() {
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
				appSettings.observers.set(Objects.equals(settings, appSettings));
			}
		});

		MaterialButton resetButton = (MaterialButton) this.findViewById(ResourceIds.button_reset);
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// Copies the preference sizes into the dialog and passes 0 to the note's three
				// size holders. It then dismisses 500 ms later through a Handler on the current
				// thread.
				FontSizeDialog.this.fontSizes.settingsLiveData.set(0);
				FontSizeDialog.this.fontSizes.titleFontSize.set(settings.titleFontSize.get());
				FontSizeDialog.this.fontSizes.textFontSize.set(settings.textFontSize.get());
				FontSizeDialog.this.fontSizes.checkboxesFontSize.set(settings.checkboxesFontSize.get());

				FontSizeDialog.this.note.titleFontSize.set(0);
				FontSizeDialog.this.note.textFontSize.set(0);
				FontSizeDialog.this.note.checkSizes.set(0);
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
	public static final void changeFontSize(FontSizeDialog $this, int id) {
		ObservableInt selected = $this.fontSizes.settingsLiveData;
		int current = selected.get();
		if (current == id) {
			selected.set(0);
		} else if (id != current) {
			selected.set(id);
		}

	}
}
