package ixvelio.app.valvotec.screen.editor.resize;

import android.view.View;

import ixvelio.app.valvotec.data.template.Template;

/**
 * Click on a template option; kind 1 is an aspect option of the resize screen.
 */
public final class TemplateClickAction implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public TemplateClickAction(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 1 ignores the click.
        if (this.kind == 1) {
            // target must be a ResizeController and item a Template. Any other pairing throws at
            // the cast.
            ResizeController.onTemplateClicked((ResizeController) this.target, (Template) this.item, view);
        }
    }
}
