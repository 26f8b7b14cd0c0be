/*
 * Click listener shared by two screens, where type picks the action. Type 0 resets the layer
 * editor's preview, and any other type flips the settings screen's switch.
 */
package app.editor.layer;

import android.view.View;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.base.BaseActivity;
import ixvelio.app.valvotec.databinding.SettingBinding;
import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.setting.SettingActivity;

public final class EditorSettingClickListener implements View.OnClickListener {

    public final int type;

    public final BaseActivity activity;

    public EditorSettingClickListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        BaseActivity activity = this.activity;
        switch (type) {
            case 0:
                // activity must match the type, or the cast throws ClassCastException.
                LayerEditorActivity layerEditorActivity = (LayerEditorActivity) activity;
                Intrinsics.checkNotNullParameter(layerEditorActivity, "this$0");
                layerEditorActivity.resetPreview();
                return;
            default:
                SettingActivity settingActivity = (SettingActivity) activity;
                Intrinsics.checkNotNullParameter(settingActivity, "this$0");
                SettingBinding settingBinding = settingActivity.binding;
                // A null binding ends in the uninitialized-property exception below, which names
                // binding. Otherwise the switch is set to the opposite of its current state, so
                // checked becomes unchecked.
                if (settingBinding != null) {
                    SwitchMaterial switchView = settingBinding.switchView;
                    switchView.setChecked(!switchView.isChecked());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // This throw is never reached, because the call above always throws.
                throw null;
        }
    }
}
