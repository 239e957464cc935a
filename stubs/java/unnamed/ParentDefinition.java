package unnamed;

/**
 * Stand-in for the definition type of NamedProviderFactory's parent factory.
 * It appears only as a type there, so it is empty.
 */
public class ParentDefinition {
}
