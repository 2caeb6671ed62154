/*
 * Builds a fixed region table of two countries, the United States and Canada, each with a list of
 * named states or provinces and their two-letter codes. The class is a Kotlin Function0, so
 * RegionsHolder's lazy value calls invoke and caches what it returns. Each call builds new State,
 * Country and list objects. The countries go, in order, into the ReceiptRepository that invoke
 * returns.
 */
package address.regions;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class StatesSupplier implements Function0 {

    /**
     * The return type is Object because Function0 is used without a type argument, so readers of
     * the lazy value have to cast the result.
     */
    @Override
    public final Object invoke() {
        Country[] regions;

        // Holds the 50 states plus the District of Columbia and the three armed-forces codes AA,
        // AE and AP, 54 entries in all.
        State[] regionsUsa = new State[] {
                new State("Alabama", "AL"),
                new State("Alaska", "AK"),
                new State("Arizona", "AZ"),
                new State("Arkansas", "AR"),
                new State("California", "CA"),
                new State("Colorado", "CO"),
                new State("Connecticut", "CT"),
                new State("Delaware", "DE"),
                new State("District Of Columbia", "DC"),
                new State("Florida", "FL"),
                new State("Georgia", "GA"),
                new State("Hawaii", "HI"),
                new State("Idaho", "ID"),
                new State("Illinois", "IL"),
                new State("Indiana", "IN"),
                new State("Iowa", "IA"),
                new State("Kansas", "KS"),
                new State("Kentucky", "KY"),
                new State("Louisiana", "LA"),
                new State("Maine", "ME"),
                new State("Maryland", "MD"),
                new State("Massachusetts", "MA"),
                new State("Michigan", "MI"),
                new State("Minnesota", "MN"),
                new State("Mississippi", "MS"),
                new State("Missouri", "MO"),
                new State("Montana", "MT"),
                new State("Nebraska", "NE"),
                new State("Nevada", "NV"),
                new State("New Hampshire", "NH"),
                new State("New Jersey", "NJ"),
                new State("New Mexico", "NM"),
                new State("New York", "NY"),
                new State("North Carolina", "NC"),
                new State("North Dakota", "ND"),
                new State("Ohio", "OH"),
                new State("Oklahoma", "OK"),
                new State("Oregon", "OR"),
                new State("Pennsylvania", "PA"),
                new State("Rhode Island", "RI"),
                new State("South Carolina", "SC"),
                new State("South Dakota", "SD"),
                new State("Tennessee", "TN"),
                new State("Texas", "TX"),
                new State("Utah", "UT"),
                new State("Vermont", "VT"),
                new State("Virginia", "VA"),
                new State("Washington", "WA"),
                new State("West Virginia", "WV"),
                new State("Wisconsin", "WI"),
                new State("Wyoming", "WY"),
                new State("Armed Forces America", "AA"),
                new State("Armed Forces of Europe", "AE"),
                new State("Armed Forces Pacific", "AP")
        };
        // Arrays.asList wraps each array in a fixed-size list backed by that array, so these lists
        // cannot grow or shrink. Canada has 13 entries. The code CA is California's state code and
        // also Canada's country code, so a lookup has to know whether it is matching a state or a
        // country.
        regions = new Country[]{
                new Country("United States", "US", Arrays.asList(regionsUsa)),
                new Country("Canada", "CA", Arrays.asList(new State[] {
                        new State("Alberta", "AB"),
                        new State("British Columbia", "BC"),
                        new State("Manitoba", "MB"),
                        new State("New Brunswick", "NB"),
                        new State("Newfoundland and Labrador", "NL"),
                        new State("Northwest Territories", "NT"),
                        new State("Nova Scotia", "NS"),
                        new State("Nunavut", "NU"),
                        new State("Ontario", "ON"),
                        new State("Prince Edward Island", "PE"),
                        new State("Quebec", "QC"),
                        new State("Saskatchewan", "SK"),
                        new State("Yukon Territory", "YT")}))
        };
        // The countries are passed as a fixed-size list in the order United States, Canada.
        return new ReceiptRepository(Arrays.asList(regions));
    }
}
