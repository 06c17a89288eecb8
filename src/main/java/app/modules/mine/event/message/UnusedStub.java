/*
 * An empty event with no fields; CertStatusCallback posts one on the default EventBus.
 */
package app.modules.mine.event.message;

public class UnusedStub {

}
