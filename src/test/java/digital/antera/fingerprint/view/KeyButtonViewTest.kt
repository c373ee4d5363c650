/*
 * Builds a KeyButtonView the way a layout inflater would, from an attribute set carrying a value
 * and a hint. It then checks that each attribute lands in its own TextView, that a set hint is
 * visible and that the view's key is the value's character.
 */
package digital.antera.fingerprint.view

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import digital.antera.fingerprint.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyButtonViewTest {
    @Test
    fun inflatesWithItsValueAndHint() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.key_button_view__value, "7")
            .addAttribute(R.attr.key_button_view__hint, "PQRS")
            .build()
        // what the inflater does for a <digital.antera.fingerprint.view.KeyButtonView> tag of a layout
        val view = LayoutInflater.from(ApplicationProvider.getApplicationContext())
            .createView(KeyButtonView::class.java.name, null, attrs) as KeyButtonView
        assertEquals("7", view.findViewById<TextView>(R.id.view__key_button__tv_value).text.toString())
        val hint = view.findViewById<TextView>(R.id.view__key_button__tv_hint)
        assertEquals("PQRS", hint.text.toString())
        assertEquals(View.VISIBLE, hint.visibility)
        // key is a Char, so the value "7" is compared as '7'.
        assertEquals('7', view.key)
    }
}
