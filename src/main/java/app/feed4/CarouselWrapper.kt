/*
 * Tags a carousel title and its untyped list as a reward, commerce or activity carousel, so a when
 * over the sealed class must cover each kind.
 */
package app.feed4

sealed class CarouselWrapper {
    data class RewardCarouselWrapper(
        val title: String?,
        val list: ArrayList<*>
    ) : CarouselWrapper()

    data class CommerceCarouselWrapper(
        val title: String?,
        val list: ArrayList<*>
    ) : CarouselWrapper()

    data class ActivityCarouselWrapper(
        val title: String?,
        val list: ArrayList<*>
    ) : CarouselWrapper()
}
