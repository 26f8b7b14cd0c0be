package ixvelio.app.valvotec.screen.setting

import android.os.Bundle
import app.base.BaseActivity
import app.editor.layer.EditorSettingClickListener
import app.saveimage.ActionClickListener
import app.saveimage.DialogHomePlanSettingClickListener
import app.prefs.ClickHandler
import app.saveimage.SaveCropSettingClickListener
import app.saveimage.SaveSettingClickListener
import app.saveimage.SaveEditorCropSettingClickListener
import app.saveimage.SavePickerPlanSettingClickListener
import app.saveimage.TierClickListener
import ixvelio.app.valvotec.databinding.SettingBinding

/**
 * Settings screen: premium, rate, share, feedback, policy, terms and the switch row. Each row's
 * listener is the settings branch of a click class shared with other screens.
 */
class SettingActivity : BaseActivity() {

    lateinit var binding: SettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvPremiumBanner.setOnClickListener(ActionClickListener(this, 2))
        binding.tvRate.setOnClickListener(TierClickListener(this, 3))
        binding.tvShare.setOnClickListener(DialogHomePlanSettingClickListener(this, 3))
        binding.tvPolicy.setOnClickListener(SaveSettingClickListener(this, 1))
        binding.llSwitch.setOnClickListener(EditorSettingClickListener(this, 1))
        binding.tvTerms.setOnClickListener(ClickHandler(this, 3))
        binding.ibSettingBack.setOnClickListener(SavePickerPlanSettingClickListener(this, 3))
        binding.tvPremium.setOnClickListener(SaveEditorCropSettingClickListener(this, 4))
        binding.tvFeedback.setOnClickListener(SaveCropSettingClickListener(this, 2))
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_ID = 0
        const val REQUEST_CODE = 0
        const val FLAGS = 0
    }
}
