package com.galdatec.hatch.uicommon.navigation

import strings.StringUtils
import java.io.Serializable

sealed class MainScreenLink : Serializable {
    override fun toString(): String = "galdatec://main/"

    object Default : MainScreenLink() {
        override fun toString(): String = "galdatec://main/default"
    }

    sealed class Home : MainScreenLink() {
        override fun toString(): String = "galdatec://main/home-"

        object HomeFeed : Home() {
            override fun toString(): String = "galdatec://main/home-home_feed"
        }

        object CommerceFeed : Home() {
            override fun toString(): String = "galdatec://main/home-commerce_feed"
        }

        object More : Home() {
            override fun toString(): String = "galdatec://main/home-more"
        }

        sealed class StashFeed : Home() {
            override fun toString(): String = "galdatec://main/home-stash_feed-"

            object Earn : StashFeed() {
                override fun toString(): String = "galdatec://main/home-stash_feed-earn"
            }

            object Reward : StashFeed() {
                override fun toString(): String = "galdatec://main/home-stash_feed-reward"
            }
        }

        sealed class Favorites : Home() {
            override fun toString(): String = "galdatec://main/home-favorites-"

            object Rewards : Favorites() {
                override fun toString(): String = "galdatec://main/home-favorites-rewards"
            }

            object Products : Favorites() {
                override fun toString(): String = "galdatec://main/home-favorites-products"
            }
        }
    }

    sealed class Profile : MainScreenLink() {
        object ProfileById : Profile() {
            /**
             * Builds its string at call time from StringUtils.combine instead of returning a
             * constant.
             */
            override fun toString(): String {
                return StringUtils.combine("galdatec://main/profile-", "-")
            }
        }
    }
    /**
     * Browse leaves use flat segments (list, map) with no group prefix, unlike the home-… form
     * used by Home.
     */
    sealed class Browse : MainScreenLink() {
        object ListView2 : Browse() {
            override fun toString(): String = "galdatec://main/list"
        }

        object MapView : Browse() {
            override fun toString(): String = "galdatec://main/map"
        }
    }


    sealed class Chat : MainScreenLink() {
        object TwilioChat : Chat() {
            override fun toString(): String = "galdatec://main/twilioChat"
        }
    }


    object Search : MainScreenLink() {
        override fun toString(): String = "galdatec://main/search"
    }

    object Scanner2 : MainScreenLink() {
        override fun toString(): String = "galdatec://main/scanner"
    }
}
