package app.diagnostic;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Convenience class for wrapping logger functionality to handle diagnostics specific log messaging.
 */
@AnyThread
public final class DiagnosticLogger
{
   @Nullable
   public static volatile TagLogger logger;
   /**
    * Shared by getLogger so that only one thread creates the logger.
    */
   @NonNull
   public static final Object lock = new Object();

   /**
    * Send diagnostic debug message to specified logger.
    *
    * @param logger The logger to receive the message.
    * @param message The message sent.
    */
   public static void logDebug(@NonNull final TagLogger logger,
                                       @NonNull final String message)
   {
      // Every diagnostic line gets the same fixed prefix, so it can be told apart from other
      // output of the same logger.
      logger.debug("Kochava Diagnostic - " + message);
   }

   /**
    * Send diagnostic warning message to specified logger.
    *
    * @param logger The logger to receive the message.
    * @param message The message sent.
    */
   public static void logWarning(@NonNull final TagLogger logger,
                                       @NonNull final String message)
   {
      logger.warn("Kochava Diagnostic - " + message);
   }

   /**
    * An instance of the logger, so static logging can be performed.
    *
    * @return The logger instance.
    */
   @NonNull
   public static TagLogger getLogger()
   {
      // The public field can also be assigned directly; getLogger then returns that value and
      // creates nothing.
      if(logger == null) {
         synchronized(lock) {
            if(logger == null) {
               logger = new TagLogger("Kochava");
            }
         }
      }
      return logger;
   }
}
