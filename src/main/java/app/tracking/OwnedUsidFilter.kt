/*
 * Accepts file names ending in .usid in any letter case, whatever the directory.
 */
package app.tracking

import java.io.File
import java.io.FilenameFilter

class OwnedUsidFilter(val owner: CrashStore): FilenameFilter{
    override fun accept(dir: File?, name: String): Boolean =
        name.lowercase().endsWith(".usid", false)
}
