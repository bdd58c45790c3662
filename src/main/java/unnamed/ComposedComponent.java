/*
 * Bundles four component parts into one immutable value. The constructor stores them as given,
 * with no null checks, and this class does nothing else with them.
 */
package unnamed;

public final class ComposedComponent {
    public final ComponentSource source;
    public final ComponentSettings settings;
    public final ComponentRegistry registry;
    public final ComponentListener listener;

    public ComposedComponent(ComponentSource source, ComponentSettings settings, ComponentRegistry registry, ComponentListener listener) {
        this.source = source;
        this.settings = settings;
        this.registry = registry;
        this.listener = listener;
    }
}
