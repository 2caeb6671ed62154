/*
 * Decides once, at construction, whether data collection is on by default for the named instance.
 * A value stored in device-protected shared preferences wins; otherwise the manifest metadata of
 * the app is read; if neither holds the key, or the package is not found, the flag stays true. The
 * publisher is only stored.
 */
package analytics.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import com.google.firebase.events.Publisher;

public final class CollectionSettings {

  public final boolean dataCollectionEnabled;
  public final Publisher delegate;

  public CollectionSettings(Context context, String name, Publisher delegate) {
    // Device-protected storage can be read before the user unlocks the device, so the check also
    // works early in boot.
    Context storageContext = androidx.core.content.ContextCompat.createDeviceProtectedStorageContext(context);
    SharedPreferences sharedPreferences =
            storageContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
    boolean enabled = true;
    this.delegate = delegate;
    if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
      enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
    } else {
      try {
        PackageManager packageManager = storageContext.getPackageManager();
        if (packageManager != null) {
          // Flag 128 is PackageManager.GET_META_DATA, without which metaData is left null and the
          // manifest value is never seen.
          ApplicationInfo applicationInfo =
                  packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
          if (applicationInfo != null) {
            BaseBundle baseBundle = applicationInfo.metaData;
            if (baseBundle != null && baseBundle.containsKey("firebase_data_collection_default_enabled")) {
              enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Without package metadata the default stays enabled.
      }
    }
    // Assigned last so the final field is set exactly once on every path.
    this.dataCollectionEnabled = enabled;
  }
}
