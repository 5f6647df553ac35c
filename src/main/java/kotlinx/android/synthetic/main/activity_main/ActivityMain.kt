/*
 * Extension properties that give any Activity typed access to the views of one layout; every read
 * calls findViewById again, with no caching, so each read searches the view tree and sees the
 * current content view.
 */
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import sk.zallarix.simplenotesreminder.R

/**
 * The views of layout activity_main, looked up by id on the activity that shows it.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
/**
 * The view type comes from the declared property type; a missing id makes the platform value null,
 * which fails Kotlin's non-null check when the getter returns.
 */
val Activity.navigation_view: NavigationView get() = findViewById(R.id.navigation_view)
val Activity.coordinator_layout: CoordinatorLayout get() = findViewById(R.id.coordinator_layout)
val Activity.recycler_view: RecyclerView get() = findViewById(R.id.recycler_view)
val Activity.bottom_app_bar: BottomAppBar get() = findViewById(R.id.bottom_app_bar)
val Activity.menu_color: ImageView get() = findViewById(R.id.menu_color)
val Activity.menu_notify_me: ImageView get() = findViewById(R.id.menu_notify_me)
val Activity.menu_important: ImageView get() = findViewById(R.id.menu_important)
val Activity.menu_labels: ImageView get() = findViewById(R.id.menu_labels)
val Activity.fab_add_note: FloatingActionButton get() = findViewById(R.id.fab_add_note)
