/*
 * Opens home, finds a template category row in its first HomeEpoxyRecyclerView, and follows the
 * see-all card or the more icon to TemplateListActivity. Each test then checks the list's
 * category, layout manager and item count, the activity an item tap starts, and the analytics
 * event names read through events().
 */
package ixvelio.app.valvotec

import ixvelio.app.valvotec.AppDriver.views
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.Carousel
import com.google.firebase.analytics.FirebaseAnalytics
import ixvelio.app.valvotec.data.template.Template
import ixvelio.app.valvotec.screen.home.list.TemplateListActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView
import ixvelio.app.valvotec.screen.home.view.HomeTemplateSeeAllView
import ixvelio.app.valvotec.screen.home.view.HomeTemplateTitleView
import ixvelio.app.valvotec.screen.home.view.TemplateEmptyItemView
import ixvelio.app.valvotec.screen.home.view.TemplateItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J4: a home row's see-all card and more icon open the category's full list. */
@RunWith(RobolectricTestRunner::class)
class TemplateListTest : AppTest() {

    private fun events() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents.map { it.name }

    private fun home(): HomeActivity {
        AppDriver.startServer()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { AppDriver.idle() }
    }

    @Test
    fun seeAllOpensTheCategoryListAndBackClosesIt() {
        val home = home()
        val rows = views(home.window.decorView).filterIsInstance<HomeEpoxyRecyclerView>().first()
        // Only bound children are searched, so the profile row has to be scrolled into range
        // first.
        rows.scrollToPosition(3)
        AppDriver.idle()
        val children = (0 until rows.childCount).map { rows.getChildAt(it) }
        // The carousel is the child right after the profile title; if that title is not bound,
        // indexOfFirst gives -1, the index becomes 0, and the first child is taken instead.
        val carousel = children[children.indexOfFirst { (it as? HomeTemplateTitleView)?.item?.id == "template_profile" } + 1] as Carousel
        // The see-all card is searched for only after scrolling the carousel to its last item.
        carousel.scrollToPosition(carousel.adapter!!.itemCount - 1)
        AppDriver.idle()
        views(carousel).filterIsInstance<HomeTemplateSeeAllView>().first().performClick()
        val list = AppDriver.follow(home) as TemplateListActivity
        AppDriver.idle(1500)
        assertEquals("template_profile", list.category.id)
        assertEquals(list.getString(R.string.template_profile_title), list.binding.title.text.toString())
        assertTrue(list.binding.rvTemplates.layoutManager is GridLayoutManager)
        // The adapter holds exactly one entry per category item.
        assertEquals(list.category.items!!.size, list.binding.rvTemplates.adapter!!.itemCount)
        assertTrue(views(list.window.decorView).filterIsInstance<TemplateItemView>().first().binding.viewThumbnail.isShown)
        list.binding.ibBack.performClick()
        assertTrue(list.isFinishing)
        // containsAll ignores order and any other events logged.
        assertTrue(events().containsAll(listOf("HOMEPAGE_CLICK_SEE_ALL_TEMPLATE", "TEMPLATE_SELECT_LAUNCH", "TEMPLATE_SELECT_CLICK_BACK")))
    }

    @Test
    fun whiteTemplatesShowAsAStaggeredGrid() {
        val home = home()
        val rows = views(home.window.decorView).filterIsInstance<HomeEpoxyRecyclerView>().first()
        // Scrolls to the last row so the white category's title is bound.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        AppDriver.idle()
        val white = views(home.window.decorView).filterIsInstance<HomeTemplateTitleView>().first { it.item.id == "template_white" }
        white.binding.ivMore.performClick()
        val list = AppDriver.follow(home) as TemplateListActivity
        AppDriver.idle(1500)
        // White templates use a staggered grid, where the profile list above uses a plain
        // GridLayoutManager.
        assertTrue(list.binding.rvTemplates.layoutManager is StaggeredGridLayoutManager)
        assertEquals(list.category.items!!.size, list.binding.rvTemplates.adapter!!.itemCount)
        val card = views(list.window.decorView).filterIsInstance<TemplateEmptyItemView>().first()
        card.performClick()
        // The started activity's data extra is a Template whose id must match the tapped card's
        // item.
        assertEquals(card.item.id, shadowOf(list).nextStartedActivity.getParcelableExtra<Template>("data")!!.id)
        assertTrue(events().containsAll(listOf("HOMEPAGE_CLICK_MORE_TEMPLATE", "TEMPLATE_SELECT_CLICK_TEMPLATE")))
    }
}
