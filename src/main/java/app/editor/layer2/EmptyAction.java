package app.editor.layer2;

import vf.n;

/**
 * A no-argument function that does nothing and returns n.a.
 */
public final class EmptyAction extends hg.k_2 implements gg.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return n.a;
    }
}
