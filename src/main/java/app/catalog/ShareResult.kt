/*
 * Holds the title and description text used for a share.
 */
package app.catalog

data class ShareResult(val title: String, val description: String)
