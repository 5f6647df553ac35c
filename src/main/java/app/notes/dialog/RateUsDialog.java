/*
 * Shows a title-less dialog that spans the screen width, wraps its content's height and has a
 * see-through window background; its one button stores a flag, closes the dialog and then opens a
 * link through a view intent.
 */
package app.notes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.material.button.MaterialButton;

import app.ads.Prefs;

import sk.zallarix.simplenotesreminder.R;

/**
 * Asks the user to rate the app. The rate button opens the store page and sets
 * rate_us_dialog_disabled, so MainActivity does not show the dialog again.
 */
public final class RateUsDialog extends Dialog {

    public RateUsDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, since Android rejects window features requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_rate_us);

        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            // Drops the default dialog window background so only the layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((MaterialButton) findViewById(R.id.button_rate_us)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit writes synchronously, so the flag is stored before the other app takes
                // focus.
                Prefs.editor.putBoolean("rate_us_dialog_disabled", true).commit();
                dismiss();
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getContext().getString(R.string.play_store_link))));
            }
        });
    }
}
