package callback;

/** Receives the tap of a dialog's item or button, identified by an int event code. */
public interface ItemClickCallback {
    void onItemClick(int event);
}
