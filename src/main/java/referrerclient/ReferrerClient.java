package referrerclient;

import android.content.Context;

public class ReferrerClient extends c4.a_2 {
    public ReferrerClient(Context context) {
        super(context);
    }
}
