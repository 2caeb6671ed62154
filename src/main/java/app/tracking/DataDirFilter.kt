/*
 * Filters a directory listing down to entries whose name starts with the decimal hash code of
 * appKey, that are or directly contain a file FileNameChecker accepts, and that hold no empty
 * file. Each check runs in sequence, and any exception along the way rejects the entry.
 */
package app.tracking

import app.text.StringMatcher
import ui.components.FileNameChecker
import java.io.File
import java.io.FilenameFilter

// Accepts entries of this app key that hold a matching file and no empty "data" file.
class DataDirFilter(val owner: FailureMapper, val appKey: String) : FilenameFilter {
    override fun accept(dir: File?, name: String?): Boolean {
        var accepted = true
        name!!
        return try {
            // The prefix is appKey.hashCode() written in decimal, so it can carry a minus sign;
            // for example, a hash of -42 requires names beginning with "-42".
            if (StringMatcher.startsWith(name, appKey.hashCode().toString(), false)) {
                val matchFile = File(dir, name)
                var matchFileChecker = false
                // For a directory, one direct child passing FileNameChecker is enough. If
                // listFiles returns null, nothing matches and the entry is rejected.
                if (matchFile.isDirectory) {
                    val files = matchFile.listFiles()
                    if (files != null) {
                        for (child in files) {
                            if (FileNameChecker.matchFileChecker(child.name)) {
                                matchFileChecker = true
                                break
                            }
                        }
                    }
                } else {
                    matchFileChecker = FileNameChecker.matchFileChecker(matchFile.name)
                }
                if (matchFileChecker) {
                    // This is the same path as matchFile; the second pass looks for an empty child
                    // whose name contains "data".
                    val dataFile = File(dir, name)
                    var hasEmptyData = false
                    if (dataFile.isDirectory) {
                        val files = dataFile.listFiles()
                        if (files != null) {
                            for (child in files) {
                                if (child.name.contains("data") && child.length() == 0L) {
                                    hasEmptyData = true
                                    break
                                }
                            }
                        }
                    } else if (dataFile.length() == 0L) {
                        // A plain file is rejected whenever it is empty, whatever its name.
                        hasEmptyData = true
                    }
                    if (hasEmptyData) {
                        accepted = false
                    }
                } else {
                    accepted = false
                }
            } else {
                accepted = false
            }
            Logger.tag("val72")
            accepted
        } catch (e: Exception) {
            // An exception during the file checks rejects only this entry instead of aborting the
            // whole listing.
            e.printStackTrace()
            false
        }
    }

}
