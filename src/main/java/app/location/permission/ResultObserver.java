/*
 * Watches for ActivityResult updates with request code 19191 and resumes the continuation pending
 * in LocationSettingsHelper. RESULT_OK resumes it with true and RESULT_CANCELED with false.
 */
package app.location.permission;

import android.app.Activity;

import app.host.ActivityResult;

import java.util.Observable;
import java.util.Observer;

public final class ResultObserver implements Observer {
  @Override
  public final void update(Observable o, Object arg) {
    // Other argument types and request codes are ignored.
    if (arg instanceof ActivityResult) {
      ActivityResult result = (ActivityResult) arg;

      if (result.requestCode == 19191) {
        if (result.resultCode == Activity.RESULT_OK) {
          kotlinx.coroutines.CancellableContinuation continuation = LocationSettingsHelper.INSTANCE.getPendingContinuation();
          // If nothing is waiting, the result is dropped.
          if (continuation != null) {
            continuation.resumeWith(true);
          }

        } else if (result.resultCode == Activity.RESULT_CANCELED) {
          kotlinx.coroutines.CancellableContinuation continuation = LocationSettingsHelper.INSTANCE.getPendingContinuation();
          if (continuation != null) {
            continuation.resumeWith(false);
          }
        }
      }
    }
  }
}
