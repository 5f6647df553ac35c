/*
 * Shows a four-column grid of note colors read from a string-array resource, with the entry equal
 * to the preselected color marked, and reports choices through ColorSelectedListener. A tap on a
 * color item passes that item's color string, and the clear button passes an empty string. Nothing
 * here dismisses the dialog. The listener receives the dialog instance so it can close it.
 */
package app.notes.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.ads.ItemListenerAdapter;
import app.model.NoteColor;
import app.notes.ui.ColorPickerAdapter;

import java.util.ArrayList;
import java.util.List;

import sk.zallarix.simplenotesreminder.AndroidApp;
import sk.zallarix.simplenotesreminder.R;

public final class ColorPickerDialog extends Dialog {

    /**
     * Compared with equals against each resource entry. A null or unmatched value leaves every
     * entry unselected.
     */
    public final String selected;
    public final ColorSelectedListener listener;
    public final int titleRes;

    public ColorPickerDialog(Context context, String selected, ColorSelectedListener listener, int titleRes) {
        super(context);
        this.selected = selected;
        this.listener = listener;
        this.titleRes = titleRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView adds content, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_color_picker);

        Window window = this.getWindow();
        if (window != null) {
            // Gives the dialog full width and content height. The transparent drawable removes the
            // default window background.
            window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
            );
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        ((TextView) findViewById(R.id.title)).setText(titleRes);

        String[] colorArray = AndroidApp.getInstance().getResources().getStringArray(R.array.colors);
        List<NoteColor> colors = new ArrayList<>(colorArray.length);
        for (String color : colorArray) {
            // Every entry starts unselected. The loop below marks the match.
            colors.add(new NoteColor(color, false, 2));
        }

        // If the resource holds duplicate values, each copy equal to selected gets marked.
        for (NoteColor color : colors) {
            if (color.color.equals(selected)) {
                color.selected = true;
            }
        }

        // Only NoteColor items are forwarded. Any other item type is ignored silently.
        final ItemListenerAdapter itemListener = new ItemListenerAdapter() {
            @Override
            public void onItemSelected(Object item) {
                if (item instanceof NoteColor) {
                    listener.onColorSelected(ColorPickerDialog.this, ((NoteColor) item).color);
                }
            }
        };

        // The adapter gets its own copy of the list.
        ColorPickerAdapter adapter = new ColorPickerAdapter(
                new ArrayList<>(colors),
                itemListener,
                false
        );

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // The span count of 4 puts four swatches in each row.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 4));
        recyclerView.setHasFixedSize(true);

        ((MaterialButton) findViewById(R.id.note_color_clear)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty string is how a caller learns the user chose to clear the color.
                listener.onColorSelected(ColorPickerDialog.this, "");
            }
        });
    }

    public interface ColorSelectedListener {
        void onColorSelected(ColorPickerDialog dialog, String color);
    }
}
