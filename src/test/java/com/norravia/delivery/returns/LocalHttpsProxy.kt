package com.norravia.delivery.returns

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
import java.security.cert.CertificateFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import kotlin.concurrent.thread

/**
 * Test helper: a local server for the app's own HTTPS calls, as the program's graph makes them (its clients take the
 * JVM's default proxy selector and trust store). Installed, it is the JVM's proxy: each CONNECT tunnel to one of [hosts]
 * (any host when null; others are refused) ends here, in TLS with a certificate for the asked host signed by a test CA
 * (made with the JDK's keytool), which the JVM trusts while the proxy is installed. Requests (`METHOD /path?query`) are
 * recorded and answered by [answer] (method, path and body to status and JSON body); [events] holds each tunnel asked
 * for and each failure, for a failing test's message. The start program hands it the stand-in server's answers.
 */
class LocalHttpsProxy(
    private val hosts: Collection<String>?,
    private val answer: (method: String, path: String, body: String) -> Pair<Int, String>,
) : AutoCloseable {

    /** Answers every host from [answer], which reads the method and path. */
    constructor(answer: (method: String, path: String) -> Pair<Int, String>) : this(null, { method, path, _ -> answer(method, path) })

    val requests = CopyOnWriteArrayList<String>()
    val events = CopyOnWriteArrayList<String>()

    private val dir = java.nio.file.Files.createTempDirectory("local-https").toFile()
    private val password = "changeit"
    private val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
    private val contexts = ConcurrentHashMap<String, Lazy<SSLContext>>()
    private val previousSelector = ProxySelector.getDefault()
    private val previousTrustStore = System.getProperty("javax.net.ssl.trustStore")

    init {
        keytool("-genkeypair", "-alias", "ca", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Local test CA",
            "-ext", "bc:c", "-validity", "2", "-keystore", "ca.p12")
        keytool("-exportcert", "-alias", "ca", "-rfc", "-file", "ca.pem", "-keystore", "ca.p12")
        keytool("-importcert", "-noprompt", "-alias", "ca", "-file", "ca.pem", "-keystore", "trust.p12")
        keytool("-genkeypair", "-alias", "leaf", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=Local test server",
            "-validity", "2", "-keystore", "leaf.p12")
        keytool("-certreq", "-alias", "leaf", "-file", "leaf.csr", "-keystore", "leaf.p12")
        System.setProperty("javax.net.ssl.trustStore", File(dir, "trust.p12").path)
        System.setProperty("javax.net.ssl.trustStorePassword", password)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(InetAddress.getLoopbackAddress(), server.localPort)))
            override fun connectFailed(uri: URI, sa: SocketAddress, e: java.io.IOException) = Unit
        })
        thread(isDaemon = true, name = "local-https-proxy") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { runCatching { socket.use(::tunnel) }.onFailure { events += it.toString() } }
            }
        }
    }

    private fun keytool(vararg args: String) {
        val tool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(tool, *args, "-storetype", "PKCS12", "-storepass", password)
            .directory(dir).redirectErrorStream(true).start()
        val output = process.inputStream.readBytes().decodeToString()
        check(process.waitFor() == 0) { "keytool ${args.first()}: $output" }
    }

    /**
     * A TLS context whose certificate names [host], signed by the test CA (made once per host, hosts side by side).
     * The leaf key and its request are made up front, so a tunnel waits for one keytool run, not five behind another
     * host's: a busy machine would otherwise hold the CONNECT answer past the client's timeout (OkHttp's default, 10 s).
     */
    private fun contextFor(host: String) = contexts.computeIfAbsent(host) { lazy {
        keytool("-gencert", "-alias", "ca", "-infile", "leaf.csr", "-outfile", "$host.pem", "-rfc",
            "-ext", "SAN=dns:$host", "-validity", "2", "-keystore", "ca.p12")
        val keys = KeyStore.getInstance("PKCS12").apply { File(dir, "leaf.p12").inputStream().use { load(it, password.toCharArray()) } }
        val chain = listOf("$host.pem", "ca.pem").map { name ->
            File(dir, name).inputStream().use { CertificateFactory.getInstance("X.509").generateCertificate(it) }
        }
        keys.setKeyEntry("leaf", keys.getKey("leaf", password.toCharArray()), password.toCharArray(), chain.toTypedArray())
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password.toCharArray()) }
        SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null) }
    } }.value

    private fun tunnel(socket: Socket) {
        val input = BufferedInputStream(socket.getInputStream())
        val connect = readHead(input) ?: return
        events += connect.first()
        val host = connect.first().split(" ")[1].substringBeforeLast(":")
        if (hosts != null && host !in hosts) {
            socket.getOutputStream().apply { write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".toByteArray()); flush() }
            return
        }
        val context = contextFor(host)
        socket.getOutputStream().apply { write("HTTP/1.1 200 Connection established\r\n\r\n".toByteArray()); flush() }
        // The client sends nothing more until the tunnel is answered, so no byte is left in the buffer.
        val tls = context.socketFactory.createSocket(socket, null, socket.port, true) as SSLSocket
        tls.useClientMode = false
        val tlsInput = BufferedInputStream(tls.inputStream)
        while (true) {
            val head = readHead(tlsInput) ?: return
            val (method, path) = head.first().split(" ")
            val length = head.firstOrNull { it.startsWith("content-length:", ignoreCase = true) }
                ?.substringAfter(":")?.trim()?.toInt() ?: 0
            val sent = tlsInput.readNBytes(length).decodeToString()
            requests += "$method $path"
            val (status, body) = answer(method, path, sent)
            respond(tls.outputStream, status, body)
        }
    }

    private fun readHead(input: InputStream): List<String>? {
        val lines = mutableListOf<String>()
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return null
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

    private fun respond(output: OutputStream, status: Int, body: String) {
        val bytes = body.toByteArray()
        output.write(("HTTP/1.1 $status ${if (status < 400) "OK" else "Error"}\r\nContent-Type: application/json\r\n" +
            "Content-Length: ${bytes.size}\r\n\r\n").toByteArray())
        output.write(bytes)
        output.flush()
    }

    override fun close() {
        server.close()
        ProxySelector.setDefault(previousSelector)
        if (previousTrustStore == null) System.clearProperty("javax.net.ssl.trustStore")
        else System.setProperty("javax.net.ssl.trustStore", previousTrustStore)
        dir.deleteRecursively()
    }
}
