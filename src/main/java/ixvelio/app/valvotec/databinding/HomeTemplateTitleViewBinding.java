/*
 * Binds a section title made of a more icon, a title text and a badge image. inflate merges the
 * layout's children into the given non-null parent and binds that parent; bind checks iv_more,
 * title and tv_badge in that order.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ixvelio.app.valvotec.R;

/**
 * Views of home_template_title_view (a merge layout inflated into HomeTemplateTitleView).
 */
public final class HomeTemplateTitleViewBinding {
    public final View root;
    public final ImageView ivMore;
    public final TextView title;
    public final ImageView tvBadge;

    /**
     * Public and unchecked; only bind guarantees non-null fields.
     */
    public HomeTemplateTitleViewBinding(View root, ImageView ivMore, TextView title, ImageView tvBadge) {
        this.root = root;
        this.ivMore = ivMore;
        this.title = title;
        this.tvBadge = tvBadge;
    }

    public View getRoot() {
        return root;
    }

    public static HomeTemplateTitleViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the views are added to it in place.
        inflater.inflate(R.layout.home_template_title_view, parent);
        return bind(parent);
    }

    public static HomeTemplateTitleViewBinding bind(View rootView) {
        // Each failed check leaves id at the view being sought: with iv_more present and title
        // absent, the throw names title and tv_badge is never looked up. tvBadge is typed
        // ImageView, so the view at tv_badge must be one.
        int id = R.id.iv_more;
        ImageView ivMore = rootView.findViewById(id);
        if (ivMore != null) {
            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title != null) {
                id = R.id.tv_badge;
                ImageView tvBadge = rootView.findViewById(id);
                if (tvBadge != null) {
                    return new HomeTemplateTitleViewBinding(rootView, ivMore, title, tvBadge);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
