/*
 * A TypeCache named "Log4j2" that registers LogManager through onEvict and builds one Log4jLogger
 * entry per requested class.
 */
package logging;

import cache.CacheKey;
import cache.TypeCache;

import org.apache.logging.log4j.LogManager;

/** factory for building {@link Log4jLogger} instances */
public class Log4jLoggerFactory extends TypeCache {

    public Log4jLoggerFactory() {
        super("Log4j2");
        onEvict(LogManager.class);
    }

    @Override
    public CacheKey createEntry(final Class<?> targetClass) {
        return new Log4jLogger(targetClass);
    }
}
