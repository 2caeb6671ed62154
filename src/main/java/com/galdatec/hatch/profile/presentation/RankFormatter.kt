package com.galdatec.hatch.profile.presentation

import app.profile3.SizeTier

/** A member tier's name as the profile page shows it: Rookie, Novice, ... */
object RankFormatter {
    @JvmStatic
    fun format(rank: SizeTier): String = rank.name.lowercase().replaceFirstChar { it.uppercase() }
}
