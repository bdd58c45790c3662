/*
 * Checks that each get of ComposedComponentFactory calls its four suppliers again. The source
 * supplier builds a new object every time, so the two results hold different sources, while the
 * other three suppliers return fixed objects that both results share.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ComposedComponentFactoryTest {
    @Test
    public void eachGetComposesFreshProviderValues() {
        // Empty anonymous implementations are enough, since only object identity is compared.
        ComponentSettings settings = new ComponentSettings() {};
        ComponentRegistry registry = new ComponentRegistry() {};
        ComponentListener listener = new ComponentListener() {};
        ComposedComponentFactory factory = new ComposedComponentFactory(
                () -> new ComponentSource() {}, () -> settings, () -> registry, () -> listener);

        ComposedComponent first = (ComposedComponent) factory.get();
        ComposedComponent second = (ComposedComponent) factory.get();

        assertNotSame(first, second);
        assertNotSame(first.source, second.source);
        assertSame(settings, second.settings);
        assertSame(registry, second.registry);
        assertSame(listener, second.listener);
    }
}
