// Stand-in for the consent SDK's listener told when the form closes.
package g3;

public interface b {
    void loadConsentForm();
}
