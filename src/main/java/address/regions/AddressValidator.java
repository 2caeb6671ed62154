package address.regions;

import strings.StringUtils;

public final class AddressValidator {

    public static final boolean isComplete(final Address address) {
        // True only when the address is non-null and all eight fields, first name through
        // telephone, are non-null and non-empty. The null check on each field runs before
        // StringUtils sees it.
        return null != address &&
                (null != address.firstName && !StringUtils.isEmpty(address.firstName)) &&
                (null != address.lastName && !StringUtils.isEmpty(address.lastName)) &&
                (null != address.street && !StringUtils.isEmpty(address.street)) &&
                (null != address.city && !StringUtils.isEmpty(address.city)) &&
                (null != address.state && !StringUtils.isEmpty(address.state)) &&
                (null != address.zip && !StringUtils.isEmpty(address.zip)) &&
                (null != address.country && !StringUtils.isEmpty(address.country)) &&
                (null != address.telephone && !StringUtils.isEmpty(address.telephone));
    }
}
