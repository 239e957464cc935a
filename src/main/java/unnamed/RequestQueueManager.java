package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one request queue of the process. The queue is made on the application context, so
 * an activity handing itself in is not kept alive by it.
 */
public class RequestQueueManager {

    private static RequestQueueManager instance;

    private final RequestQueue requestQueue;

    private RequestQueueManager(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /** Callers reach this from the main thread and from background tasks alike. */
    public static synchronized RequestQueueManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestQueueManager(context);
        }
        return instance;
    }

    /** Queues the request; its listeners are called on the main thread when it is done. */
    public void add(Request<?> request) {
        requestQueue.add(request);
    }
}
