/*
 * Generic one-way conversion where map just forwards to convert, so implementers only supply
 * convert.
 */
package address.regions;

public interface Converter<From, To> {

    To convert(From from);

    default To map(From from) { return convert(from); }
}
