// Stand-in for the Picasso image library's Stats: the loader is built with one, but nothing in
// the app reads load statistics, so it keeps none.
package unnamed;

public class StatsTracker {
    public StatsTracker(CacheStore cache) {
    }
}
