// Stand-in for the publisher's sign-in service: the result of one call.
package lib.leyun.usercenter.model;

public class UserCenterResult {
    private final String message;
    public final String data;
    public final String extra;

    public UserCenterResult(String message, String data, String extra) {
        this.message = message;
        this.data = data;
        this.extra = extra;
    }

    public String getMessage() {
        return message;
    }
}
