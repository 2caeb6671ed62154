/*
 * Turns a store's schedule list into one JSON string column for ObjectBox and back, with Gson
 * calls going through New Relic's wrapper.
 */
package com.galdatec.hatch.persistence.entity

import app.model.StoreScheduleDb
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import io.objectbox.converter.PropertyConverter

@Instrumented
internal class StoreScheduleConverter : PropertyConverter<List<StoreScheduleDb>, String> {

    override fun convertToDatabaseValue(entityProperty: List<StoreScheduleDb>?): String {
        return GsonInstrumentation.toJson(Gson(), entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): List<StoreScheduleDb> {
        // The TypeToken keeps the element type that erasure would drop, so Gson builds
        // StoreScheduleDb items rather than maps.
        return GsonInstrumentation.fromJson<List<StoreScheduleDb>>(Gson(), databaseValue, object : TypeToken<ArrayList<StoreScheduleDb>>() {
        }.type)
    }
}
