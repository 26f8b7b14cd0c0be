/*
 * Handles the choice made at the download dialog's premium gate in the layer editor. Choosing pro
 * stores the save action as the activity's cancel action and opens the premium plan screen with
 * the source tag select_save_option. Choosing standard launches a coroutine that shows saving ads
 * with the same save action. That coroutine starts only once the activity is resumed.
 */
package app.editor.layer;

import analytics.events.TemplateEditorEvents;

import app.saveimage.EnhanceDownloadDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ixvelio.app.valvotec.screen.editor.main.LayerEditorActivity;
import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

public final class PremiumSaveListener implements EnhanceDownloadDialog.PremiumGateListener {

    public final LayerEditorActivity activity;

    public final Function0<Unit> saveAction;

    public PremiumSaveListener(LayerEditorActivity layerEditorActivity, SaveAction saveAction) {
        this.activity = layerEditorActivity;
        this.saveAction = saveAction;
    }

    @Override
    public final void onProSelected() {
        this.activity.setCancelAction(this.saveAction);
        this.activity.startActivity(PremiumPlanActivity.PremiumPlanLauncher.createIntent(this.activity, "select_save_option"));
    }

    @Override
    public final void onStandardSelected() {
        int requestCode = LayerEditorActivity.REQUEST_CODE;
        this.activity.getClass();
        TemplateEditorEvents.scopeOf(this.activity).launchWhenResumed((scope, continuation) -> new ShowSavingAdsCoroutine(this.saveAction, this.activity).invoke(continuation));
    }
}
