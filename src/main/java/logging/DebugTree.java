package logging;

import timber.log.Timber;

/**
 * Timber's debug tree: log lines go to logcat tagged with the calling class.
 */
public class DebugTree extends Timber.DebugTree {
}
