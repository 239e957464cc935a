package unnamed;

/**
 * Stand-in for the builder interface ResultBuilder extends; ResultBuilder redeclares its build.
 */
public interface BaseBuilder<T> {
    T build();
}
