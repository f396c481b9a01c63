package app.settings

import com.eldebex.smsparser.dashclock.SettingsActivity

/**
 * Hands the settings screen to its RowLoadTask.
 */
class SettingsHolder(@JvmField val activity: SettingsActivity?)
