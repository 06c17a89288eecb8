/*
 * Drives one driver through a stub server and a real socket client. The driver connects and reads
 * its client id from the first frame, binds that id over HTTP, gets certified, goes online,
 * receives a ride offer as the next frame and accepts it. `payload` turns a hex frame into JSON.
 * `post` sends numbered key/value forms through DriverApiClient with the session id first, and
 * `sendPapers` posts multipart forms straight to the server with OkHttp. The steps depend on their
 * order: the login sets the session id both helpers send, and going online only succeeds after the
 * review.
 */
package com.drarotra.driver.socket;

import static org.junit.Assert.assertEquals;

import com.drarotra.driver.AppTest;
import com.drarotra.driver.actvitys.QualificationJobTest;
import com.drarotra.driver.http.DriverApiClient;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.module.base.util.UserSession;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * U11's socket, as the ride-hailing screens use it (their screens wait for a merge): the client id
 * on connect, bound over HTTP; a ride offered to the online driver; accepting it.
 */
public class RideSocketTest extends AppTest {

    /**
     * A frame is hex text whose JSON body lies between the first 16 characters and the last 6.
     * Each pair of hex digits becomes one byte, and the bytes are read as UTF-8. For example, a
     * 40-character frame leaves 18 hex digits, which give 9 bytes.
     */
    private static JSONObject payload(String frame) throws Exception {
        String hex = frame.substring(16, frame.length() - 6);
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        return new JSONObject(new String(b, StandardCharsets.UTF_8));
    }

    /**
     * The session id always fills key1/value1, and the kv strings follow as pairs numbered from 2.
     * So ("a","1","b","2") becomes key2=a, value2=1, key3=b, value3=2. An odd number of strings
     * throws when kv[i + 1] is read.
     */
    private static JSONObject post(String api, String... kv) throws Exception {
        JSONObject p = new JSONObject().put("key1", "session_id").put("value1", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) p.put("key" + (i / 2 + 2), kv[i]).put("value" + (i / 2 + 2), kv[i + 1]);
        return DriverApiClient.post(api, p, false);
    }

    private void sendPapers(String path, String... kv) throws Exception {
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("session_id", UserSession.getInstance().getSessionId());
        for (int i = 0; i < kv.length; i += 2) b.addFormDataPart(kv[i], kv[i + 1]);
        // The response is closed without being read, so a failed upload is not caught here; it
        // only shows later, when the review and the status change are checked.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path).post(b.build()).build()).execute().close();
    }

    @Test
    public void connectedDriverGetsItsClientIdThenRidesWhileOnline() throws Exception {
        String phone = QualificationJobTest.logIn(server);
        List<String> frames = new CopyOnWriteArrayList<>();
        SocketClient socket = new SocketClient("203.0.113.10", 9696);
        socket.init();
        // The listener is set before start so the first frame is not missed. The list is
        // copy-on-write because frames are added from the socket's side while the test thread
        // reads them.
        socket.setListener(frames::add);
        socket.start();
        await(() -> !frames.isEmpty());
        // Characters 12 to 16 of a frame hold a four-digit code. The first frame must carry 00c8,
        // and its payload carries the client id.
        assertEquals("00c8", frames.get(0).substring(12, 16));
        String clientId = payload(frames.get(0)).getString("client_id");
        assertEquals(1, post("driver/bind-client-id", "client_id", clientId).getInt("status"));

        // Before certification the status change is refused, and the server explains why in info.
        assertEquals("请先完成司机认证", post("driver/change-driver-status").getString("info"));
        sendPapers("/driverApi/driver/driver-auth", "true_name", "张三", "drive_licence_no", "330100199001011234");
        sendPapers("/driverApi/driver/car-auth", "car_license_plate", "浙A12345");
        server.review(phone, true);
        // The status change only succeeds after both forms have been sent and server.review has
        // approved this phone.
        assertEquals(1, post("driver/change-driver-status").getInt("status"));

        String order = server.addRide("武林广场", 30.2732, 120.1636, "杭州东站", 30.2906, 120.2126);
        // The offer arrives as the second frame, with code 0065. Its payload's user_info array
        // holds the ride as its first element.
        await(() -> frames.size() > 1);
        assertEquals("0065", frames.get(1).substring(12, 16));
        JSONObject ride = payload(frames.get(1)).getJSONArray("user_info").getJSONObject(0);
        assertEquals(order, ride.getString("order_id"));
        assertEquals("武林广场", ride.getString("start_address"));
        assertEquals(1, post("driver-car-order/driver-receipt-order", "order_id", order).getInt("status"));
        // A second accept of the same order returns status 0, so an order can be taken only once.
        assertEquals(0, post("driver-car-order/driver-receipt-order", "order_id", order).getInt("status"));
        socket.close();
    }
}
