/*
 * Inflates the home screen layout and wraps it in an ActivityHomeBinding, serving as the lazy
 * initializer behind HomeActivity's binding property. invoke checks eight child views in a fixed
 * order, each lookup nested inside the previous one's null check. viewId always holds the ID
 * currently being looked up, so if a view is missing, the exception names the first absent view.
 */
package ixvelio.app.valvotec.screen.home.main;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import ui.UiActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.R;
import ixvelio.app.valvotec.screen.home.view.HomeEpoxyRecyclerView;

import ixvelio.app.valvotec.databinding.ActivityHomeBinding;

public final class BindingFactory extends Lambda implements Function0 {
    public final UiActivity activity;

    /**
     * The activity only supplies the LayoutInflater; super(0) declares this as a zero-argument
     * function for the Lazy that calls it.
     */
    public BindingFactory(UiActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater inflater = this.activity.getLayoutInflater();
        Intrinsics.checkNotNullExpressionValue(inflater, "layoutInflater");
        // Inflated with no parent and attachToParent false, so the root is not attached anywhere;
        // the caller has to pass it to setContentView.
        View viewRoot = inflater.inflate(R.layout.activity_home, null, false);
        // viewId is reassigned just before every lookup. For example, if iv_photo is absent, the
        // chain stops there and the message below carries the resource name of iv_photo.
        int viewId = R.id.ibMenu;
        ImageButton ibMenu = (ImageButton)ViewBindings.findChildViewById(viewRoot, R.id.ibMenu);
        if (ibMenu != null) {
            viewId = R.id.imgLogo;
            TextView imgLogo = (TextView)ViewBindings.findChildViewById(viewRoot, R.id.imgLogo);
            if (imgLogo != null) {
                viewId = R.id.iv_blank_canvas;
                LinearLayout ivBlankCanvas = (LinearLayout)ViewBindings.findChildViewById(viewRoot, R.id.iv_blank_canvas);
                if (ivBlankCanvas != null) {
                    viewId = R.id.iv_photo;
                    LinearLayout ivPhoto = (LinearLayout)ViewBindings.findChildViewById(viewRoot, R.id.iv_photo);
                    if (ivPhoto != null) {
                        viewId = R.id.ivProBadgeSetting;
                        ImageView ivProBadgeSetting = (ImageView)ViewBindings.findChildViewById(viewRoot, R.id.ivProBadgeSetting);
                        if (ivProBadgeSetting != null) {
                            viewId = R.id.no_image_container;
                            // no_image_container must exist for the binding to be built, even
                            // though it is not passed to the constructor below.
                            LinearLayout noImage = (LinearLayout)ViewBindings.findChildViewById(viewRoot, R.id.no_image_container);
                            if (noImage != null) {
                                viewId = R.id.rcv_home_service;
                                HomeEpoxyRecyclerView rcvHomeService = (HomeEpoxyRecyclerView)ViewBindings.findChildViewById(viewRoot, R.id.rcv_home_service);
                                if (rcvHomeService != null) {
                                    viewId = R.id.vAddPhoto;
                                    ExtendedFloatingActionButton vAddPhoto = (ExtendedFloatingActionButton)ViewBindings.findChildViewById(viewRoot, R.id.vAddPhoto);
                                    if (vAddPhoto != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new ActivityHomeBinding((ConstraintLayout)viewRoot, ibMenu, imgLogo, ivBlankCanvas, ivPhoto, ivProBadgeSetting, rcvHomeService, vAddPhoto);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one lookup returned null; getResourceName turns the numeric ID into
        // its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(viewRoot.getResources().getResourceName(viewId)));
    }
}
