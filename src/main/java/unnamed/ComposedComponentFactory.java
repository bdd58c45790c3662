/*
 * Builds a new ComposedComponent on each get() call from four providers, which are asked in the
 * order source, settings, registry, listener.
 */
package unnamed;

public final class ComposedComponentFactory implements ValueFactory {
    public final ValueProvider<ComponentSource> sourceProvider;
    public final ValueProvider<ComponentSettings> settingsProvider;
    public final ValueProvider<ComponentRegistry> registryProvider;
    public final ValueProvider<ComponentListener> listenerProvider;

    public ComposedComponentFactory(ValueProvider<ComponentSource> source, ValueProvider<ComponentSettings> settings, ValueProvider<ComponentRegistry> registry, ValueProvider<ComponentListener> listener) {
        this.sourceProvider = source;
        this.settingsProvider = settings;
        this.registryProvider = registry;
        this.listenerProvider = listener;
    }

    @Override
    public final Object get() {
        // Every call asks each provider again, so whether two components share parts depends on
        // what the providers return.
        ComponentSource source = this.sourceProvider.get();
        ComponentSettings settings = this.settingsProvider.get();
        ComponentRegistry registry = this.registryProvider.get();
        ComponentListener listener = this.listenerProvider.get();
        return new ComposedComponent(source, settings, registry, listener);
    }
}
