/*
 * Keeps one shared pool that caches one converter instance per converter class. The pool is
 * created lazily on the first call to getInstance. getConverter builds a converter through its
 * no-argument constructor the first time that class is requested, stores it, and returns that same
 * instance on later calls.
 */
package tv.ello.utils.converters;

import java.util.HashMap;

import timber.log.Timber;

public class ConvertersPool {

    private static ConvertersPool instance = null;

    private HashMap<Class<? extends Converter>, Converter<?, ?>> converters =
            new HashMap<>();

    public static ConvertersPool getInstance() {
        if (instance == null) {
            instance = new ConvertersPool();
        }

        return instance;
    }

    private ConvertersPool() {
    }

    public <F, T> Converter<F, T> getConverter(Class<? extends Converter<F, T>> converterClass) {

        Converter<F, T> result = null;

        // If the reflective construction fails, the error is logged, null is returned and nothing
        // is cached, so the next request for that class tries again.
        if (!converters.containsKey(converterClass)) {
            try {
                Converter<F, T> converter = converterClass.newInstance();
                converters.put(converterClass, converter);
            } catch (InstantiationException e) {
                Timber.e(e);
                return result;
            } catch (IllegalAccessException e) {
                Timber.e(e);
                return result;
            }
        }

        // The unchecked cast holds because each entry was stored under the very class it was
        // created from.
        result = (Converter<F, T>) converters.get(converterClass);

        return result;
    }
}
