/*
 * Applies a Converter to one value, or to each list element in order, collecting into an ArrayList
 * presized to the list.
 */
package address.regions

fun <In, Out> map(
    o: In,
    mapper: Converter<in In, out Out>
): Out {
    return mapper.convert(o)
}

fun <In, Out> List<In>.mapList(
    mapper: Converter<in In, out Out>
): ArrayList<Out> = mapTo(ArrayList(size)) { mapper.convert(it) }
