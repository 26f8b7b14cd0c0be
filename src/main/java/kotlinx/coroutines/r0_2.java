package kotlinx.coroutines;

/**
 * The shared dispatchers: a for CPU work, b for blocking I/O.
 */
public final class r0_2 {
    public static final CoroutineDispatcher a = Dispatchers.getDefault();
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
