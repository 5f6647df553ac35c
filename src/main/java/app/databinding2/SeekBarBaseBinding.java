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
              Object paramObject,
              View view,
              int option,
              AppCompatSeekBar appCompatSeekBar)
    {
        super(paramObject, view, option);

        this.seekBar = appCompatSeekBar;
    }

    /**
   * Settings holding the selected value
   * @param paramAppSettings holder of {@link AppSettings#settingsLiveData}
   */
    public abstract void setSettings(AppSettings paramAppSettings);

    /**
   * Value compared with the selected one
   * @param paramInteger value of this option
   */
    public abstract void setProgress(Integer paramInteger);
}
