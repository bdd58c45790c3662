package unnamed;

/**
 * Builds a new ComposedComponent on every get(), taking a fresh value from each of the four
 * providers.
 */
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
        ComponentSource d = this.sourceProvider.get();
        ComponentSettings d2 = this.settingsProvider.get();
        ComponentRegistry d3 = this.registryProvider.get();
        ComponentListener d4 = this.listenerProvider.get();
        return new ComposedComponent(d, d2, d3, d4);
    }
}
