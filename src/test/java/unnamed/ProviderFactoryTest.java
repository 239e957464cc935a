/*
 * Checks that ProviderFactory.create always returns the same shared factory while each get call
 * builds a new instance.
 */
package unnamed;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ProviderFactoryTest {
    @Test
    public void createSharesTheFactoryAndGetMakesNewInstances() {
        ProviderFactory factory = ProviderFactory.create();
        assertSame(factory, ProviderFactory.create());
        assertNotSame(factory.get(), factory.get());
    }
}
