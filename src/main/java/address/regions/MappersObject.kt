package address.regions

/**
 * The functions of Mappers.kt under the name its callers give them: `Mappers.map(value, mapper)`.
 */
object Mappers {
    fun <In, Out> map(o: In, mapper: Converter<in In, out Out>): Out = mapper.convert(o)

    fun <In, Out> mapList(list: List<In>, mapper: Converter<in In, out Out>): ArrayList<Out> =
        list.mapTo(ArrayList(list.size)) { mapper.convert(it) }

    /** The same as [mapList]. */
    fun <In, Out> mapAll(list: List<In>, mapper: Converter<in In, out Out>): ArrayList<Out> = mapList(list, mapper)
}
