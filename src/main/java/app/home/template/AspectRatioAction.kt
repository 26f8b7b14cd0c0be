/*
 * Callback taking a width and height: it copies the template with that aspect ratio and has the
 * activity apply the copy.
 */
package app.home.template

import common.BaseActivity
import ixvelio.app.valvotec.data.template.AspectRatio
import ixvelio.app.valvotec.data.template.Template

class AspectRatioAction(private val activity: BaseActivity, private val template: Template) :
    Function2<Int, Int, Unit> {
    override fun invoke(width: Int, height: Int) {
        val updatedTemplate = template.copy(aspectRatio = AspectRatio(width, height))
        activity.applyTemplate(updatedTemplate)
    }
}
