/*
 * Empty response type with no fields or methods, so it carries no data.
 */
package com.drarotra.wallet.domain.response;

public class WithdrawResponse {
}
