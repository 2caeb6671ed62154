package app.feed.viewmodel

import android.app.Application

/**
 * The review view model's application (AndroidViewModel's own), which saveProfile reads for its
 * banner texts. A `val application` in the constructor would clash with AndroidViewModel's
 * getApplication().
 */
val EditProfileViewModel2.application: Application get() = getApplication()
