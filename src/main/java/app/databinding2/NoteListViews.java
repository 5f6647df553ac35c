package app.databinding2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/** Holds the views of the note list */
public final class NoteListViews
{

	/**
	 * Root of the list layout. All three views are set once here and never reassigned.
	 */
	public final LinearLayout listContainer;
	/** AdMob view */
	public final AdView adView;
	/** Notes list view */
	public final RecyclerView recyclerView;

	public NoteListViews(LinearLayout listContainer, AdView adView,
						  RecyclerView recyclerView){
		this.listContainer = listContainer;
		this.adView = adView;
		this.recyclerView = recyclerView;
	}
}
