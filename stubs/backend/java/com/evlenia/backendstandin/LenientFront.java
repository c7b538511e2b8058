/*
 * Part of the backend stand-in (BackendStandIn): the front door at the stand-in's port. The JDK's
 * HttpServer answers 400 to a request line whose target holds characters that a URI may not
 * (OkHttp sends '{', '}' and '|' in query values unescaped, e.g. order={"otp_date":"asc"}), which
 * a web server takes. The front takes each connection, percent-encodes those characters in the
 * request line, and passes the one exchange to the HttpServer behind it; both sides are told the
 * connection closes after it.
 */
package com.evlenia.backendstandin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class LenientFront {
    private final ServerSocket socket = new ServerSocket();

    LenientFront(int port, int backPort) throws IOException {
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress("127.0.0.1", port));
        daemon(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    daemon(() -> pass(client, backPort));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run, "backend-stand-in-front");
        thread.setDaemon(true);
        thread.start();
    }

    private static void pass(Socket client, int backPort) {
        try (client; Socket back = new Socket("127.0.0.1", backPort)) {
            String[] head = head(client.getInputStream()).split("\r\n");
            StringBuilder request = new StringBuilder();
            for (char c : head[0].toCharArray()) {
                request.append("{}|\\^`\"<>".indexOf(c) >= 0 ? String.format("%%%02X", (int) c) : String.valueOf(c));
            }
            request.append("\r\n");
            for (int i = 1; i < head.length; i++) {
                if (!head[i].regionMatches(true, 0, "Connection:", 0, 11)) request.append(head[i]).append("\r\n");
            }
            OutputStream toBack = back.getOutputStream();
            toBack.write((request + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            toBack.flush();
            daemon(() -> {
                try {
                    client.getInputStream().transferTo(toBack);
                } catch (IOException ignored) {
                    // the exchange is over
                }
            });
            String response = head(back.getInputStream());
            OutputStream toClient = client.getOutputStream();
            toClient.write((response.substring(0, response.length() - 2) + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            back.getInputStream().transferTo(toClient);
            toClient.flush();
        } catch (IOException ignored) {
            // the client or the server went away
        }
    }

    /** The bytes up to and including the blank line that ends a message's head. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            bytes.write(b);
            String text = bytes.toString(StandardCharsets.ISO_8859_1);
            if (text.endsWith("\r\n\r\n")) return text;
        }
        throw new IOException("connection closed before the head ended");
    }
}
