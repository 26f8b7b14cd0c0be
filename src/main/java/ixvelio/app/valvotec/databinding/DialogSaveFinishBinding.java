/*
 * Holds typed references to the dialog_save_finish views. inflate builds the tree without
 * attaching it, adds it to a parent on request, and passes it to bind. bind walks sixteen IDs in a
 * fixed nested order, storing eleven of the views and only requiring imgNew, ivAction, tvAction,
 * tvNewImage and vBottom to exist. The root view is stored twice, as root and as rootLayout. The
 * first missing ID aborts the chain with a NullPointerException that names it.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import ixvelio.app.valvotec.R;

/**
 * Views of dialog_save_finish; the root LinearLayout is also rootLayout. imgNew, ivAction, tvAction,
 * tvNewImage and vBottom are only checked for presence.
 */
public final class DialogSaveFinishBinding {
    /**
     * Always the same object as rootLayout, because bind passes the cast root view for both
     * parameters.
     */
    public final LinearLayout root;
    public final FrameLayout adView;
    public final ImageView banner;
    public final ImageView btnClose;
    public final ImageView btnHome;
    public final LinearLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView imgResult;
    public final View statusBar;
    public final TextView tvOutputSize;
    public final LinearLayout tvShare;
    public final LinearLayout vNew;
    public final View viewDivider;

    /**
     * Stores the given views without any checks; bind is the path that makes sure none of them is
     * null.
     */
    public DialogSaveFinishBinding(LinearLayout root, FrameLayout adView, ImageView banner, ImageView btnClose, ImageView btnHome,
                                   LinearLayout rootLayout, ConstraintLayout contentLayout, ShapeableImageView imgResult,
                                   View statusBar, TextView tvOutputSize, LinearLayout tvShare, LinearLayout vNew, View viewDivider) {
        this.root = root;
        this.adView = adView;
        this.banner = banner;
        this.btnClose = btnClose;
        this.btnHome = btnHome;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.imgResult = imgResult;
        this.statusBar = statusBar;
        this.tvOutputSize = tvOutputSize;
        this.tvShare = tvShare;
        this.vNew = vNew;
        this.viewDivider = viewDivider;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Null parent and no attach, so the root gets no layout parameters from a parent.
     */
    public static DialogSaveFinishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSaveFinishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attach false here; parent only shapes layout parameters, and the addView below needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_save_finish, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogSaveFinishBinding bind(View rootView) {
        // id always holds the ID being looked up, so when the chain drops out the exception names
        // that one; for example, if imgResult is absent, id is R.id.imgResult at the throw.
        int id = R.id.adView;
        // The typed lookup casts to the declared type, so a view of another class under this ID
        // throws ClassCastException, not the NullPointerException below.
        FrameLayout adView = rootView.findViewById(id);
        if (adView != null) {
            id = R.id.banner;
            ImageView banner = rootView.findViewById(id);
            if (banner != null) {
                id = R.id.btnClose;
                ImageView btnClose = rootView.findViewById(id);
                if (btnClose != null) {
                    id = R.id.btnHome;
                    ImageView btnHome = rootView.findViewById(id);
                    if (btnHome != null) {
                        // The cast runs only after adView, banner, btnClose and btnHome are all
                        // found but before content_layout is checked. A root that is not a
                        // LinearLayout therefore throws ClassCastException only in that case; any
                        // earlier miss gives the NullPointerException instead.
                        LinearLayout rootLayout = (LinearLayout) rootView;
                        id = R.id.content_layout;
                        ConstraintLayout contentLayout = rootView.findViewById(id);
                        if (contentLayout != null) {
                            id = R.id.imgNew;
                            // Presence check only; imgNew is not stored.
                            if (rootView.findViewById(id) != null) {
                                id = R.id.imgResult;
                                ShapeableImageView imgResult = rootView.findViewById(id);
                                if (imgResult != null) {
                                    id = R.id.ivAction;
                                    // Presence check only; ivAction is not stored.
                                    if (rootView.findViewById(id) != null) {
                                        id = R.id.status_bar;
                                        View statusBar = rootView.findViewById(id);
                                        if (statusBar != null) {
                                            id = R.id.tvAction;
                                            if (rootView.findViewById(id) != null) {
                                                id = R.id.tvNewImage;
                                                if (rootView.findViewById(id) != null) {
                                                    id = R.id.tvOutputSize;
                                                    TextView tvOutputSize = rootView.findViewById(id);
                                                    if (tvOutputSize != null) {
                                                        id = R.id.tvShare;
                                                        LinearLayout tvShare = rootView.findViewById(id);
                                                        if (tvShare != null) {
                                                            id = R.id.vBottom;
                                                            // vBottom must exist but is not kept.
                                                            if (rootView.findViewById(id) != null) {
                                                                id = R.id.vNew;
                                                                LinearLayout vNew = rootView.findViewById(id);
                                                                if (vNew != null) {
                                                                    id = R.id.viewDivider;
                                                                    View viewDivider = rootView.findViewById(id);
                                                                    if (viewDivider != null) {
                                                                        // rootLayout is passed twice: once as root and once
                                                                        // as the rootLayout field.
                                                                        return new DialogSaveFinishBinding(rootLayout, adView, banner,
                                                                                btnClose, btnHome, rootLayout, contentLayout, imgResult,
                                                                                statusBar, tvOutputSize, tvShare, vNew, viewDivider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns the integer id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
