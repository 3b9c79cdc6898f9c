/*
 * Wraps the JDK's com.sun.net.httpserver server. A single root context sends every request path
 * through answer, which records the request before asking the handler for the reply. The server
 * starts while the property initialises, so it is listening once the constructor returns, and
 * close stops it with no delay.
 */
package pl.velvolin.logic.connection

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A server on this machine's loopback, on a free port, for the connection tests: [handler] answers
 * each request (status, body); every request is kept in [requests]. Its host is "localhost".
 */
class LocalHttpServer(private val handler: (Recorded) -> Pair<Int, String>) : AutoCloseable {

    class Recorded(val method: String, val path: String, val headers: Map<String, String>, val body: String) {
        /**
         * Header names are matched ignoring case.
         */
        fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
    }

    /**
     * A thread-safe list, since the server's own thread adds to it while the test thread reads it.
     */
    val requests = CopyOnWriteArrayList<Recorded>()
    /**
     * Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/") { exchange -> answer(exchange) }
        start()
    }

    /**
     * Uses the name localhost while the server is bound to the loopback address. The host lists in
     * HeaderInterceptorTest match that name.
     */
    val url: String get() = "http://localhost:${server.address.port}/"

    private fun answer(exchange: HttpExchange) {
        // Repeated header values are joined with a comma.
        val recorded = Recorded(
            exchange.requestMethod,
            exchange.requestURI.toString(),
            exchange.requestHeaders.mapValues { it.value.joinToString(",") },
            exchange.requestBody.readBytes().decodeToString(),
        )
        // Recorded before the handler runs, so the request is kept even if the handler throws.
        requests += recorded
        val (code, body) = handler(recorded)
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        // A length of -1 tells sendResponseHeaders that there is no body; otherwise the exact byte
        // count is sent.
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    override fun close() = server.stop(0)
}
