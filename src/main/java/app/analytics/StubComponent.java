/*
 * BaseUploader whose initialize step is overridden to do nothing.
 */
package app.analytics;

public final class StubComponent extends BaseUploader {
    public StubComponent(ComponentBuilder componentBuilder) {
        super(componentBuilder);
    }

    @Override
    public final void initialize() {
    }
}
