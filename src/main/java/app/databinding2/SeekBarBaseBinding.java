package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import app.model.AppSettings;

/**
 * Base for one seek-bar settings row. The subclass shows the row only when the selected value
 * equals progress.
 */
public abstract class SeekBarBaseBinding extends ViewDataBinding
{

    public AppSettings settings;
    /**
     * A null progress is treated as 0 when compared.
     */
    public Integer progress;
    /** Seek Bar */
    public final AppCompatSeekBar seekBar;

    public SeekBarBaseBinding
    (
              Object bindingComponent,
              View root,
              int localFieldCount,
              AppCompatSeekBar seekBar)
    {
        super(bindingComponent, root, localFieldCount);

        this.seekBar = seekBar;
    }

    /**
   * Settings holding the selected value
   * @param settings holder of {@link AppSettings#selectedSection}
   */
    public abstract void setSettings(AppSettings settings);

    /**
   * Value compared with the selected one
   * @param progress value of this option
   */
    public abstract void setProgress(Integer progress);
}
