// Stand-in for the ads SDK's LoadAdError: why a load failed.
package unnamed;

public class LoadAdError {
    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
