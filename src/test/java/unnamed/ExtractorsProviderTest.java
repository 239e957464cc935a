/*
 * Checks that ExtractorsProvider builds a new one-element array holding a new StreamExtractor on
 * each call, so two callers never get the same array or extractor object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ExtractorsProviderTest {
    @Test
    public void eachCallGivesANewArrayAndExtractor() {
        ExtractorsProvider provider = new ExtractorsProvider();
        ContainerExtractor[] first = provider.createExtractors();
        ContainerExtractor[] second = provider.createExtractors();
        assertEquals(1, first.length);
        assertTrue(first[0] instanceof StreamExtractor);
        assertNotSame(first, second);
        assertNotSame(first[0], second[0]);
    }
}
