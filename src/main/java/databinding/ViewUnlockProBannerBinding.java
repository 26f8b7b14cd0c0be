package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Views of view_unlock_pro_banner (a merge layout inflated into UnlockProBannerView); ivIcon,
 * ivUnlockProBanner and tvTitle are only checked for presence.
 */
public final class ViewUnlockProBannerBinding {
    public final View root;
    public final FrameLayout bottomView;
    public final TextView tvBody;
    public final TextView tvSale;

    public ViewUnlockProBannerBinding(View root, FrameLayout bottomView, TextView tvBody, TextView tvSale) {
        this.root = root;
        this.bottomView = bottomView;
        this.tvBody = tvBody;
        this.tvSale = tvSale;
    }

    public View getRoot() {
        return root;
    }

    public static ViewUnlockProBannerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_unlock_pro_banner, parent);
        return bind(parent);
    }

    public static ViewUnlockProBannerBinding bind(View rootView) {
        int id = R.id.bottom_view;
        FrameLayout bottomView = rootView.findViewById(id);
        if (bottomView != null) {
            id = R.id.ivIcon;
            if (rootView.findViewById(id) != null) {
                id = R.id.ivUnlockProBanner;
                if (rootView.findViewById(id) != null) {
                    id = R.id.tvBody;
                    TextView tvBody = rootView.findViewById(id);
                    if (tvBody != null) {
                        id = R.id.tvSale;
                        TextView tvSale = rootView.findViewById(id);
                        if (tvSale != null) {
                            id = R.id.tvTitle;
                            if (rootView.findViewById(id) != null) {
                                return new ViewUnlockProBannerBinding(rootView, bottomView, tvBody, tvSale);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
