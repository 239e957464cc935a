package unnamed;

public interface ResultBuilder extends BaseBuilder<BuiltResult> {

  /**
   * Sets the {@link RetryStrategy}.
   *
   * @return instance of ResultBuilder to allow building with a fluent interface
   */
  ResultBuilder withRetryPolicy(RetryStrategy retryPolicy);

  /**
   * Sets the BuildSettings and returns a ResultBuilder for fluent chaining.
   */
  ResultBuilder withSettings(BuildSettings settings);


  /**
   * Sets the {@link BuildCallback}.
   *
   * @return instance of ResultBuilder to allow building with a fluent interface
   */
  ResultBuilder withCallback(BuildCallback callback);

  /**
   * Redeclared from BaseBuilder with the same BuiltResult type.
   */
  BuiltResult build();
}
