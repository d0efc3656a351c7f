package app.ads;

/** The player state a VideoAdView reports through getPlayerInfo(); callers read no member of it yet. */
public interface ViewState {
}
