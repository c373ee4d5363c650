/*
 * Follows the app's real start path and reports where it ends. Each activity is built from the
 * intent the previous one started. The main looper is idled in 50 ms steps until a next activity
 * appears or a single shared deadline passes. The last activity's visible views that have an id or
 * text are printed as an indented tree, and its decor view is drawn into a PNG.
 */
package live.exrates.exrates

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start: launches the manifest's LAUNCHER activity under Robolectric, follows the activities
 * it starts while the main looper runs for -Dlaunch.seconds, then prints the view tree of the
 * screen reached and writes target/screenshots/launch.png. The API stand-in runs in its own
 * process (mvn -B test -Pstart). Surefire's default includes skip this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // Android makes the manifest's providers at the start
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no LAUNCHER activity")
        var activity: Activity
        // One deadline covers the whole chain, not each activity: with the default 5 seconds,
        // later activities only get what remains of the same 5000 ms.
        val end = System.currentTimeMillis() + 1000L * System.getProperty("launch.seconds", "5").toLong()
        do {
            println("launching ${intent.component!!.className}")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            var next = shadowOf(activity).nextStartedActivity
            while (next == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(50)
                next = shadowOf(activity).nextStartedActivity
            }
            if (next != null) intent = next
        } while (next != null)
        val root = activity.window.decorView
        dump(root, "")
        // The qualifiers give 360 by 640 dp at xhdpi, 2 px per dp, so a full-screen decor view
        // makes a 720 by 1280 px bitmap. Erasing to white keeps transparent areas from staying
        // transparent in the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        val out = File(System.getProperty("screenshot.dir", "target/screenshots"), "launch.png")
        out.parentFile.mkdirs()
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen reached: ${activity.javaClass.simpleName}; screenshot: ${out.absolutePath}")
    }

    private fun dump(v: View, indent: String) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.visibility != View.VISIBLE) return
        // Looking up an id that has no resource entry name throws, and runCatching turns that into
        // no id.
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        // A view with neither id nor text is not printed, but its children still are, one indent
        // deeper.
        if (id != null || text.isNotEmpty()) println("$indent${v.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
    }
}
