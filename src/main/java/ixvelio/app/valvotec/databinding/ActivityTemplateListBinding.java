/*
 * Gives the template list screen typed access to its back button, list and title. bind also
 * requires a toolbar view to be present but keeps no field for it. Unlike most of these holders,
 * its root is a LinearLayout and its constructor is public.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.valvotec.R;

/**
 * Views of activity_template_list; the toolbar is only checked for presence.
 */
public final class ActivityTemplateListBinding {
    public final LinearLayout root;
    public final ImageButton ibBack;
    public final EpoxyRecyclerView rvTemplates;
    public final TextView title;

    /**
     * Being public, it lets callers pass views themselves, and then nothing checks them for null.
     */
    public ActivityTemplateListBinding(LinearLayout root, ImageButton ibBack, EpoxyRecyclerView rvTemplates, TextView title) {
        this.root = root;
        this.ibBack = ibBack;
        this.rvTemplates = rvTemplates;
        this.title = title;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityTemplateListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityTemplateListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the parent only gives layout params; with attachToParent true,
        // parent must be non-null for addView.
        View view = inflater.inflate(R.layout.activity_template_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityTemplateListBinding bind(View rootView) {
        int id = R.id.ibBack;
        ImageButton ibBack = rootView.findViewById(id);
        if (ibBack != null) {
            id = R.id.rvTemplates;
            EpoxyRecyclerView rvTemplates = rootView.findViewById(id);
            if (rvTemplates != null) {
                id = R.id.title;
                TextView title = rootView.findViewById(id);
                if (title != null) {
                    id = R.id.toolbar;
                    // A missing toolbar fails bind just like a missing kept view, with id set to
                    // R.id.toolbar so the message names it.
                    if (rootView.findViewById(id) != null) {
                        // The cast requires a LinearLayout root.
                        return new ActivityTemplateListBinding((LinearLayout) rootView, ibBack, rvTemplates, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
