package unnamed;

/**
 * Stand-in for the crash reporter's Unity version provider interface that UnityVersionProvider
 * implements.
 */
public interface UnityVersionSource {
    String getUnityVersion();
}
