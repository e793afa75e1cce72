// Stand-in for the publisher SDK's consent request callback: keeps the answer in the result and
// hands the result on.
package lib.leyun.core.privacy;

public class PrivacyRequestCallback {

    public interface Listener {
        void onResult(PrivacyHandler.Result result);
    }

    private final PrivacyHandler.Result result;
    private final Listener listener;

    public PrivacyRequestCallback(PrivacyManager manager, PrivacyHandler.Result result, Listener listener) {
        this.result = result;
        this.listener = listener;
    }

    public void onAnswer(boolean agreed) {
        result.agreed = agreed;
        listener.onResult(result);
    }
}
