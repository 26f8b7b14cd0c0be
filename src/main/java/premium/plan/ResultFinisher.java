package premium.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ixvelio.app.valvotec.screen.premium.PremiumPlanActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Callback that returns the premium screen's launch data to its caller, but only when the launch
 * source is in the listed set.
 */
public final class ResultFinisher extends Lambda implements Function0 {

    public final PremiumPlanActivity activity;

    public ResultFinisher(PremiumPlanActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The set of accepted sources is looked up by this key; a missing "source" extra is passed
        // on as null to the membership check.
        List<String> listedSources = CollectionsKt.listOf("select_tier_popup");
        // For listed sources, hand the launch data back to the caller and close
        if (CollectionsKt.contains(listedSources, activity.getIntent().getStringExtra("source"))) {
            Intent intent = new Intent();
            intent.putExtra("source", activity.getIntent().getStringExtra("source"));
            // All original extras are copied, so the caller gets back everything it sent,
            // including "source", along with the original data URI.
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                intent.putExtras(extras);
            }
            intent.setData(activity.getIntent().getData());
            // When the source is not listed, nothing is set and the activity stays open.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
