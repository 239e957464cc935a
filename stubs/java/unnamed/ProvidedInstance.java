package unnamed;

/**
 * Stand-in for the instance ProviderFactory.get creates.
 * It appears only as a type there, so it is empty.
 */
public class ProvidedInstance {
}
