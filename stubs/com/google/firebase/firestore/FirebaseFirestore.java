// Stand-in for Cloud Firestore: an in-process document store shared by everything in this process
// (every signed-in user of the process sees the same data). Collections map document ids to
// field maps; numbers are kept as Long or Double, also inside lists and maps. Writes apply at
// once; tasks complete and snapshot listeners run on the main looper, after the call returns.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Entry point to the store; also holds the store itself and the document listeners.
 */
public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    /**
     * Collection name -> document id -> fields. Every read and write locks this map.
     */
    static final Map<String, TreeMap<String, Map<String, Object>>> store = new HashMap<>();

    /**
     * "collection/id" -> the live snapshot listeners of that document.
     */
    private static final Map<String, List<Registration>> listeners = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(collectionPath);
    }

    /**
     * Runs the function on the main looper while holding the store, then applies its updates
     * together; when the function or an update fails nothing is written and the task fails.
     */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // Runs the function once on the main looper under the store lock, unlike Firestore, which
        // runs it off the main thread and retries it when documents it read change.
        return later(() -> {
            synchronized (store) {
                Transaction transaction = new Transaction();
                TResult result = updateFunction.apply(transaction);
                transaction.commit();
                return result;
            }
        });
    }

    /**
     * Empties the store and drops every listener. For tests only: the app never calls it.
     */
    public static void reset() {
        synchronized (store) {
            store.clear();
            listeners.clear();
        }
    }

    /**
     * A task completed on the main looper with what the callable returns or throws.
     */
    static <T> Task<T> later(Callable<T> callable) {
        return Tasks.call(TaskExecutors.MAIN_THREAD, callable);
    }

    /**
     * A copy of the document's fields, or null when it does not exist.
     */
    static Map<String, Object> read(String collection, String id) {
        synchronized (store) {
            Map<String, Object> fields = store.containsKey(collection) ? store.get(collection).get(id) : null;
            return fields == null ? null : copy(fields);
        }
    }

    /**
     * Stores a copy of the fields as the whole document (null deletes it) and tells the document's
     * listeners when it changed.
     */
    static void write(String collection, String id, Map<String, Object> fields) {
        synchronized (store) {
            TreeMap<String, Map<String, Object>> docs = store.get(collection);
            if (docs == null) {
                docs = new TreeMap<>();
                store.put(collection, docs);
            }
            Map<String, Object> before = docs.get(id);
            Map<String, Object> after = fields == null ? null : copy(fields);
            if (after == null) {
                docs.remove(id);
            } else {
                docs.put(id, after);
            }
            if (!Objects.equals(before, after)) {
                List<Registration> registrations = listeners.get(collection + "/" + id);
                if (registrations != null) {
                    for (Registration registration : registrations) {
                        registration.post(new DocumentSnapshot(id, after == null ? null : copy(after)));
                    }
                }
            }
        }
    }

    /**
     * Sets the given fields of an existing document, leaving its other fields as they are.
     */
    static void update(String collection, String id, Map<String, Object> fields) throws FirebaseFirestoreException {
        synchronized (store) {
            Map<String, Object> data = read(collection, id);
            if (data == null) {
                throw new FirebaseFirestoreException("No document to update: " + collection + "/" + id);
            }
            data.putAll(fields);
            write(collection, id, data);
        }
    }

    /**
     * Registers the listener and posts the document's current state as its first event.
     */
    static ListenerRegistration listen(String collection, String id, EventListener<DocumentSnapshot> listener) {
        synchronized (store) {
            String path = collection + "/" + id;
            Registration registration = new Registration(listener);
            List<Registration> registrations = listeners.get(path);
            if (registrations == null) {
                registrations = new ArrayList<>();
                listeners.put(path, registrations);
            }
            registrations.add(registration);
            registration.post(new DocumentSnapshot(id, read(collection, id)));
            return () -> {
                synchronized (store) {
                    registration.removed = true;
                    List<Registration> current = listeners.get(path);
                    if (current != null) {
                        current.remove(registration);
                    }
                }
            };
        }
    }

    /**
     * A deep copy with numbers widened to Long or Double, the forms the store keeps.
     */
    @SuppressWarnings("unchecked")
    static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof Map) {
            return copy((Map<String, Object>) value);
        }
        // Other values are stored as given, unlike Firestore, which turns a Date into a Timestamp,
        // maps custom objects field by field and rejects unsupported types.
        return value;
    }

    static Map<String, Object> copy(Map<String, Object> fields) {
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            copy.put(field.getKey(), normalize(field.getValue()));
        }
        return copy;
    }

    /**
     * One snapshot listener; events posted after removal are dropped.
     */
    private static class Registration {
        final EventListener<DocumentSnapshot> listener;
        boolean removed;

        Registration(EventListener<DocumentSnapshot> listener) {
            this.listener = listener;
        }

        void post(DocumentSnapshot snapshot) {
            TaskExecutors.MAIN_THREAD.execute(() -> {
                if (!removed) {
                    listener.onEvent(snapshot, null);
                }
            });
        }
    }
}
