package app.notes.core.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import sk.zallarix.simplenotesreminder.R;

/**
 * Shows a title and a message with a positive and a negative button (dialog_button_positive and
 * dialog_button_negative, the latter gone until the caller shows it). The caller sets the buttons'
 * texts and clicks after show().
 */
public final class ActionDialog extends Dialog {

    public final int titleRes;
    public final int messageRes;

    public ActionDialog(Context context, int titleRes, int messageRes) {
        super(context);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_action);

        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((TextView) findViewById(R.id.dialog_title)).setText(titleRes);
        ((TextView) findViewById(R.id.dialog_message)).setText(messageRes);
    }
}
