/*
 * Immutable bundle that holds a ProfileDto, a UserDto and a SessionInfo together as one value.
 */
package app.profile

import app.account.Session as SessionInfo
import com.galdatec.hatch.network.ProfileDto
import com.galdatec.hatch.network.UserDto

data class AggregateRemoteProfile(
    val magentoProfile: ProfileDto,
    val mideLioProfile: UserDto,
    val session: SessionInfo
)
