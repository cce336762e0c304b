// Stand-in for the Picasso image library's MemoryPolicy check: a memory policy without the
// NO_CACHE flag (1) may be answered from the memory cache.
package unnamed;

public class Utils {
    public static boolean isCacheable(int memoryPolicy) {
        return (memoryPolicy & 1) == 0;
    }
}
