/*
 * Tests under Robolectric how UnityVersionProvider reads a version for a package name. It installs
 * fake packages with chosen meta-data into the shadow package manager, then checks that the
 * version is the meta-data string, or null when the package has no meta-data or is not installed
 * at all.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityVersionProviderTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Registers the package with the shadow package manager so the provider can look it up;
     * metaData may be null, as the second test needs.
     */
    private void install(String packageName, Bundle metaData) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.metaData = metaData;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void readsVersionFromMetaData() {
        Bundle metaData = new Bundle();
        metaData.putString("io.fabric.unity.crashlytics.version", "2019.4.1");
        install("game.unity", metaData);
        assertEquals("2019.4.1", new UnityVersionProvider(context, "game.unity").getUnityVersion());
    }

    @Test
    public void nullWithoutMetaDataOrPackage() {
        install("game.plain", null);
        assertNull(new UnityVersionProvider(context, "game.plain").getUnityVersion());
        assertNull(new UnityVersionProvider(context, "no.such.package").getUnityVersion());
    }
}
