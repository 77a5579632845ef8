/*
 * Wraps an Android Context in a single read-only property.
 */
package app.device.state.context

import android.content.Context

class ContextHolder(val context: Context)
