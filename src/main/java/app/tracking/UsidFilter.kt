package app.tracking

import ae.q_2
import java.io.File
import java.io.FilenameFilter

class UsidFilter: FilenameFilter{
    override fun accept(dir: File?, name: String) :Boolean{
        // The name is passed with its original case, unlike OwnedUsidFilter.
        return q_2.l(name, ".usid", false)
    }
}
