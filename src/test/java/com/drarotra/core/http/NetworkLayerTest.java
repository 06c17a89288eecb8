/*
 * Checks both of the app's HTTP clients against the in-process test server that
 * AppTest.startServer brings up and names in the app.server property. One is the LiveData-based
 * UserApi from ApiFactory, the other the static DriverApiClient. The server is shared by every
 * test in the process, so each test uses its own phone number or session value.
 */
package com.drarotra.core.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.http.DriverApiClient;
import com.drarotra.user.domain.response.LoginResponse;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import stub.server.Server;
import user.api.UserApi;

/** Each client of the app reaches the server named by app.server, and its answer comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkLayerTest {
    private Server server;

    /**
     * Runs before each test. startServer starts the server only on its first call and returns that
     * same server afterwards.
     */
    @Before
    public void setUp() throws Exception {
        server = AppTest.startServer();
    }

    /**
     * Blocks until the LiveData emits its first answer, running the main looper through
     * AppTest.await meanwhile. It fails after about 15 seconds if none arrives.
     */
    private static <T> ApiResponse<T> answer(LiveData<ApiResponse<T>> live) throws InterruptedException {
        AtomicReference<ApiResponse<T>> got = new AtomicReference<>();
        live.observeForever(got::set);
        AppTest.await(() -> got.get() != null);
        return got.get();
    }

    @Test
    public void liveDataClientLogsInWithTheIssuedCodeAndRefusesAWrongOne() throws Exception {
        UserApi api = ApiFactory.getInstance().getApi(UserApi.class);
        assertTrue(answer(api.sendMobileCode("13800000001")) instanceof ApiResponse.ApiSuccessResponse);
        String code = server.smsCode("13800000001");
        assertNotNull(code);

        // The wrong code is picked to differ from the issued one: "1111" if the server issued
        // "0000", otherwise "0000".
        ApiResponse<LoginResponse> wrong = answer(api.login("13800000001", code.equals("0000") ? "1111" : "0000"));
        assertTrue(wrong instanceof ApiResponse.ApiErrorResponse);
        assertFalse(((ApiResponse.ApiErrorResponse<LoginResponse>) wrong).getMessage().isEmpty());

        ApiResponse<LoginResponse> ok = answer(api.login("13800000001", code));
        LoginResponse login = ((ApiResponse.ApiSuccessResponse<LoginResponse>) ok).getData();
        assertFalse(login.getSession_id().isEmpty());
    }

    @Test
    public void legacyClientSendsItsKeyValueArray() throws Exception {
        // The legacy request names its parameters as numbered key/value pairs; here the value is a
        // session id that no login issued.
        JSONObject params = new JSONObject().put("key1", "session_id").put("value1", "no-such-session");
        JSONObject answer = DriverApiClient.post("coupon/get-coupon-list", params, false);
        assertEquals(2, answer.getJSONObject("data").getInt("code"));
    }
}
