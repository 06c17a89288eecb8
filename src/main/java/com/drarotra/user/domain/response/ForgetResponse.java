/*
 * Declares an empty response type with no fields or behaviour of its own.
 */
package com.drarotra.user.domain.response;

public class ForgetResponse {
}
