// Stand-in for the app's backend (not available): the TCP socket the app's NettyClient talks to.
// Frame (bytes): afbf | length(2, whole frame) | serial(2) | type(2) | JSON | check(1) | cfdf.
// In: 0x0065 ping (answered with a 0x0065 pong), 0x0069 registration {cmd: user id, value: "driver"}.
// Out: 0x006A ask to register (on connect), 0x0066 server ping (every 30 s), 0x03EA new freight order,
// 0x03EC order taken by another driver, 0x03EF order cancelled after its accept time ran out.
// The ride-hailing socket (its own port, one above this one) takes nothing in; it sends 0x00C8 {client_id} on connect
// (the app binds it over HTTP), then 0x0065 {user_info: [ride]} for a new ride and 0x006A when a ride ends.
package stub.server;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class Push {
    static final int PING = 0x65, SERVER_PING = 0x66, REGISTER = 0x69, ASK_REGISTER = 0x6A,
            NEW_ORDER = 0x3EA, ORDER_TAKEN = 0x3EC, ORDER_TIMEOUT = 0x3EF, RIDE_CLIENT_ID = 0xC8, RIDE_ORDER = 0x65, RIDE_ENDED = 0x6A;

    final class Conn {
        final Socket s;
        volatile int userId;
        Conn(Socket s) { this.s = s; }
    }

    private final ServerSocket ss, rideSs;
    private final Map<String, Conn> rides = new java.util.concurrent.ConcurrentHashMap<>();
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ScheduledExecutorService timer = Executors.newScheduledThreadPool(2);
    volatile Api api;

    Push(InetAddress lo, int port) throws IOException {
        ss = new ServerSocket(port, 50, lo);
        try { rideSs = new ServerSocket(port + 1, 50, lo); } catch (IOException e) { ss.close(); throw e; }
    }

    int port() { return ss.getLocalPort(); }

    void start() {
        Thread t = new Thread(this::accept, "stub-socket");
        t.setDaemon(true);
        t.start();
        startRides();
        timer.scheduleAtFixedRate(() -> { for (Conn c : conns) send(c, SERVER_PING, Map.of("a", "Server Ping")); }, 30, 30, TimeUnit.SECONDS);
        timer.scheduleAtFixedRate(() -> { Api a = api; if (a != null) synchronized (a) { a.expireFreight(); } }, 5, 5, TimeUnit.SECONDS);
    }

    void stop() {
        timer.shutdownNow();
        try { ss.close(); rideSs.close(); } catch (IOException ignored) { }
        for (Conn c : rides.values()) close(c);
        for (Conn c : conns) close(c);
    }

    private void accept() {
        while (!ss.isClosed()) {
            try {
                Conn c = new Conn(ss.accept());
                c.s.setTcpNoDelay(true);
                conns.add(c);
                Thread t = new Thread(() -> read(c), "stub-socket-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Conn c) {
        try {
            System.out.println("[socket] client connected " + c.s.getRemoteSocketAddress());
            send(c, ASK_REGISTER, Map.of("msg", "please register"));
            DataInputStream in = new DataInputStream(c.s.getInputStream());
            while (true) {
                if (in.readUnsignedByte() != 0xAF) continue;
                if (in.readUnsignedByte() != 0xBF) continue;
                int len = in.readUnsignedShort();
                if (len < 11) continue;
                byte[] rest = new byte[len - 4];
                in.readFully(rest);
                int type = ((rest[2] & 0xFF) << 8) | (rest[3] & 0xFF);
                String json = new String(rest, 4, len - 11, StandardCharsets.UTF_8);
                System.out.println("[socket] in type=" + String.format("%04X", type) + " " + json);
                if (type == PING) send(c, PING, Map.of("a", "pong"));
                else if (type == REGISTER) {
                    Object o = Json.parse(json);
                    if (o instanceof Map) for (Object v : ((Map<?, ?>) o).values()) {
                        if (v instanceof Number) { c.userId = ((Number) v).intValue(); break; }
                        if (v instanceof String && ((String) v).matches("\\d+")) { c.userId = Integer.parseInt((String) v); break; }
                    }
                    System.out.println("[socket] registered driver " + c.userId);
                }
            }
        } catch (IOException | RuntimeException e) {
            close(c);
        }
    }

    private void close(Conn c) {
        conns.remove(c);
        try { c.s.close(); } catch (IOException ignored) { }
    }

    /** The user ids the connected clients registered under (0: not registered yet). */
    List<Integer> users() {
        List<Integer> l = new java.util.ArrayList<>();
        for (Conn c : conns) l.add(c.userId);
        return l;
    }

    /** Sends to every connection except the given user's (0 = everyone). */
    void broadcast(int type, Object body, int exceptUser) {
        for (Conn c : conns) if (exceptUser == 0 || c.userId != exceptUser) timer.execute(() -> send(c, type, body));
    }

    private void send(Conn c, int type, Object body) {
        byte[] json = Json.write(body).getBytes(StandardCharsets.UTF_8);
        int len = json.length + 11;
        byte[] f = new byte[len];
        f[0] = (byte) 0xAF; f[1] = (byte) 0xBF;
        f[2] = (byte) (len >> 8); f[3] = (byte) len;
        int serial = 1000 + (int) (Math.random() * 9000);
        f[4] = (byte) (serial >> 8); f[5] = (byte) serial;
        f[6] = (byte) (type >> 8); f[7] = (byte) type;
        System.arraycopy(json, 0, f, 8, json.length);
        // the app's check: low byte of the sum of the JSON and type bytes (CodecUtils.getCheckCode)
        int x = (f[6] & 0xFF) + (f[7] & 0xFF);
        for (byte b : json) x += b & 0xFF;
        f[len - 3] = (byte) x;
        f[len - 2] = (byte) 0xCF; f[len - 1] = (byte) 0xDF;
        synchronized (c) {
            try {
                OutputStream o = c.s.getOutputStream();
                o.write(f);
                o.flush();
                // the client treats one read as one frame: keep frames apart
                Thread.sleep(60);
            } catch (IOException e) {
                close(c);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    // ---- the ride-hailing socket ----

    int ridePort() { return rideSs.getLocalPort(); }

    private void startRides() {
        Thread t = new Thread(() -> {
            for (int n = 1; !rideSs.isClosed(); n++) {
                try {
                    Conn c = new Conn(rideSs.accept());
                    String id = "ride-" + n;
                    rides.put(id, c);
                    Thread r = new Thread(() -> rideRead(id, c), "stub-ride-conn");
                    r.setDaemon(true);
                    r.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "stub-ride-socket");
        t.setDaemon(true);
        t.start();
    }

    /** Gives the client its id, then waits for it to go (it sends nothing). */
    private void rideRead(String id, Conn c) {
        System.out.println("[ride socket] client " + id + " connected");
        send(c, RIDE_CLIENT_ID, Map.of("client_id", id));
        try {
            while (c.s.getInputStream().read() >= 0) { }
        } catch (IOException ignored) {
        }
        rides.remove(id);
        close(c);
    }

    /** Sends to the ride-hailing client with that id; false when it is not connected. */
    boolean ride(String clientId, int type, Object body) {
        Conn c = rides.get(clientId);
        if (c == null) return false;
        timer.execute(() -> send(c, type, body));
        return true;
    }
}
