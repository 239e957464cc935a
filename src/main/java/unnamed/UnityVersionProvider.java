/*
 * Reads the Unity Crashlytics version string from the given package's application meta-data
 * through PackageManager. An unknown package, absent meta-data, a missing key or any exception all
 * yield null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class UnityVersionProvider implements UnityVersionSource {
  public final Context context;
  public final String packageName;

  public UnityVersionProvider(final Context context, final String packageName) {
    this.context = context;
    this.packageName = packageName;
  }

  @Override public String getUnityVersion() {
    String unityVersion = null;
    final PackageManager packageManager = context.getPackageManager();

    try {
      final Bundle metaData =
          packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
      // Meta-data is null when the package declares none in its manifest.
      if (metaData != null) {
        // Bundle.getString returns null when the key is absent or holds a value that is not a
        // String.
        unityVersion = metaData.getString("io.fabric.unity.crashlytics.version");
        return unityVersion;
      }
    } catch (Exception e) {
    }

    return unityVersion;
  }
}
