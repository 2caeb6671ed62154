/*
 * Turns a RegionDb list into JSON text with Gson for storage in one property and parses that text
 * back into an ArrayList, so both methods must stay symmetric.
 */
package com.galdatec.hatch.persistence.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import app.model.RegionDb

class CountryRegionConverter : PropertyConverter<List<RegionDb>, String> {

    /**
     * A null list serializes to the JSON literal null.
     */
    override fun convertToDatabaseValue(entityProperty: List<RegionDb>?): String =
        Gson().toJson(entityProperty)

    override fun convertToEntityProperty(databaseValue: String?): List<RegionDb> {
        // The anonymous TypeToken subclass keeps the element type, so Gson builds RegionDb objects
        // rather than maps.
        val regionListType: Type = object : TypeToken<ArrayList<RegionDb>?>() {}.type
        return Gson().fromJson(databaseValue, regionListType)
    }
}
