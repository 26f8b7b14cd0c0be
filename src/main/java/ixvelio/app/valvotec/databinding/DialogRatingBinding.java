/*
 * Holds typed references to the dialog_rating views. inflate creates the tree detached, adds it to
 * a parent on request, then calls bind. bind checks five IDs in a fixed order, keeps the guideline
 * and the two choice layouts, and throws a NullPointerException naming the first ID that is
 * absent.
 */
package ixvelio.app.valvotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.valvotec.R;

/**
 * Views of dialog_rating; tvRatingBody and tvRatingTitle are only checked for presence.
 */
public final class DialogRatingBinding {
    public final ConstraintLayout root;
    public final View glHorizontal;
    public final LinearLayout llHappy;
    public final LinearLayout llSad;

    public DialogRatingBinding(ConstraintLayout root, View glHorizontal, LinearLayout llHappy, LinearLayout llSad) {
        this.root = root;
        this.glHorizontal = glHorizontal;
        this.llHappy = llHappy;
        this.llSad = llSad;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static DialogRatingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses attach false, so parent only gives layout parameters; the later addView needs
     * parent to be non-null whenever attachToParent is true.
     */
    public static DialogRatingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_rating, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogRatingBinding bind(View rootView) {
        // Checks run gl_horizontal, ll_happy, ll_sad, tvRatingBody, tvRatingTitle; id is updated
        // before each, so a missing ll_sad ends the chain before either text view is looked at,
        // and the message names ll_sad.
        int id = R.id.gl_horizontal;
        // Kept as a plain View, so a view of any class with this ID passes.
        View glHorizontal = rootView.findViewById(id);
        if (glHorizontal != null) {
            id = R.id.ll_happy;
            LinearLayout llHappy = rootView.findViewById(id);
            if (llHappy != null) {
                id = R.id.ll_sad;
                LinearLayout llSad = rootView.findViewById(id);
                if (llSad != null) {
                    id = R.id.tvRatingBody;
                    if (rootView.findViewById(id) != null) {
                        id = R.id.tvRatingTitle;
                        if (rootView.findViewById(id) != null) {
                            // The root must be a ConstraintLayout or the cast throws
                            // ClassCastException.
                            return new DialogRatingBinding((ConstraintLayout) rootView, glHorizontal, llHappy, llSad);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
