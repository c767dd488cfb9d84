/*
 * Supplier that returns the RendererFactory it was built with, unchanged, on every get call.
 */
package app.callback2;

public final class ConstantProvider implements com.google.common.base.Supplier {
    public final RendererFactory value;

    public ConstantProvider(RendererFactory factory) {
        this.value = factory;
    }

    @Override
    public final Object get() {
        return this.value;
    }
}
