package com.galdatec.hatch.persistence.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.objectbox.converter.PropertyConverter
import java.lang.reflect.Type
import app.model.PromoDetailButton

class PromoDetailButtonConverter : PropertyConverter<List<PromoDetailButton>, String> {

    /**
     * Gson writes a null list as the JSON text null rather than throwing.
     */
    override fun convertToDatabaseValue(entityProperty: List<PromoDetailButton>?): String =
        Gson().toJson(entityProperty)

    override fun convertToEntityProperty(databaseValue: String?): List<PromoDetailButton> {
        // The TypeToken subclass keeps the element type, so Gson builds PromoDetailButton objects,
        // not maps.
        val buttonListType: Type = object : TypeToken<ArrayList<PromoDetailButton>?>() {}.type
        return Gson().fromJson(databaseValue, buttonListType)
    }
}
