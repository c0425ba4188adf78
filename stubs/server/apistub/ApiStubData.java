package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the health web API's data: the records ApiStubServer answers from, generated at
 * start-up from the template {@code apistub/template.json} (stubs/data). Kinds are named by the
 * API's first path segment: top (hot topics), news, lore (knowledge), ask (questions), book.
 * Ids run from 1 within each kind; books' chapters have ids of their own.
 */
final class ApiStubData {

	static final List<String> KINDS = List.of("top", "news", "lore", "ask", "book");

	/** Fields of a list row and of a detail, by kind, named as the app's beans name them. */
	private static final Map<String, String[]> BRIEF = Map.of(
			"top", new String[] { "id", "keywords", "title", "img", "count", "time" },
			"news", new String[] { "id", "title", "img", "author", "count", "time" },
			"lore", new String[] { "id", "title", "img", "author", "count", "time" },
			"ask", new String[] { "id", "title", "count" },
			"book", new String[] { "id", "name", "img", "summary", "count", "author" });
	private static final Map<String, String[]> DETAIL = Map.of(
			"top", new String[] { "id", "title", "from", "time", "img", "description", "message" },
			"news", new String[] { "id", "title", "author", "time", "img", "tag", "message" },
			"lore", new String[] { "id", "title", "author", "time", "img", "className", "message" },
			"ask", new String[] { "id", "title", "count", "scount", "classname", "askclass", "answer" },
			"book", new String[] { "id", "name", "img", "author", "count", "from", "summary", "list" });

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	/** Categories by kind, [{"id","name"}]. */
	final Map<String, JSONArray> classes = new HashMap<>();
	/** Every record of a kind with all its fields, plus "classId" (its category). */
	final Map<String, List<JSONObject>> records = new HashMap<>();
	/** Book chapters by id: {"id","title","message"}. */
	final Map<Integer, JSONObject> chapters = new HashMap<>();
	/** Image path as a URL names it ("/img/news/3.png") to the placeholder file serving it. */
	final Map<String, String> images = new HashMap<>();

	ApiStubData(JSONObject template) {
		LocalDateTime start = LocalDateTime.parse(template.getString("start"), TIME);
		JSONArray pictures = template.getJSONArray("images");
		for (String kind : KINDS) {
			JSONObject t = template.getJSONObject(kind);
			JSONArray categories = new JSONArray();
			List<JSONObject> list = new ArrayList<>();
			int id = 0;
			for (Object c : t.getJSONArray("classes")) {
				JSONObject category = (JSONObject) c;
				categories.add(select(category, "id", "name"));
				for (int n = 0; n < category.getIntValue("count"); n++) {
					id++;
					JSONObject r = new JSONObject();
					r.put("id", id);
					r.put("classId", category.getIntValue("id"));
					r.put("count", id * 7919 % 900 + 100);
					r.put("time", start.plusHours(id * 5L).format(TIME));
					if (!kind.equals("ask")) {
						r.put("img", "img/" + kind + "/" + id + ".png");
						images.put("/img/" + kind + "/" + id + ".png", pictures.getString(id % pictures.size()));
					}
					if (!kind.equals("book")) {
						r.put("title", pick(t, "titles", n) + "（" + id + "）");
					}
					if (!kind.equals("ask") && !kind.equals("book")) {
						r.put("message", "<p>" + pick(t, "paragraphs", id) + "</p><p>" + pick(t, "paragraphs", id + 1) + "</p>");
					}
					switch (kind) {
					case "top" -> {
						r.put("keywords", pick(t, "keywords", id));
						r.put("from", pick(t, "from", id));
						r.put("description", pick(t, "descriptions", id));
					}
					case "news", "lore" -> {
						r.put("author", pick(t, "authors", id));
						if (kind.equals("news")) {
							r.put("tag", pick(t, "tags", id));
						} else {
							r.put("className", category.getString("name"));
						}
					}
					case "ask" -> {
						r.put("scount", r.getIntValue("count") / 3);
						r.put("classname", category.getString("name"));
						r.put("askclass", category.getIntValue("id"));
						JSONArray answers = new JSONArray();
						for (int a = 0; a <= id % 3; a++) {
							answers.add(new JSONObject(Map.of("message", "<p>" + pick(t, "answers", id + a) + "</p>")));
						}
						r.put("answer", answers);
					}
					default -> { // book
						r.put("name", pick(t, "names", n) + "（" + id + "）");
						r.put("author", pick(t, "authors", id));
						r.put("from", pick(t, "from", id));
						r.put("summary", pick(t, "summaries", id));
						JSONArray chapterList = new JSONArray();
						JSONArray titles = t.getJSONArray("chapters");
						for (int k = 0; k < titles.size(); k++) {
							JSONObject chapter = new JSONObject(true);
							chapter.put("id", chapters.size() + 1);
							chapter.put("title", titles.getString(k));
							chapter.put("message", "<p>" + r.getString("name") + " " + titles.getString(k) + "</p><p>" + pick(t, "paragraphs", k) + "</p>");
							chapters.put(chapter.getIntValue("id"), chapter);
							chapterList.add(select(chapter, "id", "title"));
						}
						r.put("list", chapterList);
					}
					}
					list.add(r);
				}
			}
			classes.put(kind, categories);
			records.put(kind, list);
		}
	}

	/** The i-th stem (cycling) of the template's array named key. */
	private static String pick(JSONObject t, String key, int i) {
		JSONArray a = t.getJSONArray(key);
		return a.getString(i % a.size());
	}

	/** A copy of the named fields, in that order. */
	private static JSONObject select(JSONObject r, String... fields) {
		JSONObject o = new JSONObject(true);
		for (String f : fields) {
			o.put(f, r.get(f));
		}
		return o;
	}

	/**
	 * One page (from 1) of a kind's briefs, in category classId when it is given, ordered by
	 * type: "count" by reading count, anything else by id, both highest first. Past the end an
	 * empty array.
	 */
	JSONArray list(String kind, String classId, String type, int page, int limit) {
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject r : records.get(kind)) {
			if (classId == null || r.getString("classId").equals(classId)) {
				found.add(r);
			}
		}
		found.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("count".equals(type) ? "count" : "id")).reversed());
		JSONArray result = new JSONArray();
		for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
			result.add(select(found.get(i), BRIEF.get(kind)));
		}
		return result;
	}

	/**
	 * One page of the books whose name holds the keyword, by id; the keyword is marked red in the
	 * name (HTML) and content is the summary.
	 */
	JSONArray search(String keyword, int page, int limit) {
		JSONArray result = new JSONArray();
		List<JSONObject> books = records.get("book");
		for (int i = books.size() - 1; i >= 0; i--) {
			JSONObject brief = select(books.get(i), BRIEF.get("book"));
			if (brief.getString("name").contains(keyword)) {
				brief.put("name", brief.getString("name").replace(keyword, "<font color=\"red\">" + keyword + "</font>"));
				brief.put("content", brief.getString("summary"));
				result.add(brief);
			}
		}
		int from = Math.min(result.size(), (page - 1) * limit);
		return new JSONArray(result.subList(from, Math.min(result.size(), from + limit)));
	}

	/** The detail of a kind's record, or null for an unknown id. */
	JSONObject show(String kind, int id) {
		List<JSONObject> list = records.get(kind);
		return id < 1 || id > list.size() ? null : select(list.get(id - 1), DETAIL.get(kind));
	}

	/** A chapter's text {"message"}, or null for an unknown id. */
	JSONObject chapter(int id) {
		JSONObject chapter = chapters.get(id);
		return chapter == null ? null : select(chapter, "message");
	}
}
