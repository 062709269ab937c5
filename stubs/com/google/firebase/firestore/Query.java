// Stand-in for Cloud Firestore's Query: filters, ordering and a limit over one collection of the
// in-process store (see FirebaseFirestore), answered from what was written.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * An immutable query: each where/orderBy/limit returns a new one. A document lacking a filtered
 * or ordered field is left out, except that whereEqualTo(field, null) also matches a missing
 * field. Without orderBy, documents come in id order.
 */
public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collection;
    private final List<Predicate<Map<String, Object>>> filters = new ArrayList<>();
    private Comparator<Map<String, Object>> order;
    private long limit = Long.MAX_VALUE;

    Query(String collection) {
        this.collection = collection;
    }

    private Query with(Predicate<Map<String, Object>> filter) {
        Query query = new Query(collection);
        query.filters.addAll(filters);
        query.order = order;
        query.limit = limit;
        if (filter != null) {
            query.filters.add(filter);
        }
        return query;
    }

    public Query whereEqualTo(String field, Object value) {
        Object wanted = FirebaseFirestore.normalize(value);
        if (wanted == null) {
            return with(data -> data.get(field) == null);
        }
        return with(data -> data.containsKey(field) && same(data.get(field), wanted));
    }

    public Query whereNotEqualTo(String field, Object value) {
        Object unwanted = FirebaseFirestore.normalize(value);
        return with(data -> data.containsKey(field) && !same(data.get(field), unwanted));
    }

    public Query whereGreaterThan(String field, Object value) {
        Object bound = FirebaseFirestore.normalize(value);
        return with(data -> data.containsKey(field) && kind(data.get(field)) == kind(bound) && compare(data.get(field), bound) > 0);
    }

    public Query whereLessThan(String field, Object value) {
        Object bound = FirebaseFirestore.normalize(value);
        return with(data -> data.containsKey(field) && kind(data.get(field)) == kind(bound) && compare(data.get(field), bound) < 0);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        // Accepts any mix of filters and orderings, unlike Firestore, which rejects some
        // combinations and needs a composite index for others.
        Query query = with(data -> data.containsKey(field));
        Comparator<Map<String, Object>> byField = (a, b) -> compare(a.get(field), b.get(field));
        if (direction == Direction.DESCENDING) {
            byField = byField.reversed();
        }
        query.order = order == null ? byField : order.thenComparing(byField);
        return query;
    }

    public Query limit(long limit) {
        // No check on the value here, unlike Firestore, which rejects a limit that is not
        // positive.
        Query query = with(null);
        query.limit = limit;
        return query;
    }

    /**
     * Reads the matching documents now; the task completes on the main looper.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (FirebaseFirestore.store) {
            Map<String, Map<String, Object>> docs = FirebaseFirestore.store.get(collection);
            if (docs != null) {
                for (Map.Entry<String, Map<String, Object>> doc : docs.entrySet()) {
                    if (matches(doc.getValue())) {
                        documents.add(new QueryDocumentSnapshot(doc.getKey(), FirebaseFirestore.copy(doc.getValue())));
                    }
                }
            }
        }
        if (order != null) {
            // a stable sort: ties keep id order
            documents.sort((a, b) -> order.compare(a.data, b.data));
        }
        if (documents.size() > limit) {
            documents = new ArrayList<>(documents.subList(0, (int) limit));
        }
        QuerySnapshot result = new QuerySnapshot(documents);
        return FirebaseFirestore.later(() -> result);
    }

    private boolean matches(Map<String, Object> data) {
        for (Predicate<Map<String, Object>> filter : filters) {
            if (!filter.test(data)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Values sort by kind first (null, booleans, numbers, timestamps, strings, then the rest).
     */
    private static int kind(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }

    private static int compare(Object a, Object b) {
        int kinds = Integer.compare(kind(a), kind(b));
        if (kinds != 0) {
            return kinds;
        }
        if (a instanceof Number) {
            if (a instanceof Long && b instanceof Long) {
                return Long.compare((Long) a, (Long) b);
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Boolean) {
            return ((Boolean) a).compareTo((Boolean) b);
        }
        if (a instanceof Timestamp) {
            return ((Timestamp) a).compareTo((Timestamp) b);
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        // Lists, maps and other values all compare equal here, unlike Firestore, which orders
        // bytes, references, geopoints, arrays and maps among themselves.
        return 0;
    }

    /**
     * Equality as the store sees it: 1 and 1.0 are the same number; lists and maps by content.
     */
    private static boolean same(Object a, Object b) {
        if (kind(a) == 5 || kind(b) == 5) {
            return Objects.equals(a, b);
        }
        return kind(a) == kind(b) && compare(a, b) == 0;
    }
}
