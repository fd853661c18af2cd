/*
 * Stand-in for the two outside APIs the app reads, the NBA stats API (player rankings and team
 * standings) and the picture-news API, which can't be reached here. Not the real services: it
 * answers their three paths from the small data files beside it, and 404 to any other path. The
 * app's URLs stay as written; the JVM's proxy settings (-Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT) bring its requests here.
 *
 * Run from the project's folder: java stubs/server/StandInServer.java [port]
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandInServer {

	/** Every request's URI as it arrived, oldest first. */
	public static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

	private static final String DATA = "stubs/server/";
	/**
	 * The order matches columns 3 to 7 of players.tsv, because statsRank finds a stat's column by
	 * its index in this list.
	 */
	private static final List<String> STATS = Arrays.asList("point", "rebound", "assist", "block", "steal");
	/**
	 * Each name must match column 2 of teams.tsv exactly. The order places the east table first in
	 * the response and the west table second.
	 */
	private static final List<String> CONFERENCES = Arrays.asList("东部", "西部");

	private final HttpServer server;

	private StandInServer(int port) throws IOException {
		// The server listens on loopback only. Port 0 lets the system choose a port, which port()
		// then reports. A backlog of 0 selects the system default.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		// A single context for "/" sends every path to handle, which then dispatches on the path
		// itself.
		server.createContext("/", this::handle);
		// No executor is set, so requests are handled on the thread that start creates, and this
		// call returns at once.
		server.start();
	}

	public static StandInServer start(int port) throws IOException {
		return new StandInServer(port);
	}

	public static void main(String[] args) throws IOException {
		// The default port is 8080.
		StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("stand-in server on 127.0.0.1:" + server.port());
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		// The URI is recorded before any parsing, so requests that end in a 404 or that throw
		// still appear in the list.
		requests.add(uri.toString());
		Map<String, String> query = new HashMap<>();
		if (uri.getRawQuery() != null) {
			// Pairs are split on "&" and then on the first "=". Only the value is URL-decoded.
			// Both "a=" and a bare "a" give "", and for a repeated key the last value wins.
			for (String pair : uri.getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
		}
		String body = null;
		switch (uri.getPath()) {
			case "/player/statsRank":
				// When num is missing it becomes -1, which statsRank treats as no limit. A num
				// that is not numeric throws out of handle before any response is sent.
				body = statsRank(query.get("statType"), Integer.parseInt(query.getOrDefault("num", "-1")));
				break;
			case "/team/rank":
				body = teamRank();
				break;
			case "/app.php":
				if ("news_list".equals(query.get("a"))) {
					// Any other value of "a" leaves body null and so gets a 404. A missing page or
					// pagesize makes parseInt throw.
					body = newsList(Integer.parseInt(query.get("page")), Integer.parseInt(query.get("pagesize")));
				}
				break;
		}
		// A 404 still sends the plain "not found" text under the JSON content type.
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		// The length is given in bytes rather than chars, because in UTF-8 each Chinese character
		// takes three bytes.
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		// Closing the response stream ends the exchange.
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** players.tsv: id, name, team, then per game points, rebounds, assists, blocks, steals. */
	private String statsRank(String statType, int num) throws IOException {
		StringBuilder json = new StringBuilder("{\"code\":0,\"data\":{");
		// For example, "assist" is at index 2 and so reads column 5. A missing or unknown statType
		// gives index -1 and column 2, so the response carries an empty data object with no key.
		int column = 3 + STATS.indexOf(statType);
		if (column >= 3) {
			List<String[]> players = rows("players.tsv");
			// The sort is numeric and descending, so "10.1" ranks above "9.5" where string order
			// would not. List.sort is stable, so tied players keep their file order.
			players.sort(Comparator.comparingDouble((String[] p) -> Double.parseDouble(p[column])).reversed());
			json.append(quote(statType)).append(":[");
			// A num of 0 gives an empty array, and any negative num lists every player.
			for (int i = 0; i < players.size() && (num < 0 || i < num); i++) {
				String[] p = players.get(i);
				json.append(i > 0 ? "," : "").append("{\"playerId\":").append(quote(p[0]))
						.append(",\"playerName\":").append(quote(p[1]))
						.append(",\"teamName\":").append(quote(p[2]))
						.append(",\"value\":").append(quote(p[column]))
						.append(",\"playerUrl\":").append(quote("http://sportsnba.qq.com/player/index.htm?playerId=" + p[0]))
						.append('}');
			}
			json.append(']');
		}
		return json.append("}}").toString();
	}

	/** teams.tsv: id, name, conference, wins, losses, home W-L, away W-L. */
	private String teamRank() throws IOException {
		StringBuilder json = new StringBuilder("{\"code\":0,\"data\":[");
		List<String[]> teams = rows("teams.tsv");
		// All teams are sorted once by win rate. The loop below then only filters by conference,
		// so each conference's rows come out best first.
		teams.sort(Comparator.comparingDouble(StandInServer::winPct).reversed());
		for (String conference : CONFERENCES) {
			json.append(conference.equals(CONFERENCES.get(0)) ? "" : ",")
					.append("{\"title\":").append(quote(conference)).append(",\"rows\":[");
			// The leader is the conference's first team in the sorted order, which is the team
			// with the top win rate.
			String[] leader = null;
			for (String[] t : teams) {
				if (!t[2].equals(conference)) {
					continue;
				}
				json.append(leader == null ? "" : ",");
				if (leader == null) {
					leader = t;
				}
				// Games behind is the half-sum of the win and loss gaps. For example, a leader at
				// 53-29 and a team at 49-33 give (53-49+33-29)/2 = 4.0, and the leader itself
				// always gets 0.0.
				double behind = (wins(leader) - wins(t) + losses(t) - losses(leader)) / 2.0;
				// Each row is an array holding a team object followed by six strings: wins,
				// losses, win rate, games behind, home record and away record.
				json.append("[{\"teamId\":").append(quote(t[0]))
						.append(",\"name\":").append(quote(t[1]))
						.append(",\"detailUrl\":").append(quote("http://sportsnba.qq.com/team/index.htm?teamId=" + t[0]))
						.append("},").append(quote(t[3])).append(',').append(quote(t[4]))
						.append(',').append(quote(String.format(Locale.ROOT, "%.3f", winPct(t))))
						.append(',').append(quote(String.format(Locale.ROOT, "%.1f", behind)))
						.append(',').append(quote(t[5])).append(',').append(quote(t[6])).append(']');
			}
			json.append("]}");
		}
		return json.append("]}").toString();
	}

	/** news.tsv: id, title, url, time; the page's items, none past the list's end. */
	private String newsList(int page, int pagesize) throws IOException {
		List<String[]> news = rows("news.tsv");
		StringBuilder json = new StringBuilder("{\"code\":0,\"data\":{\"list\":[");
		// The loop reads indices from (page-1)*pagesize up to page*pagesize-1; page 2 with
		// pagesize 10 reads items 10 to 19. A page below 1 makes the start negative, so nothing is
		// listed. The loop also stops at the end of the list.
		for (int i = (page - 1) * pagesize; i >= 0 && i < page * pagesize && i < news.size(); i++) {
			String[] n = news.get(i);
			// A comma goes before every item except the first one on the page.
			json.append(i > (page - 1) * pagesize ? "," : "").append("{\"id\":").append(quote(n[0]))
					.append(",\"title\":").append(quote(n[1]))
					.append(",\"url\":").append(quote(n[2]))
					.append(",\"time\":").append(quote(n[3])).append('}');
		}
		return json.append("]}}").toString();
	}

	private static int wins(String[] team) {
		return Integer.parseInt(team[3]);
	}

	private static int losses(String[] team) {
		return Integer.parseInt(team[4]);
	}

	private static double winPct(String[] team) {
		// A team with no games gives 0.0/0.0, which is NaN. Double.compare ranks NaN above every
		// number, so the reversed sort puts that team first, and its win rate is formatted as
		// "NaN".
		return wins(team) / (double) (wins(team) + losses(team));
	}

	private static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<>();
		// The path is relative to the working directory, which is why the server must be run from
		// the project's folder.
		for (String line : Files.readAllLines(Paths.get(DATA + file), StandardCharsets.UTF_8)) {
			// Blank lines are skipped. split drops trailing empty fields, so a line whose last
			// columns are empty yields fewer cells.
			if (!line.isEmpty()) {
				rows.add(line.split("\t"));
			}
		}
		return rows;
	}

	private static String quote(String s) {
		// Backslashes are doubled before quotes are escaped; in the other order, the backslash
		// added before each quote would itself be doubled.
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}
}
