/*
 * Drives LabelsActivity through its create field, its list rows and the colour dialog, and
 * compares the screen with the labels read back from storage. stored loads the labels through a
 * fresh LabelViewModel and blocks until they arrive; row finds a child view inside a laid-out list
 * row; create types a name and taps the field's right button. The steps depend on one another:
 * rows are addressed by position, so the order in which labels are created, renamed and deleted
 * decides which label each position holds.
 */
package sk.zallarix.simplenotesreminder.ui.activities;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdsManager;
import app.notes.Blocking;
import app.notes.LabelViewModel;
import app.notes.entity.Label;
import app.notes.ui.LabelAdapter;
import sk.zallarix.simplenotesreminder.R;

/** The labels screen: list, create (a duplicate name refused with a message), rename, recolour, delete; banner. */
@RunWith(RobolectricTestRunner.class)
public class LabelsTest {
    static List<Label> stored() throws InterruptedException {
        // Blocking.loaded waits until the view model's labels have been delivered.
        return Blocking.loaded(new LabelViewModel(RuntimeEnvironment.getApplication()).getLabels());
    }

    static View row(LabelsActivity a, int position, int id) {
        // Only rows that are laid out have a holder, so the position must be on screen.
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static void create(LabelsActivity a, String name) throws InterruptedException {
        ((EditText) a.findViewById(R.id.label_name)).setText(name);
        a.findViewById(R.id.button_right).performClick();
        // Idling lets the background write finish and the list refresh before the next step.
        MainScreen.idle();
    }

    @Test
    public void createRenameRecolourAndDeleteLabels() throws Exception {
        AdsManager.adSettings.displayBannerAd = true;
        MobileAds.setNextLoadFills(true);
        // The banner is enabled and the next ad load is made to succeed before the activity
        // starts, so the banner is already visible after setup; the extra turns the interstitial
        // off.
        LabelsActivity a = Robolectric.buildActivity(LabelsActivity.class, new Intent(RuntimeEnvironment.getApplication(), LabelsActivity.class)
                .putExtra("display_interstitial_ad", false)).setup().visible().get();
        MainScreen.idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ad_view).getVisibility());

        create(a, "Work");
        create(a, "Home");
        // Home, created last, is shown at row 0, ahead of Work.
        assertEquals("Home", ((TextView) row(a, 0, R.id.label_name)).getText().toString());
        // Surrounding spaces do not make a new name: " Work " is refused as a duplicate of Work,
        // and two labels stay stored.
        create(a, " Work ");
        TextView error = a.findViewById(R.id.label_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(a.getString(R.string.label_exists), error.getText().toString());
        assertEquals(2, stored().size());

        // Rename "Home" (row 0): to a taken name it is refused in its row, to a free one it is stored.
        ((EditText) row(a, 0, R.id.label_name)).setText("Work");
        // Row 0 is Home; renaming it to the taken name Work must show the message in that row.
        row(a, 0, R.id.button_right).performClick();
        MainScreen.idle();
        assertEquals(a.getString(R.string.label_exists), ((TextView) row(a, 0, R.id.label_error)).getText().toString());
        // A row holder bound again to another label, as on scrolling, leaves the first label's message alone.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        LabelAdapter adapter = (LabelAdapter) list.getAdapter();
        LabelAdapter.LabelViewHolder holder = (LabelAdapter.LabelViewHolder) list.findViewHolderForAdapterPosition(0);
        // After the holder is bound to row 1 and text is typed there, the message must still sit
        // in row 0's label, where description holds it.
        adapter.onBindViewHolder(holder, 1);
        holder.binding.labelName.requestFocus();
        holder.binding.labelName.setText("Work");
        assertEquals(a.getString(R.string.label_exists), adapter.getCurrentList().get(0).description);
        // Binding the holder back to row 0 restores it before the real rename.
        adapter.onBindViewHolder(holder, 0);
        ((EditText) row(a, 0, R.id.label_name)).setText("Gym");
        // Gym is free, so the rename is stored and the label stays first.
        row(a, 0, R.id.button_right).performClick();
        MainScreen.idle();
        assertEquals("Gym", stored().get(0).name);

        // Row 1 is Work; picking the second colour in the dialog stores a non-empty colour for it.
        row(a, 1, R.id.label_color).performClick();
        MainScreen.idle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView.performClick();
        MainScreen.idle();
        assertFalse(stored().get(1).color.isEmpty());

        // The left button is pressed with the name focused; it deletes Gym, so only Work is left
        // in storage and in the list.
        row(a, 0, R.id.label_name).requestFocus();
        row(a, 0, R.id.button_left).performClick();
        MainScreen.idle();
        List<Label> left = stored();
        assertEquals(1, left.size());
        assertEquals("Work", left.get(0).name);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }
}
