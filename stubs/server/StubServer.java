// Stands in for the app's backend (its real service cannot be reached here): an HTTP server on
// 127.0.0.1 that speaks the app's request protocol and answers every endpoint from in-memory state.
package server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend. One JDK {@link HttpServer} bound to 127.0.0.1 answers every
 * POST with the envelope {@code {code,msg,data}} computed by {@link Backend} from the request and
 * the in-memory state seeded from {@code /server/data.json}.
 *
 * <p>Protocol (the server side of {@code network.RequestInterceptor} and
 * {@code app.common.PayloadCrypto}): a request with a {@code key} header carries a body that is
 * Base64(AES/ECB/PKCS5Padding(json)) under a 32-character one-time AES key, the header being
 * Base64(RSA/ECB/PKCS1Padding(aesKey)) with the public key; {@code sign} must equal
 * md5hex(key + body + nonce + timestamp). Such a request is answered sealed the same way with a
 * fresh AES key wrapped with the public key (the app unwraps it with its private key) in the
 * answer's {@code key} header. Requests without {@code key} (debug builds, multipart uploads) are
 * read and answered as plain JSON.
 *
 * <p>GET serves the media the seed points at ({@code /media/...}: a solid placeholder PNG coloured
 * from its name; {@code .svga} gift animations: a two-second SVGA 2.x movie without sprites),
 * uploaded files ({@code /files/...}) and small H5 placeholder pages ({@code /h5/...}).
 */
public final class StubServer {

    /** Port used by {@link #main} when neither an argument nor {@code stub.server.port} is given. */
    public static final int DEFAULT_PORT = 8080;

    private final HttpServer http;
    private final Backend backend;
    private final Crypto crypto;
    private final ExecutorService workers;
    private final ScheduledExecutorService ticker;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String host = http.getAddress().getAddress().getHostAddress();
        String base = "http://" + host + ":" + http.getAddress().getPort();
        backend = new Backend(readSeed().replace("{base}", base).replace("{host}", host), base);
        crypto = new Crypto(backend.seed.getAsJsonObject("rsa"));
        http.createContext("/", this::serve);
        workers = Executors.newFixedThreadPool(8, runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(workers);
        ticker = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "stub-server-clock");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Starts a server on 127.0.0.1.
     *
     * @param port the port to bind, 0 for any free port
     * @return the running server
     */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        // Charges running calls and expires VIP even while no request arrives.
        server.ticker.scheduleWithFixedDelay(server.backend::tick, 1, 1, TimeUnit.SECONDS);
        return server;
    }

    /** The bound port. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app is pointed at, with a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The state and handlers, for in-process callers. */
    public Backend backend() {
        return backend;
    }

    /** Stops serving at once. */
    public void stop() {
        ticker.shutdownNow();
        http.stop(0);
        workers.shutdownNow();
    }

    /**
     * Starts the server on the port given as first argument, else the {@code stub.server.port}
     * system property, else {@link #DEFAULT_PORT}, and blocks.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.server.port", DEFAULT_PORT);
        StubServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stub backend listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    private static String readSeed() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) {
                throw new IOException("/server/data.json is not on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if ("GET".equals(exchange.getRequestMethod())) {
                serveGet(exchange, path);
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", bytes("POST only"), null);
                return;
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> entry : exchange.getRequestHeaders().entrySet()) {
                if (!entry.getValue().isEmpty()) {
                    headers.put(entry.getKey().toLowerCase(Locale.ROOT), entry.getValue().get(0));
                }
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String contentType = headers.getOrDefault("content-type", "");
            String sealedKey = headers.get("key");
            String requestKey = null;
            JsonObject envelope;
            if (contentType.startsWith("multipart/")) {
                envelope = backend.handle(backend.new Request(path, new JsonObject(), headers, parseMultipart(raw, contentType)));
            } else if (sealedKey != null && !sealedKey.isEmpty()) {
                String text = new String(raw, StandardCharsets.UTF_8);
                try {
                    requestKey = crypto.unwrapKey(sealedKey);
                } catch (Exception e) {
                    envelope = Backend.envelope(400, "cannot unwrap the request key", null);
                    send(exchange, 200, "application/json; charset=utf-8", bytes(Backend.GSON.toJson(envelope)), null);
                    return;
                }
                String expected = md5Hex(sealedKey + text + headers.getOrDefault("nonce", "") + headers.getOrDefault("timestamp", ""));
                if (!expected.equalsIgnoreCase(headers.getOrDefault("sign", ""))) {
                    envelope = Backend.envelope(401, "sign mismatch", null);
                } else {
                    envelope = backend.handle(backend.new Request(path, Backend.parseBody(crypto.aesDecrypt(requestKey, text)), headers, List.of()));
                }
            } else {
                envelope = backend.handle(backend.new Request(path, Backend.parseBody(new String(raw, StandardCharsets.UTF_8)), headers, List.of()));
            }
            String out = Backend.GSON.toJson(envelope);
            String replyKey = null;
            if (requestKey != null) {
                String answerKey = crypto.randomKey();
                replyKey = crypto.wrapKey(answerKey);
                out = crypto.aesEncrypt(answerKey, out);
            }
            send(exchange, 200, "application/json; charset=utf-8", bytes(out), replyKey);
        } catch (Exception e) {
            send(exchange, 500, "application/json; charset=utf-8",
                    bytes(Backend.GSON.toJson(Backend.envelope(500, String.valueOf(e), null))), null);
        } finally {
            exchange.close();
        }
    }

    private void serveGet(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/files/")) {
            Backend.StoredFile file = backend.file(path.substring("/files/".length()));
            if (file == null) {
                send(exchange, 404, "text/plain", bytes("no such file"), null);
            } else {
                send(exchange, 200, file.contentType, file.data, null);
            }
        } else if (path.startsWith("/media/") && !path.endsWith(".mp4") && !path.endsWith(".svga")) {
            send(exchange, 200, "image/png", placeholderPng(path), null);
        } else if (path.startsWith("/media/") && path.endsWith(".svga")) {
            send(exchange, 200, "application/octet-stream", placeholderSvga(), null);
        } else if (path.startsWith("/h5/")) {
            String page = path.substring(4).replace(".html", "").replace('-', ' ');
            send(exchange, 200, "text/html; charset=utf-8",
                    bytes("<!DOCTYPE html><html><head><title>" + page + "</title></head><body><h1>" + page + "</h1></body></html>"), null);
        } else {
            send(exchange, 404, "text/plain", bytes("not found"), null);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body, String key) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", contentType);
        if (key != null) {
            headers.set("key", key);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    static String md5Hex(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(bytes(text));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /** Splits a multipart body into its parts (name, file name, content type, bytes). */
    static List<Backend.Part> parseMultipart(byte[] raw, String contentType) {
        List<Backend.Part> parts = new ArrayList<>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 maps every byte to one char, so slicing the text slices the bytes.
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0 || chunk.startsWith("--")) {
                continue;
            }
            String head = chunk.substring(0, split);
            String body = chunk.substring(split + 4);
            if (body.endsWith("\r\n")) {
                body = body.substring(0, body.length() - 2);
            }
            Backend.Part part = new Backend.Part();
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    part.name = attribute(line, "name");
                    part.fileName = attribute(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = line.substring(13).trim();
                }
            }
            part.data = body.getBytes(StandardCharsets.ISO_8859_1);
            parts.add(part);
        }
        return parts;
    }

    private static String attribute(String line, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(line);
        return m.find() ? m.group(1) : null;
    }

    /** A 48x48 PNG of one colour taken from the path, so every picture the seed names loads. */
    /**
     * A gift animation in the SVGA 2.x format (a zlib-compressed protobuf MovieEntity) with no
     * images or sprites: version "2.0.0", a 750x750 view box, 20 fps, 40 frames (two seconds).
     */
    static byte[] placeholderSvga() {
        ByteArrayOutputStream params = new ByteArrayOutputStream();
        params.write(0x0d);
        writeFloat(params, 750f);
        params.write(0x15);
        writeFloat(params, 750f);
        params.write(0x18);
        params.write(20);
        params.write(0x20);
        params.write(40);
        byte[] version = bytes("2.0.0");
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        movie.write(0x0a);
        movie.write(version.length);
        movie.write(version, 0, version.length);
        movie.write(0x12);
        movie.write(params.size());
        movie.write(params.toByteArray(), 0, params.size());
        Deflater deflater = new Deflater();
        deflater.setInput(movie.toByteArray());
        deflater.finish();
        byte[] buffer = new byte[256];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        return out.toByteArray();
    }

    private static void writeFloat(ByteArrayOutputStream out, float value) {
        int bits = Float.floatToIntBits(value);
        for (int i = 0; i < 4; i++) {
            out.write(bits >>> (8 * i));
        }
    }

    static byte[] placeholderPng(String name) throws IOException {
        int hash = name.hashCode();
        int size = 48;
        // Channels between 96 and 223: light enough for dark text, dark enough for light text.
        int rgb = ((96 + (hash & 0x7f)) << 16) | ((96 + ((hash >>> 7) & 0x7f)) << 8) | (96 + ((hash >>> 14) & 0x7f));
        byte[] row = new byte[1 + size * 3];
        for (int x = 0; x < size; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            pixels.write(row);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(pixels.toByteArray());
        deflater.finish();
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            packed.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * The server side of the payload sealing: the key pair from the seed (Base64 DER, X.509 public
     * and PKCS#8 private, the same pair the app's resources hold), RSA/ECB/PKCS1Padding for the
     * one-time key, AES/ECB/PKCS5Padding with the key's UTF-8 bytes for the body.
     */
    static final class Crypto {

        private static final String ALPHANUMERIC = "abcdefghijklmnopqrstuvwxyz0123456789";

        private final PrivateKey privateKey;
        private final PublicKey publicKey;
        private final SecureRandom random = new SecureRandom();

        Crypto(JsonObject rsa) {
            try {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                publicKey = factory.generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(rsa.get("publicKey").getAsString())));
                privateKey = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(rsa.get("privateKey").getAsString())));
            } catch (Exception e) {
                throw new IllegalStateException("bad RSA keys in data.json", e);
            }
        }

        /** The AES key of a request: the header unwrapped with the private key. */
        String unwrapKey(String sealed) throws Exception {
            return new String(rsa(Cipher.DECRYPT_MODE, privateKey, Base64.getMimeDecoder().decode(sealed)), StandardCharsets.UTF_8);
        }

        /** The header of an answer: its AES key wrapped with the public key. */
        String wrapKey(String key) throws Exception {
            return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, publicKey, bytes(key)));
        }

        /** RSA in blocks of the modulus size (less 11 padding bytes when encrypting), as the app does. */
        private static byte[] rsa(int mode, java.security.Key key, byte[] input) throws Exception {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(mode, key);
            int block = ((RSAKey) key).getModulus().bitLength() / 8 - (mode == Cipher.ENCRYPT_MODE ? 11 : 0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < input.length; offset += block) {
                out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
            }
            return out.toByteArray();
        }

        String aesDecrypt(String key, String base64) throws Exception {
            return new String(aes(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
        }

        String aesEncrypt(String key, String text) throws Exception {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key, bytes(text)));
        }

        private static byte[] aes(int mode, String key, byte[] input) throws Exception {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(bytes(key), "AES"));
            return cipher.doFinal(input);
        }

        /** A one-time AES key: 32 lower-case letters and digits, like the app's. */
        String randomKey() {
            StringBuilder key = new StringBuilder();
            for (int i = 0; i < 32; i++) {
                key.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
            }
            return key.toString();
        }
    }
}
