package c4;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/**
 * Play install referrer client under its renamed name: c starts the connection, a reads the
 * details, b ends the connection.
 */
public class a_2 {
    private final InstallReferrerClient client;

    public a_2(Context context) {
        this.client = InstallReferrerClient.newBuilder(context).build();
    }

    public final void c(InstallReferrerStateListener listener) {
        this.client.startConnection(listener);
    }

    public final Details a() throws RemoteException {
        return new Details(this.client.getInstallReferrer());
    }

    public final void b() {
        this.client.endConnection();
    }

    public static final class Details {
        public final Bundle a = new Bundle();

        Details(ReferrerDetails details) {
            this.a.putString("install_referrer", details.getInstallReferrer());
        }
    }
}
