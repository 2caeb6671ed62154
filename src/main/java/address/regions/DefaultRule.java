/*
 * A Rule implementation with an empty body, carrying only its type.
 */
package address.regions;

public final class DefaultRule implements Rule {
}
