/*
 * Lets the user choose which parts of a note to share. The layout is data-bound to a ShareOptions
 * model, whose flags ShareClickListener toggles. Nothing here reads the flags or performs the
 * share. The caller keeps the same ShareOptions instance and reads it after the dialog closes.
 */
package app.notes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.databinding2.DialogOptionsBinding;
import app.model.NoteCheckboxesLabels.ShareOptions;

import sk.zallarix.simplenotesreminder.R;

public final class ShareDialog extends Dialog {

    public final ShareOptions share;

    public ShareDialog(Context context, ShareOptions share) {
        super(context);
        this.share = share;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflates with no parent and without attaching, so the root is attached only once, by
        // setContentView.
        DialogOptionsBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()),
                R.layout.dialog_share,
                null,
                false
        );

        // Binding the caller's ShareOptions means the checkboxes reflect its current flags.
        binding.setViewModel(share);
        setContentView(binding.getRoot());

        // Sized after setContentView, so the full-width, content-height layout applies to the
        // inflated view.
        final Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((LinearLayout)findViewById(R.id.share_title)).setOnClickListener(new ShareClickListener(0, this));
        ((LinearLayout)findViewById(R.id.share_content)).setOnClickListener(new ShareClickListener(1, this));
        ((LinearLayout)findViewById(R.id.share_checked_items)).setOnClickListener(new ShareClickListener(2, this));
        ((MaterialCheckBox)findViewById(R.id.checkbox_title)).setOnClickListener(new ShareClickListener(3, this));
        ((MaterialCheckBox)findViewById(R.id.checkbox_content)).setOnClickListener(new ShareClickListener(4, this));
        ((MaterialCheckBox)findViewById(R.id.checkbox_checked_items)).setOnClickListener(new ShareClickListener(5, this));
        ((MaterialButton)findViewById(R.id.button_cancel)).setOnClickListener(new ShareClickListener(6, this));
    }


}
