/*
 * Provider whose create() returns the holder's instance and whose get() builds a new
 * ProvidedInstance each call.
 */
package unnamed;

public final class ProviderFactory implements InstanceProvider {

  public static ProviderFactory create() {
    return ProviderFactoryHolder.getInstance();
  }

  @Override
  public final Object get() {
    return new ProvidedInstance();
  }
}
