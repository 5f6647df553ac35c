/*
 * Acts as the click handler for ShareDialog, with the action chosen by the index. Cases 0–2 turn a
 * row tap into a click on that row's checkbox. That checkbox's own listener, cases 3–5, then flips
 * the matching ShareOptions flag, so a row tap and a checkbox tap each toggle it once. Case 6
 * dismisses the dialog. Every branch casts target to ShareDialog.
 */
package app.notes.dialog;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import sk.zallarix.simplenotesreminder.R;

public final class ShareClickListener implements View.OnClickListener {

    public final Object target;
    public final int index;

    public ShareClickListener(int index, Object target) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                ((MaterialCheckBox)((ShareDialog) target).findViewById(R.id.checkbox_title)).performClick();
                break;
            case 1:
                ((MaterialCheckBox)((ShareDialog) target).findViewById(R.id.checkbox_content)).performClick();
                break;
            case 2:
                ((MaterialCheckBox)((ShareDialog) target).findViewById(R.id.checkbox_checked_items)).performClick();
                break;
            case 3:
                ((ShareDialog) target).share.shareTitle.set(!((ShareDialog) target).share.shareTitle.get());
                break;
            case 4:
                ((ShareDialog) target).share.shareContent.set(!((ShareDialog) target).share.shareContent.get());
                break;
            case 5:
                ((ShareDialog) target).share.shareCheckedItems.set(!((ShareDialog) target).share.shareCheckedItems.get());
                break;
            case 6:
                ((ShareDialog) target).dismiss();
                break;
        }
    }
}
