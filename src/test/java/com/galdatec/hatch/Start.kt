/*
 * Starts the app from the launcher, or from the link given by the "link" property, and lets the
 * main looper run. It then saves a picture of the screen reached and a text outline of its views.
 * The test builds an intent, has the package manager resolve its activity, and drives that
 * activity to the resumed state. It renders the decor view to screen.png and writes the recursive
 * dump of the view tree to screen.txt. Finally it asserts that something was laid out.
 */
package com.galdatec.hatch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * README's start command (`mvn -q test -Dtest=Start [-Dlink=galdatec://main/home-more]`), and the
 * test that the program starts: Robolectric starts HatchApplication, then the activity that the
 * manifest names for the launcher intent (or for a VIEW intent of the given link), lets it settle,
 * and writes the screen reached to target/start/screen.png and its view tree to screen.txt.
 */
@RunWith(StartHost::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class Start {

    @Test
    fun startsAndShowsItsFirstScreen() {
        val context = RuntimeEnvironment.getApplication()
        // If the property is absent or blank, the launcher intent is used. Any other value is
        // opened as a VIEW intent limited to the app's own package.
        val link = System.getProperty("link").orEmpty()
        val intent = if (link.isBlank()) {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        } else {
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
        }
        // The class is whichever activity the manifest resolves for the intent. If nothing
        // matches, the !! fails the test.
        val activityName = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(activityName) as Class<out Activity>
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        // Twenty steps of 250 ms advance the main looper's clock by 5 s in total, running the work
        // that falls due.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250)) }

        val root = activity.window.decorView
        val out = File("target/start").apply { mkdirs() }
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(buildString { dump(root, 0) })
        println("Screen reached: ${out.absolutePath}/screen.png and screen.txt")

        // Passes only when the window has a width and the content frame holds at least one view.
        assertTrue(root.width > 0 && activity.findViewById<ViewGroup>(android.R.id.content)!!.childCount > 0)
    }

    private fun StringBuilder.dump(view: View, depth: Int) {
        // Ids of 0 or below get no name. An id with no resource entry throws, and runCatching
        // turns that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (id != null) append(" #").append(id)
        // VISIBLE views get no mark, so a line reads like `  TextView #title "Home"`.
        if (view.visibility != View.VISIBLE) append(if (view.visibility == View.GONE) " gone" else " invisible")
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
