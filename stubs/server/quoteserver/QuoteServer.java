/*
 * Replacement quote server, written for this project. The app's SOAP quote service
 * (POST .../QuoteService/Service.asmx on a dozen *.example hosts) and its image hosts (greeting cards
 * .../greetings/<folder>/<file>.jpg, YouTube thumbnails /vi/<id>/0.jpg) cannot be reached, so this small
 * JDK-only HTTP server on 127.0.0.1 stands in for all of them. The app reaches it through the JVM proxy
 * settings (http.proxyHost=127.0.0.1, http.proxyPort=<port>); it answers by path, whatever the host.
 * SOAP: the method is the local name of the first Body child, properties are read by local name,
 * UserName/Password are ignored; the answer is always HTTP 200 with an ASMX-style envelope whose one
 * Result element carries the escaped payload (never a Fault). Searches run over stubs/server/quotedata.txt
 * (loaded at start, relative to the working directory). Images are plain JPEGs made on request.
 * Standalone, from the project root: java stubs/server/quoteserver/QuoteServer.java [port]
 */
package quoteserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class QuoteServer implements HttpHandler {

	static final String DATA_FILE = "stubs/server/quotedata.txt";
	static final int PAGE_SIZE = 50;

	record Msg(String cat2, String type, String topic, String author, String text, String file) {}

	final List<String> notifications = new ArrayList<>();
	final List<String[]> category1 = new ArrayList<>();
	final List<String[]> category2 = new ArrayList<>();
	final Map<String, String> wikiLinks = new HashMap<>();
	final List<Msg> messages = new ArrayList<>();

	/** Starts the server on a free port of 127.0.0.1 and returns the port. */
	public static int start() throws IOException {
		return start(0);
	}

	public static int start(int port) throws IOException {
		QuoteServer quoteServer = new QuoteServer();
		quoteServer.load();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", quoteServer);
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server.getAddress().getPort();
	}

	public static void main(String[] args) throws IOException {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("Quote server on 127.0.0.1:" + port
				+ " (app JVM: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
	}

	void load() throws IOException {
		for (String line : Files.readAllLines(Paths.get(DATA_FILE), StandardCharsets.UTF_8)) {
			if (line.isBlank() || line.startsWith("#"))
				continue;
			String[] f = line.replace("\\n", "\n").split("\\|", -1);
			switch (f[0]) {
			case "N": notifications.add(f[1]); break;
			case "C1": category1.add(f); break;
			case "C2": category2.add(f); break;
			case "W": wikiLinks.put(f[1], f[2]); break;
			case "M": messages.add(new Msg(f[1], f[2], f[3], f[4], f[5], f.length > 6 ? f[6] : "")); break;
			case "G":
				for (int i = 1; i <= Integer.parseInt(f[1]); i++)
					messages.add(new Msg(f[2], f[3], f[4], f[5], String.format(f[6], i), f.length > 7 ? String.format(f[7], i) : ""));
				break;
			}
		}
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		try {
			if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/Service.asmx"))
				soap(exchange);
			else if ("GET".equals(exchange.getRequestMethod()) && path.matches(".*/(greetings/[^/]+|vi/[^/]+)/[^/]+\\.jpg"))
				send(exchange, "image/jpeg", image(path));
			else
				exchange.sendResponseHeaders(404, -1);
		} finally {
			exchange.close();
		}
	}

	/** A plain JPEG in one colour: light where the card text is black (_ub, _db), dark where it is white. */
	static byte[] image(String path) throws IOException {
		boolean thumbnail = path.contains("/vi/");
		boolean light = path.contains("_ub") || path.contains("_db");
		float hue = (path.hashCode() & 0xff) / 255f;
		Color colour = light ? Color.getHSBColor(hue, 0.2f, 0.95f) : Color.getHSBColor(hue, 0.6f, thumbnail ? 0.5f : 0.3f);
		BufferedImage img = thumbnail ? new BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB)
				: new BufferedImage(320, 480, BufferedImage.TYPE_INT_RGB);
		Arrays.fill(((DataBufferInt) img.getRaster().getDataBuffer()).getData(), colour.getRGB());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "jpg", out);
		return out.toByteArray();
	}

	void soap(HttpExchange exchange) throws IOException {
		String method = "Unknown", ns = "", payload = "<Results />";
		try {
			Document doc = parse(exchange.getRequestBody());
			Element call = children(doc.getElementsByTagNameNS("*", "Body").item(0)).get(0);
			method = call.getLocalName();
			ns = call.getNamespaceURI() == null ? "" : call.getNamespaceURI();
			Map<String, String> props = new HashMap<>();
			for (Element p : children(call))
				props.put(p.getLocalName(), p.getTextContent().trim());
			payload = answer(method, props);
		} catch (Exception e) {
			// never a Fault: anything unreadable is answered with "no results"
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
				+ "<" + method + "Response xmlns=\"" + esc(ns) + "\"><" + method + "Result>" + esc(payload) + "</" + method + "Result></"
				+ method + "Response></soap:Body></soap:Envelope>";
		send(exchange, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	String answer(String method, Map<String, String> props) throws Exception {
		List<String> items = new ArrayList<>();
		switch (method) {
		case "GetDailyNotificationString":
			return notifications.get(LocalDate.now().getDayOfYear() % notifications.size());
		case "GetAuthorWikiURL":
			return "<Results><AuthorWikiLink>" + wikiLinks.getOrDefault(props.get("AuthorID"), "") + "</AuthorWikiLink></Results>";
		case "GetCategory1Details":
			for (String[] c : category1)
				items.add(el("CategoryId", c[1]) + el("CategoryDesc", c[2]) + el("ResourcePath", c[3]));
			break;
		case "GetCategory2Details":
			for (String[] c : category2) {
				if (!c[2].equals(props.get("CategoryId1")))
					continue;
				long total = messages.stream().filter(m -> m.cat2().equals(c[1])).count();
				items.add(el("CategoryId", c[1]) + el("CategoryDesc", c[3]) + el("CategoryId1", c[2]) + el("MaximumMsgsFree", c[6])
						+ el("NumberOfMsgsInBatch", PAGE_SIZE) + el("MsgType", c[4]) + el("ResourcePath", c[5])
						+ el("TextAlignment", c[7]) + el("IsSavable", c[8]) + el("TotalMsgs", total));
			}
			break;
		case "GetBooksList":
		case "GetSessionLimitedBooksList":
			for (Msg m : search(method, props.get("SearchRequest")))
				items.add(el("QuoteDescription", m.text()) + el("Author", m.author()) + el("FILEPATHNAME", m.file()));
			break;
		}
		return items.isEmpty() ? "<Results />" : "<Results><Item>" + String.join("</Item><Item>", items) + "</Item></Results>";
	}

	/**
	 * Evaluates a &lt;Parameters&gt; document: ids 3/25 text, 4 author, 6 topic, 7 category-2 id, 9 message type
	 * (0 = any), 100 page; empty values are no condition; a condition's AndOr joins it to the next (AND before OR).
	 */
	List<Msg> search(String method, String request) throws Exception {
		List<List<Predicate<Msg>>> orGroups = new ArrayList<>();
		List<Predicate<Msg>> andGroup = new ArrayList<>();
		orGroups.add(andGroup);
		int page = 1;
		boolean top100 = false;
		NodeList params = parse(new ByteArrayInputStream(request.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("Parameter");
		for (int i = 0; i < params.getLength(); i++) {
			Element p = (Element) params.item(i);
			String id = p.getAttribute("ParameterId").trim(), value = p.getAttribute("value").trim();
			String operator = p.getAttribute("operator").trim().toUpperCase(), andOr = p.getAttribute("AndOr").trim().toUpperCase();
			if (id.equals("100") && method.equals("GetSessionLimitedBooksList"))
				page = Math.max(1, Integer.parseInt(value));
			Function<Msg, String> field = switch (id) {
				case "3", "25" -> Msg::text;
				case "4" -> Msg::author;
				case "6" -> Msg::topic;
				case "7" -> Msg::cat2;
				case "9" -> Msg::type;
				default -> null;
			};
			if (field == null || value.isEmpty() || (id.equals("9") && value.equals("0")))
				continue;
			top100 |= id.equals("9") && value.equals("911");
			andGroup.add(m -> matches(operator, field.apply(m), value));
			if (andOr.equals("OR")) {
				andGroup = new ArrayList<>();
				orGroups.add(andGroup);
			}
		}
		orGroups.removeIf(List::isEmpty);
		List<Msg> hits = messages.stream()
				.filter(m -> orGroups.isEmpty() || orGroups.stream().anyMatch(g -> g.stream().allMatch(c -> c.test(m))))
				.toList();
		if (top100)
			return hits;
		int from = Math.min(hits.size(), (page - 1) * PAGE_SIZE);
		return hits.subList(from, Math.min(hits.size(), from + PAGE_SIZE));
	}

	static boolean matches(String operator, String field, String value) {
		String f = field.toLowerCase(), v = value.toLowerCase();
		switch (operator) {
		case "EXACT": return f.equals(v);
		case "BEGIN": return f.startsWith(v);
		case "LAST": return f.endsWith(v);
		default: return f.contains(v);
		}
	}

	static Document parse(InputStream in) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().parse(in);
	}

	static List<Element> children(Node node) {
		List<Element> list = new ArrayList<>();
		for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				list.add((Element) n);
		return list;
	}

	static String el(String name, Object value) {
		return "<" + name + ">" + esc(String.valueOf(value)) + "</" + name + ">";
	}

	static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static void send(HttpExchange exchange, String contentType, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
	}
}
