/*
 * Carries no fields; only its class tells it apart from other events.
 */
package jerry.framework.event;

public class ChangeHostEvent {
}
