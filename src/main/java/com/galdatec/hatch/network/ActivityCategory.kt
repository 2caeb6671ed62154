package com.galdatec.hatch.network

import Z8.q_2
import Z8.u_2

@u_2(generateAdapter = false)
internal enum class ActivityCategory(val value: String) {
  /**
   * Each wire name matches its value; keep both in step when adding a constant.
   */
  @q_2(name = "Share") SHARE("Share"),
  @q_2(name = "Socialize") SOCIALIZE("Socialize"),
  @q_2(name = "Interact") INTERACT("Interact"),
  @q_2(name = "Buy") BUY("Buy")
}
