/*
 * Receives messages carrying a widget name, plus a separate completion notice.
 */
package app.callbacks;

public interface Callback2 {
    void onMessage( String widgetName );
    void onDone();
}
