/*
 * Checks saving from the layer editor under Robolectric with native graphics: the PNG written to
 * MediaStore, the download and saved dialogs, and the IronSource interstitial log. openEditor
 * prepares the server, a MediaProvider and the store, restores a purchase when asked, and opens a
 * blank canvas. save then taps save and, for a free user, a download choice, and savedUris and
 * interstitials read the outcome back. openEditor must run before save or savedUris, because it
 * registers the provider both of them use.
 */
package ixvelio.app.valvotec

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.saveimage.EnhanceDownloadDialog
import app.saveimage.SaveImageDialog
import app.valvotec.ads.IronSourceAdsManager
import com.android.vending.billing.PlayStore
import ixvelio.app.valvotec.screen.editor.common.LayerTransformInfo
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity
import ixvelio.app.valvotec.screen.home.main.HomeActivity
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.io.File
import utils.isProUser
import utils.setProUser

/** J20, J21: saving the canvas to the gallery and the saved dialog; J28's save interstitial. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SaveTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The app's DataStore outlives a test in this JVM: no test starts or leaves the user premium. */
    @Before
    @After
    fun notPremium() = runBlocking { setProUser(false) }

    /** Home's blank canvas, for a user who has bought a subscription when [premium]. */
    private fun openEditor(premium: Boolean = false): LayerEditorActivity {
        AppDriver.startServer()
        // Registers MediaProvider under MediaStore's authority, so the app's inserts and
        // savedUris' queries reach the same provider; this must happen before the editor saves.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        AppDriver.installStore()
        // The owned purchase exists before home starts, so the plan screen opened below has
        // something to restore.
        if (premium) PlayStore.addOwnedPurchase("ixvelio_weekly")
        val home = AppDriver.launch<HomeActivity>(Intent(app, HomeActivity::class.java))
        if (premium) {
            // bought on another device: the plan screen asks the store and restores it
            home.proBadgeView!!.performClick()
            val plans = AppDriver.follow(home)
            // Waits in up to 50 steps of idle(200) for the restore to mark the user pro, and stops
            // once it does; if it never does, the loop just ends and the premium test's asserts
            // fail later.
            repeat(50) { if (!runBlocking { isProUser() }) AppDriver.idle(200) }
            plans.finish()
        }
        home.findViewById<View>(R.id.iv_blank_canvas).performClick()
        return (AppDriver.follow(home) as LayerEditorActivity).also { AppDriver.idle() }
    }

    /**
     * Fragments of type T now attached to the editor; an empty list when none is showing.
     */
    private inline fun <reified T> shown(editor: LayerEditorActivity) = editor.supportFragmentManager.fragments.filterIsInstance<T>()

    /** Save, and for a user without premium the download dialog's button with [choice]. */
    private fun save(editor: LayerEditorActivity, choice: Int? = null) {
        editor.binding.save.performClick()
        AppDriver.idle()
        if (choice != null) {
            // single() throws unless exactly one download dialog is showing, so a choice is passed
            // only for a free user; then among the dialog root's direct children exactly one
            // Button must carry the choice string's text.
            val gate = shown<EnhanceDownloadDialog>(editor).single()
            (gate.requireView() as ViewGroup).let { v -> (0 until v.childCount).map { v.getChildAt(it) } }.filterIsInstance<Button>().single { it.text == app.getString(choice) }.performClick()
            AppDriver.idle(1000)
        }
    }

    /**
     * Every image row in the provider, each asserted to sit in Pictures/IxveLio as a PNG, turned
     * into a content URI from its _id; indices 0 to 2 follow the projection's order, and an empty
     * list means nothing was saved.
     */
    private fun savedUris() = app.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", "relative_path", "mime_type"), null, null, null)!!.use {
        generateSequence { if (it.moveToNext()) it else null }.map { row ->
            assertEquals("Pictures/IxveLio", row.getString(1))
            assertEquals("image/png", row.getString(2))
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getString(0))
        }.toList()
    }

    /**
     * Counts log lines matching the save interstitial's message exactly; the log keeps earlier
     * entries, so tests clear it before saving.
     */
    private fun interstitials() = ShadowLog.getLogsForTag("IronSource").count { it.msg == "showInterstitial INT_Save_Layer" }

    @Test
    fun premiumUserSavesThePngAtTheCanvasSize() {
        val editor = openEditor(premium = true)
        save(editor)
        assertTrue(shown<EnhanceDownloadDialog>(editor).isEmpty())
        val uri = savedUris().single()
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val png = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertEquals(editor.aspectRatio.width to editor.aspectRatio.height, png.width to png.height)
        // A PNG file starts with one non-ASCII byte followed by the letters PNG, so bytes 1 to 3
        // check the format.
        assertEquals("PNG", String(bytes, 1, 3))
        val dialog = shown<SaveImageDialog>(editor).single()
        assertTrue(dialog.getBinding().tvOutputSize.text.startsWith("Size ${png.width}x${png.height}"))
        assertFalse(dialog.getBinding().banner.isShown)
        assertEquals(0, interstitials())
        assertEquals(1, app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getInt("SAVED_IMAGE_COUNT", 0))
    }

    @Test
    fun withoutPremiumTheAdSavesAfterTheGracePeriodAndUpgradeOpensPremium() {
        val editor = openEditor()
        runBlocking { IronSourceAdsManager.ensureInterstitialLoaded() }
        // Clears the log after the interstitial has loaded, so only shows caused by this test's
        // saves are counted.
        ShadowLog.clear()
        // the first session is free of ads: the standard download saves at once
        save(editor, R.string.enhance_download_standard)
        assertEquals(0 to 1, interstitials() to savedUris().size)
        shown<SaveImageDialog>(editor).single().getBinding().btnClose.performClick()
        // With SESSION_COUNTER at 2 the next standard save shows one interstitial and still saves,
        // moving the pair from (0, 1) to (1, 2).
        app.getSharedPreferences("snap_edit", Context.MODE_PRIVATE).edit().putLong("SESSION_COUNTER", 2L).apply()
        save(editor, R.string.enhance_download_standard)
        assertEquals(1 to 2, interstitials() to savedUris().size)
        val saved = shown<SaveImageDialog>(editor).single().getBinding()
        assertTrue(saved.banner.isShown)
        saved.btnClose.performClick()
        // The pro choice opens the plan screen with select_save_option as its source instead of
        // saving, so the count stays at 2.
        save(editor, R.string.enhance_download_pro)
        val premium = shadowOf(editor).nextStartedActivity
        assertEquals(PremiumPlanActivity::class.java.name, premium.component!!.className)
        assertEquals("select_save_option", premium.getStringExtra("source"))
        assertEquals(2, savedUris().size)
    }

    @Test
    fun aLayerWhoseImageCannotLoadIsLeftOutAndTheLayersAboveItAreSaved() {
        val editor = openEditor()
        val red = File(app.cacheDir, "red.png")
        red.outputStream().use { Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // missing.png is never written, so this layer's image cannot load; Red is added after it.
        editor.addImageLayer("Missing", Uri.fromFile(File(app.cacheDir, "missing.png")), LayerTransformInfo(), false, false)
        editor.addImageLayer("Red", Uri.fromFile(red), LayerTransformInfo(), false, false)
        AppDriver.idle(1000)
        save(editor, R.string.enhance_download_standard)
        val png = app.contentResolver.openInputStream(savedUris().single())!!.use { BitmapFactory.decodeStream(it) }
        // A red centre pixel shows the Red layer was drawn even though the layer before it failed.
        assertEquals(Color.RED, png.getPixel(png.width / 2, png.height / 2))
    }

    @Test
    fun shareSendsTheSavedImage() {
        val editor = openEditor()
        save(editor, R.string.enhance_download_standard)
        shown<SaveImageDialog>(editor).single().getBinding().tvShare.performClick()
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(savedUris().single(), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
