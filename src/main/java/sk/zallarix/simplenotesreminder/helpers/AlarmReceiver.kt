/*
 * Posts the reminder for one note when its scheduled broadcast arrives, and handles the Dismiss
 * and Delete buttons of that reminder. The companion object schedules an exact RTC_WAKEUP
 * broadcast to this receiver at the note's notifyAt time. onReceive reloads the note with its
 * checkboxes and then does one of three things: it handles a Dismiss or Delete action, opens a
 * full-screen activity for an alarm while the device is locked, or posts a notification. The
 * notification id and every request code come from note.id.toInt(), so each firing for a note
 * replaces that note's earlier notification and PendingIntents.
 */
package sk.zallarix.simplenotesreminder.helpers

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import app.notes.entity.Note
import app.model.AppLock
import app.notes.NoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import sk.zallarix.simplenotesreminder.AndroidApp
import sk.zallarix.simplenotesreminder.R
import sk.zallarix.simplenotesreminder.db.NotesDatabase
import sk.zallarix.simplenotesreminder.ui.activities.AppLockActivity
import sk.zallarix.simplenotesreminder.ui.activities.NoteActivity
import sk.zallarix.simplenotesreminder.ui.activities.NoteAlarmActivity
import sk.zallarix.simplenotesreminder.ui.activities.PostponeReminderActivity

/**
 * Receives the alarm broadcast and the Dismiss and Delete broadcasts, each of which carries the id
 * in the note_id extra.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        // A missing extra reads as 0 and is rejected, as is any negative id, so only positive ids
        // go on.
        val noteId = intent.getLongExtra("note_id", 0L)
        if (noteId <= 0) {
            return
        }

        // The alarm broadcast sets no action extra, so this is null for it and the when below
        // falls through to the notification path.
        val action = intent.getStringExtra("action")

        val notesRepository = NoteRepository(
            NotesDatabase.getInstance(context)
        )
        // The work runs in a coroutine, so it finishes after onReceive has already returned.
        GlobalScope.launch(Dispatchers.Main) {
            val noteCheckboxesLabels =
                notesRepository.database.noteDao.getNote(noteId)
            // A note deleted since the alarm was scheduled produces nothing.
            if (noteCheckboxesLabels == null) {
                return@launch
            }
            val note = noteCheckboxesLabels.note
            when (action) {
                "action_dismiss" -> {
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager
                    // This matches the id posted at the end (note.id.toInt()), so only this note's
                    // notification is removed; stopAlarm pairs with the startAlarm call for
                    // alarm-mode notes.
                    notificationManager.cancel(noteId.toInt())
                    AndroidApp.getInstance().stopAlarm()
                    return@launch
                }
                "action_delete" -> {
                    // The scheduled alarm is not cancelled here, but if it still fires, getNote
                    // returns null and the null check above stops it.
                    notesRepository.database.noteDao.deleteNote(note)
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE)
                            as NotificationManager
                    notificationManager.cancel(noteId.toInt())
                    return@launch
                }
            }

            // If notifications for the note were switched off after scheduling, the broadcast is
            // ignored.
            if (!note.notify.get()) {
                return@launch
            }

            // Alarm notes open a full-screen activity while the device is locked
            val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            // A notifyMode of 0 means a plain reminder and any other value means an alarm; an
            // alarm on an unlocked device falls through to a notification on the "alarms" channel.
            if (note.notifyMode.get() != 0 && keyguardManager.isKeyguardLocked) {
                val alarmScreenIntent = Intent(context, NoteAlarmActivity::class.java)
                alarmScreenIntent.putExtra("note_id", noteId)
                alarmScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(alarmScreenIntent)
                return@launch
            }

            // toInt keeps only the low 32 bits of the Long id.
            val notificationId = note.id.toInt()

            // While a password is set and the app is still locked, a tap opens AppLockActivity in
            // mode 2 with the note id instead of opening the note directly.
            val contentIntent =
                if (AppLock.isPasswordSet() && !AndroidApp.getInstance().isUnlocked) {
                    val lockIntent = Intent()
                    lockIntent.setClass(context, AppLockActivity::class.java)
                    lockIntent.action = AppLockActivity::class.java.name
                    lockIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    lockIntent.putExtra("mode", 2)
                    lockIntent.putExtra("note_id", note.id)
                    PendingIntent.getActivity(context, notificationId, lockIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT)
                } else {
                    val noteIntent = Intent()
                    noteIntent.setClass(context, NoteActivity::class.java)
                    noteIntent.action = NoteActivity::class.java.name
                    noteIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    noteIntent.putExtra("note_id", note.id)

                    // The stack is built from NoteActivity's declared parents, so Back from the
                    // opened note leads into the app rather than out of it.
                    val stackBuilder = TaskStackBuilder.create(context)
                    stackBuilder.addParentStack(NoteActivity::class.java)
                    stackBuilder.addNextIntent(noteIntent)
                    if (stackBuilder.intentCount <= 0) {
                        throw IllegalStateException(
                            "No intents added to TaskStackBuilder; cannot getPendingIntent")
                    }
                    val intents = stackBuilder.intents
                    // The root intent is copied and given NEW_TASK, CLEAR_TASK and TASK_ON_HOME,
                    // so a tap replaces any existing app task and Back from the root goes to the
                    // home screen.
                    intents[0] = Intent(intents[0]).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                or Intent.FLAG_ACTIVITY_TASK_ON_HOME)
                    }
                    // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent that
                    // has the same request code.
                    PendingIntent.getActivities(
                        context, notificationId, intents, PendingIntent.FLAG_UPDATE_CURRENT, null)
                }

            val uncheckedNames = noteCheckboxesLabels.checkboxes
                .filter { !it.checked }
                .map { checkbox -> checkbox.name }
            // For example, a checklist with A checked and B and C unchecked shows "B\nC"; if every
            // item is checked the text is empty, and a note without checkboxes shows its plain
            // text.
            val text =
                if (noteCheckboxesLabels.checkboxes.isEmpty()) note.text
                else uncheckedNames.joinToString("\n")

            val postponeIntent = Intent(context, PostponeReminderActivity::class.java)
            postponeIntent.putExtra("note_id", note.id)

            // This shares its request code with the content intent but targets a different
            // activity, so the two PendingIntents stay separate.
            val postponePendingIntent = PendingIntent.getActivity(
                context, notificationId, postponeIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val actionPostpone = NotificationCompat.Action(
                R.drawable.ic_notifications_active,
                context.getString(R.string.postpone),
                postponePendingIntent)

            // Request codes are the note id, as for the alarm itself; the action keeps Dismiss, Delete
            // and the alarm of one note apart, since extras do not count when PendingIntents match.
            val dismissIntent = Intent("action_dismiss", null, context, AlarmReceiver::class.java)
            dismissIntent.putExtra("action", "action_dismiss")
            dismissIntent.putExtra("note_id", note.id)
            val dismissPendingIntent =
                PendingIntent.getBroadcast(
                    context, notificationId, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            val actionDismiss = NotificationCompat.Action(
                R.drawable.ic_close,
                context.getString(R.string.dismiss),
                dismissPendingIntent)

            // The channel ids here must match the ids created below.
            val channelId =
                if (note.notifyMode.get() != 0) "alarms"
                else "reminders"

            val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentText(text)
                .setStyle(NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .addAction(actionPostpone)
                .addAction(actionDismiss)

            if (!note.title.isNullOrEmpty()) {
                builder.setContentTitle(note.title)
            }
            // The stored colour string goes through Color.parseColor, for example "#FF0000", and
            // is applied only when it is non-empty.
            if (!note.color.get().isNullOrEmpty()) {
                builder.color = Color.parseColor(note.color.get())
            }
            // Only reminders get the Delete action; alarms call startAlarm with their mode and use
            // maximum priority.
            if (note.notifyMode.get() == 0) {
                val deleteIntent = Intent("action_delete", null, context, AlarmReceiver::class.java)
                deleteIntent.putExtra("action", "action_delete")
                deleteIntent.putExtra("note_id", note.id)
                val deletePendingIntent =
                    PendingIntent.getBroadcast(context, notificationId, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                val actionDelete = NotificationCompat.Action(
                    R.drawable.ic_delete_outline,
                    context.getString(R.string.delete_note),
                    deletePendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_DEFAULT).addAction(actionDelete)
            } else {
                AndroidApp.getInstance().startAlarm(note.notifyMode.get())
                builder.setPriority(NotificationCompat.PRIORITY_MAX)
            }

            // Notification channels exist only from API 26 onward, and creating a channel whose id
            // already exists on each firing is allowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val name = context.getString(R.string.notification_channel_name)
                val importance = NotificationManager.IMPORTANCE_HIGH
                val remindersChannel = NotificationChannel(
                    "reminders", name, importance)
                val notificationManager = NotificationManagerCompat.from(context)
                notificationManager.createNotificationChannel(remindersChannel)

                val nameAlarms = context.getString(R.string.notification_channel_name_alarms)
                val alarmsChannel = NotificationChannel(
                    "alarms", nameAlarms, importance)
                // The alarms channel has no sound or vibration of its own.
                alarmsChannel.setSound(null, null)
                alarmsChannel.enableVibration(false)
                val notificationManagerAlarms = NotificationManagerCompat.from(context)
                notificationManagerAlarms.createNotificationChannel(alarmsChannel)
            }

            with(NotificationManagerCompat.from(context)) {
                // A null tag with the same id replaces this note's previous notification.
                notify(null, notificationId, builder.build())
            }
        }
    }

    companion object {
        /**
         * The alarm is cancelled first, so rescheduling a note leaves at most one pending alarm
         * for it.
         */
        fun scheduleAlarm(context: Context, note: Note) {
            cancelAlarm(context, note)

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val alarmIntent = createPendingIntent(context, note)
            // From KitKat onward, set() may be deferred or batched, so setExact is used to fire at
            // notifyAt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // notifyAt is read as wall-clock milliseconds, and RTC_WAKEUP wakes the device
                // when it fires.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, note.notifyAt.get(), alarmIntent)
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, note.notifyAt.get(), alarmIntent)
            }
        }

        fun cancelAlarm(context: Context, note: Note) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Cancel matches PendingIntents by component, action and request code but not by
            // extras, so a freshly built intent finds the scheduled alarm.
            alarmManager.cancel(createPendingIntent(context, note))
        }

        /**
         * This intent sets no action, unlike Dismiss and Delete, which keeps the alarm distinct
         * from them even though all three share the note's request code.
         */
        private fun createPendingIntent(context: Context, note: Note): PendingIntent {
            val intent = Intent(context, AlarmReceiver::class.java)
            intent.putExtra("note_id", note.id)
            return PendingIntent.getBroadcast(
                context, note.id.toInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
    }
}
