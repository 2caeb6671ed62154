/*
 * Checks that an address exists and that each of its eight text fields is set, meaning neither
 * null nor empty by StringUtils.isEmpty.
 */
package address.regions;

import strings.StringUtils;

public final class AddressValidator {

    public static final boolean isComplete(final Address address) {
        // The && chain stops at a null address before any getter runs. Each field is null-checked
        // before isEmpty, so a null field gives false whatever isEmpty does with null.
        return null != address &&
                (null != address.getFirstName() && !StringUtils.isEmpty(address.getFirstName())) &&
                (null != address.getLastName() && !StringUtils.isEmpty(address.getLastName())) &&
                (null != address.getStreet() && !StringUtils.isEmpty(address.getStreet())) &&
                (null != address.getCity() && !StringUtils.isEmpty(address.getCity())) &&
                (null != address.getState() && !StringUtils.isEmpty(address.getState())) &&
                (null != address.getZip() && !StringUtils.isEmpty(address.getZip())) &&
                (null != address.getCountry() && !StringUtils.isEmpty(address.getCountry())) &&
                (null != address.getTelephone() && !StringUtils.isEmpty(address.getTelephone()));
    }
}
