package unnamed;

/**
 * Stand-in for the media container extractor ExtractorsProvider hands out.
 * It appears only as a type there, so it is empty.
 */
public interface ContainerExtractor {
}
