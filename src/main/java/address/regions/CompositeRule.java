/*
 * Bundles several Rule instances into one Rule held in a public array.
 */
package address.regions;

public final class CompositeRule implements Rule {

    public final Rule[] rules;

    /**
     * Called with no arguments, rules is an empty array rather than null.
     */
    public CompositeRule (Rule... rules) {
        this.rules = rules;
    }
}
