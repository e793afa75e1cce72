// Stand-in for the publisher SDK's privacy manager: holds the privacy handler.
package lib.leyun.core.privacy;

public enum PrivacyManager {
    INSTANCE;

    public PrivacyHandler handler = new PrivacyHandler();
}
