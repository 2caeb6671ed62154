/*
 * A Rule implementation that declares no members of its own.
 */
package address.regions;

public final class PlainRule implements Rule {
}
