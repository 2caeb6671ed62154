// Stands for the OwnID SDK's com.ownid.sdk.internal.feature.OwnIdActivity (not served): the
// activity the OwnID flow runs in. Plain stand-in: a Bundle forwarded to it becomes its result.
package com.ownid.sdk.internal.feature;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class OwnIdActivity extends Activity {
    /** Hands the Bundle to the activity as its result and closes it. */
    public static void forwardBundle(OwnIdActivity activity, Bundle data) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtras(data));
        activity.finish();
    }
}
