package ixvelio.app.valvotec.screen.home.view;

public final class HomeEpoxyControllerFactory extends hg.k_2 implements gg.a_2 {
    public static final HomeEpoxyControllerFactory INSTANCE = new HomeEpoxyControllerFactory();

    public HomeEpoxyControllerFactory() {
        super(0);
    }

    /**
     * Each call returns a new controller; the shared INSTANCE holds no state.
     */
    @Override
    public final Object invoke() {
        return new HomeEpoxyController();
    }
}
