// Stand-in for the ads SDK's InitializationStatus; there are no adapters whose state it could hold.
package unnamed;

public class InitializationStatus {
}
