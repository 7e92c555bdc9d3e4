/*
 * Has no state; receivers react to the event class itself.
 */
package jerry.framework.event;

public class InvalidTokenEvent {
}
