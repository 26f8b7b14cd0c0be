package ixvelio.app.valvotec.screen.setting

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.flow2.BaseActivity
import app.saveimage.ButtonClickListener
import app.saveimage.TierClickListener
import ixvelio.app.valvotec.R

/**
 * Settings screen: rate the app and share it.
 */
class SettingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = resources.getDimensionPixelSize(R.dimen.space_medium)
        val list = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        list.addView(row(R.string.setting_rate_app).apply { setOnClickListener(TierClickListener(this@SettingActivity, 3)) })
        list.addView(row(R.string.setting_share_app).apply { setOnClickListener(ButtonClickListener(this@SettingActivity, 3)) })
        setContentView(list)
    }

    private fun row(text: Int) = TextView(this).apply {
        setText(text)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        val padding = resources.getDimensionPixelSize(R.dimen.space_medium)
        setPadding(0, padding, 0, padding)
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_ID = 0
        const val REQUEST_CODE = 0
    }
}
