package com.fenvovio.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the SDK's account and pay server (a sign-in and billing service that can't be had
 * here). It serves the paths of HttpUtil and CreateOrder on 127.0.0.1:80, where stubs/hosts points
 * their host names, and keeps its accounts and orders in memory.
 */
public class AccountServer {
	private static HttpServer server;
	private static String price;
	private static final Map<String, String[]> accounts = new HashMap<>(); // name -> password, card, real name
	private static final Map<String, String> orders = new HashMap<>(); // order id -> form
	private static int made = 10000;
	/** The address of each request, as a server's access log keeps it. */
	public static final List<String> requests = new ArrayList<>();

	/** Starts the server once, answering price to Paperflyprice. */
	public static synchronized void start(String paperflyPrice) throws IOException {
		price = paperflyPrice;
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", AccountServer::handle);
		server.start();
	}

	/** Stops the server, as when the network is down; start brings it back. */
	public static synchronized void stop() {
		server.stop(0);
		server = null;
	}

	private static synchronized void handle(HttpExchange exchange) throws IOException {
		requests.add(exchange.getRequestURI().toString());
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		if ("POST".equals(exchange.getRequestMethod())) {
			query = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		}
		Map<String, String> q = parse(query);
		String[] account = accounts.get(q.get("user_name"));
		String answer;
		switch (path.substring(path.lastIndexOf('/') + 1)) {
		case "loginSdk":
			answer = account != null && account[0].equals(q.get("password")) ? token() : "0";
			break;
		case "registerSdk":
			answer = account == null ? register(q.get("user_name"), q.get("password")) : "0";
			break;
		case "onekeyRegisterSdk":
			String name = "player" + (++made);
			register(name, q.get("password"));
			answer = "zdjoys_" + name;
			break;
		case "checkAdult":
			answer = account != null && account[1] != null ? "1" : "0";
			break;
		case "checkCardInfo":
			String pname = q.get("pname");
			String card = q.get("name_crad");
			boolean valid = account != null && pname != null && !pname.isEmpty() && card != null && card.length() == 18;
			if (valid) {
				account[1] = card;
				account[2] = pname;
			}
			answer = valid ? "1" : "0";
			break;
		case "getCardName":
			answer = account == null ? "" : URLEncoder.encode(account[1] + ";" + account[2], StandardCharsets.UTF_8);
			break;
		case "getIp":
			answer = exchange.getRemoteAddress().getAddress().getHostAddress();
			break;
		case "Paperflyprice":
			answer = price;
			break;
		case "createOrder":
			answer = q.get("app_id") + System.currentTimeMillis() + (++made);
			orders.put(answer, query);
			break;
		case "alipay_sign":
		case "huifubao_sign":
			answer = orders.containsKey(q.get("out_trade_no")) ? sign(query) : "";
			break;
		default:
			answer = null;
		}
		byte[] body = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String register(String name, String password) {
		accounts.put(name, new String[] { password, null, null });
		return token();
	}

	private static String token() {
		return UUID.randomUUID().toString();
	}

	private static String sign(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parse(String query) {
		Map<String, String> map = new HashMap<>();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return map;
	}
}
