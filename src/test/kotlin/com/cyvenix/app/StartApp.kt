package com.cyvenix.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.presentation.main.MainActivity
import com.cyvenix.app.presentation.tutorial.TutorialActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (`mvn test -Dtest=StartApp`; its name keeps it out of the normal test run): starts the
 * manifest's launcher activity with the stand-in servers on loopback, goes through the first-run tutorial (picking
 * the first shop of the list) and the sync to the home screen, and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val host = AppHost()

    private fun show(step: String) {
        println("== $step (${host.current?.javaClass?.simpleName})")
        host.visibleTexts().forEach { println("   " + it.replace("\n", " / ")) }
    }

    @Test
    fun start() {
        host.launch()
        check(host.runUntil { host.current is TutorialActivity && host.shown(R.id.skipButton).isNotEmpty() }) { "no tutorial" }
        show("tutorial")
        host.current!!.findViewById<View>(R.id.skipButton).performClick()
        check(host.runUntil { host.shown(R.id.selectShop).isNotEmpty() }) { "no shop list" }
        show("shop list")
        host.shown(R.id.selectShop).minBy { IntArray(2).also(it::getLocationOnScreen)[1] }.performClick()
        check(host.runUntil(60_000) {
            host.current is MainActivity && host.shown(R.id.recyclerView).any { (it as RecyclerView).childCount > 3 }
        }) { "no home screen" }
        host.runUntil(2_000) { false }
        show("home")
    }
}
