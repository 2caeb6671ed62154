/*
 * A predicate over a regex match that accepts text starting with either of two shop host prefixes,
 * compared case-sensitively.
 */
package app.conversation

class ShopUrlMatcher : (MatchResult) -> Boolean {

    override operator fun invoke(linkUrl: MatchResult): Boolean {
        return linkUrl.value.startsWith("https://www.shop.example", false)
                || linkUrl.value.startsWith("https://stage2-www.shop.example", false)
    }

}
