package com.syletia.jobs.employerprofile

import java.io.BufferedInputStream
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * A server on this machine's loopback that stands for the jobs API hosts that the employer profile's clients
 * call (their addresses are fixed https ones): it is the JVM's default proxy, accepts the clients' tunnels to
 * [hosts] only (others are refused), and answers inside them over TLS with a certificate made for those hosts,
 * which the JVM's trust store is pointed at. [handler] answers each request (path, body) with a status and a body.
 */
class LocalJobsServer(
    private val hosts: List<String>,
    private val handler: (path: String, body: String) -> Pair<Int, String>,
) : AutoCloseable {

    val requests = CopyOnWriteArrayList<String>()

    /** What the server saw of each connection (tunnels asked for, failures), for a failing test's message. */
    val events = CopyOnWriteArrayList<String>()
    private val dir = kotlin.io.path.createTempDirectory("jobs").toFile()
    private val keyStore = File(dir, "jobs.p12")
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val previousSelector = ProxySelector.getDefault()
    private val sslContext: SSLContext

    init {
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val san = hosts.joinToString(",") { "dns:$it" }
        ProcessBuilder(
            keytool, "-genkeypair", "-alias", "jobs", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=${hosts.first()}", "-ext", "SAN=$san", "-keystore", keyStore.path,
            "-storetype", "PKCS12", "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).redirectErrorStream(true).start().apply { inputStream.readBytes(); check(waitFor() == 0) { "keytool failed" } }
        val store = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        sslContext = SSLContext.getInstance("TLS", "SunJSSE").apply {
            init(KeyManagerFactory.getInstance("SunX509", "SunJSSE").apply { init(store, PASSWORD.toCharArray()) }.keyManagers, null, null)
        }
        System.setProperty("javax.net.ssl.trustStore", keyStore.path)
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        val proxy = Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.localPort))
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI?): List<Proxy> = listOf(proxy)
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: java.io.IOException?) = Unit
        })
        thread(isDaemon = true, name = "local-jobs-server") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) {
                    runCatching { tunnel(socket) }.onFailure { events += it.toString() }
                    runCatching { socket.close() }
                }
            }
        }
    }

    private fun tunnel(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val connect = readHead(input).firstOrNull().orEmpty()
        val host = connect.split(" ").getOrNull(1)?.substringBefore(":")
        val out = socket.getOutputStream()
        events += connect
        if (!connect.startsWith("CONNECT") || host !in hosts) {
            out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray()); out.flush()
            return
        }
        out.write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); out.flush()
        val tls = sslContext.socketFactory.createSocket(socket, input, true) as SSLSocket
        tls.useClientMode = false
        tls.startHandshake()
        val tlsIn = BufferedInputStream(tls.inputStream)
        while (true) {
            val head = readHead(tlsIn)
            val requestLine = head.firstOrNull() ?: return
            val length = head.firstOrNull { it.startsWith("content-length:", true) }?.substringAfter(":")?.trim()?.toInt() ?: 0
            val body = String(tlsIn.readNBytes(length))
            val path = requestLine.split(" ").getOrElse(1) { "/" }
            requests += "$path $body"
            val (status, answer) = handler(path, body)
            respond(tls.outputStream, status, answer)
        }
    }

    private fun respond(out: OutputStream, status: Int, body: String) {
        val bytes = body.toByteArray()
        out.write("HTTP/1.1 $status X\r\nContent-Type: application/json\r\nContent-Length: ${bytes.size}\r\n\r\n".toByteArray())
        out.write(bytes)
        out.flush()
    }

    private fun readHead(input: InputStream): List<String> {
        val lines = mutableListOf<String>()
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c == -1) return lines
            if (c == '\n'.code) {
                val text = line.toString().trimEnd('\r')
                if (text.isEmpty()) return lines
                lines += text
                line.clear()
            } else {
                line.append(c.toChar())
            }
        }
    }

    override fun close() {
        ProxySelector.setDefault(previousSelector)
        runCatching { server.close() }
        dir.deleteRecursively()
    }

    private companion object {
        const val PASSWORD = "changeit"
    }
}
