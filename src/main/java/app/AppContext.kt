/*
 * Holds a Context assigned elsewhere; reading it before assignment throws.
 */
package app

import android.content.Context

/**
 * The application context, published by App and read by the background tasks.
 */
object AppContext {
    lateinit var context: Context
}
