/*
 * Click callback for an aspect-ratio template. It casts its argument to Template, rejects null,
 * and passes the template's aspect ratio to ResizeActivity.updateAspectRatio, returning Unit.
 */
package ixvelio.app.valvotec.screen.editor.resize;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.valvotec.data.template.Template;

public final class AspectRatioSelectAction extends Lambda implements Function1 {
    public final ResizeActivity activity;

    public AspectRatioSelectAction(ResizeActivity resizeActivity) {
        super(1);
        this.activity = resizeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        Template template = (Template) value;
        Intrinsics.checkNotNullParameter(template, "it");
        this.activity.updateAspectRatio(template.getAspectRatio());
        return Unit.INSTANCE;
    }
}
