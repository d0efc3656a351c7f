/*
 * Serializes ad loads into chunks so that each request carries the duplication keys and advertiser
 * domains returned by earlier loads. Requests enter through enqueue into the current DedupeChunk.
 * Once that chunk holds chunkCapacity requests, a new chunk with the next id takes over. Inside a
 * chunk only one request loads at a time: the callback installed on each request records the
 * response's keys, then dispatches the next pending request. All chunks share the manager's lock
 * and the two key-set queues, so keys gathered in one chunk reach requests in later chunks until
 * reset clears them.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import ads.util.CollectionUtils;
import ads.util.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.GuardedBy;
import androidx.annotation.IntRange;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.internal.AdCallResponse;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

import collection.LimitedQueue;
import queue.SynchronizedQueue;

public class AdDedupeManager {

    public static final String TAG = "GfpDedupeManager";
    /**
     * Id of the first chunk, and the id reset starts from again; later chunks count up from it,
     * e.g. 1001, 1002.
     */
    public static final int DEFAULT_CHUNK_ID = 1000;

    /**
     * Values below 2 are raised to 2, and no upper bound is applied here. Queue size is twice the
     * capacity, e.g. capacity 3 gives queues of size 6. Both queues are wrapped with the same lock
     * the chunks use, so adds and iteration in the collect methods happen under one monitor.
     */
    public AdDedupeManager(@IntRange(from = 2L, to = 5L) int chunkCapacity) {
        if (chunkCapacity < 2) {
            chunkCapacity = 2;
        }
        this.chunkCapacity = chunkCapacity;
        final Object lock = this.lock;
        final int QUEUE_SIZE = chunkCapacity * 2;
        impressionSets = new SynchronizedQueue<>(new LimitedQueue<>(QUEUE_SIZE), lock);
        clickSets = new SynchronizedQueue<>(new LimitedQueue<>(QUEUE_SIZE), lock);
        chunks = new HashMap<>();
        currentChunkId = DEFAULT_CHUNK_ID;
        chunks.put(DEFAULT_CHUNK_ID, new DedupeChunk(impressionSets, clickSets, chunkCapacity, lock));
    }

    /**
     * Single monitor shared by the manager, both SynchronizedQueues and every DedupeChunk. Java
     * monitors are reentrant, so chunk methods that take it while enqueue or reset already hold it
     * do not block.
     */
    public final Object lock = new Object();
    public final int chunkCapacity;
    /**
     * Shared by all chunks: a chunk adds one ImpressionKeySet per response that has non-blank
     * keys, and every later dispatch folds all of them into the outgoing request.
     */
    @NonNull
    @VisibleForTesting
    public final Queue<ImpressionKeySet> impressionSets;
    @NonNull
    @VisibleForTesting
    public final Queue<ClickKeySet> clickSets;
    /**
     * Chunks by id; entries are added only in enqueue and removed only by reset.
     */
    @NonNull
    @VisibleForTesting
    public final Map<Integer, DedupeChunk> chunks;
    /**
     * Id of the chunk that receives the next request; it only moves forward until reset.
     */
    @VisibleForTesting
    public int currentChunkId;

    /**
     * Resets the AdDedupeManager.
     */
    public void reset() {
        // Pending requests of every chunk are released before the queues and the map are cleared.
        // A request that was already dispatched is no longer in pendingRequests, so it is not
        // released here. A fresh chunk with the default id is then installed, so the next enqueue
        // finds a current chunk at once.
        synchronized (lock) {
            for (Map.Entry<Integer, DedupeChunk> entry : chunks.entrySet()) {
                DedupeChunk chunk = entry.getValue();
                if (chunk != null) {
                    chunk.releaseAll();
                }
            }
            impressionSets.clear();
            clickSets.clear();
            currentChunkId = DEFAULT_CHUNK_ID;
            chunks.clear();
            chunks.put(currentChunkId, new DedupeChunk(impressionSets, clickSets, chunkCapacity, lock));
        }
    }

    /**
     * Enqueues an AdRequestWrapper to the current chunk.
     *
     * @param request The AdRequestWrapper to enqueue.
     */
    public void enqueue(@NonNull UnifiedAdManager request) {
        // Example with capacity 2: the first two requests go to chunk 1000. On the third, isFull
        // is true, so chunk 1001 is created and receives it. The new chunk starts out accepting,
        // so that third request is dispatched at once even if chunk 1000 still has a request
        // loading.
        synchronized (lock) {
            DedupeChunk current = chunks.get(currentChunkId);
            if (current != null) {
                if (current.isFull()) {
                    // The chunk of current request is full, create a new chunk.
                    currentChunkId++;
                    current = new DedupeChunk(impressionSets, clickSets, chunkCapacity, lock);
                    chunks.put(currentChunkId, current);
                }
                current.enqueueRequest(request);
            } else {
                NasLogger.logWarn(TAG, "Current managed chunk is null.");
            }
        }
    }

    /**
     * DedupeChunk installs one of these on each request. All three outcomes pass the chunk's turn
     * to the next pending request; only onLoaded also records keys.
     */
    public interface DedupeCallback {
        void onLoaded(@NonNull AdCallResponse response);

        void onFailed();

        void onCancelled();
    }

    /**
     * Holds up to capacity requests and loads them one after another. While no request of this
     * chunk is loading, accepting is true and enqueueRequest dispatches straight away. Otherwise
     * the request waits in pendingRequests until a callback dispatches it.
     */
    @VisibleForTesting
    public static class DedupeChunk {
        public final Queue<ImpressionKeySet> impressionSets;
        public final Queue<ClickKeySet> clickSets;
        /**
         * Keys recorded from responses in this chunk only. They are kept alongside the shared
         * queues, and the collect methods union both.
         */
        public final Set<String> impressionKeys;
        public final Set<String> clickKeys;
        public final Queue<UnifiedAdManager> pendingRequests;
        public final Object lock;
        public final int capacity;
        /**
         * Counts every request ever enqueued, including dispatched ones. It never decreases, so a
         * chunk stays full after its requests finish.
         */
        @VisibleForTesting
        public int requestCount;
        @VisibleForTesting
        public boolean accepting;

        public DedupeChunk(@NonNull Queue<ImpressionKeySet> impressionSets,
                    @NonNull Queue<ClickKeySet> clickSets,
                    int capacity,
                    @NonNull Object lock) {
            this.impressionSets = impressionSets;
            this.clickSets = clickSets;
            this.capacity = capacity;
            this.lock = lock;
            this.impressionKeys = new HashSet<>();
            this.clickKeys = new HashSet<>();
            this.pendingRequests = new LinkedList<>();
            this.accepting = true;
            this.requestCount = 0;
        }

        @VisibleForTesting
        public boolean isFull() {
            synchronized (lock) {
                return capacity == requestCount;
            }
        }

        @VisibleForTesting
        public void releaseAll() {
            synchronized (lock) {
                for (; ; ) {
                    if (pendingRequests.isEmpty()) {
                        break;
                    }
                    UnifiedAdManager request = pendingRequests.poll();
                    if (request != null) {
                        request.release();
                    }
                }
            }
        }

        @VisibleForTesting
        public void enqueueRequest(@NonNull UnifiedAdManager request) {
            synchronized (lock) {
                requestCount++;
                request.listener = new DedupeCallback() {
                    @Override
                    public void onLoaded(@NonNull AdCallResponse response) {
                        synchronized (lock) {
                            addImpressionKeysLocked(response.getAdDuplicationKeys());
                            addClickKeysLocked(response.getAdvertiserDomains());
                            // With nothing pending, poll returns null and dispatchRequest marks
                            // the chunk as accepting again, so the next enqueued request loads
                            // immediately.
                            dispatchRequest(pendingRequests.poll());
                        }
                    }

                    @Override
                    public void onFailed() {
                        synchronized (lock) {
                            dispatchRequest(pendingRequests.poll());
                        }
                    }

                    @Override
                    public void onCancelled() {
                        synchronized (lock) {
                            dispatchRequest(pendingRequests.poll());
                        }
                    }
                };
                if (accepting) {
                    dispatchRequest(request);
                } else {
                    pendingRequests.add(request);
                }
            }
        }

        @GuardedBy("lock")
        @VisibleForTesting
        public void dispatchRequest(UnifiedAdManager request) {
            // accepting goes back to false only when there is a request, so a null request reopens
            // the chunk. Trace: A is dispatched and accepting becomes false, then B is queued.
            // When A loads, B is polled and dispatched and accepting stays false. When B loads,
            // poll returns null and accepting becomes true.
            accepting = true;
            if (request != null) {
                accepting = false;
                AdParam adParam = request.getAdParam();
                // The request's own AdParam lists are replaced, not merged. The new contents are
                // the union of every shared key set plus this chunk's keys, set just before load.
                adParam.adDuplicationKeys.clear();
                adParam.adDuplicationKeys.addAll(collectImpressionKeys());
                adParam.advertiserDomains.clear();
                adParam.advertiserDomains.addAll(collectClickKeys());
                request.load(adParam);
            } else {
                NasLogger.logWarn(TAG, "AdLoader to load is null");
            }
        }

        @GuardedBy("lock")
        public final void addImpressionKeysLocked(List<String> adDuplicationKeys) {
            final Set<String> imKeys = new HashSet<>();
            if (CollectionUtils.isNotEmpty(adDuplicationKeys)) {
                for (String key : adDuplicationKeys) {
                    if (StringUtils.isNotBlank(key)) {
                        imKeys.add(key);
                    }
                }
            }
            impressionKeys.addAll(imKeys);
            if (CollectionUtils.isNotEmpty(imKeys)) {
                impressionSets.add(new ImpressionKeySet(imKeys));
            }
        }

        @GuardedBy("lock")
        public final Set<String> collectImpressionKeys() {
            final Set<String> keys = new HashSet<>();
            for (ImpressionKeySet set : impressionSets) {
                keys.addAll(set.getKeys());
            }
            keys.addAll(impressionKeys);
            return keys;
        }

        @GuardedBy("lock")
        public final void addClickKeysLocked(List<String> adDuplicationKeys) {
            final Set<String> clKeys = new HashSet<>();
            if (CollectionUtils.isNotEmpty(adDuplicationKeys)) {
                for (String key : adDuplicationKeys) {
                    if (StringUtils.isNotBlank(key)) {
                        clKeys.add(key);
                    }
                }
            }
            clickKeys.addAll(clKeys);
            if (CollectionUtils.isNotEmpty(clKeys)) {
                clickSets.add(new ClickKeySet(clKeys));
            }
        }

        @GuardedBy("lock")
        public final Set<String> collectClickKeys() {
            final Set<String> keys = new HashSet<>();
            for (ClickKeySet set : clickSets) {
                keys.addAll(set.getKeys());
            }
            keys.addAll(clickKeys);
            return keys;
        }
    }

    /**
     * Keeps the given set by reference, and getKeys returns that same set. Each instance receives
     * a freshly built set from addImpressionKeysLocked.
     */
    @VisibleForTesting
    public static class ImpressionKeySet {
        @NonNull
        public final Set<String> keys;
        public ImpressionKeySet(@NonNull Set<String> keys) {
            this.keys = keys;
        }

        @NonNull
        public final Set<String> getKeys() {
            return keys;
        }
    }

    /**
     * Same shape as ImpressionKeySet; a separate type so the click queue holds its own entries.
     */
    @VisibleForTesting
    public static class ClickKeySet {
        @NonNull
        public final Set<String> keys;
        public ClickKeySet(@NonNull Set<String> keys) {
            this.keys = keys;
        }

        @NonNull
        public final Set<String> getKeys() {
            return keys;
        }
    }
}
