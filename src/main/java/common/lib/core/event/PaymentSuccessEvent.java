package common.lib.core.event;

/**
 * Posted on the EventBus when a WeChat payment has succeeded.
 */
public class PaymentSuccessEvent {
}
