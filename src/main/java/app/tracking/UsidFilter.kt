/*
 * Accepts file names ending in lowercase .usid only, whatever the directory.
 */
package app.tracking

import java.io.File
import java.io.FilenameFilter

class UsidFilter: FilenameFilter{
    override fun accept(dir: File?, name: String) :Boolean{
        return name.endsWith(".usid", false)
    }
}
