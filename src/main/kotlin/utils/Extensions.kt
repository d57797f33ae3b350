package utils

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.bralerix.event.app.AppEventLogger
import extensions.AppExtensions

/** The parameters every event of this context starts with (Kotlin call form of AppExtensions.baseEventParams). */
fun Context.getCategory(): AppEventLogger.Extra = AppExtensions.baseEventParams(this)

/** Kotlin call form of AppExtensions.launchSafely. */
fun ActivityResultLauncher<Intent>.launchSafely(intent: Intent) = AppExtensions.launchSafely(this, intent)
