package provider

import android.content.Context

/**
 * The application Context's details, built when the conversations module starts.
 */
class ProviderDetails(val context: Context)
