// Stand-in for the Facebook SDK's AsyncFacebookRunner. It answers the FQL queries on "user" that
// the game sends ("method" = "fql.query") from the friends file stubs/friends.json (path relative
// to the working directory), on a background thread as the real runner does: the query's WHERE
// terms (a true field such as is_app_user, the friends-of-me subquery) pick the friends, its
// SELECT list the fields, its ORDER BY the order.
package com.facebook.android;

import android.os.Bundle;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncFacebookRunner {

	/**
	 * The SDK's listener also has callbacks for I/O, missing-file and malformed-URL failures; this
	 * one has only these two, so an unreadable or malformed friends file arrives as a
	 * FacebookError.
	 */
	public interface RequestListener {
		void onComplete(String response, Object state);
		void onFacebookError(FacebookError e, Object state);
	}

	private static final String FRIENDS_FILE = "stubs/friends.json";
	private static final Pattern QUERY = Pattern.compile(
			"select\\s+(.+?)\\s+from\\s+user\\s+where\\s+(.+?)(?:\\s+order\\s+by\\s+(\\w+))?", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	private static final Pattern MY_FRIENDS = Pattern.compile(
			"uid\\s+in\\s*\\(\\s*select\\s+uid2\\s+from\\s+friend\\s+where\\s+uid1\\s*=\\s*me\\(\\)\\s*\\)", Pattern.CASE_INSENSITIVE);

	private final Facebook fb;

	public AsyncFacebookRunner(Facebook fb) {
		this.fb = fb;
	}

	public void request(final String graphPath, final Bundle parameters, final RequestListener listener) {
		new Thread("AsyncFacebookRunner") {
			public void run() {
				try {
					if (!fb.isSessionValid()) {
						throw new FacebookError("No valid session");
					}
					// Only FQL sent through the REST method "fql.query" is answered here; the
					// SDK's runner would also send a Graph path to the service.
					if (graphPath != null || !"fql.query".equals(parameters.getString("method"))) {
						throw new FacebookError("Unsupported request: " + graphPath + " " + parameters.getString("method"));
					}
					String response = query(parameters.getString("query"));
					listener.onComplete(response, null);
				} catch (FacebookError e) {
					listener.onFacebookError(e, null);
				}
			}
		}.start();
	}

	/**
	 * Unlike the SDK, which sends the query to Facebook, this reads stubs/friends.json anew on
	 * each call and accepts only the subset that QUERY describes; any other FQL gives a
	 * FacebookError.
	 */
	private static String query(String fql) throws FacebookError {
		Matcher m = QUERY.matcher(fql == null ? "" : fql.trim());
		if (!m.matches()) {
			throw new FacebookError("Unsupported query: " + fql);
		}
		String[] fields = m.group(1).split("\\s*,\\s*");
		List<String> terms = splitAnd(m.group(2));
		final String order = m.group(3);
		try {
			JSONArray friends = new JSONArray(new String(Files.readAllBytes(Paths.get(FRIENDS_FILE)), StandardCharsets.UTF_8));
			List<JSONObject> chosen = new ArrayList<JSONObject>();
			for (int i = 0; i < friends.length(); i++) {
				if (matches(friends.getJSONObject(i), terms)) {
					chosen.add(friends.getJSONObject(i));
				}
			}
			if (order != null) {
				Collections.sort(chosen, new Comparator<JSONObject>() {
					public int compare(JSONObject a, JSONObject b) {
						return a.optString(order).compareTo(b.optString(order));
					}
				});
			}
			JSONArray answer = new JSONArray();
			for (JSONObject friend : chosen) {
				JSONObject row = new JSONObject();
				for (String f : fields) {
					row.put(f, friend.has(f) ? friend.get(f) : JSONObject.NULL);
				}
				answer.put(row);
			}
			return answer.toString();
		} catch (IOException e) {
			throw new FacebookError("Friends file unreadable: " + e.getMessage());
		} catch (JSONException e) {
			throw new FacebookError("Friends file malformed: " + e.getMessage());
		}
	}

	// The terms joined by AND outside parentheses.
	private static List<String> splitAnd(String where) {
		List<String> terms = new ArrayList<String>();
		String low = where.toLowerCase();
		int depth = 0, start = 0;
		for (int i = 0; i < where.length(); i++) {
			char c = where.charAt(i);
			if (c == '(') depth++;
			else if (c == ')') depth--;
			else if (depth == 0 && low.startsWith("and", i) && i > 0 && Character.isWhitespace(where.charAt(i - 1))
					&& i + 3 < where.length() && Character.isWhitespace(where.charAt(i + 3))) {
				terms.add(where.substring(start, i).trim());
				start = i + 3;
			}
		}
		terms.add(where.substring(start).trim());
		return terms;
	}

	private static boolean matches(JSONObject friend, List<String> terms) throws FacebookError {
		for (String t : terms) {
			if (MY_FRIENDS.matcher(t).matches()) {
				continue; // every entry of the friends file is a friend of me()
			}
			if (!t.matches("\\w+")) {
				throw new FacebookError("Unsupported condition: " + t);
			}
			if (!friend.optBoolean(t)) {
				return false;
			}
		}
		return true;
	}
}
