// Stand-in for the ads SDK's mediation adapter creator; there are no mediation adapters here.
package unnamed;

public class AdapterCreator {
}
