/*
 * Holds a set of optional customer fields as twenty-five Input properties: ten are fixed at Absent
 * and the rest are filled from constructor parameters. Every parameter defaults to Absent, so a
 * caller names just the fields it wants to supply, and a field left Absent is not equal to one set
 * to Present(null). equals, hashCode and toString walk all twenty-five properties in one order. A
 * property that is added, or that is made settable through a new parameter, must be placed in all
 * three.
 */
package app.checkout.models

import com.apollographql.apollo3.api.Optional as Input

/**
 * These are plain constructor parameters, not properties. Each is assigned to the like-named val
 * below, which is what callers read.
 */
class CustomerUpdateInput(
    att_ethnicity: Input<String?> = Input.Absent,
    att_ethnicity_other: Input<String?> = Input.Absent,
    att_gender: Input<String?> = Input.Absent,
    att_gender_other: Input<String?> = Input.Absent,
    date_of_birth: Input<String?> = Input.Absent,
    employee_sales_code: Input<String?> = Input.Absent,
    firstname: Input<String?> = Input.Absent,
    lastname: Input<String?> = Input.Absent,
    mobile_number: Input<String?> = Input.Absent,
    myshop_store_id: Input<String?> = Input.Absent,
    att_has_app: Input<Int?> = Input.Absent,
    size_type: Input<Int?> = Input.Absent,
    size_top: Input<Int?> = Input.Absent,
    size_bottom: Input<Int?> = Input.Absent,
    size_shoe: Input<Int?> = Input.Absent
) {
    // Fields without a constructor parameter are always absent.
    val allow_remote_shopping_assistance: Input<Boolean?> = Input.Absent
    val att_ethnicity: Input<String?> = att_ethnicity
    val att_ethnicity_other: Input<String?> = att_ethnicity_other
    val att_gender: Input<String?> = att_gender
    val att_gender_other: Input<String?> = att_gender_other
    val date_of_birth: Input<String?> = date_of_birth
    /**
     * dob has no parameter and is always Absent, so a birth date from the caller reaches only
     * date_of_birth.
     */
    val dob: Input<String?> = Input.Absent
    val employee_sales_code: Input<String?> = employee_sales_code
    val external_account: Input<Int?> = Input.Absent
    val firstname: Input<String?> = firstname
    /**
     * gender, an Int, is always Absent. Only the string fields att_gender and att_gender_other
     * take values from the caller.
     */
    val gender: Input<Int?> = Input.Absent
    val is_subscribed: Input<Boolean?> = Input.Absent
    val is_subscribed_for_catalog: Input<Boolean?> = Input.Absent
    val lastname: Input<String?> = lastname
    val middlename: Input<String?> = Input.Absent
    val mobile_number: Input<String?> = mobile_number
    val myshop_store_id: Input<String?> = myshop_store_id
    val prefix: Input<String?> = Input.Absent
    val suffix: Input<String?> = Input.Absent
    val taxvat: Input<String?> = Input.Absent
    /**
     * Here att_has_app may be Absent, unlike in CustomerInput, where it must be Input.Present.
     */
    val att_has_app: Input<Int?> = att_has_app

    /** The profile's sizes: its size chart's id and the sort order of each size in that chart. */
    val size_type: Input<Int?> = size_type
    /**
     * Each size is set on its own. Nothing here rejects a size_top, size_bottom or size_shoe given
     * without a size_type.
     */
    val size_top: Input<Int?> = size_top
    val size_bottom: Input<Int?> = size_bottom
    val size_shoe: Input<Int?> = size_shoe

    /**
     * Compares all twenty-five properties, including the always-absent ones. Those match between
     * any two instances, so only the fifteen settable fields can make two updates differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerUpdateInput) return false
        if (allow_remote_shopping_assistance != other.allow_remote_shopping_assistance) return false
        if (att_ethnicity != other.att_ethnicity) return false
        if (att_ethnicity_other != other.att_ethnicity_other) return false
        if (att_gender != other.att_gender) return false
        if (att_gender_other != other.att_gender_other) return false
        if (date_of_birth != other.date_of_birth) return false
        if (dob != other.dob) return false
        if (employee_sales_code != other.employee_sales_code) return false
        if (external_account != other.external_account) return false
        if (firstname != other.firstname) return false
        if (gender != other.gender) return false
        if (is_subscribed != other.is_subscribed) return false
        if (is_subscribed_for_catalog != other.is_subscribed_for_catalog) return false
        if (lastname != other.lastname) return false
        if (middlename != other.middlename) return false
        if (mobile_number != other.mobile_number) return false
        if (myshop_store_id != other.myshop_store_id) return false
        if (prefix != other.prefix) return false
        if (suffix != other.suffix) return false
        if (taxvat != other.taxvat) return false
        if (att_has_app != other.att_has_app) return false
        // The four sizes are checked in pairs. Each || returns false as soon as either member of
        // the pair differs, which gives the same result as four separate checks.
        if (size_type != other.size_type || size_top != other.size_top) return false
        if (size_bottom != other.size_bottom || size_shoe != other.size_shoe) return false
        return true
    }

    override fun hashCode(): Int {
        // The order of terms can change freely, but the set of properties must stay the same as
        // the set equals compares, or two equal instances could hash apart.
        var result = allow_remote_shopping_assistance.hashCode()
        result = 31 * result + att_ethnicity.hashCode()
        result = 31 * result + att_ethnicity_other.hashCode()
        result = 31 * result + att_gender.hashCode()
        result = 31 * result + att_gender_other.hashCode()
        result = 31 * result + date_of_birth.hashCode()
        result = 31 * result + dob.hashCode()
        result = 31 * result + employee_sales_code.hashCode()
        result = 31 * result + external_account.hashCode()
        result = 31 * result + firstname.hashCode()
        result = 31 * result + gender.hashCode()
        result = 31 * result + is_subscribed.hashCode()
        result = 31 * result + is_subscribed_for_catalog.hashCode()
        result = 31 * result + lastname.hashCode()
        result = 31 * result + middlename.hashCode()
        result = 31 * result + mobile_number.hashCode()
        result = 31 * result + myshop_store_id.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + suffix.hashCode()
        result = 31 * result + taxvat.hashCode()
        result = 31 * result + att_has_app.hashCode()
        // The loop folds the four sizes in the order size_type, size_top, size_bottom, size_shoe,
        // which gives the same value as four chained lines. Reordering the list would change every
        // hash but would still agree with equals.
        for (size in listOf(size_type, size_top, size_bottom, size_shoe)) result = 31 * result + size.hashCode()
        return result
    }

    /**
     * Prints all twenty-five properties, the ten fixed ones included, through each Input's own
     * toString.
     */
    override fun toString(): String {
        return "CustomerUpdateInput(allow_remote_shopping_assistance=$allow_remote_shopping_assistance, att_ethnicity=$att_ethnicity, att_ethnicity_other=$att_ethnicity_other, att_gender=$att_gender, att_gender_other=$att_gender_other, date_of_birth=$date_of_birth, dob=$dob, employee_sales_code=$employee_sales_code, external_account=$external_account, firstname=$firstname, gender=$gender, is_subscribed=$is_subscribed, is_subscribed_for_catalog=$is_subscribed_for_catalog, lastname=$lastname, middlename=$middlename, mobile_number=$mobile_number, myshop_store_id=$myshop_store_id, prefix=$prefix, suffix=$suffix, taxvat=$taxvat, att_has_app=$att_has_app, size_type=$size_type, size_top=$size_top, size_bottom=$size_bottom, size_shoe=$size_shoe)"
    }
}
