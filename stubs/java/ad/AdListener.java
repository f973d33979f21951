// Stand-in for the ad SDK's listener (ads are not part of this build): the events an ad slot reports.
package ad;

public interface AdListener {
    void loadFail();

    void onShow();

    void onClick();

    void onClose();
}
