/*
 * Carries no data; subscribers react to its type alone.
 */
package events;

public final class MailSendEvent {

}
