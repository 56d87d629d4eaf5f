/*
 * Generic one-way mapping from a value of type F to a new value of type T.
 */
package tv.ello.utils.converters;

public interface Converter<F, T> {

    public T convert(F from);

}
