package unnamed;

/**
 * Stand-in for the definition type NamedProviderFactory's maps are typed with.
 * It appears only as a type there, so it is empty.
 */
public class ProviderDefinition {
}
