package com.cyvenix.app.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The layouts are written for the generated binding classes: every view a binding looks up must be there,
 * with the id it looks for and a class it can be cast to. So every binding class in the build inflates its
 * layout here, the way the screens do, under the app theme.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {

    /** Their nav host fragment starts the graph's first page, so they are inflated by their activities only. */
    private val hosted = setOf("ActivityMainBinding", "ActivityTutorialBinding")

    @Test
    fun `every binding in the build inflates and binds its layout`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = activity.layoutInflater
        val names = javaClass.classLoader!!.getResources("com/cyvenix/app/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.toList() }
            .filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") } - hosted
        assertTrue(names.isNotEmpty())

        val failures = names.sorted().mapNotNull { name ->
            val binding = Class.forName("com.cyvenix.app.databinding.$name")
            runCatching {
                val parent = FrameLayout(activity)
                val attached = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 3 }
                if (attached != null) {
                    attached.invoke(null, inflater, parent, false)
                } else {
                    // A <merge> layout: its views go straight into the parent.
                    binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                        .invoke(null, inflater, parent)
                    check(parent.childCount > 0) { "nothing merged into the parent" }
                }
            }.exceptionOrNull()?.let { "$name: ${(it.cause ?: it)}" }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
