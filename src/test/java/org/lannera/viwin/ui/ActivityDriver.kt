package org.lannera.viwin.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.navigation2.NavRoute
import app.navigation5.AuthenticationScreen
import app.navigation5.EventManagement
import app.navigation5.NormalScreen
import kotlinx.serialization.json.Json
import org.lannera.viwin.R
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Collections
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/*
 * Drives MainActivity as a user would: Robolectric doesn't draw, so the compose content is measured
 * before its semantics are read (a dialog shown over it first), and the main looper (frames included) runs between steps.
 */

/** Taps the top bar's right button, which has no label (a screen's menu): the rightmost clickable in the top 100 px. */
fun ComposeTestRule.openTopBarMenu() {
    val buttons = onAllNodes(hasClickAction())
    buttons[buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.bottom < 100f }.maxBy { it.value.boundsInRoot.right }.index].performClick()
}

/** In an open date picker dialog, picks the 15th of the month it shows (a day is named by its spoken date) and confirms it. */
fun ComposeTestRule.pickTheFifteenth() {
    onNode(hasText(SimpleDateFormat("MMMM 15, yyyy", Locale.US).format(Date()), substring = true) and hasClickAction()).performClick()
    onNodeWithText(ApplicationProvider.getApplicationContext<Context>().getString(android.R.string.ok)).performClick()
    waitForIdle()
}

/** Records the data of each image that the screens ask Coil (2 and 3) for; BackendTest's teardown drops the recording loaders. */
fun recordImageRequests(): List<Any> {
    val requested = Collections.synchronizedList(mutableListOf<Any>())
    val context = ApplicationProvider.getApplicationContext<Context>()
    coil.Coil.setImageLoader(coil.ImageLoader.Builder(context).components {
        add(object : coil.intercept.Interceptor {
            override suspend fun intercept(chain: coil.intercept.Interceptor.Chain) = chain.proceed(chain.request.also { requested += it.data })
        })
    }.build())
    coil3.SingletonImageLoader.setUnsafe(coil3.ImageLoader.Builder(context).components {
        add(object : coil3.intercept.Interceptor {
            override suspend fun intercept(chain: coil3.intercept.Interceptor.Chain) = chain.also { requested += it.request.data }.proceed()
        })
    }.build())
    return requested
}

/** Opens one of the event screens in the shell, as an encoded route of EventManagement's own graph. */
fun MainActivity.openEventScreen(route: NavRoute) =
    deepLinkHandler!!.navigate(EventManagement(screenRoute = Json.encodeToString(NavRoute.serializer(), route)))

/** Runs the main looper until [done] or [millis] (ten seconds) have passed. */
fun ActivityScenario<MainActivity>.runUntil(millis: Long = 10_000, done: (MainActivity) -> Boolean): Boolean {
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        var reached = false
        onActivity { reached = done(it) }
        if (reached) return true
        Thread.sleep(20)
    }
    onActivity { println("Timed out on a screen showing: " + it.texts()) }
    return false
}

/** Opens the sign-in screens over the shell and goes on from the e-mail screen with [email] to the log-in screen. */
fun ActivityScenario<MainActivity>.openLogin(email: String) {
    onActivity { it.deepLinkHandler!!.navigate(AuthenticationScreen.INSTANCE) }
    assertTrue(runUntil { it.getString(2131951788) in it.texts() })
    onActivity { it.type(email) }
    onActivity { it.click(it.getString(2131951788)) }
    assertTrue(runUntil { it.getString(R.string.login_forget_password) in it.texts() })
}

/** Opens the activity and waits for the main shell, where a signed-in user lands; the test starts Koin with the application's whole module. */
fun openMainShell(): ActivityScenario<MainActivity> {
    val scenario = ActivityScenario.launch(MainActivity::class.java)
    assertTrue(scenario.runUntil { it.deepLinkHandler?.currentDestination?.hasRoute(NormalScreen::class) == true })
    return scenario
}

private fun MainActivity.nodes(): List<SemanticsNode> {
    val nodes = mutableListOf<SemanticsNode>()
    fun visit(node: SemanticsNode) { nodes += node; node.children.forEach(::visit) }
    fun walk(view: View) {
        if (view is RootForTest) { view.measureAndLayoutForTest(); visit(view.semanticsOwner.unmergedRootSemanticsNode) }
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.let { walk(it.decorView) }
    walk(window.decorView)
    return nodes
}

private fun SemanticsNode.shows(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

/** The texts the activity's compose content shows, text fields' contents included. */
fun MainActivity.texts(): List<String> = nodes().flatMap { node ->
    node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
}

/** The content descriptions the activity's compose content gives (images, icons). */
fun MainActivity.descriptions(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

/** Drags the content under [text] down by 600 px, as a pull to refresh, running the main looper between the moves. */
fun MainActivity.pullDown(text: String) {
    val at = nodes().first { it.shows(text) }.boundsInWindow.center
    val down = SystemClock.uptimeMillis()
    (0..11).forEach { step ->
        val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 11 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
        MotionEvent.obtain(down, down + step * 16L, action, at.x, at.y + minOf(step, 10) * 60f, 0).also { dispatchTouchEvent(it); it.recycle() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }
}

/** The values of the progress bars the activity's compose content shows. */
fun MainActivity.progress(): List<Float> = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.current }

private fun MainActivity.clickable(text: String): SemanticsNode = nodes().filter { it.shows(text) }.firstNotNullOf { shown ->
    var node: SemanticsNode? = shown
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node
}

/** Clicks the clickable node that holds [text], which a user can do only while it is enabled. */
fun MainActivity.click(text: String) {
    check(enabled(text)) { "\"$text\" is disabled" }
    clickable(text).config[SemanticsActions.OnClick].action!!.invoke()
}

/** Whether the clickable node that holds [text] is enabled. */
fun MainActivity.enabled(text: String) = clickable(text).config.getOrNull(SemanticsProperties.Disabled) == null

/** Focuses the text field that shows [label] (its label or placeholder), or the only one, and types [text] into it. */
fun MainActivity.type(text: String, label: String? = null) {
    val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
    val field = if (label == null) fields.single() else fields.first { field ->
        field.shows(label) || field.children.any { it.shows(label) } || field.config.getOrNull(SemanticsProperties.EditableText)?.text == label
    }
    // A user taps the field first, which focuses it.
    field.config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}
