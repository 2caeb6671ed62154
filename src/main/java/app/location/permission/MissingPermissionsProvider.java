/*
 * Lists the permissions of the activity's selected feature flag that apply to the running SDK and
 * are not yet granted. When featureIndex is negative or past the last entry, it returns an empty
 * list.
 */
package app.location.permission;

import com.galdatec.hatch.uicommon.permissions.PermissionActivity;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class MissingPermissionsProvider implements Function0 {
  public final PermissionActivity activity;

  public MissingPermissionsProvider(PermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int index = activity.featureIndex;

    // Both bounds are checked before indexing the entries list.
    if (index >= 0) {
      java.util.List<FeatureFlag2> features = FeatureFlag2.getEntries();
      if (index < features.size()) {
        Iterable<Permission> permissions =
            ((FeatureFlag2) features.get(activity.featureIndex)).permissions;
        ArrayList<Permission> missing = new ArrayList<>();
        for (Permission permission : permissions) {
          // Both checks must pass: the permission must apply to this SDK and must not yet be
          // granted.
          if (PermissionChecker.isRequiredForSdk(permission)
              && !PermissionChecker.isPermissionGrantedOrNotRequired(activity, permission)) {
            missing.add(permission);
          }
        }
        return missing;
      }
    }

    return EmptyList.INSTANCE;
  }
}
