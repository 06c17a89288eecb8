/*
 * Gives subclasses a public OrderApi field obtained from ApiFactory at construction.
 */
package com.drarotra.kuaiyun.repository;

import com.drarotra.core.http.ApiFactory;
import com.drarotra.kuaiyun.api.OrderApi;

public class BaseRemoteSource {

    public OrderApi api = ApiFactory.getInstance().getApi(OrderApi.class);
}
