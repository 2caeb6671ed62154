package address.regions;

/**
 * Marker type shared by the address rules (BasicRule, CompositeRule, DefaultRule, ...).
 */
public interface Rule {
}
