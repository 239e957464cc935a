/*
 * Checks that a ServiceProvider built with of asks its source on each get, returning 1 and then 2
 * rather than a kept value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ServiceProviderTest {
    @Test
    public void getAsksTheSourceEachTime() {
        int[] calls = {0};
        ServiceProvider provider = ServiceProvider.of(() -> ++calls[0]);
        assertEquals(1, provider.get());
        assertEquals(2, provider.get());
    }
}
