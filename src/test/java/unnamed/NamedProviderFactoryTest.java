/*
 * Tests how NamedProviderFactory finds a provider by kind and name. The direct map is checked
 * first and its hit is returned as is. For kind 4 the future map wins over the lazy map and the
 * hit comes back wrapped. For kind 1 it asks a parent lookup, whose supplier is called only when
 * the config has a parent provider.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class NamedProviderFactoryTest {
    private final Map<String, LazyProvider<ProviderSet>> direct = new HashMap<>();
    private final Map<String, LazyProvider<ProviderDefinition>> lazy = new HashMap<>();
    private final Map<String, FutureProvider<ProviderDefinition>> future = new HashMap<>();
    private final LazyProvider<ParentDefinition> parentHit = () -> null;
    /**
     * Counts calls to the parent supplier, to show it is not called when the config has no parent
     * provider.
     */
    private int parentFetches;

    private NamedProviderFactory factory(Provider<?> parentProvider) {
        return new NamedProviderFactory(direct, lazy, future, () -> {
            parentFetches++;
            // The parent lookup ignores the kind and knows only the name "p".
            return (kind, name) -> "p".equals(name) ? parentHit : null;
        }, new ProviderConfig(parentProvider));
    }

    @Test
    public void directHitThenKind4TriesFutureBeforeLazy() {
        LazyProvider<ProviderSet> hit = () -> null;
        FutureProvider<ProviderDefinition> f = () -> null;
        LazyProvider<ProviderDefinition> l = () -> null;
        direct.put("d", hit);
        future.put("x", f);
        lazy.put("x", l);
        lazy.put("y", l);
        NamedProviderFactory npf = factory(null);
        // Kind 7 still finds "d" in the direct map, and the stored provider is returned itself,
        // not wrapped.
        assertSame(hit, npf.getProvider(7, "d"));
        // "x" is in both the future and the lazy map; the future one is chosen.
        assertSame(f, npf.getProvider(4, "x").get().provider);
        assertSame(l, npf.getProvider(4, "y").get().provider);
        assertNull(npf.getProvider(4, "z"));
        // The same name with kind 2 gives null, so in these tests the future and lazy maps serve
        // kind 4 only.
        assertNull(npf.getProvider(2, "x"));
    }

    @Test
    public void kind1AsksParentOnlyWhenConfigHasParentProvider() {
        // With no parent provider, kind 1 gives null without calling the supplier, which the zero
        // count confirms.
        assertNull(factory(null).getProvider(1, "p"));
        assertEquals(0, parentFetches);
        NamedProviderFactory npf = factory(() -> null);
        assertSame(parentHit, npf.getProvider(1, "p").get().provider);
        assertNull(npf.getProvider(1, "q"));
    }
}
