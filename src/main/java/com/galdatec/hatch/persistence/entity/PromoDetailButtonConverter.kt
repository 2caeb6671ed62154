/*
 * Stores a list of PromoDetailButtonEntity as JSON text in one ObjectBox property and reads it
 * back as an ArrayList; both directions use Gson with default settings, so text written by one
 * method parses in the other.
 */
package com.galdatec.hatch.persistence.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import app.model.PromoDetailButtonEntity

class PromoDetailButtonConverter : PropertyConverter<List<PromoDetailButtonEntity>, String> {

    /**
     * Each call creates a new Gson instance, and a null list becomes the text null.
     */
    override fun convertToDatabaseValue(entityProperty: List<PromoDetailButtonEntity>?): String =
        Gson().toJson(entityProperty)

    override fun convertToEntityProperty(databaseValue: String?): List<PromoDetailButtonEntity> {
        // The TypeToken subclass keeps the element type, so Gson builds PromoDetailButtonEntity objects,
        // not maps.
        val buttonListType: Type = object : TypeToken<ArrayList<PromoDetailButtonEntity>?>() {}.type
        return Gson().fromJson(databaseValue, buttonListType)
    }
}
