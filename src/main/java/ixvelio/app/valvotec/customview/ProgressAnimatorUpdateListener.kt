/*
 * On each animator frame, stores the Float fraction on the ProgressView, then slides a bar of
 * fixed width across the view and redraws it.
 */
package ixvelio.app.valvotec.customview

import android.animation.ValueAnimator

class ProgressAnimatorUpdateListener(
    val progressView: ProgressView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressView.progressFraction = animation.animatedValue as Float
        // progressStep is a percentage of the view width
        val animatedWidth = progressView.progressStep.toFloat() * progressView.width / 100f
        // A width of 400 and a step of 25 give a 100px bar, and a fraction of 0.5 puts it from 150
        // to 250.
        val animatedLeft = (progressView.width - animatedWidth) * progressView.progressFraction
        progressView.progressRect.set(
            animatedLeft,
            0f,
            animatedLeft + animatedWidth,
            progressView.height.toFloat()
        )
        progressView.invalidate()
    }
}
