package app.profile2

/**
 * The profile fields an edit can change; a profile update carries the changed ones as keys of a
 * map to their new values.
 */
enum class ProfileField {
    FIRST_NAME,
    LAST_NAME,
    BIRTHDAY,
    PHONE,
    SHIPPING_PHONE,
    STREET,
    CITY,
    STATE,
    ZIP,
    COUNTRY,
    EMPLOYEE_CODE,
    IDENTITY,
    SIZE_CATEGORY,
    TOPS_SIZE,
    BOTTOMS_SIZE,
    SHOES_SIZE
}
