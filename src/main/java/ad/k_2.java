package ad;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Remote config settings built from a_2, whose a sets the minimum fetch interval in seconds.
 */
public final class k_2 {
    public final FirebaseRemoteConfigSettings a;

    public k_2(a_2 builder) {
        this.a = builder.b.build();
    }

    public static final class a_2 {
        public final FirebaseRemoteConfigSettings.Builder b = new FirebaseRemoteConfigSettings.Builder();

        public final void a(long seconds) {
            b.setMinimumFetchIntervalInSeconds(seconds);
        }
    }
}
