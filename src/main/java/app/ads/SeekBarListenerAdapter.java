/*
 * Empty touch-start handler; subclasses still implement onProgressChanged() and
 * onStopTrackingTouch().
 */
package app.ads;

import android.widget.SeekBar;

public abstract class SeekBarListenerAdapter implements SeekBar.OnSeekBarChangeListener {
    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
}
