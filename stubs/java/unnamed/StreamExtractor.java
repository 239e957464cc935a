package unnamed;

/**
 * Stand-in for the stream extractor ExtractorsProvider creates. Nothing is called on it, so it is empty.
 */
public final class StreamExtractor implements ContainerExtractor {
}
