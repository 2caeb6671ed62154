// Stands for the OwnID SDK's com.ownid.sdk.dsl start function (not served): starts the OwnID
// sign-in flow. There is no OwnID service on this machine, so the flow cannot start: it fails with
// IllegalStateException, which the callers report, and the user signs in with a password.
package com.ownid.sdk.dsl

import com.ownid.sdk.OwnId
import java.io.Closeable

class OwnIdFlowBuilder

fun OwnId.start(action: OwnIdFlowBuilder.() -> Unit): Closeable {
    checkNotNull(appId) { "OwnId instance is not created" }
    throw IllegalStateException("The OwnID service is not available")
}
