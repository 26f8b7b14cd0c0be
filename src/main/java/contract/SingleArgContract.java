package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Starts the given intent for a result and hands back the result code with its data.
 */
public final class SingleArgContract extends ActivityResultContract<Intent, ActivityResult> {
    /**
     * Both methods delegate to StartActivityForResult, so the intent is launched as given and any
     * result code comes back with data that may be null.
     */
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }
}
