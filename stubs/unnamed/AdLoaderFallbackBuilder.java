// Stand-in for the ads SDK's builder of the do-nothing loader used when building the real one fails.
package unnamed;

public class AdLoaderFallbackBuilder {
}
