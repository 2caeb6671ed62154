package app.tracking

import ae.q_2
import java.io.File
import java.io.FilenameFilter

class OwnedUsidFilter(val owner: CrashStore): FilenameFilter{
    /**
     * Unlike UsidFilter, the name is lowercased before being passed.
     */
    override fun accept(dir: File?, name: String): Boolean =
        q_2.l(name.lowercase(), ".usid", false)
}
