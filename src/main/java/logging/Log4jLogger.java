/*
 * A cache key type built from a class: the class constructor looks up the Log4j logger for that
 * class and passes it on.
 */
package logging;

import cache.AbstractCacheKey;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Log4jLogger extends AbstractCacheKey {
    private static final long serialVersionUID = -6843151523380063975L;

    public Log4jLogger(final Logger logger) {
    }

    public Log4jLogger(Class<?> targetClass) {
        this(LogManager.getLogger(targetClass));
    }
}
