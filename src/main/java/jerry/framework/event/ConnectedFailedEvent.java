/*
 * An empty marker event; its type alone carries the meaning.
 */
package jerry.framework.event;

public class ConnectedFailedEvent {
}
