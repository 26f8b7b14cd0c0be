/*
 * ConstraintLayout helper that keeps a progress value and two flags, autoStart and reverse, read
 * from XML attributes. init reads the flags once when the helper is inflated. setProgress stores
 * the progress value and then finds the referenced views through the parent layout.
 */
package util.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import motion.MotionListener;
import resources.ConceptMapper;

public final class MotionProgressHelper extends androidx.constraintlayout.widget.ConstraintHelper implements MotionListener {
    public boolean autoStart;
    public boolean reverse;
    public float progress;
    public View[] referencedViews;

    @Override
    public final void onMotionStarted() {
    }

    @Override
    public final void onMotionCompleted() {
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only the attributes present in the XML are read, and each default is the field's
            // current value, so an absent attribute leaves it false.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConceptMapper.styleable);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                // Attribute index 1 sets autoStart and index 0 sets reverse; any other index is
                // skipped.
                if (index == 1) {
                    this.autoStart = obtainStyledAttributes.getBoolean(index, this.autoStart);
                } else if (index == 0) {
                    this.reverse = obtainStyledAttributes.getBoolean(index, this.reverse);
                }
            }
            // The TypedArray is recycled after all indices are read, and it must not be used after
            // that.
            obtainStyledAttributes.recycle();
        }
    }

    public void setProgress(float f) {
        this.progress = f;
        int i = this.mCount;
        // mCount is the number of referenced ids. When it is zero, the code below walks the
        // parent's children instead.
        if (i > 0) {
            ConstraintLayout constraintLayout = (ConstraintLayout) getParent();
            View[] viewArr = this.mViews;
            // The array is reallocated only when its size differs from mCount. For example, with
            // three ids an existing length-3 array is reused.
            if (viewArr == null || viewArr.length != i) {
                this.mViews = new View[i];
            }
            for (int i2 = 0; i2 < this.mCount; i2++) {
                int id = this.mIds[i2];
                // Each id is looked up in the parent ConstraintLayout's id map, so the parent must
                // be a ConstraintLayout or the cast above throws.
                this.mViews[i2] = constraintLayout.mChildrenByIds.get(id);
            }
            this.referencedViews = this.mViews;
            for (int i3 = 0; i3 < this.mCount; i3++) {
                View view = this.referencedViews[i3];
            }
            return;
        }
        ViewGroup viewGroup = (ViewGroup) getParent();
        int childCount = viewGroup.getChildCount();
        for (int i4 = 0; i4 < childCount; i4++) {
            View childAt = viewGroup.getChildAt(i4);
            boolean z = childAt instanceof MotionProgressHelper;
        }
    }

    protected MotionProgressHelper() {
        super(null);
    }
}
