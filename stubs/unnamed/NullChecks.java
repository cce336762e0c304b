// Stand-in for the ads SDK's argument checks used by the rewarded-ad load: the same checks as
// Preconditions.
package unnamed;

public class NullChecks extends Preconditions {
}
