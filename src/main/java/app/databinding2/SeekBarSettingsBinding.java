/*
 * Binds one row of a seek-bar settings list. The row is shown only while the settings' selected
 * value equals this row's progress, and its min and max labels get fixed texts. Settings and
 * progress come in through setters, and the settings' selectedSection is observed in slot 0.
 * Changing the selection therefore re-evaluates each row bound to that settings object. Each
 * change sets a dirty bit under the lock and asks for a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.model.AppSettings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import sk.zallarix.simplenotesreminder.R;

public class SeekBarSettingsBinding extends SeekBarBaseBinding
{

	public final LinearLayout rootLayout;
	public final TextView minLabel;
	public final TextView maxLabel;
	/** Dirty bits: 1 selected value, 2 progress, 4 settings, 8 everything */
	public long dirtyFlags;

  public static final  android.util.SparseIntArray sIdsToIndexes;
  static {
    sIdsToIndexes = 
        new android.util.SparseIntArray();
    // The seek bar has no binding tag, so its id maps it to slot 3, after the three tagged views.
    sIdsToIndexes.put(R.id.seek_bar, 3);
  }
	public SeekBarSettingsBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sIdsToIndexes));
	}

	private SeekBarSettingsBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 1, (AppCompatSeekBar)bindings[3]);
		this.dirtyFlags = -1L;
		this.rootLayout = (LinearLayout)bindings[0];
		this.rootLayout.setTag(null);
		this.minLabel = (TextView)bindings[1];
		this.minLabel.setTag(null);
		this.maxLabel = (TextView)bindings[2];
		this.maxLabel.setTag(null);
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		ObservableInt selectedSection = null;
		int visibility = 0;
		synchronized (this)
		{
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		Integer progress = this.progress;
		AppSettings settings = this.settings;
		// Any bit reruns the check. Example: selected 2 and progress 2 keep visibility 0
		// (View.VISIBLE), while progress 3 gives GONE. A null progress counts as 0 and null
		// settings as selected 0, so with both null the row shows.
		if ((dirtyFlags & 0xF) != 0L)
		{
			int progressValue = progress == null ? 0 : progress.intValue();
			if (settings != null) {
				selectedSection = settings.selectedSection;
			}

			// Slot 0 follows selectedSection. Replacing the settings moves the listener, and null
			// removes it.
			updateRegistration(0, selectedSection);
			int selected = 0;
			if (selectedSection != null) {
				selected = selectedSection.get();
			}
			// The row is shown only when the selected value equals this row's progress. Otherwise
			// it is GONE and takes no space.
			boolean shown = selected == progressValue;
			dirtyFlags |= shown ? 32L : 16L;
			if (!shown) {
				visibility = View.GONE;
			}
		}
		if ((dirtyFlags & 0xF) != 0L) {
			rootLayout.setVisibility(visibility);
		}
		// The fixed 10 and 30 labels are set only on a full invalidation: the first pass or an
		// invalidateAll call.
		if ((dirtyFlags & 0x8) != 0L)
		{
			TextViewBindingAdapter.setText(minLabel, String.valueOf(10));
			TextViewBindingAdapter.setText(maxLabel, String.valueOf(30));
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 3 and 9 match those the setters report; other ids return false.
		if (variableId == 3) {
			setSettings((AppSettings) variable);
		} else if (variableId == 9) {
			setProgress((Integer) variable);
		} else {
			return false;
		}
		return true;
	}

	@Override
	public void setSettings(AppSettings settings) {
		this.settings = settings;
		synchronized (this)
		{
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setProgress(Integer progress) {
		this.progress = progress;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this)
		{
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this)
		{
			// Bit 8 alone passes both masks.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		if (localFieldId != 0) {
			return false;
		}
		ObservableInt selectedSection = (ObservableInt)object;
		return onChangeSettingsSelectedSection(fieldId);
	}

	public final boolean onChangeSettingsSelectedSection(int fieldId)
	{
		// A whole-value change of selectedSection (field id 0) sets bit 1; returning true makes
		// the library schedule a rebind.
		if (fieldId != 0) {
			return false;
		}
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
			return true;
		}
	}
}
