package unnamed;

/**
 * Stand-in for the factory interface ExtractorsProvider implements (createExtractors).
 */
public interface ExtractorFactory {
    ContainerExtractor[] createExtractors();
}
