package com.twilio.conversations;

/**
 * Resource IDs.
 */
public final class R {

    /**
     * Class containing raw resources.
     */
    public static final class raw {

        /**
         * Root certificate resource.
         */
        public static final int rootcert = 2131951622;

        private raw() { }
    }

    private R() { }
}
