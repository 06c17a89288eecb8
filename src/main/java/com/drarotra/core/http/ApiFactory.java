/*
 * Caches Retrofit service proxies per interface, all built from the single RetrofitManager
 * instance, so each API interface is created once and then reused.
 */
package com.drarotra.core.http;

import java.util.HashMap;
import java.util.Map;

public class ApiFactory {

    private Map<String, Object> retrofitMap = new HashMap<>();

    private RetrofitManager retrofitClient = RetrofitManager.getInstance();

    /**
     * The holder class delays creating the instance until getInstance is first called, and class
     * initialisation guarantees this happens only once.
     */
    private static final class ApiFactoryHolder {
        private static final ApiFactory INSTANCE = new ApiFactory();
    }

    public static ApiFactory getInstance() {
        return ApiFactoryHolder.INSTANCE;
    }

    public <T> T getApi(Class<T> clazz){
        T retrofitService = null;
        if(retrofitMap != null){
            // Lookup and insertion happen under one lock, keyed by class name, so two threads
            // asking for the same interface receive the same proxy.
            synchronized (retrofitMap){
                retrofitService = (T) retrofitMap.get(clazz.getName());
                if(retrofitService == null){
                    retrofitService = retrofitClient.create(clazz);
                    retrofitMap.put(clazz.getName(), retrofitService);
                }
            }
        }
        return retrofitService;
    }

}
