package app;

/**
 * The binding variable ids of the app's layouts, as the card bindings' setVariable reads them
 * (item 10, click binding 4, click handler 1, spec 13, user 15).
 */
public class BR {
    public static final int _all = 0;
    public static final int actionHandler = 1;
    public static final int actions = 2;
    public static final int action = 4;
    public static final int item = 10;
    public static final int spec = 13;
    public static final int user = 15;
}
