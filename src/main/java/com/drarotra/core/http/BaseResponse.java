package com.drarotra.core.http;

/**
 * Body of a call whose answer carries nothing beyond status and info.
 */
public class BaseResponse {
}
