/*
 * Extractor factory returning, on every call, a new one-element array holding a fresh
 * StreamExtractor.
 */
package unnamed;

/** Provides {@link ContainerExtractor} instances. */
public final class ExtractorsProvider implements ExtractorFactory {
	
	@Override
	public final ContainerExtractor[] createExtractors() {
		return new ContainerExtractor[] {new StreamExtractor()};
	}
}
